/*
 * Declares the Retrofit endpoints for users: registration, searches, greetings, profile reads,
 * avatar and album uploads, profile updates and the registration question. Most calls are
 * form-encoded POSTs; the two uploads are multipart. Two of the updates take a map, and each entry
 * becomes one form field. All answers come wrapped in RetroResult inside an Observable.
 */
package com.cydetra.todayDating.network.service;

import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.model.UserVerify;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserGreetResult;
import com.cydetra.todayDating.network.result.RetroUserPercentResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 用户相关的HTTP请求.
 */
public interface RetroApiUserService {

  /**
   * Registration sends only age, gender and location. It answers with RetroUserResult, the same
   * result type that the profile reads and updates return.
   */
  @FormUrlEncoded
  @POST("user/register")
  Observable<RetroResult<RetroUserResult>> postUserRegister(@Field("age") int age,
      @Field("gender") int gender, @Field("city") String city, @Field("province") String province);

  /**
   * type: 10001 fate, 10002 near, 10003 random match, 10004 encounter, 10007 first visible.
   */
  @FormUrlEncoded
  @POST("user/search")
  Observable<RetroResult<RetroListResult<UserInfo>>> postUserSearch(@Field("type") int type);

  @FormUrlEncoded
  @POST("user/greet")
  Observable<RetroResult<RetroUserGreetResult>> postUserGreet(@Field("userId") String userId,
      @Field("from") String from);

  /**
   * userIds are comma separated; the answer lists the ids that were greeted.
   */
  @FormUrlEncoded
  @POST("user/batchGreet")
  Observable<RetroResult<RetroListResult<String>>> postUserBatchGreet(
      @Field("userIds") String userIds, @Field("from") String from);

  @FormUrlEncoded
  @POST("user/unInterested")
  Observable<RetroResult<ClientTimeStamp>> postUserUnInterested(@Field("userId") String userId,
      @Field("from") String from);

  /**
   * A null userId is left out of the form (Retrofit skips null fields): the logged-in user.
   */
  @FormUrlEncoded
  @POST("user/info")
  Observable<RetroResult<RetroUserResult>> postUserInfo(@Field("userId") String userId,
      @Field("from") String from);

  @FormUrlEncoded
  @POST("user/verify")
  Observable<RetroResult<UserVerify>> postGetUserVerify(@Field("userId") String userId);

  @FormUrlEncoded
  @POST("user/percent")
  Observable<RetroResult<RetroUserPercentResult>> postGetUserPercent(
      @Field("userId") String userId);

  /**
   * The long timestamp is not a RequestBody, so Retrofit turns it into a part through the
   * converter its instance is built with. The image goes out as the RequestBody given, with that
   * body's own media type.
   */
  @Multipart
  @POST("user/avatar")
  Observable<RetroResult<RetroUserResult>> postUserAvatar(@Part("timestamp") long timestamp,
      @Part("image") RequestBody image);

  /**
   * linker is -1, or the timestamp of the avatar upload the picture also goes with.
   */
  @Multipart
  @POST("user/album")
  Observable<RetroResult<RetroUserResult>> postUserAlbum(@Part("linker") long linker,
      @Part("image") RequestBody image);

  /**
   * Each entry is sent under its key. Retrofit rejects a null key or value with an
   * IllegalArgumentException, so leave a key out rather than mapping it to null.
   */
  @FormUrlEncoded
  @POST("user/update")
  Observable<RetroResult<RetroUserResult>> postUpdateUserInfo(
      @FieldMap Map<String, Object> fields);

  @FormUrlEncoded
  @POST("user/updateInterior")
  Observable<RetroResult<RetroUserResult>> postUpdateUserInterior(
      @Field("signature") String signature);

  /**
   * The map is built the same way as for postUpdateUserInfo, and the same rule against null keys
   * and values applies.
   */
  @FormUrlEncoded
  @POST("user/updateCondition")
  Observable<RetroResult<RetroUserResult>> postUpdateUserCondition(
      @FieldMap Map<String, Object> conditions);

  /**
   * Here type is sent as a String, while the other calls in these services send their type as an
   * int.
   */
  @FormUrlEncoded
  @POST("user/registerQuestion")
  Observable<RetroResult<RetroUserResult>> postUserRegisterQuestion(
      @Field("userId") String userId, @Field("type") String type,
      @Field("optionId") int optionId);
}

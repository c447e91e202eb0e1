/*
 * Declares the form-encoded POST endpoints for messages: the paged conversation list, one
 * conversation, its count, writing a message and opening a red packet. Answers come wrapped in
 * RetroResult inside an Observable. Writes, counts and opening a packet return only a
 * ClientTimeStamp.
 */
package com.cydetra.todayDating.network.service;

import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.model.MessageConverse;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.network.result.RetroResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 消息相关的HTTP请求.
 */
public interface RetroApiMessageService {

  @FormUrlEncoded
  @POST("message/list")
  Observable<RetroResult<RetroListMessageResult>> postMessageList(@Field("page") int page);

  @FormUrlEncoded
  @POST("message/detail")
  Observable<RetroResult<MessageConverse>> postMessageDetail(@Field("userId") String userId);

  @FormUrlEncoded
  @POST("message/detailCount")
  Observable<RetroResult<ClientTimeStamp>> postMessageDetailCount(@Field("userId") String userId,
      @Field("type") int type);

  /**
   * isOption and isRed are 0 or 1: an answer to a question, a message that opens a red packet.
   */
  @FormUrlEncoded
  @POST("message/write")
  Observable<RetroResult<ClientTimeStamp>> postMessageWrite(@Field("toUserId") String toUserId,
      @Field("content") String content, @Field("type") int type,
      @Field("isOption") int isOption, @Field("isRed") int isRed);

  /**
   * The packet is addressed by a numeric id, whereas the conversation calls above name the other
   * user by a string userId.
   */
  @FormUrlEncoded
  @POST("message/openRed")
  Observable<RetroResult<ClientTimeStamp>> postMessageOpenRed(@Field("id") int id);
}

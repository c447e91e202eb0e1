/*
 * Declares two form-encoded payment POSTs. preview sends an item id, a pay type and a mobile
 * number and answers with RetroPayPreviewResult. toPay sends a session key and answers with a
 * ClientTimeStamp.
 */
package com.cydetra.todayDating.network.service;

import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.result.RetroPayPreviewResult;
import com.cydetra.todayDating.network.result.RetroResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 支付相关的HTTP请求.
 */
public interface RetroPayService {

  @FormUrlEncoded
  @POST("pay/toPay")
  Observable<RetroResult<ClientTimeStamp>> postPayToPay(@Field("sessionKey") String sessionKey);

  /**
   * payType: 1 WeChat, 2 Alipay.
   */
  @FormUrlEncoded
  @POST("pay/preview")
  Observable<RetroResult<RetroPayPreviewResult>> postPayPreview(@Field("id") int id,
      @Field("payType") int payType, @Field("mobile") String mobile);
}

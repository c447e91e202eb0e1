package com.cydetra.todayDating.network.result;

import java.io.Serializable;

/**
 * The order the server prepared: data for WeChat pay, orderInfo (the signed order string) for
 * Alipay.
 */
public class RetroPayPreviewResult implements RetroResultItem {

  private static final long serialVersionUID = -1548937019541337218L;

  /**
   * The payType sent to pay/preview decides which field to read: 1 reads data, 2 reads orderInfo.
   */
  public PreviewData data;
  public String orderInfo;

  /**
   * Must stay Serializable. The enclosing result is Serializable, and a non-serializable field
   * would make writing it fail.
   */
  public static class PreviewData implements Serializable {

    private static final long serialVersionUID = 3316457357125567093L;

    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timestamp;
    public String sign;
  }
}

/*
 * Order parameters for WeChat app pay. Gson maps each field to the lowercase key in its
 * @SerializedName, so Java field names can change freely while each key must stay as written.
 */
package com.v5.werewolfkill.payment;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 微信 App 支付的订单参数, 键名同微信统一下单返回给客户端的参数
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class WechatPaymentInfo {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * package is a Java keyword, so the field takes another name.
     */
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;
}

/*
 * Carries the fields of a payment request as strings, except the integer channel code, with each
 * field mapped by Gson to the JSON key named in its SerializedName, so renaming a Java field does
 * not change the wire name. Amount is held as text, so its format is whatever the caller puts in.
 */
package com.v5.werewolfkill.payment;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString and a builder; the explicit all-args
 * constructor is what the builder calls, since declaring the no-args constructor would otherwise
 * suppress it.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class HuaweiPaymentInfo {
    /**
     * 商品名称
     */
    @SerializedName("productName")
    private String productName;

    /**
     * 商品描述信息
     */
    @SerializedName("productDesc")
    private String productDesc;

    /**
     * 商户号
     */
    @SerializedName("merchantId")
    private String merchantId;

    /**
     * 应用ID
     */
    @SerializedName("applicationID")
    private String applicationID;

    /**
     * 金额
     */
    @SerializedName("amount")
    private String amount;

    /**
     * 商户订单号
     */
    @SerializedName("requestId")
    private String requestId;

    /**
     * 支付渠道
     */
    @SerializedName("sdkChannel")
    private Integer sdkChannel;

    /**
     * 支付结果异步通知地址
     */
    @SerializedName("url")
    private String url;

    /**
     * 签名
     */
    @SerializedName("sign")
    private String sign;

    /**
     * 商户名称
     */
    @SerializedName("merchantName")
    private String merchantName;

    /**
     * 商品目录
     */
    @SerializedName("serviceCatalog")
    private String serviceCatalog;

    /**
     * 扩展参数
     */
    @SerializedName("extReserved")
    private String extReserved;
}

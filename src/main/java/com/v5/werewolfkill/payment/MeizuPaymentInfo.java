/*
 * Holds the payment parameters the server returns for one order on this channel. Gson maps each
 * snake_case JSON key onto a camelCase field, and Lombok generates the accessors, constructors,
 * builder and toString. Every value is a String, including prices, amounts and the creation time,
 * so no number parsing happens here.
 */
package com.v5.werewolfkill.payment;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class MeizuPaymentInfo {
    @SerializedName("product_subject")
    private String productSubject;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("create_time")
    private String createTime;
    /**
     * The signature and its type are stored exactly as received; nothing in this class computes or
     * checks them.
     */
    @SerializedName("sign")
    private String sign;
    @SerializedName("product_unit")
    private String productUnit;
    @SerializedName("buy_amount")
    private String buyAmount;
    @SerializedName("uid")
    private String uid;
    @SerializedName("user_info")
    private String userInfo;
    @SerializedName("cp_order_id")
    private String cpOrderId;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("product_per_price")
    private String productPerPrice;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("sign_type")
    private String signType;
}

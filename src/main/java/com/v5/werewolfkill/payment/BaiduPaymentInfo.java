/*
 * Maps four string fields to JSON keys that carry an m prefix, so each Java field name differs
 * from its wire name; Lombok supplies accessors, a builder and constructors.
 */
package com.v5.werewolfkill.payment;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BaiduPaymentInfo {

    @SerializedName("mPrice")
    private String price;

    @SerializedName("mPropsId")
    private String propsId;

    @SerializedName("mUserData")
    private String userData;

    @SerializedName("mTitle")
    private String title;


}

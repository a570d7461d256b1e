/*
 * Holds six string fields of a payment order, which Gson binds to snake_case JSON keys such as
 * order_id; Lombok adds accessors, a builder and both constructors.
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
public class DouyuPaymentInfo {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("area_id")
    private String areaId;

    @SerializedName("role_name")
    private String roleName;

    @SerializedName("title")
    private String title;

    /**
     * Declared as a String, so Gson writes the amount as a JSON string rather than a number.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("sign")
    private String sign;
}

/*
 * Carries one order string, which Gson reads from and writes to the JSON key orderInfo; Lombok
 * generates accessors, a builder and both constructors.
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
public class AliPaymentInfo {

    @SerializedName("orderInfo")
    private String orderInfo;
}

/*
 * Holds one request URL string, which Gson reads and writes under the JSON key requestUrl; Lombok
 * generates accessors, a builder and constructors.
 */
package com.v5.werewolfkill.payment;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class H5AliPaymentInfo {

    @SerializedName("requestUrl")
    private String requestUrl;
}

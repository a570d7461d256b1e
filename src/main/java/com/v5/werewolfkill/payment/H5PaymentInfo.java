/*
 * Holds one URL string that Gson maps to the snake_case key mweb_url, so the field name mwebUrl
 * differs from the wire name.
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
public class H5PaymentInfo {

    @SerializedName("mweb_url")
    private String mwebUrl;
}

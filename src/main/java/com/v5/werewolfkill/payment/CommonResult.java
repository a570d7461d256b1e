/*
 * Wraps a payload of any type T together with an integer status, which Gson binds to the keys
 * status and result.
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
public class CommonResult<T> {

    /**
     * Stays 0 when the JSON has no status key or the object comes from the no-args constructor.
     */
    @SerializedName("status")
    private int status;

    /**
     * Gson needs the full generic type, for example from a TypeToken, to build T; with only the
     * raw class it yields a map.
     */
    @SerializedName("result")
    private T result;
}

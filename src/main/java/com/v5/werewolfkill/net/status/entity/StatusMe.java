/*
 * Gson-mapped user sequence number and role string, the same shape as StatusCheckedUser; Lombok
 * adds accessors.
 */
package com.v5.werewolfkill.net.status.entity;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class StatusMe {
    @SerializedName("user_seq")
    int userSeq;
    String role;
}

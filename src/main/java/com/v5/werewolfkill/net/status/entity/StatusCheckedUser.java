/*
 * Gson-mapped user sequence number and role string, with Lombok generating constructors,
 * accessors, equals and hashCode.
 */
package com.v5.werewolfkill.net.status.entity;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class StatusCheckedUser {
    @SerializedName("user_seq")
    int userSeq;
    String role;
}

/*
 * Carries the prophet's check result. Lombok generates accessors, equality, toString and both
 * constructors, and Gson fills userSeq from the user_seq key and role from role.
 */
package com.v5.werewolfkill.net.roles.bean;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor(onConstructor = @__({@ConstructorProperties({"userSeq", "role"})}))
@NoArgsConstructor
public class ProphetValidUser {
    @SerializedName("user_seq")
    int userSeq;
    String role;
}

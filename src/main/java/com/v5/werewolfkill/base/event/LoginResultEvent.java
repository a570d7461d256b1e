/*
 * Event carrying a login outcome code, one of the four constants below; Lombok generates
 * accessors, equals/hashCode and an all-args constructor.
 */
package com.v5.werewolfkill.base.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LoginResultEvent {
    public static final int SUCCESS = 1;
    public static final int CANCEL =2;
    public static final int DENIED = 3;
    public static final int FAIL = 4;
    private int result;
}

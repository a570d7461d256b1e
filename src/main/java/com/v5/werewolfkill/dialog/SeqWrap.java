/*
 * Wraps a seat number in square brackets, so 7 gives "[7]".
 */
package com.v5.werewolfkill.dialog;

public class SeqWrap {
    public static String numberWrap(int num) {
        return "[" + num + "]";
    }
}

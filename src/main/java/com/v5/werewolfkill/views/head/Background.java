/*
 * Head tints: WHILE clears the tint, while RED and GREEN draw a coloured image.
 */
package com.v5.werewolfkill.views.head;

public enum Background {
    WHILE, RED, GREEN
}

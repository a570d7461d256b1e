/*
 * Holds the current user's position and count for one rank list, as parsed from the rank list
 * response.
 */
package com.v5.werewolfkill.net.ranklist.bean;

public class MyRank {
    public int rank;
    public int times;
}

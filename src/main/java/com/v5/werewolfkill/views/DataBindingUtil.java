/*
 * Declares no members and carries no behavior; it is marked deprecated.
 */
package com.v5.werewolfkill.views;

@Deprecated
public class DataBindingUtil {
}

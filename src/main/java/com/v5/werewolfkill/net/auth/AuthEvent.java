/*
 * Carries no data; posting an instance on the EventBus is itself the logout signal.
 */
package com.v5.werewolfkill.net.auth;

public class AuthEvent {
    public AuthEvent() {
        super();
    }
}

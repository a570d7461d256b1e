/*
 * A Lombok data holder with a builder that carries a notification's action and value over
 * EventBus; ANNOUNCE and REWARD are two of the action strings.
 */
package com.v5.werewolfkill.message.wolfGameNotify;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class NotifyEvent {

    public final static String ANNOUNCE = "pop_announcement";

    public final static String REWARD = "activation_reward";

    String action;
    String value;
}

/*
 * Lombok data holder for a code, group video result and group id; the all-args constructor takes
 * them in that order.
 */
package com.v5.werewolfkill.base.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WolfGroupVideoLivingEvent {
    int code;
    GroupVideoResult groupVideoInfo;
    String groupId;
}

/*
 * Lombok data holder for a failure code, the group video result and the group id; build it by
 * builder or by constructor.
 */
package com.v5.werewolfkill.base.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GroupVideoConnectFailEvent {
    private int code;
    private GroupVideoResult groupVideoInfo;
    private String groupId;
}

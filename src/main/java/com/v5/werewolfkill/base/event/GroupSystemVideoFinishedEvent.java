/*
 * Lombok data holder for one group id, with no-arg and all-args constructors.
 */
package com.v5.werewolfkill.base.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GroupSystemVideoFinishedEvent {
    String groupId;
}

/*
 * Pairs two UpdateBean entries, force and latest, taken from the update_info response.
 */
package com.v5.werewolfkill.net.common.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateInfo {
    public UpdateInfo() {
    }

    UpdateBean force;
    UpdateBean latest;
}

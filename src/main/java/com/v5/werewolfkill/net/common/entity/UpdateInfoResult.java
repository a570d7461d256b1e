/*
 * Response of the update_info GET, with the UpdateInfo under result. equals and hashCode also
 * compare the fields of BaseResult.
 */
package com.v5.werewolfkill.net.common.entity;

import com.v5.werewolfkill.net.BaseResult;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class UpdateInfoResult extends BaseResult {
    public UpdateInfoResult() {
    }

    UpdateInfo result;
}

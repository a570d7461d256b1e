/*
 * Response of the server-list GET: result holds a ServerArray, so the server entries sit under
 * result.servers in the JSON.
 */
package com.v5.werewolfkill.net.common.entity;

import com.v5.werewolfkill.net.BaseResult;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class GetServerResult extends BaseResult {
    private ServerArray result;

    public GetServerResult() {
    }

    public void setResult(ServerArray result) {
        this.result = result;
    }
}

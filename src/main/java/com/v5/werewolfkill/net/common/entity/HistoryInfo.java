/*
 * One user's record: fail, win and mvp counters plus an Activation array, built through the Lombok
 * builder or a no-argument constructor.
 */
package com.v5.werewolfkill.net.common.entity;

import com.v5.werewolfkill.net.activate.Activation;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class HistoryInfo {
    private String userId;
    private int fail;
    private int win;
    private int mvp;
    private Activation[] activations;

    public HistoryInfo() {
    }
}

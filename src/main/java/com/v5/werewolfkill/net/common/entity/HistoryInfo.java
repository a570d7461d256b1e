package com.v5.werewolfkill.net.common.entity;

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

    public HistoryInfo() {
    }
}

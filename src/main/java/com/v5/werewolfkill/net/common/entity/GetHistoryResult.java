/*
 * Response carrying an array of HistoryInfo entries under result, on top of the fields of
 * BaseResult.
 */
package com.v5.werewolfkill.net.common.entity;

import com.v5.werewolfkill.net.BaseResult;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode also compare the fields inherited from BaseResult.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetHistoryResult extends BaseResult {
    private HistoryInfo[] result; //战绩列表

    public void setResult(HistoryInfo[] result) {
        this.result = result;
    }
}

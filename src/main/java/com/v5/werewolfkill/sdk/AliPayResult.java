package com.v5.werewolfkill.sdk;

import java.util.Map;

import lombok.Data;

/**
 * 支付宝 PayTask.payV2 的结果: resultStatus 为 9000 是支付成功, result 是支付宝返回的订单信息
 */
@Data
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}

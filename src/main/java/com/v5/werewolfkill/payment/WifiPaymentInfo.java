package com.v5.werewolfkill.payment;

import lombok.Data;

/**
 * The wifipay endpoint's reply; no caller reads a field of it.
 */
@Data
public class WifiPaymentInfo {
}

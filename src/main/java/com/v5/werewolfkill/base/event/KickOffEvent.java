package com.v5.werewolfkill.base.event;

/**
 * 用户被踢事件
 */
public class KickOffEvent {
}

package com.v5.werewolfkill.gameLogic.logic;

/**
 * 用于传递提前释放事件，而不是取消技能动作
 */
public class CancelEvent {
}

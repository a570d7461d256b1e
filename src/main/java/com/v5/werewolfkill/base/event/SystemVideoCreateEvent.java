/*
 * Event holding the id of the group whose video was created; Lombok generates its accessors and
 * constructor.
 */
package com.v5.werewolfkill.base.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 系统创建视频后发出通知
 */
@Data
@AllArgsConstructor
public class SystemVideoCreateEvent {
    private String  groupId;
}

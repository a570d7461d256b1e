/*
 * Lombok data holder pairing a message uuid and sender id with its UserMessage payload.
 */
package com.v5.werewolfkill.message.wolfUserDefine;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MessageEvent {
    String msgUuid;
    String senderId;
    UserMessage userMessage;

}

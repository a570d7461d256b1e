/*
 * Result payload of the config call, wrapping the quick-chat lines found under the chat_replay
 * key.
 */
package com.v5.werewolfkill.net.base;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuickMsgResult {
    @SerializedName("chat_replay")
    QuickMsg chatReplay;
}

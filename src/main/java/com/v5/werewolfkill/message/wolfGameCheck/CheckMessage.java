/*
 * Handles a game-check message by logging the call and letting the shared static response flag
 * switch off needAck.
 */
package com.v5.werewolfkill.message.wolfGameCheck;

import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.util.MsgUtil;

public class CheckMessage extends BaseMessage {

    public final static String TYPE = "wolf_game_check";

    public static boolean response = true;

    private static final String TAG = CheckMessage.class.getSimpleName();

    @Override
    protected void copeMessage() {

        MsgUtil.log(TAG, "copeMessage() called");

        // The AND can clear needAck but never set it, and response is static, so one false affects
        // every later check message.
        needAck &= response;
    }
}

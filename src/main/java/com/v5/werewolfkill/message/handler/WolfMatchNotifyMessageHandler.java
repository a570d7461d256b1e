/*
 * Handles match notifications the same way as the game-action handler: the content string's "type"
 * and "info" are decoded into a BaseMessage. The message is stamped with the notification
 * timestamp, given a logic service and queued on the MessageController singleton. Unlike that
 * handler, it logs at info level and writes no time-stamped MsgUtil entry.
 */
package com.v5.werewolfkill.message.handler;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.message.MessageController;

import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

import org.json.JSONObject;

public class WolfMatchNotifyMessageHandler implements NotifyMessageHandler {
    private final static String TAG = WolfMatchNotifyMessageHandler.class.getSimpleName();

    @Override
    public void handleNotifyMessage(String sender, String to, long uuid, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {
        Log.i(TAG, "handleNotifyMessage() called with: sender = [" + sender + "], to = [" + to + "], uuid = [" + uuid + "], content = [" + content + "], contentJsonObject = [" + contentJsonObject + "], timestamp = [" + timestamp + "], msg_uuid = [" + msg_uuid + "]");

        JSONObject jsonObject = new JSONObject(content);
        String type = jsonObject.getString("type");
        JSONObject info = jsonObject.getJSONObject("info");

        BaseMessage baseMessage = BaseMessage.decode(type,info);
        baseMessage.setTimestamp(timestamp);
        // The service has to be attached before queuing because game action messages call through
        // it from copeMessage.
        baseMessage.setSysLogicService(LogicControllerFactory.generateSysLogicDao());

        MessageController.getInstance().addMessage(baseMessage);

    }
}

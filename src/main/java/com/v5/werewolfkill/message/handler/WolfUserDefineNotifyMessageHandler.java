/*
 * Decodes a user-defined notify push and broadcasts it on the default EventBus as a MessageEvent.
 * The content is parsed into JSON, and its "info" field is read as a string, not an object. Gson
 * maps that string to UserDefineMsgData. That object's own content string is mapped again by Gson
 * to a UserMessage, which is sent with the message uuid and sender id to any registered
 * subscribers.
 */
package com.v5.werewolfkill.message.handler;

import com.google.gson.Gson;
import com.v5.werewolfkill.message.wolfUserDefine.MessageEvent;
import com.v5.werewolfkill.message.wolfUserDefine.UserMessage;
import com.v5.werewolfkill.util.MsgUtil;

import me.torrenor.mobilecg.model.UserDefineMsgData;
import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WolfUserDefineNotifyMessageHandler implements NotifyMessageHandler {
    private static final String TAG = WolfUserDefineNotifyMessageHandler.class.getSimpleName();

    @Override
    public void handleNotifyMessage(String sender, String to, long uuid, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {
        MsgUtil.log(TAG, "handleNotifyMessage() called with: sender = [" + sender + "], to = [" + to + "], uuid = [" + uuid + "], content = [" + content + "], contentJsonObject = [" + contentJsonObject + "], timestamp = [" + timestamp + "], msg_uuid = [" + msg_uuid + "]");
        JSONObject jsonObject = new JSONObject(content);
        // required field; throws if missing
        jsonObject.getString("type");
        // Info must hold JSON text, since it is fed to Gson rather than read as a JSONObject.
        String info = jsonObject.getString("info");

        // This is a two-level decode: the outer info string becomes UserDefineMsgData, and its
        // content must itself be JSON text matching UserMessage.
        UserDefineMsgData userDefineMsgData = new Gson().fromJson(info, UserDefineMsgData.class);
        MsgUtil.log(TAG, "dbg: //" + userDefineMsgData.getContent() + "//");
        EventBus.getDefault().post(MessageEvent.builder()
                .msgUuid(msg_uuid)
                .senderId(sender)
                .userMessage(new Gson().fromJson(userDefineMsgData.getContent(), UserMessage.class))
                .build());
    }
}

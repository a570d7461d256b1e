/*
 * Handles pushed game-action notifications. It logs the current local time with the raw content,
 * then parses the content string for a "type" string and an "info" object. BaseMessage.decode
 * turns these into a message. The message gets the notification's timestamp and a logic service
 * from the factory, and is then queued on the MessageController singleton.
 */
package com.v5.werewolfkill.message.handler;

import android.util.Log;

import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.util.MsgUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

import org.json.JSONObject;

public class WolfActionNotifyMessageHandler implements NotifyMessageHandler {
    private final static String TAG = WolfActionNotifyMessageHandler.class.getSimpleName();

    @Override
    public void handleNotifyMessage(String sender, String to, long uuid, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {

        Log.d(TAG, "handleNotifyMessage() called with: sender = [" + sender + "], to = [" + to + "], uuid = [" + uuid + "], content = [" + content + "], contentJsonObject = [" + contentJsonObject + "], timestamp = [" + timestamp + "], msg_uuid = [" + msg_uuid + "]");

        // The formatted local time only labels the log entry; the queued message keeps the
        // timestamp passed in.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String date = sDateFormat.format(Calendar.getInstance().getTime());
        MsgUtil.log("time: " + date, content);

        // A missing "type" or "info" key raises JSONException, which leaves the method, so nothing
        // is queued for malformed content.
        JSONObject jsonObject = new JSONObject(content);
        String type = jsonObject.getString("type");
        JSONObject info = jsonObject.getJSONObject("info");

        BaseMessage baseMessage = BaseMessage.decode(type,info);
        baseMessage.setTimestamp(timestamp);
        baseMessage.setSysLogicService(LogicControllerFactory.generateSysLogicDao());

        MessageController.getInstance().addMessage(baseMessage);


    }


}

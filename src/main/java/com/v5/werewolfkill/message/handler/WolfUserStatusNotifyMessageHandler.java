/*
 * Handles user-status notifications. It logs the local time and raw content through MsgUtil, then
 * decodes the content string's "type" and "info" into a BaseMessage. The message is stamped with
 * the notification timestamp, given a logic service from the factory and queued on the
 * MessageController singleton.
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

public class WolfUserStatusNotifyMessageHandler implements NotifyMessageHandler {
    private final static String TAG = WolfUserStatusNotifyMessageHandler.class.getSimpleName();

    @Override
    public void handleNotifyMessage(String sender, String to, long uuid, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {
        Log.d(TAG, "handleNotifyMessage: ");

        // The formatted time is only used in the log line; the message itself carries the
        // notification's timestamp.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String date = sDateFormat.format(Calendar.getInstance().getTime());
        MsgUtil.log("time: " + date, content);

        // Bad JSON or a missing key throws out of the method before anything is queued.
        JSONObject jsonObject = new JSONObject(content);
        String type = jsonObject.getString("type");

        JSONObject info = jsonObject.getJSONObject("info");

        BaseMessage baseMessage = BaseMessage.decode(type,info);
        baseMessage.setTimestamp(timestamp);
        baseMessage.setSysLogicService(LogicControllerFactory.generateSysLogicDao());

        MessageController.getInstance().addMessage(baseMessage);

    }
}

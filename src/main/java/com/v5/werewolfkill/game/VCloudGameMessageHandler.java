/*
 * Routes each notify message from the messaging SDK to the game by its JSON type field. Custom
 * chat messages are unwrapped into a group id, message type and content. A wolf_game_notify whose
 * action is upload_log starts a syslog upload. Every other message is passed on unchanged through
 * VCloudHelper.processServerMessage.
 */
package com.v5.werewolfkill.game;

import android.util.Log;

import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

import org.json.JSONObject;

class VCloudGameMessageHandler implements NotifyMessageHandler {

    @Override
    public void handleNotifyMessage(String sendId, String receiveId, long messageId, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {
        Log.d("WerewolfApp", "NotifyMessageHandler -> handle notify message" + content);
        // getString throws JSONException when type is missing; it leaves through the throws clause
        // and nothing is routed.
        String type = contentJsonObject.getString("type");
        if (type.equals("chat_user_define_group") || type.equals("chat_user_define_contact")) {
            // 发给群组或联系人的自定义消息
            String info = contentJsonObject.getString("info");
            // The info value is JSON text, so it is parsed a second time to reach content and
            // msgType.
            JSONObject msgBody = new JSONObject(info);
            String innerContent = msgBody.getString("content");
            int msgType = msgBody.getInt("msgType");
            JSONObject sendToLua = new JSONObject();
            // For these two types the receiver is the group or contact the message went to, so
            // receiveId is sent as group_id.
            sendToLua.put("group_id", receiveId);
            sendToLua.put("msg_type", msgType);
            sendToLua.put("content", innerContent);
            VCloudHelper.processServerMessage("receive_game_chat_msg", sendToLua.toString(), contentJsonObject);
        } else if (type.equals("wolf_game_notify")) {
            JSONObject msgBody = contentJsonObject.getJSONObject("info");
            String action = msgBody.getString("action");
            if ("upload_log".equals(action)) {
                String desc = msgBody.getJSONObject("attach").getString("desc");
                Log.d("WerewolfApp", "uploadSyslog start...");
                VCloudHelper.getInstance().uploadSyslog(desc);
            } else {
                VCloudHelper.processServerMessage(type, content, contentJsonObject);
            }
        } else {
            VCloudHelper.processServerMessage(type, content, contentJsonObject);
        }
    }
}

/*
 * Handles a game-notify push through the same decode-and-queue path as the other game handlers.
 * The raw content is parsed into JSON, and its "type" string and "info" object are decoded into a
 * BaseMessage. The message is stamped with the push timestamp and given the logic and game-info
 * services. It is then added to the MessageController queue, where it is processed later.
 */
package com.v5.werewolfkill.message.handler;

import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.util.MsgUtil;

import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

import org.json.JSONObject;

public class WolfGameNotifyNotifyMessageHandler implements NotifyMessageHandler {
    private static final String TAG = WolfGameNotifyNotifyMessageHandler.class.getSimpleName();

    @Override
    public void handleNotifyMessage(String sender, String to, long uuid, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {
        MsgUtil.log(TAG, "handleNotifyMessage() called with: sender = [" + sender + "], to = [" + to + "], uuid = [" + uuid + "], content = [" + content + "], contentJsonObject = [" + contentJsonObject + "], timestamp = [" + timestamp + "], msg_uuid = [" + msg_uuid + "]");
        // The content string, not the contentJsonObject parameter, is the source that gets parsed.
        // If "type" or "info" is absent, the following getters throw and the message is dropped
        // with an exception.
        JSONObject jsonObject = new JSONObject(content);
        String type = jsonObject.getString("type");
        JSONObject info = jsonObject.getJSONObject("info");

        BaseMessage baseMessage = BaseMessage.decode(type, info);
        baseMessage.setTimestamp(timestamp);
        // Both services must be set before addMessage, because processing happens later on the
        // queued message and relies on them.
        baseMessage.setSysLogicService(LogicControllerFactory.generateSysLogicDao());
        baseMessage.setGameInfoService(GameInfoFactory.getGameInfoDao());
        /**
         * 加入消息队列进行逻辑处理
         */
        MessageController.getInstance().addMessage(baseMessage);
    }
}

/*
 * Takes a game-check notify push, turns it into a BaseMessage and puts it on the shared message
 * queue for game logic. The content string is parsed again as JSON, and the contentJsonObject
 * argument is not read. Its "type" and "info" fields go to BaseMessage.decode, which picks and
 * fills the message. The message then gets the push timestamp and the logic and game-info services
 * before MessageController queues it.
 */
package com.v5.werewolfkill.message.handler;

import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.util.MsgUtil;

import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

import org.json.JSONObject;

public class WolfGameCheckNotifyMessageHandler implements NotifyMessageHandler {
    public static final String TAG = WolfGameCheckNotifyMessageHandler.class.getSimpleName();

    @Override
    public void handleNotifyMessage(String sender, String to, long uuid, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {
        MsgUtil.log(TAG, "handleNotifyMessage() called with: sender = [" + sender + "], to = [" + to + "], uuid = [" + uuid + "], content = [" + content + "], contentJsonObject = [" + contentJsonObject + "], timestamp = [" + timestamp + "], msg_uuid = [" + msg_uuid + "]");
        // getString and getJSONObject throw if "type" or "info" is missing or has the wrong kind.
        // The exception then leaves this method, and nothing is queued.
        JSONObject jsonObject = new JSONObject(content);
        String type = jsonObject.getString("type");
        JSONObject info = jsonObject.getJSONObject("info");

        BaseMessage baseMessage = BaseMessage.decode(type, info);
        baseMessage.setTimestamp(timestamp);
        // The services are attached before queuing because the queued message uses them later,
        // when it is processed.
        baseMessage.setSysLogicService(LogicControllerFactory.generateSysLogicDao());
        baseMessage.setGameInfoService(GameInfoFactory.getGameInfoDao());
        /**
         * 加入消息队列进行逻辑处理
         */
        MessageController.getInstance().addMessage(baseMessage);
    }
}

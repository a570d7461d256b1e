/*
 * Handles a room notify push by decoding it into a BaseMessage and queuing it for logic
 * processing. The content text is parsed into JSON, and the contentJsonObject argument is ignored.
 * The "type" field chooses the message class in BaseMessage.decode, and "info" supplies its data.
 * Before queuing, the message receives the push timestamp and the logic and game-info services.
 */
package com.v5.werewolfkill.message.handler;

import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.util.MsgUtil;

import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

import org.json.JSONObject;

public class WolfRoomNotifyMessageHandler implements NotifyMessageHandler {
    public static final String TAG = WolfRoomNotifyMessageHandler.class.getSimpleName();

    @Override
    public void handleNotifyMessage(String sender, String to, long uuid, String content, JSONObject contentJsonObject, long timestamp, String msg_uuid) throws Exception {
        MsgUtil.log(TAG, "handleNotifyMessage() called with: sender = [" + sender + "], to = [" + to + "], uuid = [" + uuid + "], content = [" + content + "], contentJsonObject = [" + contentJsonObject + "], timestamp = [" + timestamp + "], msg_uuid = [" + msg_uuid + "]");
        // A missing "type" string or "info" object makes the getters throw, so no message reaches
        // the queue.
        JSONObject jsonObject = new JSONObject(content);
        String type = jsonObject.getString("type");
        JSONObject info = jsonObject.getJSONObject("info");

        BaseMessage baseMessage = BaseMessage.decode(type, info);
        baseMessage.setTimestamp(timestamp);
        // The services are set on the message before it is queued, so the later processing step
        // can reach game logic and game info.
        baseMessage.setSysLogicService(LogicControllerFactory.generateSysLogicDao());
        baseMessage.setGameInfoService(GameInfoFactory.getGameInfoDao());
        /**
         * 加入消息队列进行逻辑处理
         */
        MessageController.getInstance().addMessage(baseMessage);
    }
}

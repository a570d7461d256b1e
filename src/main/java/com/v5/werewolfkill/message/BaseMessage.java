/*
 * Defines the common shape of every pushed game message and the path it takes once received.
 * decode turns a type string and a JSON body into a concrete subclass, and cope later runs it on
 * the controller's worker thread. cope acts only when the message's room id matches the
 * controller's current room. It then hands the timestamp to the logic service, runs the subclass's
 * copeMessage and, if the message asks for it, acknowledges receipt to the server. Subclasses
 * supply copeMessage and may use the two service fields.
 */
package com.v5.werewolfkill.message;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;
import com.v5.werewolfkill.gameLogic.logic.SysLogicService;
import com.v5.werewolfkill.message.wolfGameAction.GameActionMessage;
import com.v5.werewolfkill.message.wolfGameCheck.CheckMessage;
import com.v5.werewolfkill.message.wolfGameMatch.GameMatchMessage;
import com.v5.werewolfkill.message.wolfRoomMatch.RoomMatchMessage;
import com.v5.werewolfkill.net.BaseService;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.util.MsgUtil;

import org.json.JSONObject;

import lombok.Data;

/**
 * 信息基类
 */
@Data
public abstract class BaseMessage {

    public static final String ACTION_NOT_FOUND = "action_not_found";
    public static final String ACTION = "action";
    public static final String STEP_NOT_FOUND = "step_not_found";
    public static final String TYPE_NOT_FOUND = "type_not_found";

    private static final String TAG = BaseMessage.class.getSimpleName();

    protected static long currentTime;

    /**
     * 时间戳
     */
    protected long timestamp;
    /**
     * 步骤
     */
    protected String step;

    /**
     * 动作
     */
    protected String action;
    /**
     * messageId
     */
    @SerializedName("message_id")
    protected String messageId;
    /**
     * 需要确认
     */
    @SerializedName("need_ack")
    protected boolean needAck;
    /**
     * roomId
     */
    @SerializedName("room_id")
    protected String roomId;
    /**
     * sysLogicService
     */
    protected SysLogicService sysLogicService;
    /**
     * gameInfoService
     */
    protected GameInfoService gameInfoService;


    /**
     * 响应信息
     */
    void cope() {
        // Lombok's generated toString prints every field, so this log line shows the whole message
        // body.
        MsgUtil.log(TAG + " cope()-- " + roomId, toString());
        // Blocks the calling thread while the controller has no room id. Messages for any other
        // room are dropped and never acknowledged.
        if (filterRoomId()) {
            // The logic service receives this message's timestamp before the subclass handles it.
            sysLogicService.setTime(timestamp);
            copeMessage();
            // The ack is sent only after copeMessage returns. The reply is ignored, and a failed
            // request is only printed, with no retry.
            if (needAck) {
                //信息确认
                RetrofitFactory.createAuthedRetrofit()
                        .create(BaseService.class)
                        .msgAck(roomId, messageId, "accepted")
                        .subscribe(baseResult -> {
                            //无需处理
                        }, Throwable::printStackTrace);

            }
        }

    }


    /**
     * 执行信息
     */
    protected abstract void copeMessage();

    /**
     * 过滤roomId
     */
    protected boolean filterRoomId() {
        return MessageController.getInstance().isRoomId(roomId);
    }

    /**
     * 去编码
     */
    public static BaseMessage decode(String type, JSONObject jsonObject) {
        // An unknown type matches no case and leaves result null, so callers must check for null.
        BaseMessage result = null;
        switch (type) {
            case "wolf_game_action":
                result = GameActionMessage.decode(jsonObject);
                break;
            case "wolf_game_match":
                result = GameMatchMessage.decode(jsonObject);
                break;
            // These two types map straight onto their JSON fields through Gson, while the other
            // types defer to each subclass's own decoder.
            case RoomUserStatusMessage.TYPE:
                Gson gson = new Gson();
                result = gson.fromJson(jsonObject.toString(), RoomUserStatusMessage.class);
                break;
            case CheckMessage.TYPE:
                result = new Gson().fromJson(jsonObject.toString(), CheckMessage.class);
                break;
            case RoomMatchMessage.TYPE:
                result = RoomMatchMessage.decode(jsonObject);
                break;
        }
        return result;
    }

    /**
     * 消息判断方法
     */
    public static Class<? extends BaseMessage> messageJudge(String type, JSONObject jsonObject) {
        // Only the two game types are routed here; any other type returns null.
        Class<? extends BaseMessage> result = null;
        switch (type) {
            case "wolf_game_action":
                result = GameActionMessage.messageJudge(jsonObject);
                break;
            case "wolf_game_match":
                result = GameMatchMessage.messageJudge(jsonObject);
                break;
        }
        return result;
    }
}

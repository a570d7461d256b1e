/*
 * Decodes wolf_game_match messages by reading the JSON "action" string and choosing the subclass
 * that matches it. decode builds the instance with Gson from the full JSON text, while
 * messageJudge returns only the class. Both use the same action-to-class mapping, so a new action
 * needs a case in each switch. A missing or unrecognised action yields null after a stack trace is
 * printed, and callers must handle that null.
 */
package com.v5.werewolfkill.message.wolfGameMatch;

import com.google.gson.Gson;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.util.MsgUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Data;

@Data
public abstract class GameMatchMessage extends BaseMessage {

    public final static String TYPE = "wolf_game_match";

    private static final String TAG = GameMatchMessage.class.getSimpleName();

    /**
     * Returns null when "action" is absent or unknown; otherwise Gson copies every matching JSON
     * field onto the chosen subclass, so {"action":"start_game"} gives a StartGameAction.
     */
    public static GameMatchMessage decode(JSONObject jsonObject) {

        GameMatchMessage message = null;

        Gson gson = new Gson();

        String action = null;

        try {
            // getString throws JSONException when the key is missing, which leaves action null.
            action = jsonObject.getString("action");
        } catch (JSONException e) {
            e.printStackTrace();

            MsgUtil.log(TAG, "" + jsonObject.toString());
        }

        // This guard is needed because switching on a null String throws NullPointerException.
        if (action == null) {
            return message;
        }

        switch (action) {

            case MatchResultAction.ACTION:
                message = gson.fromJson(jsonObject.toString(), MatchResultAction.class);
                break;
            case PrepareGameAction.ACTION:
                message = gson.fromJson(jsonObject.toString(), PrepareGameAction.class);
                break;
            case StartGameAction.ACTION:
                message = gson.fromJson(jsonObject.toString(), StartGameAction.class);
                break;
            case CancelGameAction.ACTION:
                message = gson.fromJson(jsonObject.toString(), CancelGameAction.class);

                break;
            default:

                // For an unknown action, a stack trace and the raw JSON are logged and null is
                // returned; nothing propagates to the caller.
                try {
                    throw new Exception("action_not_found");
                } catch (Exception e) {
                    e.printStackTrace();

                    MsgUtil.log(TAG, jsonObject.toString());
                }
        }

        return message;
    }

    /**
     * 根据action判断对应的消息类型
     */
    public static Class<? extends GameMatchMessage> messageJudge(JSONObject jsonObject) {

        Class<? extends  GameMatchMessage> messageClass = null;

        String action = null;

        try {
            action = jsonObject.getString("action");
        } catch (JSONException e) {
            e.printStackTrace();

            MsgUtil.log(TAG, "" + jsonObject.toString());
        }

        if (action == null) {
            return messageClass;
        }

        switch (action) {

            case MatchResultAction.ACTION:
                messageClass = MatchResultAction.class;
                break;
            case PrepareGameAction.ACTION:
                messageClass = PrepareGameAction.class;
                break;
            case StartGameAction.ACTION:
                messageClass = StartGameAction.class;
                break;
            case CancelGameAction.ACTION:
                messageClass = CancelGameAction.class;
                break;
            default:
                // Unlike decode, the unknown-action case here does not log the JSON text.
                try {
                    throw new Exception("action_not_found");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return messageClass;
    }
}

/*
 * Serves as the base class for room-match messages and decodes them. decode reads the action
 * field, maps it to one of six subclasses and lets Gson fill that subclass from the same JSON
 * text. Each subclass supplies its own copeMessage, and this class answers true from filterRoomId.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.util.MsgUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public abstract class RoomMatchMessage extends BaseMessage {

    public final static String TYPE = "wolf_room_match";

    private static final String TAG = RoomMatchMessage.class.getSimpleName();

    @SerializedName("room_no")
    public int roomNo;

    @Override
    protected boolean filterRoomId() {
        return true;
    }

    public static RoomMatchMessage decode(JSONObject jsonObject) {
        // A new Gson is created on each call, and the org.json object is turned back into text
        // because Gson is given a String here.
        Gson gson = new Gson();

        String action = null;
        try {
            // If "action" is missing, the JSON is logged and null is returned.
            action = jsonObject.getString("action");
        } catch (JSONException e) {
            e.printStackTrace();
            MsgUtil.log(TAG, "" + jsonObject.toString());
            return null;
        }
        RoomMatchMessage baseMessage = null;

        // Each case matches a subclass's action constant, so a new subclass needs its own case
        // here; fields are filled by @SerializedName, for example room_no into roomNo.
        switch (action) {
            case RoomUserExitAction.ACTION:
                baseMessage = gson.fromJson(jsonObject.toString(), RoomUserExitAction.class);
                break;
            case RoomUserJoinAction.ACTION:
                baseMessage = gson.fromJson(jsonObject.toString(), RoomUserJoinAction.class);
                break;
            case RoomMatchingStartAction.ACION:
                baseMessage = gson.fromJson(jsonObject.toString(), RoomMatchingStartAction.class);
                break;
            case RoomMatchingExitAction.ACTION:
                baseMessage = gson.fromJson(jsonObject.toString(), RoomMatchingExitAction.class);
                break;
            case RoomOwnerExitAction.ACTION:
                baseMessage = gson.fromJson(jsonObject.toString(), RoomOwnerExitAction.class);
                break;
            case RoomChangeAction.ACTION:
                baseMessage = gson.fromJson(jsonObject.toString(), RoomChangeAction.class);
                break;
            // For an unknown action, an Exception is thrown and caught only to print a stack trace
            // and log the JSON, and baseMessage stays null.
            default:
                try {
                    throw new Exception("action_not_found");
                } catch (Exception e) {
                    e.printStackTrace();
                    MsgUtil.log(TAG, jsonObject.toString());
                }
        }
        // Callers get null for a missing or unknown action and must check for it.
        return baseMessage;
    }
}

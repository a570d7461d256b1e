/*
 * Base for "announce_result" messages, where the body's "step" string picks one of four
 * subclasses: messageJudge returns the subclass type and decode parses the whole body into it with
 * Gson. Both methods map the same four step strings and return null for any other step after
 * printing a stack trace. The status field is filled from the JSON and is passed on by the
 * subclasses' copeMessage to sysLogicService.
 */
package com.v5.werewolfkill.message.wolfGameAction.announceResult;

import com.google.gson.Gson;
import com.v5.werewolfkill.message.wolfGameAction.GameActionMessage;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
public abstract class AnnounceResultAction extends GameActionMessage {
    public static final String ACTION = "announce_result";

    /**
     * Read from the JSON "status" key by Gson's default field naming; subclasses interpret it
     * through their STATUS_ constants.
     */
    protected int status;

    /**
     * Lets a caller learn the concrete type for a body without parsing it.
     */
    public static Class<? extends AnnounceResultAction> messageJudge(JSONObject msgBody) {
        Class clazz = null;
        String step = null;
        try {
            step = msgBody.getString("step");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (step) {
            case AnnounceDeathStep.STEP:
                clazz = AnnounceDeathStep.class;
                break;
            case SergeantSelectStep.STEP:
                clazz = SergeantSelectStep.class;
                break;
            case VoteExecutionStep.STEP:
                clazz = VoteExecutionStep.class;
                break;
            case GameMvpSelectStep.STEP:
                clazz = GameMvpSelectStep.class;
                break;
            // The exception is thrown and caught here only to log a stack trace; clazz stays null
            // for an unknown step.
            default:
                try {
                    throw new Exception("step_not_found");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    break;
                }

        }
        return clazz;
    }

    /**
     * Keep these cases in step with messageJudge, or a type it reports could fail to decode here.
     */
    public static AnnounceResultAction decode(JSONObject msgBody) {
        AnnounceResultAction result = null;
        Gson gson = new Gson();
        String step = null;
        try {
            step = msgBody.getString("step");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (step) {
            case AnnounceDeathStep.STEP:
                // The body is serialized back to text so Gson can bind its keys to the subclass
                // fields through their @SerializedName names.
                result = gson.fromJson(msgBody.toString(), AnnounceDeathStep.class);
                break;
            case SergeantSelectStep.STEP:
                result = gson.fromJson(msgBody.toString(), SergeantSelectStep.class);
                break;
            case VoteExecutionStep.STEP:
                result = gson.fromJson(msgBody.toString(), VoteExecutionStep.class);
                break;
            case GameMvpSelectStep.STEP:
                result = gson.fromJson(msgBody.toString(), GameMvpSelectStep.class);
                break;
            // Same logging as in messageJudge; result stays null for an unknown step.
            default:
                try {
                    throw new Exception("step_not_found");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    break;
                }
        }
        return result;
    }
}

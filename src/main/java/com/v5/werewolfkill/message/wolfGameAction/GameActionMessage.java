/*
 * Base for the "wolf_game_action" message type, and the dispatcher that maps each "action" string
 * in the info JSON to a concrete subclass. decode builds the instance: it hands "announce_result"
 * to AnnounceResultAction and deserialises every other known action with Gson. messageJudge
 * returns only the class, for the same set of actions. Both switches must list the same actions,
 * so a new action needs a case in each. Subclasses call super.copeMessage first, so the step id
 * reaches the logic service before their own calls.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.AnnounceResultAction;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.SergeantSelectStep;
import com.v5.werewolfkill.util.MsgUtil;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public abstract class GameActionMessage extends BaseMessage {
    private static final String TAG = GameActionMessage.class.getSimpleName();

	/**
	 * Value of a message's "type" that marks it as a game action.
	 */
	public static final String TYPE = "wolf_game_action";

	/**
	 * Filled from "step_id" by Gson and forwarded by the base copeMessage.
	 */
	@SerializedName("step_id")
	protected String stepId;

	/**
	 * Records the step id on the logic service; sysLogicService has to be set beforehand, which
	 * the notify handlers do before queuing.
	 */
	@Override
	protected void copeMessage() {
		sysLogicService.setStepId(stepId);
	}

	public static GameActionMessage decode(JSONObject jsonObject) {
		GameActionMessage gameActionMessage = null;

		Gson gson = new Gson();

		// If "action" is missing, the exception is logged and action stays null, so the switch
		// below throws a NullPointerException that is not caught here.
		String action = null;
		try {
			action = jsonObject.getString("action");
		} catch (JSONException e) {
			e.printStackTrace();
			MsgUtil.log(TAG,jsonObject != null ? jsonObject.toString() : "jsonObject is null");
		}

		switch (action) {
			case "announce_result":
				// Delegated because AnnounceResultAction does its own decoding from the same JSON.
				gameActionMessage = AnnounceResultAction.decode(jsonObject);
				break;
			case AnnounceSergeantAction.ACTION:
				// Gson fills fields from the whole info object by their @SerializedName or plain
				// field name; keys with no matching field, such as "action", are ignored.
				gameActionMessage = gson.fromJson(jsonObject.toString(), AnnounceSergeantAction.class);
				break;
			case EnterDayNightAction.ACTION:
				gameActionMessage = gson.fromJson(jsonObject.toString(), EnterDayNightAction.class);
				break;
			case EnterDayTimeAction.ACTION:
				gameActionMessage = gson.fromJson(jsonObject.toString(), EnterDayTimeAction.class);
				break;
			case DecideSpeakOrderAction.ACTION:
				gameActionMessage = gson.fromJson(jsonObject.toString(), DecideSpeakOrderAction.class);
				break;
			case HunterFireAction.ACTION:
				gameActionMessage = gson.fromJson(jsonObject.toString(), HunterFireAction.class);
				break;
			case PoliceEmblemTransferAction.ACTION:
				gameActionMessage = gson.fromJson(jsonObject.toString(), PoliceEmblemTransferAction.class);
				break;
			case "sergeant_candidate":
				gameActionMessage = gson.fromJson(jsonObject.toString(), SergeantCandidateAction.class);
				break;
			case "sergeant_select":
				gameActionMessage = gson.fromJson(jsonObject.toString(), SergeantSelectAction.class);
				break;
			case "werewolf_kill_over":
				gameActionMessage = gson.fromJson(jsonObject.toString(), WerewolfKillOverAction.class);
				break;
			case "wolf_killed_person":
				gameActionMessage = gson.fromJson(jsonObject.toString(), WolfKilledPersonAction.class);
				break;
			case "witch_antidote":
				gameActionMessage = gson.fromJson(jsonObject.toString(), WitchAntidoteAction.class);
				break;
			case "witch_poison":
				gameActionMessage = gson.fromJson(jsonObject.toString(), WitchPoisonAction.class);
				break;
			case "speak":
				gameActionMessage = gson.fromJson(jsonObject.toString(), SpeakAction.class);
				break;
			case "vote":
				gameActionMessage = gson.fromJson(jsonObject.toString(), VoteAcction.class);
				break;
			case GameOverAction.ACTION:
				gameActionMessage = gson.fromJson(jsonObject.toString(), GameOverAction.class);
				break;
			case "werewolf_kill_oneself":
				gameActionMessage = gson.fromJson(jsonObject.toString(), WerewolfKillOneselfAction.class);
				break;
			// Unknown actions are logged and decode returns null, so callers have to handle a null
			// result.
			default:
				try {
					throw new Exception("action_not_found");
				} catch (Exception e) {
					e.printStackTrace();
					MsgUtil.log(TAG,jsonObject.toString());
				}
		}

		return gameActionMessage;
	}

	/**
	 * Returns the concrete class for the info object's "action" without building an instance,
	 * using the same mapping as decode.
	 */
	public static Class<? extends GameActionMessage> messageJudge(JSONObject jsonObject){
		Class<? extends GameActionMessage> baseMessageClass = null;
		String action = null;
		try {
			action = jsonObject.getString("action");
		} catch (JSONException e) {
			// Unlike decode, a missing action is only printed here, and then the switch on null
			// throws.
			e.printStackTrace();
		}

		switch (action) {
			case "announce_result":
				// Announce results get their class from AnnounceResultAction's own messageJudge.
				baseMessageClass = AnnounceResultAction.messageJudge(jsonObject);
				break;
			case AnnounceSergeantAction.ACTION:
				baseMessageClass = AnnounceSergeantAction.class;
				break;
			case EnterDayNightAction.ACTION:
				baseMessageClass =  EnterDayNightAction.class;
				break;
			case EnterDayTimeAction.ACTION:
				baseMessageClass = EnterDayTimeAction.class;
				break;
			case DecideSpeakOrderAction.ACTION:
				baseMessageClass = DecideSpeakOrderAction.class;
				break;
			case HunterFireAction.ACTION:
				baseMessageClass =  HunterFireAction.class;
				break;
			case PoliceEmblemTransferAction.ACTION:
				baseMessageClass =  PoliceEmblemTransferAction.class;
				break;
			case "sergeant_candidate":
				baseMessageClass =  SergeantCandidateAction.class;
				break;
			case "sergeant_select":
				baseMessageClass =  SergeantSelectAction.class;
				break;
			case "werewolf_kill_over":
				baseMessageClass =  WerewolfKillOverAction.class;
				break;
			case "wolf_killed_person":
				baseMessageClass =  WolfKilledPersonAction.class;
				break;
			case "witch_antidote":
				baseMessageClass =  WitchAntidoteAction.class;
				break;
			case "witch_poison":
				baseMessageClass =  WitchPoisonAction.class;
				break;
			case "speak":
				baseMessageClass =  SpeakAction.class;
				break;
			case "vote":
				baseMessageClass =  VoteAcction.class;
				break;
			case GameOverAction.ACTION:
				baseMessageClass =  GameOverAction.class;
				break;
			case "werewolf_kill_oneself":
				baseMessageClass =  WerewolfKillOneselfAction.class;
				break;
			// An unknown action leaves the result null.
			default:
				try {
					throw new Exception("action_not_found");
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

		return baseMessageClass;
	}
	


	
}

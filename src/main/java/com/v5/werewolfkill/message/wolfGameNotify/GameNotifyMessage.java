/*
 * Handles a game notification in two steps. It posts a NotifyEvent, built from the message's
 * action and value, on the default EventBus. It then stores the message's cookies through the
 * WolfConfigHandler obtained for the app.
 */
package com.v5.werewolfkill.message.wolfGameNotify;

import com.alibaba.fastjson.JSONObject;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.message.BaseMessage;
import com.v5.werewolfkill.util.MsgUtil;

import org.greenrobot.eventbus.EventBus;

public class GameNotifyMessage extends BaseMessage {

    public final static String TYPE = "wolf_game_notify";

    private static final String TAG = GameNotifyMessage.class.getSimpleName();

    String value;

    JSONObject cookies;

    @Override
    protected void copeMessage() {

        MsgUtil.log(TAG, "copeMessage() called");

        // Only action and value reach subscribers; the cookies are not part of the event.
        EventBus
                .getDefault()
                .post(NotifyEvent
                        .builder()
                        .action(action)
                        .value(value)
                        .build());

        WolfConfigHandler wolfConfigHandler = WolfConfigHandler.getInstance(WolfApp.getApp());
        MsgUtil.log(TAG, "cookies updated");
        // The cookies object is stored as its JSON text, and only after the event has been posted.
        wolfConfigHandler.setCookies(cookies.toString());
    }
}

/*
 * Checks what the Java host hands to the Cocos2d-x engine. Each test builds activities or fires
 * SDK events, then drainEngine pulls the engine's queue and keeps each two-element call as "type:
 * message" in the shared engine list. start drains and clears that list before each test, so
 * earlier messages do not show up. The tests cover a room link passed from the splash screen to
 * the game activity, an avatar pick whose upload fails, server and chat pushes and a kick-off
 * forwarded to the engine, and a malformed chat push that is dropped.
 */
package com.v5.werewolfkill.lua;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.v5.werewolfkill.TestHost;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Cocos2d-x build's host: what the Java side hands to the engine, taken from the engine's
 * queue as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Messages the engine takes, in order, as "type: message". */
    public static final List<String> engine = new ArrayList<>();

    /** The engine drains its queue (calls other than messages, as video frames, are skipped). */
    public static List<String> drainEngine() {
        // Takes calls until the queue returns null; only two-element calls count as messages.
        for (Object[] call = Cocos2dxActivity.takeByEngine(); call != null; call = Cocos2dxActivity.takeByEngine()) {
            if (call.length == 2) {
                engine.add(call[0] + ": " + call[1]);
            }
        }
        // Returns the shared list, so it also holds messages drained earlier in the same test,
        // which the polling in the avatar test relies on.
        return engine;
    }

    @Before
    public void start() {
        TestHost.start();
        // Drains first, so calls queued by an earlier test do not land in this one, then empties
        // the list.
        drainEngine();
        engine.clear();
    }

    @Test
    public void roomLinkReachesEngineOnceOnResume() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("werewolf://join?roomNo=123&forceWatch=1"));
        link.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The splash screen passes the link on and finishes at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class, next).setup();
        // The pause and resume check that the link is handed to the engine only once, not again on
        // each resume.
        app.pause().resume();
        List<String> messages = drainEngine();
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).startsWith("join_room_from_third_part: "));
        JSONObject param = JSON.parseObject(messages.get(0).substring("join_room_from_third_part: ".length()));
        assertEquals("123", param.getString("roomNo"));
        // forceWatch=1 in the link arrives as boolean true.
        assertEquals(true, param.getBoolean("forceWatch"));
    }

    @Test
    public void linkWithoutForceWatchJoinsAsPlayer() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("werewolf://join?roomNo=7"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        // AppActivity is built here without the link intent, yet the engine still gets room 7;
        // with no forceWatch in the link, forceWatch arrives as false.
        Robolectric.buildActivity(AppActivity.class).setup();
        JSONObject param = JSON.parseObject(drainEngine().get(0).replace("join_room_from_third_part: ", ""));
        assertEquals("7", param.getString("roomNo"));
        assertEquals(false, param.getBoolean("forceWatch"));
    }

    @Test
    public void avatarUploadErrorHandsEmptyUrl() throws Exception {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        ArrayList<String> paths = new ArrayList<>();
        paths.add("/sdcard/avatar.jpg");
        // Request code 100001 with one picked path; the upload fails, and the engine gets
        // choose_avatar_callback with an empty message.
        app.onActivityResult(100001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        TestHost.await(() -> drainEngine().contains("choose_avatar_callback: "));
    }

    @Test
    public void serverPushesReachEngine() {
        Robolectric.buildActivity(AppActivity.class).setup();
        CGSDKClientImpl sdk = CGSDKClientImpl.getInstance();
        String notify = "{\"type\":\"wolf_game_notify\",\"info\":{\"action\":\"game_start\"}}";
        // A game notify reaches the engine as its raw JSON text, while a group chat's info is JSON
        // inside a string and is forwarded as group_id, msg_type and content.
        assertTrue(sdk.dispatchNotifyMessage("server", "u1", 1, notify, 0, "m1"));
        String chat = "{\"type\":\"chat_user_define_group\",\"info\":\"{\\\"content\\\":\\\"hi\\\",\\\"msgType\\\":1}\"}";
        assertTrue(sdk.dispatchNotifyMessage("u2", "g1", 2, chat, 0, "m2"));
        sdk.kickOff();
        List<String> messages = drainEngine();
        assertEquals("wolf_game_notify: " + notify, messages.get(0));
        JSONObject chatToEngine = JSON.parseObject(messages.get(1).substring("receive_game_chat_msg: ".length()));
        assertEquals("g1", chatToEngine.getString("group_id"));
        assertEquals(1, chatToEngine.getIntValue("msg_type"));
        assertEquals("hi", chatToEngine.getString("content"));
        // kickOff reaches the engine as kickout with an empty message.
        assertEquals("kickout: ", messages.get(2));

        // A failed join of the group video starts that same group again.
        ShadowLog.reset();
        sdk.groupVideoEvent(CGSDKClient.GroupVideoEvent.JOIN_FAIL, "g1");
        // The retry is checked through the log line it writes.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("startGroupVideo: no media server, group g1")));
    }

    @Test
    public void malformedChatPushIsDropped() {
        Robolectric.buildActivity(AppActivity.class).setup();
        String chat = "{\"type\":\"chat_user_define_group\",\"info\":\"not json\"}";
        // Info that is not JSON makes the dispatch return false, and nothing reaches the engine.
        assertFalse(CGSDKClientImpl.getInstance().dispatchNotifyMessage("u2", "g1", 3, chat, 0, "m3"));
        assertTrue(drainEngine().isEmpty());
    }
}

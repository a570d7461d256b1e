/*
 * Drives a player from the lobby into a started game. Before each test, storeUser clears the
 * stored config, stores a user and scripts the mock server's answers. enterGame taps quick match
 * and waits for the match POST. It then pushes a match_result so the lobby finishes, and builds
 * the game screen from the intent the lobby started. push gives each server message a fresh id,
 * room r1 and the current time, then hands it to the SDK's notify dispatch. NightTest reuses these
 * helpers and this setup.
 */
package com.v5.werewolfkill.gameUi;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.base.WolfMainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import static com.v5.werewolfkill.TestHost.await;
import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A game as the app runs it: the lobby's quick match, the server's pushes handed to the notify
 * handlers WolfApp registered (as the chat SDK does), and the player's actions to the mock server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The body the mock server returns for calls that only need to be accepted; NightTest imports
     * it for its own answers.
     */
    static final String OK = "{\"status\":2000}";
    /**
     * Static, so ids keep rising across tests in one run; each push uses it as the numeric id and
     * inside the string id, e.g. the third push is "m3" with id 3.
     */
    private static long messageId;

    @Before
    public void storeUser() {
        TestHost.start();
        WolfConfigHandler config = WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the stored config before storing the user keeps one test's saved state from
        // carrying into the next.
        config.clear();
        TestHost.storeUser();
        // Answers for the calls made on the way into a game: user status, score history, the match
        // request and message acks.
        TestHost.answer("/werewolf/user/status", OK);
        TestHost.answer("/werewolf/history/game_score", "{\"status\":2000,\"result\":[]}");
        TestHost.answer("/werewolf/match", OK);
        TestHost.answer("/werewolf/msg/ack", OK);
        // Marks the SDK's TCP link as connected before any activity is built.
        CGSDKClientImpl.getInstance().setTcpConnected(true);
    }

    /** The server pushes a message of the given type; info is the message's JSON body. */
    static void push(String type, String info) {
        String id = "m" + (++messageId);
        // The info object carries message_id, room_id r1 and timestamp; a non-empty info is
        // appended after a comma, so an empty info yields just those three fields.
        String content = "{\"type\":\"" + type + "\",\"info\":{\"message_id\":\"" + id + "\",\"room_id\":\"r1\","
                + "\"timestamp\":" + System.currentTimeMillis() + (info.isEmpty() ? "" : "," + info) + "}}";
        // The test fails here if the dispatch returns false.
        assertTrue(CGSDKClientImpl.getInstance().dispatchNotifyMessage("server", "u1", messageId, content, System.currentTimeMillis(), id));
    }

    /** From the lobby's quick match to the game screen; the user sits at seat 5 with myRole. */
    static GameActivity enterGame(String myRole) throws InterruptedException {
        WolfMainActivity lobby = Robolectric.buildActivity(WolfMainActivity.class).setup().get();
        await(() -> lobby.findViewById(com.v5.werewolfkill.R.id.quick_start_btn).isEnabled());
        click(lobby.findViewById(com.v5.werewolfkill.R.id.quick_start_btn));
        // Waits until the POST has reached the mock server, so the match result below arrives
        // after the lobby has started matching.
        await(() -> TestHost.requests().stream().anyMatch(r -> r.startsWith("POST /werewolf/match ")));
        // The sleep gives background work time, and the main-looper idle then runs what it posted
        // to the main thread before the result is pushed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        push("wolf_game_match", "\"action\":\"match_result\",\"group_id\":\"g1\",\"users\":" + WolfMainActivityTest.users(myRole));
        // The lobby finishes itself once it has started the game screen; the started intent is
        // then read from its shadow.
        await(lobby::isFinishing);
        Intent game = shadowOf(lobby).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // Built from the lobby's own intent, so the game screen gets the same extras the lobby
        // sent.
        return Robolectric.buildActivity(GameActivity.class, game).setup().get();
    }

    @Test
    public void matchPrepareReadyAndStart() throws Exception {
        // Ready tap, then the prepare and start pushes; a visible course image marks the game as
        // started.
        GameActivity game = enterGame("witch");
        TestHost.answer("/werewolf/user/ready/report", OK);
        click(game.findViewById(com.v5.werewolfkill.R.id.yesBt));
        await(() -> TestHost.requests().stream().anyMatch(r -> r.startsWith("POST /werewolf/user/ready/report")));
        push("wolf_game_match", "\"action\":\"prepare_game\",\"users\":[{\"seq\":5,\"id\":\"u1\",\"ready\":true}]");
        push("wolf_game_match", "\"action\":\"start_game\"");
        await(() -> game.findViewById(com.v5.werewolfkill.R.id.courseIv).getVisibility() == View.VISIBLE);
    }
}

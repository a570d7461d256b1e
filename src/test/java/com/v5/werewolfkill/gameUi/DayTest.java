/*
 * Plays the day phase of a twelve-seat game through the server's pushes and checks both the screen
 * and the requests the user's taps send. Each test enters a started game with started, then sends
 * wolf_game_action pushes through action. Checks read private fields of the activity, the result
 * dialog and the head views by reflection, and they wait with await until the screen catches up.
 * Requests are compared as recorded text of method, path and fields. Log lines written by the
 * video code show which video calls were made.
 */
package com.v5.werewolfkill.gameUi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.auth.WolfLoginActivity;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;
import com.v5.werewolfkill.views.dialog.CheckExitDialog;
import com.v5.werewolfkill.views.gameResult.GameResultDialog;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.voteInfo.Frame;
import com.v5.werewolfkill.views.voteInfo.InfoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import static com.v5.werewolfkill.TestHost.await;
import static com.v5.werewolfkill.TestHost.click;
import static com.v5.werewolfkill.TestHost.find;
import static com.v5.werewolfkill.gameUi.NightTest.content;
import static com.v5.werewolfkill.gameUi.GameActivityTest.OK;
import static com.v5.werewolfkill.gameUi.GameActivityTest.enterGame;
import static com.v5.werewolfkill.gameUi.GameActivityTest.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The day of a game and what happens around it (and the cancel and leave before the start): the
 * server's pushes go through the notify handlers WolfApp registered, the player's taps to the mock
 * server. The user sits at seat 5; seats 1 to 3 are werewolves.
 */
@RunWith(RobolectricTestRunner.class)
public class DayTest {

    /**
     * Reuses the game test's user set-up, then gives each day-phase path the same OK reply; the
     * score-history path gets its own reply in the tests that use it.
     */
    @Before
    public void storeUser() {
        new GameActivityTest().storeUser();
        for (String path : new String[]{"/werewolf/sergeant/candidate/change", "/werewolf/sergeant/vote",
                "/werewolf/transfer/police/emblem", "/werewolf/sergeant/decide/speak/order", "/werewolf/speak/over",
                "/werewolf/vote/werewolf", "/werewolf/game/exit"}) {
            TestHost.answer(path, OK);
        }
    }

    // ---- sergeant ----

    @Test
    public void sergeantRunVoteElectAnnounceOrderAndEmblem() throws Exception {
        // The user's own role is civilians, so no night or wolf windows take part.
        GameActivity game = started("civilians");
        // The step id s1 comes back as stepId in the request checked below.
        action("\"action\":\"sergeant_select\",\"step\":\"daytime_sergeant_select\",\"step_id\":\"s1\"");
        await(() -> content(game) instanceof BooleanWindow);
        // Yes on the run window sends status=1, and the user's own head then shows the rightTopIv
        // mark.
        click(content(game).findViewById(R.id.yesBt));
        awaitRequest("POST /werewolf/sergeant/candidate/change roomId=r1&stepId=s1&status=1");
        await(() -> marked(game, 5, "rightTopIv"));

        // The candidate push lists 5 and 7: seat 7 gets the candidate mark, while the user's seat
        // keeps rightTopIv instead.
        action("\"action\":\"sergeant_candidate\",\"step_id\":\"s1\",\"candidate\":[{\"user_seq\":5,\"status\":1},{\"user_seq\":7,\"status\":1}]");
        await(() -> marked(game, 7, "candidateIv") && marked(game, 5, "rightTopIv"));
        // The candidates speak; while they do, the user may withdraw.
        action("\"action\":\"speak\",\"step\":\"daytime_sergeant_select\",\"step_id\":\"s1\",\"speak_order\":[{\"going\":\"current\",\"user_seq\":7,\"during\":60}]");
        // A speak step inside the sergeant election puts the video view in the centre frame, with
        // the withdraw button shown because the user is still a candidate.
        await(() -> content(game) == videoView(game) && sergeantQuit(game).getVisibility() == View.VISIBLE);
        click(sergeantQuit(game));
        // Withdrawing sends status=0, then hides the withdraw button and the user's mark.
        awaitRequest("POST /werewolf/sergeant/candidate/change roomId=r1&stepId=s1&status=0");
        await(() -> sergeantQuit(game).getVisibility() == View.GONE && !marked(game, 5, "rightTopIv"));

        // The user, seat 5, is in vote_users and the candidates are 7 and 9, so a choice window
        // opens and a tap on seat 9 is a vote for it.
        action("\"action\":\"vote\",\"step\":\"daytime_sergeant_select\",\"step_id\":\"s2\",\"candidate\":[7,9],\"vote_users\":[1,2,3,4,5,6,8,10,11,12]");
        await(() -> content(game) instanceof SingleChooseWindow);
        tap(game, 9);
        awaitRequest("POST /werewolf/sergeant/vote roomId=r1&stepId=s2&status=1&sergeantUserSeq=9");
        await(() -> marked(game, 9, "voteSergeantIv"));

        // Status 2 with sergeant_user_seq 9 gives seat 9 the sergeant badge and a title naming
        // seat 9.
        action("\"action\":\"announce_result\",\"step\":\"daytime_sergeant_select\",\"status\":2,\"sergeant_user_seq\":9,"
                + "\"voted_list\":[{\"voted_user_seq\":9,\"voter_list\":[1,5,6]},{\"voted_user_seq\":7,\"voter_list\":[2,3]}]");
        await(() -> marked(game, 9, "sergeantIv") && "[9]号玩家当选警长".equals(voteTitle(game)));

        // A later announce_sergeant moves the badge: seat 5 gains it and seat 9 loses it.
        action("\"action\":\"announce_sergeant\",\"step\":\"daytime_announce_death\",\"sergeant_user_seq\":5");
        await(() -> marked(game, 5, "sergeantIv") && !marked(game, 9, "sergeantIv"));

        action("\"action\":\"decide_speak_order\",\"step_id\":\"s3\"");
        // The user is now sergeant, so the order window shows its yes button; yes sends
        // order=left.
        await(() -> content(game) instanceof BooleanWindow && content(game).findViewById(R.id.yesBt).getVisibility() == View.VISIBLE);
        click(content(game).findViewById(R.id.yesBt));
        awaitRequest("POST /werewolf/sergeant/decide/speak/order roomId=r1&stepId=s3&order=left");

        action("\"action\":\"police_emblem_transfer\",\"step_id\":\"s4\"");
        await(() -> content(game) instanceof SingleChooseWindow);
        // Tapping seat 8 passes the emblem. Both the badge and the stored sergeant seq must follow
        // it.
        tap(game, 8);
        awaitRequest("POST /werewolf/transfer/police/emblem roomId=r1&stepId=s4&status=1&sergeantUserSeq=8");
        await(() -> marked(game, 8, "sergeantIv"));
        assertEquals(8, GameInfoFactory.getGameInfoReadOnlyDao().getSergeantUserSeq());
    }

    // ---- speaking ----

    @Test
    public void speakersTakeTurnsWithVideoAndSpeakOver() throws Exception {
        GameActivity game = started("civilians");
        // Clears the log so the video checks below see only lines written from this step on.
        ShadowLog.reset();
        // Seat 7 speaks now and the user, seat 5, is next.
        action("\"action\":\"speak\",\"step\":\"daytime_announce_death\",\"step_id\":\"s1\",\"speak_order\":"
                + "[{\"going\":\"current\",\"user_seq\":7,\"during\":60},{\"going\":\"next\",\"user_seq\":5,\"during\":60}]");
        await(() -> marked(game, 7, "speakView") && content(game) == videoView(game));
        // Speak-over stays hidden while someone else speaks.
        assertEquals(View.GONE, speakOver(game).getVisibility());
        // The video shown is the current speaker's, named cg7 in the log line.
        await(() -> logged("show() called with: cgId = [cg7]"));
        // The user is next: the own role card shows and the video is joined with the microphone off.
        await(() -> marked(game, 5, "windowView") && logged("microphoneMute(true)"));

        // A new step makes the user the current speaker. The marks move from 7 to 5, speak-over
        // appears, the microphone is unmuted and the role card is gone.
        action("\"action\":\"speak\",\"step\":\"daytime_announce_death\",\"step_id\":\"s2\",\"speak_order\":"
                + "[{\"going\":\"current\",\"user_seq\":5,\"during\":60}]");
        await(() -> marked(game, 5, "speakView") && !marked(game, 7, "speakView") && speakOver(game).getVisibility() == View.VISIBLE);
        await(() -> logged("show() called with: cgId = [cg5]") && logged("microphoneMute(false)") && !marked(game, 5, "windowView"));
        // Speak-over sends step id s2, then hides itself and the user's speaking mark.
        click(speakOver(game));
        awaitRequest("POST /werewolf/speak/over roomId=r1&stepId=s2");
        await(() -> speakOver(game).getVisibility() == View.GONE && !marked(game, 5, "speakView"));
    }

    // ---- execution vote ----

    @Test
    public void executionVoteResultAndLastVoteShownAgain() throws Exception {
        GameActivity game = started("civilians");
        // All twelve may vote, and every seat but the user's own is a candidate.
        action("\"action\":\"vote\",\"step\":\"daytime_vote_execution\",\"step_id\":\"s1\",\"candidate\":[1,2,3,4,6,7,8,9,10,11,12],"
                + "\"vote_users\":[1,2,3,4,5,6,7,8,9,10,11,12]");
        await(() -> content(game) instanceof SingleChooseWindow);
        // Seat 2 is a candidate, so the tap sends a vote with status=1 for it.
        tap(game, 2);
        awaitRequest("POST /werewolf/vote/werewolf roomId=r1&stepId=s1&status=1&suspiciousUserSeq=2");

        // Status 2 with killed seat 2: seat 2 gets a tomb, the store marks it dead and the result
        // dialog opens by itself; canceled_list names voter 9.
        action("\"action\":\"announce_result\",\"step\":\"daytime_vote_execution\",\"status\":2,\"killed_user_seq\":2,"
                + "\"voted_list\":[{\"voted_user_seq\":2,\"voter_list\":[4,5,6,7,8]},{\"voted_user_seq\":5,\"voter_list\":[1,2,3]}],\"canceled_list\":[9]");
        await(() -> marked(game, 2, "tombIv") && "[2]号玩家死亡".equals(voteTitle(game)) && game.infoWordsDialog.isShowing());
        assertFalse(GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(2).isAlive());
        ListView list = (ListView) field(game.infoWordsDialog, "listView");
        // The header count is the index of the first tally row, whose arrow cell must show the
        // arrow.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("→", ((TextView) row.findViewById(R.id.arrowTv)).getText().toString());
        // After hiding it, the vote info button must show the dialog again.
        game.infoWordsDialog.hide();
        click(game.findViewById(R.id.voteInfoIv));
        assertTrue(game.infoWordsDialog.isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void voteInfoWithNobodyChosenShowsItsHintAtItsSize() {
        InfoDialog info = new InfoDialog(Robolectric.setupActivity(Activity.class));
        info.setFrame(Frame.DEATH);
        // An empty chosen list and an empty map: the dialog shows its hint text, which is found by
        // that text below.
        info.setVoteInfo(new ArrayList<>(), new HashMap<>());
        TextView hint = (TextView) find(info.getWindow().getDecorView(),
                v -> v instanceof TextView && "无人死亡".equals(((TextView) v).getText().toString()));
        // The 0.5 px tolerance allows for rounding when the dimension is turned into pixels.
        assertEquals(info.getContext().getResources().getDimension(R.dimen.dialog_hint_size), hint.getTextSize(), 0.5f);
    }

    // ---- deaths ----

    @Test
    public void deathsAndTheHuntersShot() throws Exception {
        GameActivity game = started("civilians");
        // Seat 4 is killed by the wolves and seat 5, the user, is poisoned. Seat 4 gets a tomb,
        // the user's head a dieIv mark, and the exit button appears.
        action("\"action\":\"announce_result\",\"step\":\"daytime_announce_death\",\"death_info\":"
                + "[{\"death_seq\":4,\"death_reason\":\"killed_by_werewolf\"},{\"death_seq\":5,\"death_reason\":\"poisoned_by_witch\"}]");
        await(() -> marked(game, 4, "tombIv") && marked(game, 5, "dieIv")
                && game.findViewById(R.id.exitBt).getVisibility() == View.VISIBLE);
        // A death from the hunter's shot is announced the same way; seat 6, which no push names,
        // stays alive.
        action("\"action\":\"announce_result\",\"step\":\"daytime_announce_death\",\"death_info\":"
                + "[{\"death_seq\":9,\"death_reason\":\"killed_by_hunter\"}]");
        await(() -> marked(game, 9, "tombIv"));
        assertFalse(GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(9).isAlive());
        assertTrue(GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(6).isAlive());
    }

    // ---- game over ----

    @Test
    public void gameOverRevealsRolesAndGoesBackToTheLobby() throws Exception {
        GameActivity game = started("civilians");
        StringBuilder users = new StringBuilder();
        // Builds the twelve users of the game-over push: seats 1 to 3 are werewolf and dead, seat
        // 7 is hunter and every other seat is civilians and live. For example, seq 7 gives seq 7,
        // id p7, role hunter, status live.
        for (int seq = 1; seq <= 12; seq++) {
            users.append(seq > 1 ? "," : "").append("{\"seq\":").append(seq).append(",\"id\":\"p").append(seq)
                    .append("\",\"role\":\"").append(seq < 4 ? "werewolf" : seq == 7 ? "hunter" : "civilians")
                    .append("\",\"status\":\"").append(seq < 4 ? "dead" : "live").append("\"}");
        }
        // The last execution ends the game: the vote window's video reset, 5 s later, finds no video.
        action("\"action\":\"announce_result\",\"step\":\"daytime_vote_execution\",\"status\":2,\"killed_user_seq\":2,"
                + "\"voted_list\":[{\"voted_user_seq\":2,\"voter_list\":[4,5,6,7,8]}]");
        await(() -> game.infoWordsDialog != null && game.infoWordsDialog.isShowing());
        action("\"action\":\"game_over\",\"winner\":\"good_camp\",\"users\":[" + users + "]");
        await(() -> ShadowDialog.getLatestDialog() instanceof GameResultDialog);
        Throwable[] crash = new Throwable[1];
        // Collects any uncaught exception from the delayed work run by later(5). The handler is
        // cleared right after, so only this window of time is watched.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        NightTest.later(5);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
        // The roles in the game-over push overwrite the store: seat 7 becomes hunter and seat 2
        // werewolf.
        assertEquals(Role.HUNTER, GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(7).getRole());
        assertEquals(Role.WEREWOLF, GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(2).getRole());
        ViewGroup result = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The first child of the result dialog's content holds the zones, with the winners' zone
        // first and the button row last.
        ViewGroup zones = (ViewGroup) result.getChildAt(0);
        // The winners on top: nine good players above the three wolves, each with the role shown.
        assertEquals(true, field(zones.getChildAt(0), "isGood"));
        assertEquals(9, count(zones.getChildAt(0), v -> v instanceof AbstractHeadView));
        assertEquals(3, count(zones.getChildAt(1), v -> v instanceof AbstractHeadView));
        ViewGroup bottom = (ViewGroup) zones.getChildAt(zones.getChildCount() - 1);
        // The bottom row's first child leaves the game. The activity finishes and the lobby must
        // be started with the gameover flag.
        click(bottom.getChildAt(0));
        await(game::isFinishing);
        assertLobby(game);
        // The result screen left before its dialog is due shows none.
        Dialog shown = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(ResultActivity.class).setup().destroy();
        NightTest.later(3);
        // assertSame compares instances, so a new dialog of any type after the three seconds would
        // fail.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    // ---- during the game ----

    @Test
    public void onlineMarks() throws Exception {
        GameActivity game = started("civilians");
        // Seat 8 goes offline and seat 9 online. Only seat 8 gets the offline mark, and the next
        // push with seat 8 online clears it.
        push("room_user_status", "\"user_status\":[{\"seq\":8,\"status\":\"offline\"},{\"seq\":9,\"status\":\"online\"}]");
        await(() -> marked(game, 8, "offlineIv"));
        assertFalse(marked(game, 9, "offlineIv"));
        push("room_user_status", "\"user_status\":[{\"seq\":8,\"status\":\"online\"}]");
        await(() -> !marked(game, 8, "offlineIv"));
    }

    @Test
    public void exitAfterDeathAsksThenLeaves() throws Exception {
        GameActivity game = started("civilians");
        // The user's own death makes the exit button show.
        action("\"action\":\"announce_result\",\"step\":\"daytime_announce_death\",\"death_info\":[{\"death_seq\":5,\"death_reason\":\"killed_by_werewolf\"}]");
        await(() -> game.findViewById(R.id.exitBt).getVisibility() == View.VISIBLE);
        click(game.findViewById(R.id.exitBt));
        // The exit tap asks first: the latest dialog must be a showing exit check, and its yes
        // sends the exit request.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CheckExitDialog && ask.isShowing());
        click(ask.findViewById(R.id.yes_bt));
        awaitRequest("POST /werewolf/game/exit roomId=r1");
        await(game::isFinishing);
        // Unlike assertLobby, this checks only the started class, not the gameover flag.
        assertEquals(WolfMainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapBetweenActionsShowsThePlayersInfo() throws Exception {
        GameActivity game = started("civilians");
        TestHost.answer("/werewolf/history/game_score", "{\"status\":2000,\"result\":[]}");
        // A tap on a seat while no prompt is open asks for that player's score history by id, here
        // p7.
        tap(game, 7);
        awaitRequest("GET /werewolf/history/game_score?userIds=p7");
    }

    @Test
    public void kickOffGoesBackToLogin() throws Exception {
        GameActivity game = started("civilians");
        // A kick-off from the SDK client finishes the game screen and starts the login screen.
        CGSDKClientImpl.getInstance().kickOff();
        await(game::isFinishing);
        assertEquals(WolfLoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupVideoIsWatchedWhenCreatedAndHungUpOnStop() throws Exception {
        GameActivity game = started("civilians");
        ShadowLog.reset();
        // A system-video-created event for group g1 makes the activity watch that group, and the
        // log shows the attempt ran with no media server.
        CGSDKClientImpl.getInstance().groupVideoEvent(CGSDKClient.GroupVideoEvent.SYSTEM_VIDEO_CREATED, "g1");
        await(() -> logged("watchGroupVideo: no media server, group g1"));
        // Pause comes before stop, as in a real lifecycle. The log is cleared between them, so the
        // hang-up line can only come from the stop.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        ShadowLog.reset();
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(game);
        assertTrue(logged("hangupGroupVideo"));
    }

    // ---- cancel and leave before the start ----

    @Test
    public void cancelGameGoesBackToTheLobby() throws Exception {
        // enterGame without the start push, so the game has not started yet.
        GameActivity game = enterGame("civilians");
        // A cancel_game match push sends the user back to the lobby with the gameover flag.
        push("wolf_game_match", "\"action\":\"cancel_game\"");
        await(game::isFinishing);
        assertLobby(game);
    }

    @Test
    public void leavingBeforeTheStartGoesBackToTheLobby() throws Exception {
        GameActivity game = enterGame("civilians");
        // Before the start, the quit button sits in the waiting window in the centre frame.
        click(content(game).findViewById(R.id.quitBt));
        await(game::isFinishing);
        assertLobby(game);
    }

    // ---- the rules the day rests on ----

    /** The sergeant's vote counts 1.5 when the client ranks a tally. */
    @Test
    public void sergeantsVoteCountsOneAndAHalf() throws Exception {
        GameActivity game = started("civilians");
        // The user at seat 5 becomes sergeant first, so every vote the user casts counts 1.5.
        action("\"action\":\"announce_sergeant\",\"step\":\"daytime_sergeant_select\",\"sergeant_user_seq\":5");
        await(() -> marked(game, 5, "sergeantIv"));
        // Seat 7 has two votes with the sergeant's (2.5), seat 3 two without (2): 7 leads.
        action("\"action\":\"announce_result\",\"step\":\"daytime_vote_execution\",\"status\":2,\"killed_user_seq\":7,"
                + "\"voted_list\":[{\"voted_user_seq\":3,\"voter_list\":[8,9]},{\"voted_user_seq\":7,\"voter_list\":[5,6]}],\"canceled_list\":[10]");
        await(() -> "[7]号玩家死亡".equals(voteTitle(game)));
        // Rows in ranked order: seat 7, then seat 3, then a 0 row for canceled_list, which names
        // voter 10.
        assertEquals(Arrays.asList(7, 3, 0), tally(game));
        // The sergeant alone (1.5) against one other voter (1): the sergeant's seat 11 leads.
        action("\"action\":\"announce_result\",\"step\":\"daytime_vote_execution\",\"status\":2,\"killed_user_seq\":11,"
                + "\"voted_list\":[{\"voted_user_seq\":4,\"voter_list\":[8]},{\"voted_user_seq\":11,\"voter_list\":[5]}]");
        await(() -> "[11]号玩家死亡".equals(voteTitle(game)));
        // There is no canceled_list this time, so no 0 row follows.
        assertEquals(Arrays.asList(11, 4), tally(game));
    }

    /** Equal counts tie; a tie sends the tied seats to a revote; no result names nobody. */
    @Test
    public void tiesAndRevotes() throws Exception {
        GameActivity game = started("civilians");
        // The sergeant election ties between 5 (the user) and 7: both run again, the user may withdraw.
        action("\"action\":\"announce_result\",\"step\":\"daytime_sergeant_select\",\"status\":1,"
                + "\"voted_list\":[{\"voted_user_seq\":5,\"voter_list\":[1,2]},{\"voted_user_seq\":7,\"voter_list\":[3,4]}],\"canceled_list\":[6]");
        // Either order of the tied seats is accepted in the title.
        await(() -> "[5][7]号玩家平票".equals(voteTitle(game)) || "[7][5]号玩家平票".equals(voteTitle(game)));
        // The user, one of the tied seats, is a candidate again and has the withdraw button back.
        await(() -> marked(game, 5, "rightTopIv") && marked(game, 7, "candidateIv") && sergeantQuit(game).getVisibility() == View.VISIBLE);
        // The execution vote ties between 3 and 8: both are marked for the revote.
        action("\"action\":\"announce_result\",\"step\":\"daytime_vote_execution\",\"status\":1,"
                + "\"voted_list\":[{\"voted_user_seq\":3,\"voter_list\":[5,6]},{\"voted_user_seq\":8,\"voter_list\":[9,10]}]");
        await(() -> "[3][8]号玩家平票".equals(voteTitle(game)) && marked(game, 3, "candidateIv") && marked(game, 8, "candidateIv"));
        // Seat 7 from the sergeant tie loses its candidate mark once the execution tie is shown.
        assertFalse(marked(game, 7, "candidateIv"));
        // Nobody: status 3 for both votes.
        action("\"action\":\"announce_result\",\"step\":\"daytime_vote_execution\",\"status\":3,\"canceled_list\":[1,2,3,4,5,6,7,8,9,10,11,12]");
        await(() -> "无人死亡".equals(voteTitle(game)));
        action("\"action\":\"announce_result\",\"step\":\"daytime_sergeant_select\",\"status\":3,\"canceled_list\":[1,2,3,4,5,6,7,8,9,10,11,12]");
        await(() -> "无人当选警长".equals(voteTitle(game)));
    }

    /** Who is asked for what, and which seats they may pick. */
    @Test
    public void whoIsPromptedAndWhichSeatsTheyMayPick() throws Exception {
        GameActivity game = started("civilians");
        // Not among the voters: "cannot vote", and a tap on a candidate shows info instead of voting.
        View window = content(game);
        action("\"action\":\"vote\",\"step\":\"daytime_sergeant_select\",\"step_id\":\"v1\",\"candidate\":[7,9],\"vote_users\":[1,2,3]");
        window = next(game, window);
        // Seat 5 is not in vote_users, so tapping candidate 7 asks for score history and sends no
        // vote.
        tap(game, 7);
        awaitRequest("GET /werewolf/history/game_score?userIds=p7");
        assertFalse(requested("POST /werewolf/sergeant/vote"));
        // A voter may pick only a candidate; abstaining sends -1.
        action("\"action\":\"vote\",\"step\":\"daytime_sergeant_select\",\"step_id\":\"v2\",\"candidate\":[7,9],\"vote_users\":[5]");
        window = next(game, window);
        // Seat 8 is not a candidate, so no vote is cast for it. The button then sends an abstain:
        // status=2 with seat -1.
        tap(game, 8);
        click(button(game));
        awaitRequest("POST /werewolf/sergeant/vote roomId=r1&stepId=v2&status=2&sergeantUserSeq=-1");
        assertFalse(requested("sergeantUserSeq=8"));
        // The execution vote: only the candidates, or abstain.
        action("\"action\":\"vote\",\"step\":\"daytime_vote_execution\",\"step_id\":\"v3\",\"candidate\":[3,4],\"vote_users\":[5]");
        window = next(game, window);
        // Seat 6 is not among the candidates 3 and 4, so again only the abstain is sent.
        tap(game, 6);
        click(button(game));
        awaitRequest("POST /werewolf/vote/werewolf roomId=r1&stepId=v3&status=2&suspiciousUserSeq=-1");
        assertFalse(requested("suspiciousUserSeq=6"));
        // Only the sergeant decides the order or passes the emblem.
        action("\"action\":\"decide_speak_order\",\"step_id\":\"v4\"");
        window = next(game, window);
        // The user is not sergeant yet, so the yes button of the order window is gone.
        assertEquals(View.GONE, window.findViewById(R.id.yesBt).getVisibility());
        action("\"action\":\"police_emblem_transfer\",\"step_id\":\"v5\"");
        window = next(game, window);
        // Nor does the emblem window show its button to a user who is not sergeant.
        assertEquals(View.GONE, button(game).getVisibility());
        // The sergeant passes the emblem to a living other player, or tears it up.
        action("\"action\":\"announce_sergeant\",\"step\":\"daytime_sergeant_select\",\"sergeant_user_seq\":5");
        action("\"action\":\"announce_result\",\"step\":\"daytime_announce_death\",\"death_info\":[{\"death_seq\":4,\"death_reason\":\"killed_by_werewolf\"}]");
        await(() -> marked(game, 4, "tombIv") && marked(game, 5, "sergeantIv"));
        action("\"action\":\"police_emblem_transfer\",\"step_id\":\"v6\"");
        next(game, window);
        assertEquals(View.VISIBLE, button(game).getVisibility());
        // Taps on the dead seat 4 and on the user's own seat 5 pick no one, so the button tears up
        // the emblem with status=2 and seat -1.
        tap(game, 4);
        tap(game, 5);
        click(button(game));
        awaitRequest("POST /werewolf/transfer/police/emblem roomId=r1&stepId=v6&status=2&sergeantUserSeq=-1");
        assertFalse(requested("sergeantUserSeq=4"));
        assertFalse(requested("sergeantUserSeq=5"));
    }

    // ---- helpers ----

    private static GameActivity started(String myRole) throws InterruptedException {
        // Enters the game, then sends the start_game push. The course icon showing is the sign
        // that the started screen is up.
        GameActivity game = enterGame(myRole);
        push("wolf_game_match", "\"action\":\"start_game\"");
        await(() -> game.findViewById(R.id.courseIv).getVisibility() == View.VISIBLE);
        return game;
    }

    private static void action(String fields) {
        // fields are JSON members without the braces, for example "action":"speak", put into a
        // wolf_game_action push.
        push("wolf_game_action", fields);
    }

    private static boolean requested(String part) {
        // Matches anywhere in a recorded request, so a part such as sergeantUserSeq=8 is found
        // inside a longer request.
        return TestHost.requests().stream().anyMatch(r -> r.contains(part));
    }

    /**
     * Waits for a request beginning with start. On timeout it rethrows with the whole request
     * list, so the failure shows what was sent instead.
     */
    private static void awaitRequest(String start) throws InterruptedException {
        try {
            await(() -> TestHost.requests().stream().anyMatch(r -> r.startsWith(start)));
        } catch (AssertionError e) {
            throw new AssertionError(start + " not in " + TestHost.requests());
        }
    }

    private static boolean logged(String part) {
        // Entries with no message are skipped, so contains is never called on null.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(part));
    }

    /** Waits until the centre frame shows a window other than the one before. */
    private static View next(GameActivity game, View before) throws InterruptedException {
        // content can be null between windows, and null does not count as the next window.
        await(() -> content(game) != null && content(game) != before);
        return content(game);
    }

    /** The button of the single-choice window in the frame. */
    private static View button(GameActivity game) {
        return content(game).findViewById(R.id.bt);
    }

    private static View sergeantQuit(GameActivity game) {
        return videoView(game).findViewById(R.id.sergeantQuitIv);
    }

    private static View speakOver(GameActivity game) {
        return videoView(game).findViewById(R.id.speakOverIv);
    }

    private static View videoView(GameActivity game) {
        return (View) field(game, "videoView");
    }

    /**
     * Counts the root and every descendant that passes test, depth first; a zone holding nine head
     * views gives 9.
     */
    private static int count(View root, Predicate<View> test) {
        int count = test.test(root) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                count += count(((ViewGroup) root).getChildAt(i), test);
            }
        }
        return count;
    }

    /** The head view of a seat, found in the activity's views. */
    private static AbstractHeadView head(GameActivity game, int seq) {
        // Only heads that have an id count, so a head of the same seq with no id is passed over.
        return (AbstractHeadView) find(game.getWindow().getDecorView(),
                v -> v instanceof AbstractHeadView && ((AbstractHeadView) v).getSeq() == seq && v.getId() != View.NO_ID);
    }

    /** A tap on a seat's head. */
    private static void tap(GameActivity game, int seq) {
        click(head(game, seq));
    }

    /** Whether a head shows the named mark (a child view it keeps in that field). */
    private static boolean marked(GameActivity game, int seq, String mark) {
        // A mark counts only if its field is set, the view has a parent and it is visible; a view
        // removed from its parent reads as unmarked even when still VISIBLE.
        View view = (View) field(head(game, seq), mark);
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    /** The title of the last vote result. */
    private static String voteTitle(GameActivity game) {
        // Returns null while no result dialog exists yet, so an await on the title just keeps
        // waiting.
        return game.infoWordsDialog == null ? null : ((TextView) field(game.infoWordsDialog, "titleTv")).getText().toString();
    }

    /** The voted seats of the last vote result, in the order shown (0: abstained). */
    private static List<Integer> tally(GameActivity game) {
        ListView list = (ListView) field(game.infoWordsDialog, "listView");
        List<Integer> seats = new ArrayList<>();
        // Starts after the header rows. Each item is a map entry keyed by the voted player, and a
        // null key reads as 0; for example [7, 3, 0].
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            Player voted = ((Map.Entry<Player, ?>) list.getAdapter().getItem(i)).getKey();
            seats.add(voted == null ? 0 : voted.getSeq());
        }
        return seats;
    }

    private static Object field(Object owner, String name) {
        // Walks up from the runtime class through its superclasses, so fields declared in a base
        // view are found too. A name found nowhere throws IllegalArgumentException with that name.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // setAccessible lets the private fields of the views and the dialog be read.
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    private static void assertLobby(GameActivity game) {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(WolfMainActivity.class.getName(), next.getComponent().getClassName());
        // The default false makes a missing gameover extra fail the check.
        assertTrue(next.getBooleanExtra("gameover", false));
    }
}

/*
 * Plays night and day phases from the player's seat. started enters a game through
 * GameActivityTest and pushes start_game. Each test then sends wolf_game_action pushes through act
 * and night, and checks what the game's frame shows and which requests reach the mock server. The
 * static game field holds the current activity so that leave can pause, stop and destroy it after
 * each test. later moves the main looper's clock forward to run timeouts without real waiting.
 * Heads are found by seat in the view tree, and requests are matched by prefix against the mock
 * server's log.
 */
package com.v5.werewolfkill.gameUi;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;
import com.v5.werewolfkill.views.NightView;
import com.v5.werewolfkill.views.dialog.NightDialog;
import com.v5.werewolfkill.views.head.AbstractHeadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static com.v5.werewolfkill.TestHost.await;
import static com.v5.werewolfkill.TestHost.click;
import static com.v5.werewolfkill.gameUi.GameActivityTest.OK;
import static com.v5.werewolfkill.gameUi.GameActivityTest.enterGame;
import static com.v5.werewolfkill.gameUi.GameActivityTest.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Day and night and the night roles (werewolf, witch, prophet, guard) and the hunter, from the
 * lobby's quick match on: the server's pushes go to the notify handlers, the player's taps to the
 * mock server.
 */
@RunWith(RobolectricTestRunner.class)
public class NightTest {

    /**
     * Set by started and read by leave after each test.
     */
    private static GameActivity game;

    @Before
    public void storeUser() {
        // Reuses the game test's setup, so both classes start from the same stored user, mock
        // answers and connected SDK.
        new GameActivityTest().storeUser();
    }

    /** Ends the game screen as Android does, so it no longer takes taps or pushes. */
    @After
    public void leave() {
        // Runs the lifecycle calls on the main thread, as the framework would, so the destroyed
        // screen stops handling taps and pushes in later tests.
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.runOnMainSync(() -> {
            android.callActivityOnPause(game);
            android.callActivityOnStop(game);
            android.callActivityOnDestroy(game);
        });
    }

    /** The game after start_game; the user sits at seat 5 with the role, seats 1-3 are wolves. */
    static GameActivity started(String role) throws InterruptedException {
        game = enterGame(role);
        // Pushes start_game without the ready step of GameActivityTest; the visible course image
        // confirms the game began.
        push("wolf_game_match", "\"action\":\"start_game\"");
        GameActivity started = game;
        await(() -> started.findViewById(R.id.courseIv).getVisibility() == View.VISIBLE);
        return started;
    }

    static void act(String action, String fields) {
        // Every game action is a wolf_game_action push; non-empty fields follow the action name
        // after a comma.
        push("wolf_game_action", "\"action\":\"" + action + "\"" + (fields.isEmpty() ? "" : "," + fields));
    }

    static void night(int day) {
        // The step id is "n" plus the day, e.g. night(2) sends step_id n2 with day_index 2, and n2
        // is the stepId the role requests then carry.
        act("enter_day_night", "\"step_id\":\"n" + day + "\",\"day_index\":" + day);
    }

    /** The next night's prompt: a new window or image in the frame. */
    static View nightPrompt(GameActivity game, int day) throws InterruptedException {
        // Captured before the push, so the wait can tell a new prompt from one left over from an
        // earlier step.
        View before = content(game);
        night(day);
        // Uses awaitPrompt because the role prompts arrive only seconds after the night starts.
        awaitPrompt(() -> content(game) != null && content(game) != before);
        return content(game);
    }

    /** The night prompts of wolf, guard and prophet come 5 s after the night begins. */
    static void awaitPrompt(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 160 times, sleeping 50 ms and running the main looper's pending tasks each
        // round, so the condition gets about 8 s; the assert below fails the test if it never
        // held.
        for (int i = 0; i < 160 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static boolean sent(String request) {
        // A prefix match; callers end a GET pattern with a space so that, for example, userSeq=8
        // cannot also match userSeq=80.
        return TestHost.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    static long count(String request) {
        return TestHost.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /** What the game's frame shows (a window or an image), or null. */
    static View content(GameActivity game) {
        FrameLayout frame = game.findViewById(R.id.frameLayout);
        // Only the frame's first child counts, and an empty frame means no prompt is shown.
        return frame.getChildCount() == 0 ? null : frame.getChildAt(0);
    }

    static AbstractHeadView head(GameActivity game, int seq) {
        // Searches the whole window from the decor view for the head whose seat number equals seq.
        return (AbstractHeadView) TestHost.find(game.getWindow().getDecorView(),
                v -> v instanceof AbstractHeadView && ((AbstractHeadView) v).getSeq() == seq);
    }

    /** Whether the view is an image showing the drawable resource. */
    static boolean shows(View view, int resId) {
        // Compares constant states, which are equal when both drawables come from the same
        // resource; a view with no drawable never matches.
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null && ((ImageView) view).getDrawable()
                .getConstantState() == view.getContext().getDrawable(resId).getConstantState();
    }

    static void tap(GameActivity game, int seq) {
        click(head(game, seq));
    }

    static void later(int seconds) {
        // Moves the main looper's clock forward by the given seconds and runs what falls due,
        // which is how the tests reach prompt timeouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Role role(int seq) {
        // The role the shared game info has recorded for a seat, e.g. after a prophet's check
        // result.
        return GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(seq).getRole();
    }

    // ---- day and night

    @Test
    public void nightFallsAndDayBreaks() throws Exception {
        // A civilian gets no night prompt, so the frame stays empty while the night dialog shows.
        GameActivity game = started("civilians");
        TextView hint = game.findViewById(R.id.nightHintTv);
        night(1);
        await(() -> "第1晚".equals(hint.getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NightDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(content(game));
        act("enter_day_time", "\"step_id\":\"d1\",\"day_index\":1");
        await(() -> "第1天".equals(hint.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The full-screen night scene, a view of its own, loads its sky, trees and role pictures.
        new NightView(game).enterNight(3);
    }

    // ---- werewolf

    @Test
    public void wolfKillsAimsAndEnds() throws Exception {
        GameActivity game = started("werewolf");
        TestHost.answer("/werewolf/wolf/kill", OK);
        // Seat 8 is no wolf (seats 1-3 are), so tapping it sends the kill request for step n1.
        assertTrue(nightPrompt(game, 1) instanceof SingleChooseWindow);
        tap(game, 8);
        await(() -> sent("GET /werewolf/wolf/kill?roomId=r1&stepId=n1&userSeq=8 "));
        act("wolf_killed_person", "\"step_id\":\"n1\",\"wolf_user_seq\":2,\"killed_user_seq\":8");
        // Another wolf's choice is stored on that wolf's player record.
        await(() -> GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(2).getKilledUserSeq() == 8);
        act("werewolf_kill_over", "\"step_id\":\"n1\",\"killed_user_seq\":8");
        // After kill_over the prompt closes, and a later tap sends nothing.
        await(() -> content(game) == null);
        tap(game, 9);
        assertFalse(sent("GET /werewolf/wolf/kill?roomId=r1&stepId=n1&userSeq=9 "));
    }

    @Test
    public void wolfQuitsTheKillEndsByItselfAndDeadSeatsAreNoAim() throws Exception {
        GameActivity game = started("werewolf");
        TestHost.answer("/werewolf/wolf/kill", OK);
        assertTrue(nightPrompt(game, 1) instanceof SingleChooseWindow);
        // The window's bt button gives up the kill, which is sent as userSeq -1.
        click(content(game).findViewById(R.id.bt));
        await(() -> sent("GET /werewolf/wolf/kill?roomId=r1&stepId=n1&userSeq=-1 "));
        // After 28 s with no choice the prompt closes by itself.
        later(28);
        assertNull(content(game));
        // Seat 7 is announced dead, so on night 2 tapping it sends nothing, while a live seat is
        // sent even if it is fellow wolf 2.
        act("announce_result", "\"step\":\"daytime_announce_death\",\"step_id\":\"d1\",\"death_info\":[{\"death_seq\":7}]");
        await(() -> !GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(7).isAlive());
        assertTrue(nightPrompt(game, 2) instanceof SingleChooseWindow);
        tap(game, 7);
        tap(game, 2);
        await(() -> sent("GET /werewolf/wolf/kill?roomId=r1&stepId=n2&userSeq=2 "));
        assertFalse(sent("GET /werewolf/wolf/kill?roomId=r1&stepId=n2&userSeq=7 "));
    }

    @Test
    public void wolfSelfDestructsByDayAndADeadWolfCannotKill() throws Exception {
        GameActivity game = started("werewolf");
        TestHost.answer("/werewolf/wolf/kill/oneself", OK);
        TestHost.answer("/werewolf/wolf/kill", OK);
        act("enter_day_time", "\"step_id\":\"d1\",\"day_index\":1");
        // Seat 5, the user, is the current speaker, which brings up the self-destruct button
        // inside that head.
        act("speak", "\"step\":\"daytime_announce_death\",\"step_id\":\"s1\",\"speak_order\":[{\"going\":\"current\",\"user_seq\":5,\"during\":60}]");
        View explode = awaitButton(head(game, 5));
        click(explode);
        // Self-destruct is a POST that carries only the room id.
        await(() -> sent("POST /werewolf/wolf/kill/oneself roomId=r1"));
        act("werewolf_kill_oneself", "\"step_id\":\"x1\",\"user_seq\":5");
        // The exit button shows once the user's seat is dead, as after the announced deaths in the
        // prophet and guard tests.
        await(() -> game.findViewById(R.id.exitBt).getVisibility() == View.VISIBLE);
        // The wolf prompt still appears on night 2, but because the user is dead no kill request
        // goes out.
        assertTrue(nightPrompt(game, 2) instanceof SingleChooseWindow);
        tap(game, 8);
        assertFalse(sent("GET /werewolf/wolf/kill"));
    }

    @Test
    public void anotherSeatsSelfDestructKeepsTheSergeantTheSergeantsOwnClearsIt() throws Exception {
        started("civilians");
        // Seat 2 becomes sergeant; seat 3's self-destruct leaves that in place, while seat 2's own
        // sets the sergeant seat to 0.
        act("announce_sergeant", "\"step\":\"daytime_announce_death\",\"sergeant_user_seq\":2");
        await(() -> GameInfoFactory.getGameInfoReadOnlyDao().getSergeantUserSeq() == 2);
        act("werewolf_kill_oneself", "\"step_id\":\"x1\",\"user_seq\":3");
        await(() -> !GameInfoFactory.getGameInfoReadOnlyDao().getPlayer(3).isAlive());
        assertEquals(2, GameInfoFactory.getGameInfoReadOnlyDao().getSergeantUserSeq());
        act("werewolf_kill_oneself", "\"step_id\":\"x2\",\"user_seq\":2");
        await(() -> GameInfoFactory.getGameInfoReadOnlyDao().getSergeantUserSeq() == 0);
    }

    /** The first clickable view inside a head that is no head itself (the self-destruct button). */
    static View awaitButton(View head) throws InterruptedException {
        // A one-element array, so the lambda can keep the view it found.
        View[] found = new View[1];
        await(() -> (found[0] = clickable(head)) != null);
        return found[0];
    }

    private static View clickable(View view) {
        // Depth-first: a head is never returned itself but its children are still searched, and
        // the first visible view with a click listener wins.
        if (!(view instanceof AbstractHeadView) && view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- witch

    @Test
    public void witchSavesThenPoisons() throws Exception {
        GameActivity game = started("witch");
        TestHost.answer("/werewolf/witch/antidote/action", OK);
        TestHost.answer("/werewolf/witch/poison/action", OK);
        night(1);
        // The antidote prompt names killed seat 7, hence the visible seat image.
        act("witch_antidote", "\"step_id\":\"a1\",\"killed_user_seq\":7");
        await(() -> content(game) instanceof BooleanWindow);
        assertEquals(View.VISIBLE, content(game).findViewById(R.id.seqIv).getVisibility());
        click(content(game).findViewById(R.id.yesBt));
        // The yes button sends used=true; the poison request then carries the chosen seat and
        // used=true.
        await(() -> sent("POST /werewolf/witch/antidote/action roomId=r1&stepId=a1&used=true"));
        act("witch_poison", "\"step_id\":\"p1\"");
        await(() -> content(game) instanceof SingleChooseWindow);
        tap(game, 8);
        await(() -> sent("POST /werewolf/witch/poison/action roomId=r1&stepId=p1&userSeq=8&used=true"));
    }

    @Test
    public void witchSaysNoByQuitByTimeoutAndWhenKilledHerself() throws Exception {
        GameActivity game = started("witch");
        TestHost.answer("/werewolf/witch/antidote/action", OK);
        TestHost.answer("/werewolf/witch/poison/action", OK);
        night(1);
        act("witch_antidote", "\"step_id\":\"a1\",\"killed_user_seq\":7");
        await(() -> content(game) instanceof BooleanWindow);
        // quitBt declines the antidote with used=false; the poison window's bt sends userSeq -1
        // with used=false.
        click(content(game).findViewById(R.id.quitBt));
        await(() -> sent("POST /werewolf/witch/antidote/action roomId=r1&stepId=a1&used=false"));
        act("witch_poison", "\"step_id\":\"p1\"");
        await(() -> content(game) instanceof SingleChooseWindow);
        click(content(game).findViewById(R.id.bt));
        await(() -> sent("POST /werewolf/witch/poison/action roomId=r1&stepId=p1&userSeq=-1&used=false"));
        night(2);
        act("witch_antidote", "\"step_id\":\"a2\",\"killed_user_seq\":8");
        await(() -> content(game) instanceof BooleanWindow);
        // After 15 s with no answer the antidote is declined with used=false on its own, while the
        // unanswered poison window just closes and sends nothing.
        later(15);
        await(() -> sent("POST /werewolf/witch/antidote/action roomId=r1&stepId=a2&used=false"));
        act("witch_poison", "\"step_id\":\"p2\"");
        await(() -> content(game) instanceof SingleChooseWindow);
        later(15);
        assertNull(content(game));
        tap(game, 8);
        assertFalse(sent("POST /werewolf/witch/poison/action roomId=r1&stepId=p2"));
        night(3);
        // When the killed seat is the user's own seat 5, used=false goes out with no tap; the same
        // holds on night 4, when no seat was killed (-1).
        act("witch_antidote", "\"step_id\":\"a3\",\"killed_user_seq\":5");
        await(() -> sent("POST /werewolf/witch/antidote/action roomId=r1&stepId=a3&used=false"));
        night(4);
        act("witch_antidote", "\"step_id\":\"a4\",\"killed_user_seq\":-1");
        await(() -> sent("POST /werewolf/witch/antidote/action roomId=r1&stepId=a4&used=false"));
    }

    // ---- prophet

    @Test
    public void prophetChecksASeat() throws Exception {
        GameActivity game = started("prophet");
        // The mock answer names seat 2 a werewolf; the game stores that role and shows the
        // bad-check image.
        TestHost.answer("/werewolf/prophet/identification", "{\"status\":2000,\"result\":{\"user_seq\":2,\"role\":\"werewolf\"}}");
        assertTrue(shows(nightPrompt(game, 1), R.drawable.check_hint));
        tap(game, 2);
        await(() -> sent("GET /werewolf/prophet/identification?roomId=r1&stepId=n1&userSeq=2 "));
        await(() -> role(2) == Role.WEREWOLF);
        assertTrue(shows(content(game), R.drawable.check_bad));
    }

    @Test
    public void prophetMayNotCheckHimselfOrAKnownSeatAndADeadProphetSendsMinusOne() throws Exception {
        GameActivity game = started("prophet");
        TestHost.answer("/werewolf/prophet/identification", "{\"status\":2000,\"result\":{\"user_seq\":8,\"role\":\"good_person\"}}");
        assertTrue(shows(nightPrompt(game, 1), R.drawable.check_hint));
        // Tapping the own seat 5 sends nothing; seat 8 comes back as a good person.
        tap(game, 5);
        tap(game, 8);
        await(() -> role(8) == Role.GOODPERSON);
        assertFalse(sent("GET /werewolf/prophet/identification?roomId=r1&stepId=n1&userSeq=5 "));
        assertTrue(shows(nightPrompt(game, 2), R.drawable.check_hint));
        // On night 2 the already checked seat 8 is refused, and once the prompt has closed after
        // 30 s a tap does nothing.
        tap(game, 8);
        assertFalse(sent("GET /werewolf/prophet/identification?roomId=r1&stepId=n2&userSeq=8 "));
        later(30);
        assertNull(content(game));
        tap(game, 9);
        assertFalse(sent("GET /werewolf/prophet/identification?roomId=r1&stepId=n2"));
        // Once seat 5, the user, is dead, night 3 sends userSeq -1 with no tap.
        act("announce_result", "\"step\":\"daytime_announce_death\",\"step_id\":\"d2\",\"death_info\":[{\"death_seq\":5}]");
        await(() -> game.findViewById(R.id.exitBt).getVisibility() == View.VISIBLE);
        night(3);
        awaitPrompt(() -> sent("GET /werewolf/prophet/identification?roomId=r1&stepId=n3&userSeq=-1 "));
    }

    // ---- guard

    @Test
    public void guardGuardsASeat() throws Exception {
        GameActivity game = started("guard");
        TestHost.answer("/werewolf/guard/action", OK);
        assertTrue(nightPrompt(game, 1) instanceof SingleChooseWindow);
        tap(game, 7);
        await(() -> sent("GET /werewolf/guard/action?roomId=r1&stepId=n1&userSeq=7 "));
    }

    @Test
    public void guardMayNotGuardTheSameSeatTwiceQuitsAndADeadGuardSendsMinusOne() throws Exception {
        GameActivity game = started("guard");
        TestHost.answer("/werewolf/guard/action", OK);
        assertTrue(nightPrompt(game, 1) instanceof SingleChooseWindow);
        // The guard may guard his own seat, and the game records seat 5 as guarded, which rules it
        // out on night 2, where bt quits with -1.
        tap(game, 5);
        await(() -> sent("GET /werewolf/guard/action?roomId=r1&stepId=n1&userSeq=5 "));
        await(() -> GameInfoFactory.getGameInfoDao().getGuardedUser() == 5);
        assertTrue(nightPrompt(game, 2) instanceof SingleChooseWindow);
        tap(game, 5);
        click(content(game).findViewById(R.id.bt));
        await(() -> sent("GET /werewolf/guard/action?roomId=r1&stepId=n2&userSeq=-1 "));
        assertFalse(sent("GET /werewolf/guard/action?roomId=r1&stepId=n2&userSeq=5 "));
        assertTrue(nightPrompt(game, 3) instanceof SingleChooseWindow);
        // After 30 s the night 3 prompt has closed, so tapping seat 7 sends nothing.
        later(30);
        assertNull(content(game));
        tap(game, 7);
        assertFalse(sent("GET /werewolf/guard/action?roomId=r1&stepId=n3"));
        act("announce_result", "\"step\":\"daytime_announce_death\",\"step_id\":\"d3\",\"death_info\":[{\"death_seq\":5}]");
        await(() -> game.findViewById(R.id.exitBt).getVisibility() == View.VISIBLE);
        night(4);
        awaitPrompt(() -> sent("GET /werewolf/guard/action?roomId=r1&stepId=n4&userSeq=-1 "));
    }

    // ---- hunter

    @Test
    public void hunterFires() throws Exception {
        GameActivity game = started("hunter");
        TestHost.answer("/werewolf/hunter/fire", OK);
        // The hunter's prompt comes with a hunter_fire push, not with a night; a tapped seat is
        // sent with status 1.
        act("hunter_fire", "\"step_id\":\"h1\"");
        await(() -> content(game) instanceof SingleChooseWindow);
        tap(game, 2);
        await(() -> sent("POST /werewolf/hunter/fire roomId=r1&stepId=h1&status=1&killedUserSeq=2"));
    }

    @Test
    public void hunterQuitsTimesOutAndMayNotShootTheDead() throws Exception {
        GameActivity game = started("hunter");
        TestHost.answer("/werewolf/hunter/fire", OK);
        act("announce_result", "\"step\":\"daytime_announce_death\",\"step_id\":\"d1\",\"death_info\":[{\"death_seq\":7}]");
        act("hunter_fire", "\"step_id\":\"h1\"");
        await(() -> content(game) instanceof SingleChooseWindow);
        // Seat 7 is dead, so tapping it fires nothing; quitting sends status 2 with killedUserSeq
        // -1.
        tap(game, 7);
        click(content(game).findViewById(R.id.bt));
        await(() -> sent("POST /werewolf/hunter/fire roomId=r1&stepId=h1&status=2&killedUserSeq=-1"));
        assertFalse(sent("POST /werewolf/hunter/fire roomId=r1&stepId=h1&status=1"));
        act("hunter_fire", "\"step_id\":\"h2\"");
        // Also waits for the bt button before letting 15 s pass, after which the window is gone
        // and taps send nothing.
        await(() -> content(game) instanceof SingleChooseWindow && content(game).findViewById(R.id.bt).getVisibility() == View.VISIBLE);
        later(15);
        assertNull(content(game));
        tap(game, 8);
        assertFalse(sent("POST /werewolf/hunter/fire roomId=r1&stepId=h2"));
    }

    // ---- who is prompted for what

    @Test
    public void onlyTheRoleItNamesIsPrompted() throws Exception {
        // A civilian receives every role's push, yet no window opens, no role is learned from the
        // wolf's kill and no witch, hunter or wolf request goes out.
        GameActivity game = started("civilians");
        night(1);
        act("witch_antidote", "\"step_id\":\"a1\",\"killed_user_seq\":7");
        act("witch_poison", "\"step_id\":\"p1\"");
        act("hunter_fire", "\"step_id\":\"h1\"");
        act("wolf_killed_person", "\"step_id\":\"n1\",\"wolf_user_seq\":2,\"killed_user_seq\":8");
        act("werewolf_kill_over", "\"step_id\":\"n1\"");
        TextView hint = game.findViewById(R.id.nightHintTv);
        act("enter_day_time", "\"step_id\":\"d1\",\"day_index\":1");
        await(() -> "第1天".equals(hint.getText().toString()));
        assertNull(content(game));
        assertEquals(Role.UNKNOWNROLE, role(2));
        assertEquals(0, count("POST /werewolf/witch") + count("POST /werewolf/hunter") + count("GET /werewolf/wolf"));
    }
}

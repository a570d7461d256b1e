/*
 * Drives room, speaking, game-again and MVP messages into MessageController and the game-info
 * store, and observes the UI through proxies that record every call on the two UI service
 * interfaces. Pushes go through the SDK client's dispatchNotifyMessage, and the tests await their
 * recorded effects. cope instead parses one message and runs it on the test thread. Setup fixes
 * the state each test reads: twelve players u1 to u12 in seats 1 to 12, own seat 1, room number 7
 * and room id r1.
 */
package com.v5.werewolfkill.message;

import android.view.View;

import com.google.gson.Gson;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.message.wolfGameAction.GameAgainAction;
import com.v5.werewolfkill.message.wolfGameAction.MvpSelectAction;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.GameMvpSelectStep;
import com.v5.werewolfkill.message.wolfGameMatch.ApplySpeakAction;
import com.v5.werewolfkill.message.wolfGameMatch.SpeakAction;
import com.v5.werewolfkill.message.wolfGameMatch.SpeakOverAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import static com.v5.werewolfkill.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The room, room speaking, game-again and MVP messages of the newer version. Their screen (the
 * implementer of the UI services) is not in the first commit: a recorder stands in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAndSpeakMessagesTest {
    /**
     * Each UI call is stored as its method name plus its deep-printed arguments, for example
     * userFrame[1, [f0, f1, f2, f3, f4]]. A concurrent list is used because awaited calls may be
     * added while the test thread reads.
     */
    private final List<String> ui = new CopyOnWriteArrayList<>();
    /**
     * Holds the latest arguments per method name, so a test can reach a listener or list handed to
     * the UI. A later call of the same method replaces the earlier entry.
     */
    private final Map<String, Object[]> lastArgs = new ConcurrentHashMap<>();
    private GameInfoService gameInfo;

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Every proxied method records the call and returns null, so a UI method with a primitive
        // return type would throw NullPointerException when called.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            // A no-argument call arrives with null args; the empty array makes the record read as
            // name[], for example showMasterReady[].
            Object[] given = args == null ? new Object[0] : args;
            ui.add(method.getName() + Arrays.deepToString(given));
            lastArgs.put(method.getName(), given);
            return null;
        });
    }

    @Before
    public void inRoom() {
        TestHost.start();
        TestHost.storeUser();
        gameInfo = GameInfoFactory.getGameInfoDao();
        // Cleared before filling, so the test starts from only the players and values set below.
        gameInfo.clearData();
        List<Player> players = new ArrayList<>();
        for (int seq = 1; seq <= 12; seq++) {
            players.add(Player.builder().seq(seq).id("u" + seq).build());
        }
        gameInfo.setPlayers(players);
        gameInfo.setUserSeq(1);
        gameInfo.setRoomNo(7);
        MessageController.getInstance().setRoomId("r1");
        MessageController.getInstance().wakeUp();
        // The recorders are installed last in setup, so every message each test runs reports to
        // them.
        UiController.getInstance().setGameUiStateService(recorder(GameUiStateService.class));
        UiController.getInstance().setGameUiInformService(recorder(GameUiInformService.class));
    }

    /**
     * info must be comma-separated JSON members without braces, because it is spliced into the
     * info object right after message_id.
     */
    private boolean push(String messageId, String info) {
        return CGSDKClientImpl.getInstance().dispatchNotifyMessage("server", "u1", 1, "{\"type\":\"wolf_room_match\","
                + "\"info\":{\"message_id\":\"" + messageId + "\"," + info + "}}", 1L, messageId);
    }

    /** Runs a message as the message thread does, on this thread. */
    private void cope(Class<? extends BaseMessage> type, String json) {
        // The message is parsed straight into the given class and handed the same gameInfo the
        // setup filled, so its effects can be read back from gameInfo.
        BaseMessage message = new Gson().fromJson(json, type);
        message.setSysLogicService(LogicControllerFactory.generateSysLogicDao());
        message.setGameInfoService(gameInfo);
        message.cope();
    }

    @Test
    public void roomPushesChangeTheRoom() throws Exception {
        // The score answer gives u20 an activation of type 1 whose value lists five frames; the
        // join of u20 is expected to yield userFrame with that list split on commas.
        TestHost.answer("/werewolf/history/game_score", "{\"status\":2000,\"result\":[{\"userId\":\"u20\","
                + "\"activations\":[{\"type\":1,\"value\":\"f0,f1,f2,f3,f4\"}]}]}");
        assertTrue(push("m1", "\"action\":\"room_user_join\",\"user\":{\"seq\":2,\"id\":\"u20\",\"nick_name\":\"b\"}"));
        assertTrue(push("m2", "\"action\":\"room_owner_exit\",\"room_owner\":\"u1\",\"user\":{\"seq\":3,\"id\":\"u3\"}"));
        assertTrue(push("m3", "\"action\":\"room_change\",\"type\":\"private\""));
        // An unknown room action is refused, so dispatch returns false.
        assertFalse(push("m4", "\"action\":\"room_unknown\""));
        // Waits for the last UI effects of the pushes before reading the store.
        await(() -> ui.contains("userFrame[1, [f0, f1, f2, f3, f4]]") && ui.contains("roomInfo[1]"));
        assertEquals("u20", gameInfo.getPlayer(2).getId());
        // room_owner_exit names u1 as the new owner, so this client becomes master and is asked to
        // show the master's ready control.
        assertTrue(gameInfo.isMaster());
        // room_change to private reads back as room type 1.
        assertEquals(1, GameInfoFactory.getGameInfoReadOnlyDao().getRoomType());
        assertTrue(ui.contains("showMasterReady[]"));
    }

    @Test
    public void gameAgainRebuildsTheRoomAndNeedsItsUsers() {
        // Without users the game-again message leaves the room as it was, so the room number stays
        // 7.
        cope(GameAgainAction.class, "{\"room_no\":9,\"new_room_id\":\"r2\",\"group_id\":\"g2\",\"room_owner\":\"u5\","
                + "\"type\":\"public\",\"zone\":\"z1\"}");
        assertEquals(7, gameInfo.getRoomNo());
        cope(GameAgainAction.class, "{\"room_no\":9,\"new_room_id\":\"r2\",\"group_id\":\"g2\",\"room_owner\":\"u5\","
                + "\"type\":\"public\",\"zone\":\"z1\",\"users\":[{\"seq\":3,\"id\":\"u5\"},{\"seq\":4,\"id\":\"u1\"}]}");
        // With users the room is rebuilt: number 9, id r2, own seat 4 taken from u1's entry, only
        // the two listed players, and owner u5, so this client is not master.
        assertEquals(9, gameInfo.getRoomNo());
        assertEquals("r2", MessageController.getInstance().getRoomId());
        assertEquals(4, gameInfo.getUserSeq());
        assertEquals(2, gameInfo.getPlayers().size());
        // Seats are looked up by number, not by place in the list.
        assertEquals("u1", gameInfo.getPlayer(4).getId());
        // Seat 5 is not among the listed seats 3 and 4.
        assertNull(gameInfo.getPlayer(5));
        assertFalse(gameInfo.isMaster());
        assertEquals("z1", GameInfoFactory.getGameInfoReadOnlyDao().getZone().getZoneId());
        assertTrue(ui.contains("userState[11, 1]"));
    }

    @Test
    public void speakingTurnInTheRoom() {
        // The own seat 1 is among the applicants 1 and 3, and the want-speak button is given the
        // want_speak_no drawable.
        cope(ApplySpeakAction.class, "{\"room_id\":\"r1\",\"user_seq\":[1,3]}");
        assertTrue(ui.contains("showWantSpeak[" + R.drawable.want_speak_no + "]"));
        // Room number 8 differs from the stored 7, so this speak order is ignored and speaking
        // does not start.
        cope(SpeakAction.class, "{\"room_id\":\"r1\",\"room_no\":8,\"step_id\":\"s8\","
                + "\"speak_order\":[{\"user_seq\":1,\"going\":\"current\",\"during\":30}]}");
        assertFalse(gameInfo.isSpeaking());
        // The same order for room 7 makes the own seat 1 current, so speaking starts with step s7
        // and the want-speak image is set to -1.
        cope(SpeakAction.class, "{\"room_id\":\"r1\",\"room_no\":7,\"step_id\":\"s7\","
                + "\"speak_order\":[{\"user_seq\":1,\"going\":\"current\",\"during\":30}]}");
        assertTrue(gameInfo.isSpeaking());
        assertEquals("s7", gameInfo.getStepId());
        assertTrue(ui.contains("showWantSpeak[-1]"));
        // speak over for seat 1 ends the own speaking.
        cope(SpeakOverAction.class, "{\"room_id\":\"r1\",\"room_no\":7,\"user_seq\":1}");
        assertFalse(gameInfo.isSpeaking());
    }

    @Test
    public void mvpCandidacyAndResult() throws Exception {
        TestHost.answer("/werewolf/mvp/candidate/change", "{\"status\":2000}");
        // The select step opens a window through setBooleanWindow, whose fourth argument is the
        // array of click listeners; the first listener sends candidacy status 1.
        cope(MvpSelectAction.class, "{\"room_id\":\"r1\",\"step_id\":\"m1\"}");
        ((View.OnClickListener[]) lastArgs.get("setBooleanWindow")[3])[0].onClick(null);
        await(() -> ui.contains("hideButton[3]"));
        assertTrue(TestHost.requests().contains("POST /werewolf/mvp/candidate/change roomId=r1&stepId=m1&status=1"));
        // With status 4000 the second listener's request fails and a network-error toast is shown.
        TestHost.answer("/werewolf/mvp/candidate/change", "{\"status\":4000}");
        ((View.OnClickListener[]) lastArgs.get("setBooleanWindow")[3])[1].onClick(null);
        await(() -> ui.contains("toast[网络连接错误]"));

        // Result status 2 with MVP seat 3: dialogMvp gets the MVP players first, and its second
        // argument holds two entries for this input.
        cope(GameMvpSelectStep.class, "{\"room_id\":\"r1\",\"status\":2,\"mvp_user_seq\":[3],"
                + "\"voted_list\":[{\"voted_user_seq\":3,\"voter_list\":[1,2]}],\"canceled_list\":[4]}");
        List<?> mvps = (List<?>) lastArgs.get("dialogMvp")[0];
        assertEquals(3, ((Player) mvps.get(0)).getSeq());
        assertEquals(2, ((List<?>) lastArgs.get("dialogMvp")[1]).size());
        // No MVP, pushed as the server sends it: an announce_result step of its own.
        assertTrue(CGSDKClientImpl.getInstance().dispatchNotifyMessage("server", "u1", 2, "{\"type\":\"wolf_game_action\","
                + "\"info\":{\"message_id\":\"m5\",\"room_id\":\"r1\",\"action\":\"announce_result\","
                + "\"step\":\"game_mvp_select\",\"status\":3,\"voted_list\":[],\"canceled_list\":[]}}", 1L, "m5"));
        // Status 3 with empty lists shows the dialog with null in place of the MVP list.
        await(() -> lastArgs.get("dialogMvp")[0] == null);
    }
}

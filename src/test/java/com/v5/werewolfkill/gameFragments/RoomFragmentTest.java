/*
 * Drives the room screen before a game against canned server replies: getting ready and cancelling
 * it, the owner's start and room-type switch, asking to speak, inviting, and chat. inRoom fills
 * the game-info store with two seated players and the room number and group. show sets the owner
 * and adds the fragment. Each test then taps buttons. Checks that follow a request wait with await
 * until the view, the latest toast or the recorded request list shows the result.
 */
package com.v5.werewolfkill.gameFragments;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.dialog.ShareRoomDialog;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import static com.v5.werewolfkill.TestHost.await;
import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RoomFragmentTest {
    private GameInfoService gameInfo;
    private FragmentActivity host;

    /** Me (u1) on seat 1 and u2 on seat 2 in room 7; the owner is given. */
    @Before
    public void inRoom() {
        TestHost.start();
        TestHost.storeUser();
        gameInfo = GameInfoFactory.getGameInfoDao();
        // Empties whatever the store already holds before the seats, seq, room and group are set.
        gameInfo.clearData();
        gameInfo.setPlayers(new ArrayList<>(Arrays.asList(Player.builder().seq(1).id("u1").build(),
                Player.builder().seq(2).id("u2").build())));
        gameInfo.setUserSeq(1);
        gameInfo.setRoomNo(7);
        gameInfo.setGroupId("g7");
    }

    /**
     * Sets the owner before the fragment is added, and returns the content frame that holds the
     * fragment's views.
     */
    private View show(String owner) {
        gameInfo.setRoomOwner(owner);
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RoomFragment.newInstance(null)).commitNow();
        return host.findViewById(android.R.id.content);
    }

    @Test
    public void playerGetsReadyAndCancelFailureIsTold() throws Exception {
        View room = show("u2");
        // The reply for the ready path is set before the tap. The recorded request then carries
        // roomNo=7 from inRoom.
        TestHost.answer("/werewolf/v2/room/ready", "{\"status\":2000}");
        click(room.findViewById(R.id.readyBt));
        await(() -> room.findViewById(R.id.cancelBt).getVisibility() == View.VISIBLE);
        assertTrue(TestHost.requests().contains("POST /werewolf/v2/room/ready roomNo=7"));
        // The same kind of call now gets a different status. The failure toast must show and the
        // cancel button must stay visible, so the player is still shown as ready.
        TestHost.answer("/werewolf/v2/room/cancel/ready", "{\"status\":4105}");
        click(room.findViewById(R.id.cancelBt));
        await(() -> "取消准备失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.cancelBt).getVisibility());
    }

    @Test
    public void masterStartsOnlyWhenAllAreReady() throws Exception {
        View room = show("u1");
        // Seat 2 is not ready yet, so this first tap by the owner only toasts. The count below
        // checks that just one start request is sent, from the second tap.
        click(room.findViewById(R.id.readyBt));
        assertEquals("请等待所有玩家都准备完毕后开始游戏", ShadowToast.getTextOfLatestToast());
        // Only the other player is set ready; seat 1, the owner, is never set ready, yet the start
        // goes through.
        gameInfo.getPlayers().get(1).setReady(true);
        TestHost.answer("/werewolf/room/game/start", "{\"status\":2000}");
        click(room.findViewById(R.id.readyBt));
        await(() -> "游戏即将开始".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestHost.requests().stream().filter(r -> r.startsWith("POST /werewolf/room/game/start")).count());
    }

    @Test
    public void masterTurnsTheRoomPrivateAndRefusalIsTold() throws Exception {
        View room = show("u1");
        // As in the setting rows, the publicity row's child at index 1 is the switch.
        View publicity = ((ViewGroup) room.findViewById(R.id.view_setting_publicity)).getChildAt(1);
        TestHost.answer("/werewolf/v2/room/change/type", "{\"status\":2000}");
        click(publicity);
        // The first tap sends type=private for room 7.
        await(() -> TestHost.requests().contains("POST /werewolf/v2/room/change/type roomNo=7&type=private"));
        // The same path now answers with another status, so the second tap must show the refusal
        // toast.
        TestHost.answer("/werewolf/v2/room/change/type", "{\"status\":4104}");
        click(publicity);
        await(() -> "无权更改房间状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wantSpeakFailureReopensTheButton() throws Exception {
        // This test sets no reply for the speak-apply path. It expects the request to be recorded,
        // the failure toast to show and the button to be enabled again.
        View want = show("u2").findViewById(R.id.wantSpeakBt);
        click(want);
        await(() -> "申请发言失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestHost.requests().contains("POST /werewolf/v2/room/speak/apply roomNo=7"));
        assertTrue(want.isEnabled());
    }

    @Test
    public void inviteOpensTheShareWindow() {
        click(show("u2").findViewById(R.id.share_to_friends));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareRoomDialog);
    }

    @Test
    public void chatSendsToTheGameGroupButNotEmptyText() {
        show("u2");
        // The input window is built on the same host activity after the room fragment is shown.
        InputFragment input = InputFragment.newInstance(host, InputFragment.MODE_DAY_ENABLE);
        input.show();
        EditText text = input.findViewById(R.id.text_et);
        // Enter on the empty field must send nothing, so the next take of a sent message is null.
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(null, CGSDKClientImpl.getInstance().takeSentMessage());
        text.setText("过");
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A sent message is the group id g7 followed by a JSON body carrying the text and the
        // stored user id u1; after sending, the input window is closed.
        assertEquals("g7 {\"channel\":1,\"isAnonymous\":false,\"text\":\"过\",\"userId\":\"u1\"}",
                CGSDKClientImpl.getInstance().takeSentMessage());
        assertFalse(input.isShowing());
    }
}

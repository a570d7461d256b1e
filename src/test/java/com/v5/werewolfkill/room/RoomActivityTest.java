/*
 * Tests the room screen opened for room 57 and the lobby that creates rooms, against the mock
 * server. Creating, kicking and leaving each show a toast on failure, and on success they move on
 * or report it. Setup builds RoomActivity with the room number as the ROOM extra and keeps its
 * seat grid. The kick test replaces that grid's adapter.
 */
package com.v5.werewolfkill.room;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.gameLogic.enumValues.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import static com.v5.werewolfkill.TestHost.await;
import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {
    private RoomActivity room;
    private GridView heads;

    @Before
    public void openRoom() {
        TestHost.start();
        TestHost.storeUser();
        room = Robolectric.buildActivity(RoomActivity.class, new Intent().putExtra(RoomActivity.ROOM, 57)).setup().get();
        heads = room.findViewById(R.id.headGrid);
    }

    @Test
    public void lobbyCreatesRoomOrTellsItFailed() throws Exception {
        TestHost.answer("/werewolf/user/status", "{\"status\":2000}");
        // Status 4001 makes creation fail with a toast while the lobby stays. The later 2000
        // answer with roomNo 57 finishes the lobby and starts RoomActivity for room 57.
        TestHost.answer("/werewolf/room/create", "{\"status\":4001}");
        WolfMainActivity lobby = Robolectric.buildActivity(WolfMainActivity.class).setup().get();
        click(lobby.findViewById(R.id.new_room));
        await(() -> "创建房间失败".equals(ShadowToast.getTextOfLatestToast()));

        TestHost.answer("/werewolf/room/create", "{\"status\":2000,\"result\":{\"roomNo\":57,\"passwd\":\"k\"}}");
        click(lobby.findViewById(R.id.new_room));
        await(lobby::isFinishing);
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(57, next.getIntExtra(RoomActivity.ROOM, 0));
    }

    @Test
    public void showsSeatsKicksAndLeaves() throws Exception {
        // Room 57 from the intent: two digit images.
        assertEquals(2, ((ViewGroup) ((ViewGroup) room.findViewById(R.id.numberLl)).getChildAt(0)).getChildCount());
        assertEquals(12, heads.getAdapter().getCount());
        assertEquals("haha", ((RoomUserAdapter) heads.getAdapter()).getItem(0).getNickName());
        // The kick names the player at the tapped seat; an empty seat kicks nobody.
        heads.setAdapter(new RoomUserAdapter(room, Arrays.asList(Player.builder().seq(1).id("u9").build())));
        // Position 5 is empty, so no kick request is sent, as the final request list confirms.
        heads.performItemClick(null, 5, 5);
        // The kick answer is set only now, so only the kick of the occupied seat reaches a
        // success.
        TestHost.answer("/werewolf/room/kick/user", "{\"status\":2000}");
        heads.performItemClick(null, 0, 0);
        await(() -> "踢人成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one kick request, naming room 57 and u9.
        assertEquals(Arrays.asList("POST /werewolf/room/kick/user roomNo=57&userId=u9"),
                TestHost.requests().stream().filter(r -> r.contains("/kick/")).collect(Collectors.toList()));

        TestHost.answer("/werewolf/room/exit", "{\"status\":2000}");
        click(room.findViewById(R.id.exitBt));
        // Leaving finishes the room and returns to the lobby.
        await(room::isFinishing);
        assertTrue(TestHost.requests().contains("POST /werewolf/room/exit roomNo=57"));
        assertEquals(WolfMainActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedKickAndExitAreToldAndStay() throws Exception {
        // No answer is set for kick or exit, so both fail: each shows its toast and the room stays
        // open.
        heads.performItemClick(null, 1, 1);
        await(() -> "踢人失败".equals(ShadowToast.getTextOfLatestToast()));
        click(room.findViewById(R.id.exitBt));
        await(() -> "退出房间失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(room.isFinishing());
    }
}

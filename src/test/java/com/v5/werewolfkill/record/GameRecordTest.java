/*
 * Tests the game record list dialog and the replay activity it opens, with the mock server
 * answering the history endpoints. The list loads one overview, and tapping it starts
 * GameRecordActivity with room r9. The replay then fetches that room's detail. With the endpoints
 * unanswered, both the list and the replay show the network-error toast.
 */
package com.v5.werewolfkill.record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.views.head.MyHeadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.v5.werewolfkill.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameRecordTest {
    @Before
    public void storeUser() {
        TestHost.start();
        TestHost.storeUser();
    }

    @Test
    public void listOpensReplay() throws Exception {
        TestHost.answer("/werewolf/history/game_record", "{\"status\":2000,\"result\":{\"game_overviews\":["
                + "{\"room_id\":\"r9\",\"win\":1,\"role\":\"witch\",\"start_time\":0,\"is_mvp\":1}]}}");
        GameRecordDialog dialog = new GameRecordDialog(Robolectric.setupActivity(android.app.Activity.class));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.record_list_view);
        // The list fills asynchronously; it is then measured and laid out by hand, so its row view
        // exists to be clicked.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TestHost.click(list.getChildAt(0));
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("r9", replay.getStringExtra(GameRecordActivity.ROOM_ID));

        StringBuilder users = new StringBuilder();
        // Builds twelve users: seat 3 holds u1 as witch and the rest are civilians. The own head
        // is expected to show witch.
        for (int seq = 1; seq <= 12; seq++) {
            users.append(seq > 1 ? "," : "").append("{\"seq\":").append(seq).append(",\"id\":\"")
                    .append(seq == 3 ? "u1" : "p" + seq).append("\",\"avatar\":\"\",\"status\":\"live\",\"role\":\"")
                    .append(seq == 3 ? "witch" : "civilians").append("\"}");
        }
        TestHost.answer("/werewolf/history/game_detail", "{\"status\":2000,\"result\":{\"winner\":\"good_camp\","
                + "\"users\":[" + users + "],\"actions\":[{\"day_seq\":1,\"night_or_day\":\"night\",\"user_skill\":[]}]}}");
        // The replay is built from the captured intent, so it carries r9 into the detail request.
        GameRecordActivity activity = Robolectric.buildActivity(GameRecordActivity.class, replay).setup().get();
        RecyclerView actions = activity.findViewById(R.id.info_rv);
        // The single action entry for the night of day 1 gives one row.
        await(() -> actions.getAdapter() != null && actions.getAdapter().getItemCount() == 1);
        assertEquals("witch", ((MyHeadView) activity.findViewById(R.id.myHv)).getRole().name().toLowerCase());
        assertEquals(true, TestHost.requests().stream().anyMatch(r -> r.startsWith("GET /werewolf/history/game_detail?roomId=r9")));
    }

    @Test
    public void listAndReplayErrorsShowToast() throws Exception {
        new GameRecordDialog(Robolectric.setupActivity(android.app.Activity.class)).show();
        await(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));

        // The replay's record fails too: it is told, and the own head shows nothing yet.
        ShadowToast.reset();
        GameRecordActivity replay = Robolectric.buildActivity(GameRecordActivity.class,
                new Intent().putExtra(GameRecordActivity.ROOM_ID, "r9")).setup().get();
        await(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
        // Called with no detail loaded; the test passes only if this call copes without the
        // record.
        replay.showMyInfoGame(replay.findViewById(R.id.myHv));
    }
}

/*
 * Exercises the lobby against canned TestHost replies. It checks the stats shown from the score
 * reply, and quick match with its polling, cancel and match-result push. It also covers refusal
 * when the chat TCP link or server URL is missing, reconnecting to a running game, and the notice,
 * permission, course, feedback, rank list and forced update dialogs. Tests start from a stored
 * user with TCP marked disconnected and an empty score list, and open the lobby through open,
 * which serves the given user status. Helpers build the twelve-player match list and search dialog
 * view trees by type or by text.
 */
package com.v5.werewolfkill.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.bug.BugReportActivity;
import com.v5.werewolfkill.course.CourseDialog;
import com.v5.werewolfkill.course.CourseMain;
import com.v5.werewolfkill.course.WolfCourseView;
import com.v5.werewolfkill.gameUi.GameActivity;
import com.v5.werewolfkill.net.ranklist.RankListDialog;
import com.v5.werewolfkill.views.NoticeView;
import com.v5.werewolfkill.views.PermissionView;
import com.v5.werewolfkill.views.dialog.NoticeDialog;
import com.v5.werewolfkill.views.dialog.PermissionDialog;
import com.v5.werewolfkill.views.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import static com.v5.werewolfkill.TestHost.await;
import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WolfMainActivityTest {
    /**
     * A bare success status, served as the user status of an idle player and as the reply to match
     * requests.
     */
    static final String FREE = "{\"status\":2000}";

    @Before
    public void storeUser() {
        TestHost.start();
        WolfConfigHandler config = WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication());
        config.clear();
        TestHost.storeUser();
        // Quick start is refused while the chat TCP link is down, so tests that match set it to
        // connected themselves.
        CGSDKClientImpl.getInstance().setTcpConnected(false);
        // An empty score list lets the lobby's stats request succeed in tests that don't set their
        // own.
        TestHost.answer("/werewolf/history/game_score", "{\"status\":2000,\"result\":[]}");
    }

    /** The match result's twelve players; the stored user sits at seat 5 as a witch. */
    static String users() {
        return users("witch");
    }

    /** The match result's twelve players; the stored user sits at seat 5 with the given role. */
    public static String users(String myRole) {
        StringBuilder users = new StringBuilder("[");
        // Seats 1 to 3 are werewolves, seat 5 is u1 with the given role, and the rest are
        // civilians; for example, seat 2 gets id p2 and role werewolf, and seat 7 gets p7 and
        // civilians.
        for (int seq = 1; seq <= 12; seq++) {
            // A comma goes before every entry but the first, which keeps the JSON array well
            // formed.
            users.append(seq > 1 ? "," : "").append("{\"seq\":").append(seq)
                    .append(",\"id\":\"").append(seq == 5 ? "u1" : "p" + seq)
                    .append("\",\"cg_id\":\"cg").append(seq).append("\",\"nick_name\":\"玩家").append(seq)
                    .append("\",\"avatar\":\"\",\"gender\":1,\"role\":\"").append(seq == 5 ? myRole : seq < 4 ? "werewolf" : "civilians").append("\"}");
        }
        return users.append("]").toString();
    }

    private WolfMainActivity open(String status) {
        TestHost.answer("/werewolf/user/status", status);
        WolfMainActivity lobby = Robolectric.buildActivity(WolfMainActivity.class).setup().get();
        // Idling lets the work posted during setup run before the test looks at the lobby.
        shadowOf(Looper.getMainLooper()).idle();
        return lobby;
    }

    private WolfMainActivity openFree() throws InterruptedException {
        WolfMainActivity lobby = open(FREE);
        // The test waits until the quick start button is enabled, so no test clicks it while it is
        // still disabled.
        await(() -> lobby.quickStartBtn.isEnabled());
        return lobby;
    }

    @Test
    public void showsUserAndStatsOrNetworkError() throws Exception {
        TestHost.answer("/werewolf/history/game_score", "{\"status\":2000,\"result\":[{\"userId\":\"u1\",\"win\":2,\"fail\":1}]}");
        WolfMainActivity lobby = openFree();
        assertEquals("狼王", lobby.userNameTxt.getText().toString());
        // Win 2 plus fail 1 gives 3 games; the rate 2 / 3 is shown as 66%, cut off rather than
        // rounded to 67.
        await(() -> "3".contentEquals(lobby.sumTxt.getText()));
        assertEquals("66%", lobby.rateTxt.getText().toString());

        // The host is started afresh with only the status path answered, and the lobby is then
        // expected to toast a network connection error instead of showing stats.
        TestHost.start();
        TestHost.answer("/werewolf/user/status", FREE);
        open(FREE);
        await(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void quickMatchPollsCancelsAndOpensGameOnMatchResult() throws Exception {
        TestHost.answer("/werewolf/match", FREE);
        TestHost.answer("/werewolf/match/cancel", FREE);
        TestHost.answer("/werewolf/user/matching/status", "{\"status\":2000,\"result\":{\"need\":12,\"matching\":3}}");
        WolfMainActivity lobby = openFree();
        // TCP is marked connected after opening, so the quick start clicks pass the connection
        // check.
        CGSDKClientImpl.getInstance().setTcpConnected(true);

        click(lobby.quickStartBtn);
        await(() -> lobby.countsTv.getVisibility() == View.VISIBLE);
        // With need 12 and matching 3, the count text reports 3 players in and 12 − 3 = 9 still
        // awaited.
        assertEquals("已有3人入场, 等待其他9名玩家加入...", lobby.countsTv.getText().toString());
        // The trailing space after match keeps this prefix from also matching the cancel path.
        assertTrue(TestHost.requests().stream().anyMatch(r -> r.startsWith("POST /werewolf/match ")));
        await(() -> lobby.cancelBtn.getVisibility() == View.VISIBLE);

        click(lobby.cancelBtn);
        await(() -> TestHost.requests().stream().anyMatch(r -> r.startsWith("POST /werewolf/match/cancel")));
        assertEquals(View.INVISIBLE, lobby.countsTv.getVisibility());
        // Lets the cancel reply be handled before quick start is clicked again.
        settle();

        click(lobby.quickStartBtn);
        // A count of 2 shows that the second click sent a fresh match request.
        await(() -> TestHost.requests().stream().filter(r -> r.startsWith("POST /werewolf/match ")).count() == 2);
        settle();
        String push = "{\"type\":\"wolf_game_match\",\"info\":{\"action\":\"match_result\",\"message_id\":\"m1\","
                + "\"room_id\":\"r1\",\"group_id\":\"g1\",\"users\":" + users() + "}}";
        // The match-result push is dispatched through the chat SDK, and the dispatch must report
        // it handled.
        assertTrue(CGSDKClientImpl.getInstance().dispatchNotifyMessage("server", "u1", 1, push, 1L, "m1"));
        await(lobby::isFinishing);
        Intent game = shadowOf(lobby).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // Building GameActivity from the intent checks that the match result it carries is enough
        // to set the game up.
        assertNotNull(Robolectric.buildActivity(GameActivity.class, game).setup().get());
    }

    @Test
    public void quickMatchRefusedOrFailed() throws Exception {
        WolfMainActivity lobby = openFree();
        click(lobby.quickStartBtn);
        // With TCP down from setup, quick start toasts the connection failure.
        assertEquals("视频服务器连接失败！请重新登陆尝试！", ShadowToast.getTextOfLatestToast());

        CGSDKClientImpl.getInstance().setTcpConnected(true);
        WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).setServerUrl("");
        // Counting toasts proves that a new toast appeared, rather than the earlier one with the
        // same text still being the latest.
        int toasts = ShadowToast.shownToastCount();
        click(lobby.quickStartBtn);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("视频服务器连接失败！请重新登陆尝试！", ShadowToast.getTextOfLatestToast());
        // No request under the match path has been sent; this prefix also covers the cancel path.
        assertFalse(TestHost.requests().stream().anyMatch(r -> r.startsWith("POST /werewolf/match")));

        WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).setServerUrl(TestHost.url());
        TestHost.answer("/werewolf/match", "{\"status\":4001}");
        click(lobby.quickStartBtn);
        // A 4001 match reply toasts the request failure and puts the quick start button back with
        // cancel hidden.
        await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, lobby.quickStartBtn.getVisibility());
        assertEquals(View.GONE, lobby.cancelBtn.getVisibility());
    }

    @Test
    public void reconnectsToRunningGame() throws Exception {
        // Status 2001 carries the running game's match data, so the lobby finishes instead of
        // staying.
        WolfMainActivity lobby = open("{\"status\":2001,\"result\":{\"room_id\":\"r1\",\"group_id\":\"g1\","
                + "\"action\":\"match_result\",\"message_id\":\"m0\",\"users\":" + users() + "}}");
        await(lobby::isFinishing);
        boolean reconnected = false;
        // Drains every started activity: all of them must be GameActivity, and at least one must
        // carry inGame set to false.
        for (Intent game; (game = shadowOf(lobby).getNextStartedActivity()) != null; ) {
            assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
            reconnected |= game.hasExtra("inGame") && !game.getBooleanExtra("inGame", true);
        }
        assertTrue(reconnected);
    }

    @Test
    public void noticePermissionCourseFeedbackDialogs() throws Exception {
        // The user has not allowed the camera.
        android.content.pm.PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Blanks the CAMERA entry of the package's requested permissions; indexOf gives -1 if the
        // manifest lacks CAMERA, and then this line throws.
        info.requestedPermissions[java.util.Arrays.asList(info.requestedPermissions).indexOf(android.Manifest.permission.CAMERA)] = "";
        WolfMainActivity lobby = openFree();
        // The missing camera permission leaves a PermissionDialog as the latest dialog once the
        // lobby is open, and its know button closes it.
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission instanceof PermissionDialog);
        PermissionView permissionView = find(permission, PermissionView.class);
        click(permissionView.findViewById(R.id.know_bt));
        assertFalse(permission.isShowing());

        click(lobby.noticeBtn);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        assertNotNull(find(ShadowDialog.getLatestDialog(), NoticeView.class));

        click(lobby.courseBtn);
        Dialog course = ShadowDialog.getLatestDialog();
        assertTrue(course instanceof CourseDialog);
        click(find(course, CourseMain.class).findViewById(R.id.game_rule_bt));
        // The rule button opens a separate dialog holding WolfCourseView.
        assertNotSame(course, ShadowDialog.getLatestDialog());
        assertNotNull(find(ShadowDialog.getLatestDialog(), WolfCourseView.class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.course_close));
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());

        click(lobby.feedbackBtn);
        assertEquals(BugReportActivity.class.getName(),
                shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankListShowsPlayersAndTheirInfo() throws Exception {
        TestHost.answer("/werewolf/history/rank_list", "{\"status\":2000,\"result\":{"
                + "\"my_bad_win\":{\"rank\":0,\"times\":0},\"my_good_win\":{\"rank\":2,\"times\":5},\"my_mvp_win\":{\"rank\":0,\"times\":0},"
                + "\"bad_win\":[],\"good_win\":[{\"user_id\":\"p2\",\"nickname\":\"好人王\",\"avatar\":\"\",\"times\":9,\"rank\":1}],\"mvp\":[]}}");
        WolfMainActivity lobby = openFree();
        click(lobby.rankBtn);
        Dialog rank = ShadowDialog.getLatestDialog();
        assertTrue(rank instanceof RankListDialog);
        // The rank list is filled from the rank_list reply after the dialog opens, so the test
        // waits for the good-win player's name.
        await(() -> findText(rank.getWindow().getDecorView(), "好人王") != null);

        // Registered before the avatar click, so the info popup's score request for p2 gets 7 wins
        // and 3 losses, which gives 7 / 10 = 70%.
        TestHost.answer("/werewolf/history/game_score", "{\"status\":2000,\"result\":[{\"userId\":\"p2\",\"win\":7,\"fail\":3}]}");
        // The name's parent is the rank row, which also holds the avatar to click.
        View row = (View) findText(rank.getWindow().getDecorView(), "好人王").getParent();
        click(row.findViewById(R.id.avatar_iv));
        android.widget.PopupWindow info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(info.isShowing());
        await(() -> findText(info.getContentView(), "70%") != null);
        assertTrue(TestHost.requests().stream().anyMatch(r -> r.startsWith("GET /werewolf/history/game_score?userIds=p2")));
    }

    @Test
    public void updateDialogForcedCannotBeClosed() throws Exception {
        // A force entry marks the update as mandatory.
        TestHost.answer("/werewolf/api/update_info", "{\"status\":2000,\"result\":{\"force\":{\"version\":\"99.0\",\"url\":\"http://update.example/a.apk\"}}}");
        WolfMainActivity lobby = openFree();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        // The forced update dialog stays open after the back key and after yes, and yes starts an
        // ACTION_VIEW intent.
        update.onBackPressed();
        assertTrue(update.isShowing());
        click(find(update, com.v5.werewolfkill.views.UpdateView.class).findViewById(R.id.yes_bt));
        assertTrue(update.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(lobby).getNextStartedActivity().getAction());
    }

    /** Lets the answers to the requests sent so far reach the main looper. */
    private static void settle() throws InterruptedException {
        // 300 ms gives the host time to answer; idling then runs the callbacks posted to the main
        // looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(Dialog dialog, Class<T> type) {
        // Searches the dialog's whole window view tree for a view of the given type and casts it.
        return type.cast(TestHost.find(dialog.getWindow().getDecorView(), type::isInstance));
    }

    static View findText(View view, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches too.
        return TestHost.find(view, v -> v instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) v).getText()));
    }
}

/*
 * Covers the launcher login screen: fetching the zone server list and retrying it, reusing a
 * stored session, and WeChat sign-in when accepted, denied, failed or unsent. It also covers the
 * kick-off that sends the lobby back to login. Before each test TestHost is started and
 * WolfConfigHandler cleared. The helpers play WeChat's reply through WXEntryActivity, build the
 * screen from the package's real launch intent, and poll the stored server URL, which may still be
 * empty right after launch.
 */
package com.v5.werewolfkill.auth;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.wxapi.WXEntryActivity;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.v5.werewolfkill.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WolfLoginActivityTest {
    /**
     * Two zones; only the first gets the host URL through %s, and the tests expect that first URL
     * to be the one stored.
     */
    static final String SERVERS = "{\"status\":2000,\"result\":{\"servers\":["
            + "{\"zone_id\":\"1\",\"name\":\"一区\",\"url\":\"%s\"},"
            + "{\"zone_id\":\"2\",\"name\":\"二区\",\"url\":\"http://second.example/\"}]}}";

    /**
     * The status is filled in per test: 2000 is the accepted reply, and 4001 is one the screen
     * treats as a failed sign-in.
     */
    static final String LOGIN = "{\"status\":%d,\"id\":\"u1\",\"thirdpartId\":\"wx1\","
            + "\"nickname\":\"狼王\",\"sex\":1,\"avatar\":\"\",\"sessionId\":\"s-1\"}";

    @Before
    public void clearStoredUser() {
        TestHost.start();
        config().clear();
    }

    private static WolfConfigHandler config() {
        return WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication());
    }


    /** Plays WeChat's answer: it starts WXEntryActivity, which hands the response on. */
    private void answerFromWeChat(SendAuth.Resp resp) {
        // The SDK response is copied into the intent's extras, the form in which WXEntryActivity
        // receives it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        intent.putExtras(answer);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        // The served SDK checks that the intent comes from the signed WeChat app, which isn't
        // installed here, so the response is handed to onResp as the SDK does after that check.
        entry.onResp(resp);
        // After passing the response on, WXEntryActivity has to finish itself.
        assertTrue(entry.isFinishing());
    }

    private static SendAuth.Resp authResp(int errCode) {
        // Builds an auth reply with the given error code and a fixed authorization code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-code";
        return resp;
    }

    private WolfLoginActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the package's launch intent also checks that the manifest makes WolfLoginActivity
        // the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WolfLoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WolfLoginActivity.class, launcher).setup().get();
    }

    private String awaitServerUrl(long millis) throws InterruptedException {
        WolfConfigHandler config = WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication());
        // Polls every 50 ms until a URL is stored or the time runs out, then returns what it last
        // read, so a timeout shows up as an assertion on an empty string rather than as an
        // exception.
        long end = System.currentTimeMillis() + millis;
        while (config.getServerUrl().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return config.getServerUrl();
    }

    @Test
    public void launcherShowsLoginScreenAndStoresFirstServer() throws Exception {
        TestHost.answer("/werewolf/api/getServer", String.format(SERVERS, TestHost.url()));
        WolfLoginActivity activity = launch();

        assertNotNull(activity.roundImg);
        assertNotNull(activity.activityWolfLogin);
        assertNotNull(activity.backgroundIv);
        assertNotNull(activity.logoIv);
        assertEquals(View.VISIBLE, activity.loginIv.getVisibility());
        // The test login button stays hidden on the launcher screen while the WeChat icon shows.
        assertEquals(View.GONE, activity.testLoginBt.getVisibility());
        assertTrue(activity.roundImg.getLayoutParams().width > 0);
        // Five seconds leaves room for the server list request made at launch to be answered and
        // stored.
        assertEquals(TestHost.url(), awaitServerUrl(5000));
        // WolfApp registered its push handlers with the chat SDK.
        for (String type : new String[]{"wolf_game_match", "wolf_game_action", "room_user_status"}) {
            assertNotNull(CGSDKClientImpl.getInstance().getNotifyMessageHandler(type));
        }
    }

    @Test
    public void storedSessionLogsInAndOpensLobby() {
        TestHost.storeUser();
        WolfLoginActivity activity = launch();

        // With a stored user the screen does not stay: it finishes, logs the chat SDK in and
        // starts WolfMainActivity directly.
        assertTrue(activity.isFinishing());
        assertTrue(CGSDKClientImpl.getInstance().isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WolfMainActivity.class.getName(), next.getComponent().getClassName());
        WolfMainActivity lobby = Robolectric.buildActivity(WolfMainActivity.class, next).setup().get();
        assertNotNull(lobby.findViewById(R.id.quick_start_btn));
    }

    @Test
    public void weChatSignInStoresUserAndOpensLobby() throws Exception {
        TestHost.answer("/werewolf/api/user/login", String.format(LOGIN, 2000));
        WolfLoginActivity activity = launch();
        TestHost.click(activity.loginIv);
        // Clicking the icon shows a progress dialog, which must be closed again once WeChat's
        // answer is handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        answerFromWeChat(authResp(WeChatHandler.ERR_OK));
        // The login request is answered after answerFromWeChat returns, so the test waits for the
        // screen to finish.
        await(activity::isFinishing);
        assertEquals("s-1", config().getSession());
        assertEquals("u1", config().getUserId());
        assertFalse(progress.isShowing());
        assertEquals(WolfMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedAndFailedSignInToastAndStay() throws Exception {
        WolfLoginActivity activity = launch();
        TestHost.click(activity.loginIv);
        answerFromWeChat(authResp(WeChatHandler.ERR_AUTH_DENIED));
        // Idling the main looper runs the posted handling, so the toast and dialog state can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.we_chat_login_auth_denied_content), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestHost.answer("/werewolf/api/user/login", String.format(LOGIN, 4001));
        TestHost.click(activity.loginIv);
        answerFromWeChat(authResp(WeChatHandler.ERR_OK));
        // A 4001 status makes the sign-in fail: the screen stays and no session is stored.
        await(() -> activity.getString(R.string.we_chat_login_fail_content).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", config().getSession());

        // Any other answer (here: sending failed) fails the sign-in too.
        TestHost.click(activity.loginIv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The coming failure toast has the same text as the one before, so toasts are reset to
        // prove that this answer raised its own.
        ShadowToast.reset();
        answerFromWeChat(authResp(BaseResp.ErrCode.ERR_SENT_FAILED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.we_chat_login_fail_content), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kickOffClearsUserAndReturnsToLogin() {
        TestHost.storeUser();
        WolfMainActivity lobby = Robolectric.buildActivity(WolfMainActivity.class).setup().get();

        // A kick-off from the chat SDK must clear the stored session, finish the lobby and return
        // to the login screen.
        CGSDKClientImpl.getInstance().kickOff();
        assertEquals("", config().getSession());
        assertTrue(lobby.isFinishing());
        assertEquals(WolfLoginActivity.class.getName(),
                shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unansweredServerListIsRetried() throws Exception {
        launch();
        // No getServer answer is registered yet, so after half a second the stored URL is still
        // empty.
        Thread.sleep(500);
        assertEquals("", WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).getServerUrl());

        // The first retry comes 3 seconds after the failure.
        TestHost.answer("/werewolf/api/getServer", String.format(SERVERS, TestHost.url()));
        // Six seconds covers the 3-second retry delay plus the time to answer the retried request.
        assertEquals(TestHost.url(), awaitServerUrl(6000));
    }
}

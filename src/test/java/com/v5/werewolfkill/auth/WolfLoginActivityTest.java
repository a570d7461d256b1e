package com.v5.werewolfkill.auth;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfConfigHandler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WolfLoginActivityTest {
    static final String SERVERS = "{\"status\":2000,\"result\":{\"servers\":["
            + "{\"zone_id\":\"1\",\"name\":\"一区\",\"url\":\"%s\"},"
            + "{\"zone_id\":\"2\",\"name\":\"二区\",\"url\":\"http://second.example/\"}]}}";

    @BeforeClass
    public static void startServer() {
        TestHost.start();
    }

    @Before
    public void clearServerUrl() {
        TestHost.start();
        WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    private WolfLoginActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WolfLoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WolfLoginActivity.class, launcher).setup().get();
    }

    private String awaitServerUrl(long millis) throws InterruptedException {
        WolfConfigHandler config = WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication());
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
        assertEquals(View.GONE, activity.testLoginBt.getVisibility());
        assertTrue(activity.roundImg.getLayoutParams().width > 0);
        assertEquals(TestHost.url(), awaitServerUrl(5000));
    }

    @Test
    public void unansweredServerListIsRetried() throws Exception {
        launch();
        Thread.sleep(500);
        assertEquals("", WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).getServerUrl());

        // The first retry comes 3 seconds after the failure.
        TestHost.answer("/werewolf/api/getServer", String.format(SERVERS, TestHost.url()));
        assertEquals(TestHost.url(), awaitServerUrl(6000));
    }
}

/*
 * Drives the account sign-in path from start to finish under Robolectric. The launcher screen's
 * test button opens LoginActivity, and its binding is given an account. Tapping the login icon
 * sends the account request to TestHost, stores the returned session and starts MainActivity.
 * TestHost is started and the stored config cleared before the test, so no earlier session is
 * reused.
 */
package com.v5.werewolfkill.auth;

import android.content.Intent;

import com.v5.werewolfkill.MainActivity;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.databinding.ActivityLoginBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startHost() {
        TestHost.start();
        WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void testAccountLogsInAndOpensTestLobby() throws Exception {
        // The served reply carries session s-7, which the end of the test expects to find stored.
        TestHost.answer("/werewolf/api/user/login/account", "{\"status\":2000,\"id\":\"t7\","
                + "\"nickname\":\"测试\",\"sex\":0,\"avatar\":\"\",\"sessionId\":\"s-7\"}");
        WolfLoginActivity login = Robolectric.buildActivity(WolfLoginActivity.class).setup().get();
        TestHost.click(login.testLoginBt);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The binding is a private field, so it is read by reflection.
        Field field = LoginActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        ActivityLoginBinding binding = (ActivityLoginBinding) field.get(activity);
        binding.setAuthInfo(new AuthInfo("t7", "pw"));
        assertEquals("t7", binding.accountEt.getText().toString());

        TestHost.click(binding.loginIv);
        // Peeking leaves the intent queued, so the getNextStartedActivity call below still finds
        // it after the wait.
        TestHost.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("s-7", WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).getSession());
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}

/*
 * Checks that the switch in a setting row of the in-game fragment and the after-game fragment
 * writes its value to the config store. toggle hosts the fragment in a fresh activity and taps the
 * row's second child. The asserts run in order and read the stored values left by the taps before
 * them in the same test.
 */
package com.v5.werewolfkill.gameFragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfConfigHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private WolfConfigHandler config;

    @Before
    public void start() {
        TestHost.start();
        config = WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Taps the switch of one setting row of a fragment shown in an activity. */
    private void toggle(Fragment fragment, int settingId) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Treats the row as a ViewGroup whose child at index 1 is the switch; another row layout
        // would fail the cast or tap the wrong view.
        click(((ViewGroup) host.findViewById(settingId)).getChildAt(1));
    }

    @Test
    public void settingSwitchesAreStored() {
        toggle(GameFragment.newInstance(null), R.id.view_setting_game_role);
        // The first tap on the in-game fragment's role row must leave hide-role stored as true.
        assertEquals(true, config.getHideRole());
        toggle(AfterFragment.newInstance(null), R.id.view_setting_game_music);
        assertEquals(false, config.getEffectMusic());
        // Hide-role was true after the first tap, and the after-game fragment's role row turns it
        // false, so both fragments edit the same stored setting.
        toggle(AfterFragment.newInstance(null), R.id.view_setting_game_role);
        assertEquals(false, config.getHideRole());
    }
}

/*
 * Checks the device check screen. The popup's check button opens CheckActivity. Answering the
 * video and voice questions stores whether both work, and shows either the OK button or the voice
 * failure with a settings shortcut. Each test opens CheckActivity through a kept
 * ActivityController over a fake microphone, and tears it down afterwards.
 */
package com.v5.werewolfkill.check;

import android.os.Looper;
import android.view.View;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfConfigHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {
    /**
     * Kept so that close can drive the same activity through pause, stop and destroy.
     */
    private ActivityController<CheckActivity> controller;
    private CheckActivity check;

    @Before
    public void open() {
        TestHost.start();
        // The microphone hands over one 100 ms frame at a time, as a device does.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, so the thread reading the microphone can still
                    // see that it was interrupted.
                    Thread.currentThread().interrupt();
                }
                // Reporting the full size as read means each call fills the whole requested
                // buffer.
                return size;
            }
        });
        controller = Robolectric.buildActivity(CheckActivity.class).setup();
        check = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private int visibility(int id) {
        return check.findViewById(id).getVisibility();
    }

    @Test
    public void popupOpensTheCheckScreen() {
        // A plain Activity is enough as the host the popup is shown over.
        android.app.Activity lobby = Robolectric.setupActivity(android.app.Activity.class);
        CheckPopupWindow popup = new CheckPopupWindow(lobby);
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lays the popup out, so its content has a measured width.
        assertTrue(popup.popupWindow.getContentView().getWidth() > 0);
        click(popup.popupWindow.getContentView().findViewById(R.id.check_btn));
        assertEquals(CheckActivity.class.getName(),
                shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothAnswersYesAreStoredAndShowOk() {
        click(check.findViewById(R.id.can_video_btn));
        // After the video answer alone the result button is still hidden; it appears once voice is
        // answered too.
        assertEquals(View.GONE, visibility(R.id.check_result_btn));
        click(check.findViewById(R.id.can_voice_btn));
        assertEquals(View.VISIBLE, visibility(R.id.check_result_btn));
        // Both yes answers are stored, so WolfConfigHandler reports video and voice as working.
        assertTrue(WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).isVideoAndVoiceOk());
        click(check.findViewById(R.id.check_result_btn));
        assertTrue(check.isFinishing());
    }

    @Test
    public void noVoiceIsStoredAndShowsTheException() {
        click(check.findViewById(R.id.can_video_btn));
        click(check.findViewById(R.id.cannot_voice_btn));
        // A no for voice shows the failure image and the button to the settings, and the stored
        // flag stays false.
        assertEquals(View.VISIBLE, visibility(R.id.check_result_img));
        assertEquals(View.VISIBLE, visibility(R.id.voice_goto_setting_btn));
        assertFalse(WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).isVideoAndVoiceOk());
    }
}

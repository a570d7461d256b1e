/*
 * Checks that a wolf_game_check push is acknowledged to the server only when its room matches the
 * room set on MessageController. Setup answers the ack endpoint with status 2000 and sets room r1.
 * The test then pushes one check for r2 and one for r1, and counts the ack requests that reach the
 * mock host.
 */
package com.v5.werewolfkill.message;

import com.v5.werewolfkill.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import static com.v5.werewolfkill.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameCheckPushTest {
    @Before
    public void inRoom() {
        TestHost.start();
        TestHost.storeUser();
        TestHost.answer("/werewolf/msg/ack", "{\"status\":2000}");
        MessageController.getInstance().setRoomId("r1");
        MessageController.getInstance().wakeUp();
    }

    /**
     * Builds a wolf_game_check notification with need_ack true for the given room, using messageId
     * both inside the info and as the dispatch's message id, and returns what
     * dispatchNotifyMessage reports.
     */
    private boolean push(String roomId, String messageId) {
        return CGSDKClientImpl.getInstance().dispatchNotifyMessage("server", "u1", 1, "{\"type\":\"wolf_game_check\",\"info\":{"
                + "\"room_id\":\"" + roomId + "\",\"message_id\":\"" + messageId + "\",\"need_ack\":true}}", 1L, messageId);
    }

    @Test
    public void checkOfThisRoomIsAckedOthersAreNot() throws Exception {
        assertTrue(push("r2", "c0"));
        assertTrue(push("r1", "c1"));
        await(() -> TestHost.requests().contains("POST /werewolf/msg/ack roomId=r1&messageId=c1&status=accepted"));
        // Exactly one ack request was made, so the r2 check c0 produced none.
        assertEquals(1, TestHost.requests().stream().filter(r -> r.startsWith("POST /werewolf/msg/ack")).count());
    }
}

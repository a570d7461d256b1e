/*
 * Shows one two-row vote tally in the two windows that list it: a dialog and a fragment. The
 * dialog test gives an MVP whose seq matches the first row. It checks the head view, the colour
 * and text of the voted cells and the back button. The fragment test gives no MVP and checks only
 * that both rows are still listed.
 */
package com.v5.werewolfkill.dialog;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.VoteItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MvpWindowsTest {
    private FragmentActivity host;
    /**
     * Two rows built on seq 3 and seq 0, with voters 1 and 2 and voter 4; the dialog test's MVP
     * also has seq 3.
     */
    private final List<VoteItem> votes = Arrays.asList(new VoteItem(3, new Integer[]{1, 2}), new VoteItem(0, new Integer[]{4}));

    @Before
    public void start() {
        TestHost.start();
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * Builds a row from the adapter with no recycled view, so the cell can be read without the
     * list ever being laid out.
     */
    private TextView voted(View window, int row) {
        ListView list = window.findViewById(R.id.listView);
        return list.getAdapter().getView(row, null, list).findViewById(R.id.votedTv);
    }

    @Test
    public void mvpDialogShowsTheMvpAndItsVotes() {
        boolean[] back = {false};
        MvpDialog dialog = new MvpDialog(host);
        // The single MVP player has seq 3, the same as row 0, which is the row expected in yellow.
        dialog.setInfo(Collections.singletonList(Player.builder().seq(3).frameUrls(new String[]{"f0"}).build()), votes);
        dialog.setBackListener(v -> back[0] = true);
        dialog.show();
        // Any view's root is the dialog's decor view, so the other ids are looked up from there.
        View window = dialog.findViewById(R.id.listView).getRootView();
        assertEquals(View.VISIBLE, window.findViewById(R.id.headView).getVisibility());
        assertEquals(Color.YELLOW, voted(window, 0).getCurrentTextColor());
        assertEquals("弃", voted(window, 1).getText().toString());
        click(window.findViewById(R.id.backIv));
        // The back tap must call the listener and also dismiss the dialog.
        assertTrue(back[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mvpFragmentWithoutMvpStillListsTheVotes() {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MvpFragment.newInstance(null).setInfo(null, votes)).commitNow();
        assertEquals(2, ((ListView) host.findViewById(R.id.listView)).getAdapter().getCount());
    }
}

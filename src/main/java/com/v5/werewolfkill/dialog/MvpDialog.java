/*
 * Full-screen dialog that shows an MVP result. The constructor runs init, which inflates the
 * layout, sizes it to the display and wires the close and back buttons. setInfo then chooses the
 * title and result images from how many players it gets, and fills the list with vote items. The
 * back button dismisses the dialog and then calls the optional listener set through
 * setBackListener. The system back key is ignored, so only the two buttons close the dialog.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.VoteItem;
import com.v5.werewolfkill.util.ErrorUtil;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

@Deprecated
public class MvpDialog extends Dialog {
    private static final String TAG = MvpDialog.class.getSimpleName();
    WolfImageView crossIv;
    WolfImageView titleIv;
    WolfImageView resultIv;
    SimpleHeadView headView;
    ListView listView;
    WolfElasticImageView backIv;
    private int width;
    private int height;

    public MvpDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    /**
     * Empty body swallows the system back key, so the dialog closes only through crossIv or
     * backIv.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Runs from the constructor, so every view field is assigned before setInfo can use it.
     */
    void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_mvp, null, false);
        crossIv = (WolfImageView) view.findViewById(R.id.crossIv);
        titleIv = (WolfImageView) view.findViewById(R.id.titleIv);
        resultIv = (WolfImageView) view.findViewById(R.id.resultIv);
        headView = (SimpleHeadView) view.findViewById(R.id.headView);
        listView = (ListView) view.findViewById(R.id.listView);
        backIv = (WolfElasticImageView) view.findViewById(R.id.backIv);

        // The content view is sized to the default display's full width and height in pixels, not
        // to its parent.
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                height);
        setContentView(view, layoutParams);
        crossIv.load(R.drawable.cross);
        crossIv.setOnClickListener(v -> dismiss());
        backIv.load(R.drawable.game_result_back);
        // The dialog is dismissed before the listener runs, and the null check covers the case
        // where setBackListener was never called.
        backIv.setOnClickListener(v -> {
            dismiss();
            if (backListener != null) backListener.onClick(v);
        });
    }

    /**
     * Read when backIv is clicked, not in init, so it can be set at any time after construction.
     */
    private View.OnClickListener backListener;

    public void setBackListener(@NonNull View.OnClickListener onClickListener) {
        if (onClickListener == null) throw new NullPointerException("onClickListener");
        backListener = onClickListener;
    }

    public void setInfo(List<Player> players, List<VoteItem> voteItems) {
        MsgUtil.log(TAG, "setInfo() called with: players = [" + players + "], voteItems = [" + voteItems + "]");
        // Null and empty lists both become 0; a list of two players becomes 2 and goes to the
        // default branch.
        int size = players == null || players.size() <= 0 ? 0 : players.size();
        switch (size) {
            case 0:
                titleIv.load(R.drawable.dialog_mvp_title_grey);
                resultIv.load(R.drawable.dialog_mvp_result_no);
                break;
            // With exactly one player the head view is shown with that player's seat number,
            // avatar and the first frame URL.
            case 1:
                titleIv.load(R.drawable.dialog_mvp_title);
                resultIv.load(R.drawable.dialog_mvp_result);
                headView.setVisibility(View.VISIBLE);
                Player player = players.get(0);
                headView.setSeq(player.getSeq());
                // getDimension returns pixels as a float; the cast drops the fraction, so 96.7
                // becomes 96.
                int dim = (int) getContext().getResources().getDimension(R.dimen.dialog_mvp_head_size);
                headView.setSize(dim);
                headView.setAvatar(player.getAvatar());
                if (player.getFrameUrls() != null)
                    headView.setFrame(player.getFrameUrls()[0]);
                headView.showSeq();
                break;
            // Two or more players are reported through ErrorUtil.errorAccess, and this method
            // loads no title or result image for them.
            default:
                ErrorUtil.errorAccess();
                break;
        }

        // The adapter is replaced only when there are vote items; otherwise the list keeps its
        // current adapter.
        if (voteItems != null && voteItems.size() != 0) {
            InfoItemAdapter infoItemAdapter = new InfoItemAdapter(getContext(), voteItems, 0);
            infoItemAdapter.setTheme(InfoWordsDialog.THEME.MVP);
            listView.setAdapter(infoItemAdapter);
        }
    }
}

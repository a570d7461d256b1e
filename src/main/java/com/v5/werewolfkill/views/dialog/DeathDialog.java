/*
 * Announces who died, using a translucent dialog that the constructor builds once from the
 * dialog_inform_death layout. The dialog shows up to two player heads over a resized background,
 * under a title image. setMode picks the title and setDeaths fills the heads. Both only change
 * views that are already inflated, so they work before or after show. Each Mode pairs a title
 * drawable and decides whether the three dots appear.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

public class DeathDialog extends Dialog {
    private View view;
    private SimpleHeadView death1;
    private SimpleHeadView death2;
    private WolfImageView titleIv;
    private WolfImageView dot1, dot2, dot3;
    private WolfImageView backgroundIv;

    public DeathDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    /**
     * Looks up every child view once and keeps it in a field, so the setters never search the
     * layout again.
     */
    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_inform_death, null, false);
        death1 = (SimpleHeadView) view.findViewById(R.id.death1);
        death2 = (SimpleHeadView) view.findViewById(R.id.death2);
        titleIv = (WolfImageView) view.findViewById(R.id.titleIv);
        dot1 = (WolfImageView) view.findViewById(R.id.dot1);
        dot2 = (WolfImageView) view.findViewById(R.id.dot2);
        dot3 = (WolfImageView) view.findViewById(R.id.dot3);
        backgroundIv = (WolfImageView) view.findViewById(R.id.backgroundIv);
        // Dimension resources come back as float pixels and are truncated to int. The same size
        // decodes the background and sizes the content, so the image is not decoded larger than it
        // is shown.
        int backWidth = (int) this.getContext().getResources().getDimension(R.dimen.dialog_width);
        int backHeight = (int) this.getContext().getResources().getDimension(R.dimen.dialog_height);
        backgroundIv.load(R.drawable.dialog_background, new ResizeOptions(backWidth, backHeight));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) this.getContext().getResources().getDimension(R.dimen.dialog_width), (int) this.getContext().getResources().getDimension(R.dimen.dialog_height));
        this.setContentView(view, params);
    }

    /**
     * 设置模式,mode是字
     *
     * @param mode
     */
    public void setMode(Mode mode) {
        // The title is decoded from the mode's drawable at the dialog_title size.
        int width = (int) this.getContext().getResources().getDimension(R.dimen.dialog_title_width);
        int height = (int) this.getContext().getResources().getDimension(R.dimen.dialog_title_height);
        titleIv.load(mode.resId, new ResizeOptions(width, height));

        // The dots appear only in HUNTER mode. DEATH and WOLF set them to GONE, which also frees
        // their layout space.
        boolean isHunter = mode == Mode.HUNTER;
        dot1.setVisibility(isHunter ? View.VISIBLE : View.GONE);
        dot2.setVisibility(isHunter ? View.VISIBLE : View.GONE);
        dot3.setVisibility(isHunter ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置被刀人
     *
     * @param deaths
     */
    public void setDeaths(List<Player> deaths) {
        // A null or empty list leaves both heads as they were.
        if (deaths == null)
            return;
        if (deaths.size() == 0)
            return;
        // The first player always fills death1, and a second player fills and reveals death2.
        // Entries past the second are not shown; for a list of three, only indexes 0 and 1 appear.
        int headSize = (int) this.getContext().getResources().getDimension(R.dimen.view_head_size);
        death1.setSize(headSize);
        death1.setSeq(deaths.get(0).getSeq());
        death1.showSeq();
        death1.goDie(deaths.get(0).getAvatar());
        if (deaths.size() > 1) {
            death2.setSize(headSize);
            death2.setVisibility(View.VISIBLE);
            death2.setSeq(deaths.get(1).getSeq());
            death2.showSeq();
            death2.goDie(deaths.get(1).getAvatar());
        }
    }

    /**
     * Each constant carries the drawable id that setMode loads into the title image.
     */
    public enum Mode {
        HUNTER(R.drawable.dialog_title_hunter),
        DEATH(R.drawable.dialog_title_death),
        WOLF(R.drawable.dialog_title_wolf);
        int resId;

        Mode(int resId) {
            this.resId = resId;
        }
    }
}

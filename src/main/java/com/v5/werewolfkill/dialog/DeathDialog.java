/*
 * Deprecated fixed-size dialog announcing up to two dead players under a mode-specific title
 * image. The constructor inflates the layout and loads the background at once. Callers then pick
 * the title with setMode and fill the heads with setDeaths before showing it.
 */
package com.v5.werewolfkill.dialog;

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

@Deprecated
public class DeathDialog extends Dialog {

    public DeathDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    /**
     * Each mode carries the drawable shown as the dialog title, which setMode reads directly
     * through resId.
     */
    public enum Mode{
        HUNTER(R.drawable.dialog_title_hunter), DEATH(R.drawable.dialog_title_death), WOLF(R.drawable.dialog_title_wolf);
        int resId;
        private Mode(int resId){
            this.resId = resId;
        }
    }

    private SimpleHeadView death1, death2;
    private WolfImageView dot1, dot2, dot3, backgroundIv, titleIv;
    private View view;

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_inform_death, null, false);
        death1 = view.findViewById(R.id.death1);
        death2 = view.findViewById(R.id.death2);
        titleIv = view.findViewById(R.id.titleIv);
        dot1 = view.findViewById(R.id.dot1);
        dot2 = view.findViewById(R.id.dot2);
        dot3 = view.findViewById(R.id.dot3);
        backgroundIv = view.findViewById(R.id.backgroundIv);

        // The background is decoded at the dialog's own dimensions through ResizeOptions, and the
        // same dimensions size the content view, so image and window match.
        int backWidth = (int) getContext().getResources().getDimension(R.dimen.dialog_width);
        int backHeight = (int) getContext().getResources().getDimension(R.dimen.dialog_height);
        backgroundIv.load(R.drawable.dialog_background,  new ResizeOptions(backWidth, backHeight));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.dialog_width), (int) getContext().getResources().getDimension(R.dimen.dialog_height));
        setContentView(view, layoutParams);
    }

    public void setMode(DeathDialog.Mode mode){
        int titleWidth = (int) getContext().getResources().getDimension(R.dimen.dialog_title_width);
        int titleHeight = (int) getContext().getResources().getDimension(R.dimen.dialog_title_height);
        titleIv.load(mode.resId, new ResizeOptions(titleWidth,titleHeight));
        // Only the hunter mode shows the three dots; every other mode hides them with GONE so they
        // take no space.
        boolean isHunter = mode == DeathDialog.Mode.HUNTER;
        dot1.setVisibility(isHunter? View.VISIBLE: View.GONE);
        dot2.setVisibility(isHunter?View.VISIBLE:View.GONE);
        dot3.setVisibility(isHunter? View.VISIBLE: View.GONE);
    }

    public void setDeaths(List<Player> players){
        // A null or empty list returns early, leaving both heads as they were.
        if(players == null || players.size() == 0)return;
        // Each filled head gets the shared head size, its seat number and avatar, and then goDie()
        // switches it to the dead look.
        int headSize = (int) getContext().getResources().getDimension(R.dimen.view_head_size);
        death1.setSize(headSize);
        death1.setSeq(players.get(0).getSeq());
        death1.showSeq();
        death1.setAvatar(players.get(0).getAvatar());
        death1.goDie();

        // Only the first two players are shown, and any later entries are ignored. death2 is made
        // visible here but never hidden, so a later call with one player leaves it as it was.
        if(players.size() > 1){
            death2.setSize(headSize);
            death2.setVisibility(View.VISIBLE);
            death2.setSeq(players.get(1).getSeq());
            death2.showSeq();
            death2.setAvatar(players.get(1).getAvatar());
            death2.goDie();
        }
    }

}

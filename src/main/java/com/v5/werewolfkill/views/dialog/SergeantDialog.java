/*
 * Announces the sheriff result in a translucent dialog built once from the dialog_inform_sergeant
 * layout, over a resized background. setSergeant switches between two states. One is a head
 * showing the elected player's number, avatar and sheriff mark. The other is a text hint shown
 * when nobody holds the post. It only toggles existing views, so it can be called again to change
 * what is shown.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

/**
 * Function: 警长的弹窗
 */
public class SergeantDialog extends Dialog {
    private View view;
    private SimpleHeadView sergeantHv;
    private WolfImageView backgroundIv;
    private TextView textHint;

    public SergeantDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_inform_sergeant, null, false);
        sergeantHv = (SimpleHeadView) view.findViewById(R.id.sergeantHv);
        backgroundIv = (WolfImageView) view.findViewById(R.id.backgroundIv);
        textHint = (TextView) view.findViewById(R.id.textHint);
        // The background's decode size matches the content size, so the image is not decoded
        // larger than the dialog.
        int backWidth = (int) this.getContext().getResources().getDimension(R.dimen.dialog_width);
        int backHeight = (int) this.getContext().getResources().getDimension(R.dimen.dialog_height);
        backgroundIv.load(R.drawable.inform_sergent, new ResizeOptions(backWidth, backHeight));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) this.getContext().getResources().getDimension(R.dimen.dialog_width),
                (int) this.getContext().getResources().getDimension(R.dimen.dialog_height));
        this.setContentView(view, params);
    }

    /**
     * 设置警长人员
     *
     * @param player null，代表无警长
     */
    public void setSergeant(Player player) {
        // With a player, the hint is hidden and the head is shown at dialog_head_size; a null
        // player reverses both. Each branch sets both visibilities, so the latest call alone
        // decides which one appears.
        if (player != null) {
            textHint.setVisibility(View.GONE);
            sergeantHv.setVisibility(View.VISIBLE);
            sergeantHv.setSize((int) getContext().getResources().getDimension(R.dimen.dialog_head_size));
            sergeantHv.setSeq(player.getSeq());
            sergeantHv.showSeq();
            sergeantHv.sergeant(true);
            sergeantHv.setAvatar(player.getAvatar());
            sergeantHv.sergeant(true);
        } else {
            textHint.setVisibility(View.VISIBLE);
            sergeantHv.setVisibility(View.GONE);
        }
    }
}

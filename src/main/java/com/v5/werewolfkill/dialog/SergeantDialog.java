/*
 * Shows the player who holds the sergeant role, or a text hint when there is none, in a fixed-size
 * dialog over a background image. init builds the layout once. setSergeant then switches between
 * the avatar view and the hint and fills the avatar with the player's sequence number and picture.
 */
package com.v5.werewolfkill.dialog;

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

public class SergeantDialog extends Dialog {
    private View view;
    private WolfImageView backgroundIv;
    private SimpleHeadView sergeantHv;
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
        // The background image is decoded at the same dialog_width by dialog_height pixel size
        // that the content view uses below.
        int backWidth = (int) getContext().getResources().getDimension(R.dimen.dialog_width);
        int backHeight = (int) getContext().getResources().getDimension(R.dimen.dialog_height);
        backgroundIv.load(R.drawable.inform_sergent, new ResizeOptions(backWidth, backHeight));
        // The content view is fixed to the dialog dimension resources rather than to the screen
        // size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.dialog_width), (int) getContext().getResources().getDimension(R.dimen.dialog_height));
        setContentView(view, layoutParams);
    }

    /**
     * A null player shows the hint instead of the avatar. Otherwise the avatar is sized from
     * dialog_head_size, shows the player's sequence number and is marked as sergeant.
     */
    public void setSergeant(Player player) {
        if (player != null) {
            textHint.setVisibility(View.GONE);
            sergeantHv.setVisibility(View.VISIBLE);
            sergeantHv.setSize((int) getContext().getResources().getDimension(R.dimen.dialog_head_size));
            sergeantHv.setSeq(player.getSeq());
            sergeantHv.showSeq();
            sergeantHv.sergeant(true);
            sergeantHv.setAvatar(player.getAvatar());
            sergeantHv.sergeant(true);
        }else{
            textHint.setVisibility(View.VISIBLE);
            sergeantHv.setVisibility(View.GONE);
        }
    }
}

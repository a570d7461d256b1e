/*
 * Shows a player's details for a room by placing a PlayerInfoView inside a screen-sized
 * RelativeLayout, which the constructor sets as the content. Set the player and room number before
 * show, because show passes them to a new PlayerInfoView each time. Closing runs through the view:
 * tapping the empty layout or pressing back asks the view to hide, and its hide callback then
 * hides the dialog.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.PlayerInfoView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class PlayerInfoDialog extends Dialog {
    public PlayerInfoDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        int screenHeight = ConfigHandler.getInstance_(getContext()).getScreenHeight();
        int screenWidth = ConfigHandler.getInstance_(getContext()).getScreenWidth();
        relativeLayout = new RelativeLayout(getContext());
        // A tap on the backdrop outside the info view asks the view to hide instead of hiding the
        // dialog directly.
        relativeLayout.setOnClickListener(v -> {
            if (playerInfoView != null)
                playerInfoView.hide();
        });
        this.setContentView(relativeLayout, new ViewGroup.LayoutParams(screenWidth, screenHeight));
    }

    RelativeLayout relativeLayout;
    PlayerInfoView playerInfoView;
    Player player;
    int roomNo;

    @Override
    public void show() {
        super.show();
        // show(relativeLayout) adds the view to the backdrop, and its onViewHide callback hides
        // this dialog.
        playerInfoView = PlayerInfoView.newInstance(getContext())
                .setRoomNo(roomNo)
                .setPlayer(player)
                .setOnViewHide(() -> PlayerInfoDialog.this.hide())
                .show(relativeLayout);
    }

    @Override
    public void onBackPressed() {
        // super cancels the dialog when it is cancelable, and the view is then told to hide as
        // well.
        super.onBackPressed();
        if (playerInfoView != null)
            playerInfoView.hide();
    }

    public Player getPlayer() {
        return player;
    }

    public PlayerInfoDialog setPlayer(Player player) {
        this.player = player;
        return this;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public PlayerInfoDialog setRoomNo(int roomNo) {
        this.roomNo = roomNo;
        return this;
    }
}

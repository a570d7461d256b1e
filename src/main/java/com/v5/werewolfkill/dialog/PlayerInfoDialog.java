/*
 * Shows a PlayerInfoView in a full-size PopupWindow placed over a parent view. setPlayer and
 * setRoomNo must be called before show, because show reads them to build the view. A tap on the
 * empty layout asks the info view to hide, and the view's hide callback dismisses the popup.
 */
package com.v5.werewolfkill.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.PlayerInfoView;

public class PlayerInfoDialog {
    RelativeLayout relativeLayout;
    PopupWindow popupWindow;
    Context context;
    View parent;
    PlayerInfoView playerInfoView;
    Player player;

    int roomNo;

    /**
     * The activity's decor view serves as the popup's anchor.
     */
    public PlayerInfoDialog(Activity activity) {
        this(activity.getWindow().getDecorView());
    }

    public PlayerInfoDialog(View parent) {
        this.context = parent.getContext();
        this.parent = parent;
        init(context);
    }


    /**
     * The RelativeLayout is the popup's content; show adds a new PlayerInfoView to it on each
     * call.
     */
    private void init(Context context) {
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setOnClickListener(v -> {
            if (playerInfoView != null)
                playerInfoView.hide();
        });
        popupWindow = new PopupWindow(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);

    }


    public void show(){
        show(null);
    }

    /**
     * The popup is shown before the info view is built and placed into relativeLayout. The
     * kick-out listener is attached only when it is non-null, so the no-argument show() leaves it
     * unset.
     */
    public void show(View.OnClickListener onKickOutClickListener) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        playerInfoView = PlayerInfoView.newInstance(context)
                .setRoomNo(roomNo)
                .setPlayer(player)
                .setOnViewHide(() -> hide())
                .show(relativeLayout);

        if (onKickOutClickListener != null)
            playerInfoView.setOnKickOutClickListener(onKickOutClickListener);
    }

    /**
     * Same effect as dismiss(): it closes the popup window, and show can open it again.
     */
    public void hide() {
        if (popupWindow != null)
            popupWindow.dismiss();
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

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }
}

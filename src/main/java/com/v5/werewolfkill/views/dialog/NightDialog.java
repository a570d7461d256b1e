/*
 * Shows the nightfall scene, stacking a sky, a cover image of roles and a moon from the view_night
 * layout and filling the display. Everything is loaded in the constructor. enterNight then swings
 * the moon across a 120 degree arc over the given number of seconds. Back presses are swallowed,
 * so the scene cannot be dismissed that way.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

/**
 * Function: 天黑的图片
 */
public class NightDialog extends Dialog {
    private View view;
    private WolfImageView skyIv;
    private WolfImageView rolesIv;
    private WolfImageView moonIv;//月亮
    private int width;
    /**
     * The display width divided by this ratio gives the decode height of the cover picture.
     */
    private static double RATIO = 0.6092607636068237;

    public NightDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_night, null, false);
        skyIv = (WolfImageView) view.findViewById(R.id.skyIv);
        moonIv = (WolfImageView) view.findViewById(R.id.moonIv);
        rolesIv = (WolfImageView) view.findViewById(R.id.rolesIv);

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The content takes the full width and height of the default display.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        picWidth = width / 1;
        // For a display 1080 pixels wide, picWidth is 1080 and picHeight is 1080 / RATIO, about
        // 1772.6, truncated to 1772.
        picHeight = (int) ((width / RATIO) / 1);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        setContentView(view, params);
        //load image
        moonIv.load(R.drawable.night_moon);
        skyIv.load(R.drawable.night_sky);
        rolesIv.load(R.drawable.night_cover, new ResizeOptions(picWidth, picHeight));
    }

    private int height;
    private int picWidth, picHeight;

    @Override
    public void onBackPressed() {
        // The empty override keeps the back key from closing the dialog.
        return;
    }

    /**
     * 显示进入黑夜的动画,左倾斜-60，右倾斜+60, 传入动画时间
     *
     * @param sec
     */
    public void enterNight(int sec) {
        // Clearing first makes a repeated call restart from -60 degrees instead of stacking
        // animations.
        moonIv.clearAnimation();
        // The pivot is the horizontal centre of the moon's bottom edge, so the moon sways like a
        // pendulum from 60 degrees left to 60 degrees right.
        RotateAnimation animation = new RotateAnimation(-60, 60, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        // sec is in seconds, so 5 gives 5000 ms. FillAfter leaves the moon at +60 once the swing
        // ends.
        animation.setDuration(sec * 1000);
        animation.setFillAfter(true);
        moonIv.setAnimation(animation);
        animation.startNow();

    }
}

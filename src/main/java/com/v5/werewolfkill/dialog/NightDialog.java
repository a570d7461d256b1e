/*
 * Full-screen night overlay with the back key disabled. init loads the sky, moon and role-cover
 * images, decoding the cover at screen width with a height derived from RATIO. enterNight swings
 * the moon through an arc that lasts the given number of seconds.
 */
package com.v5.werewolfkill.dialog;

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

@Deprecated
public class NightDialog extends Dialog {
    /**
     * Width-to-height ratio for the cover image. Because it is below 1, picHeight = width / RATIO
     * is larger than the width.
     */
    private static double RATIO = 0.6092607636068237;
    private WolfImageView skyIv;
    private WolfImageView moonIv;
    private WolfImageView rolesIv;
    private View view;
    private int width;
    private int height;
    private int picWidth;
    private int picHeight;

    public NightDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    @Override
    public void onBackPressed() {
    }

    private void init(Context context) {
        this.view = LayoutInflater.from(context).inflate(R.layout.view_night, null, false);
        skyIv = (WolfImageView) view.findViewById(R.id.skyIv);
        moonIv = (WolfImageView) view.findViewById(R.id.moonIv);
        rolesIv = (WolfImageView) view.findViewById(R.id.rolesIv);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // Dividing by 1 changes nothing. For a 1080 px wide screen, picWidth is 1080 and picHeight
        // is (int)(1080 / 0.6092…) = 1772.
        picWidth = width / 1;
        picHeight = (int) (width / RATIO / 1);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                height);
        setContentView(view, layoutParams);
        moonIv.load(R.drawable.night_moon);
        skyIv.load(R.drawable.night_sky);
        // Fresco's ResizeOptions lets the decoder downsample the cover to about picWidth by
        // picHeight instead of decoding it at full size.
        rolesIv.load(R.drawable.night_cover, new ResizeOptions(picWidth, picHeight));
    }

    /**
     * clearAnimation drops any earlier swing, so a repeat call starts again from -60 degrees. The
     * pivot (0.5, 1 relative to the view) is the bottom centre. The duration is seconds × 1000 ms,
     * so 30 gives 30000 ms, and fillAfter holds the moon at +60 degrees when it ends.
     */
    public void enterNight(int seconds) {
        moonIv.clearAnimation();
        RotateAnimation rotateAnimation = new RotateAnimation(-60, 60, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        rotateAnimation.setDuration(seconds * 1000);
        rotateAnimation.setFillAfter(true);
        moonIv.setAnimation(rotateAnimation);
        rotateAnimation.startNow();
    }
}

/*
 * A full-screen night scene: it inflates a layout of sky, trees, moon and four role images and
 * sizes it to the display. The display size and the role image size are read once during
 * construction, and every later image load reuses them. enterNight swings the moon and loads the
 * black role drawables by resource id, while show makes the view visible and reloads the same
 * images from the role id fields. hide only changes visibility and keeps the loaded images.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.v5.werewolfkill.R;

@Deprecated
public class NightView extends RelativeLayout {

    private View view;

    private int width;
    private int height;

    private int picWidth;
    private int picHeight;

    /**
     * Sets the role image aspect: picHeight = width / RATIO, so a 1080 px wide display gives 1080
     * / 0.7978723404255319 = 1353.6, which is truncated to 1353 px.
     */
    private static double RATIO = 0.7978723404255319;

    private ImageView skyIv;

    private ImageView treesIv;

    private ImageView moonIv;

    private ImageView wolfIv;
    /**
     * show loads from this id and the three below. Each starts as the black variant, and nothing
     * in this class reassigns them.
     */
    private int wolfResId = R.drawable.night_wolf_black;

    private ImageView prophetIv;
    private int prophetResId = R.drawable.night_prophet_black;

    private ImageView witchIv;
    private int witchResId = R.drawable.night_witch_black;

    private ImageView guardIv;
    private int guardResId = R.drawable.night_guard_black;

    public NightView(Context context) {
        super(context);
        init(context);
    }

    public NightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_night, null, false);
        moonIv = (ImageView) view.findViewById(R.id.moonIv);

        skyIv = (ImageView) view.findViewById(R.id.skyIv);
        treesIv = (ImageView) view.findViewById(R.id.treesIv);
        wolfIv = (ImageView) view.findViewById(R.id.wolfIv);
        prophetIv = (ImageView) view.findViewById(R.id.prophetIv);
        witchIv = (ImageView) view.findViewById(R.id.witchIv);
        guardIv = (ImageView) view.findViewById(R.id.guardIv);

        // The display size is captured only here. A later rotation or resize does not update
        // width, height or the picture size.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // Role images use the full display width, and their height follows RATIO. The division by
        // 1 leaves both values unchanged.
        picWidth = width / 1;
        picHeight = (int) (width / RATIO / 1);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        addView(view, layoutParams);
    }

    public void enterNight(int duration) {
        // Clearing first means a repeated call restarts the swing from -45 degrees rather than
        // stacking on a running animation.
        moonIv.clearAnimation();

        // swing the moon around its bottom-center point
        RotateAnimation rotateAnimation = new RotateAnimation(-45, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        // duration is in seconds and is converted to milliseconds, so 3 becomes 3000 ms. fillAfter
        // leaves the moon at +45 degrees once the swing ends.
        rotateAnimation.setDuration(duration * 1000);
        rotateAnimation.setFillAfter(true);
        moonIv.setAnimation(rotateAnimation);

        rotateAnimation.startNow();

        // The sky is decoded at a quarter of the display size and the trees at a square a quarter
        // of the display height. On 1080x1920 that gives 270x480 and 480x480. centerInside keeps
        // each aspect within those bounds.
        Picasso.with(getContext()).load(R.drawable.night_sky).resize(width / 4, height / 4).centerInside().into(skyIv);
        Picasso.with(getContext()).load(R.drawable.night_tree).resize(height / 4, height / 4).centerInside().into(treesIv);

        // These four loads name the black drawables directly, while show reads the id fields.
        Picasso.with(getContext()).load(R.drawable.night_wolf_black).resize(picWidth, picHeight).centerInside().into(wolfIv);
        Picasso.with(getContext()).load(R.drawable.night_prophet_black).resize(picWidth, picHeight).centerInside().into(prophetIv);
        Picasso.with(getContext()).load(R.drawable.night_witch_black).resize(picWidth, picHeight).centerInside().into(witchIv);
        Picasso.with(getContext()).load(R.drawable.night_guard_black).resize(picWidth, picHeight).centerInside().into(guardIv);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);

        Picasso.with(getContext()).load(R.drawable.night_sky).resize(width / 4, height / 4).centerInside().into(skyIv);
        Picasso.with(getContext()).load(R.drawable.night_tree).resize(height / 4, height / 4).centerInside().into(treesIv);

        Picasso.with(getContext()).load(wolfResId).resize(picWidth, picHeight).centerInside().into(wolfIv);
        Picasso.with(getContext()).load(prophetResId).resize(picWidth, picHeight).centerInside().into(prophetIv);
        Picasso.with(getContext()).load(witchResId).resize(picWidth, picHeight).centerInside().into(witchIv);
        Picasso.with(getContext()).load(guardResId).resize(picWidth, picHeight).centerInside().into(guardIv);
    }
}

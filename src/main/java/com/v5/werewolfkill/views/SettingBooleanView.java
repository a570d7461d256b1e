/*
 * A settings row with a label image on the left and an on/off switch image on the right. The
 * switch only shows whichever image stateOpen asks for and keeps no state of its own. The click
 * listener set through setStatusListener must track the value and call stateOpen to redraw.
 * setChangable greys out and disables the switch.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;

/**
 * 设置界面的接口 某个配置，有两种状态。
 */
public class SettingBooleanView extends RelativeLayout {

	WolfImageView hintIv;
	private WolfElasticImageView bt;

	public SettingBooleanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SettingBooleanView(Context context) {
		super(context);
		init(context);
	}


	/**
	 * The label takes a fixed dimen_135 width until setImg resizes it to the real image.
	 */
	private void init(Context context) {
		hintIv = new WolfImageView(getContext());
		hintIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		hintIv.setId(R.id.view_publicity_iv);
		hintIv.load(R.drawable.room_publicity_hint);
		int width = (int) getResources().getDimension(R.dimen.dimen_135);
		LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_VERTICAL);
		params.addRule(ALIGN_PARENT_LEFT);
		this.addView(hintIv, params);


		bt = new WolfElasticImageView(getContext());
		width = (int) getResources().getDimension(R.dimen.dimen_58);
		int height = (int) getResources().getDimension(R.dimen.dimen_29);
		params = new LayoutParams(width, height);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(CENTER_VERTICAL);
		params.rightMargin = (int) getResources().getDimension(R.dimen.dimen_5);
		bt.load(R.drawable.off);
		this.addView(bt, params);


		// Every row starts showing the off image.
		stateOpen(false);
	}


	public SettingBooleanView setImg(int res) {
		// The resource is decoded only to read its pixel width, and the label box is set to half
		// of it. For example, a 270-pixel-wide bitmap gives a 135-pixel-wide label.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
		LayoutParams params = (LayoutParams) hintIv.getLayoutParams();
		params.width = bitmap.getWidth() / 2;
		hintIv.setLayoutParams(params);
		this.invalidate();
		hintIv.load(res);
		return this;
	}


	public SettingBooleanView stateOpen(boolean open) {
		// Only the image changes. The open value itself is not stored here.
		bt.load(open ? R.drawable.on : R.drawable.off);
		return this;
	}

	public SettingBooleanView setStatusListener(OnClickListener l) {
		bt.setOnClickListener(l);
		return this;
	}

	public SettingBooleanView setChangable(boolean changable) {
		// When not changeable, the switch is drawn at 40% opacity, and clicks are turned off
		// through both clickable and enabled.
		bt.setAlpha(changable ? 1f : 0.4f);
		bt.setClickable(changable);
		bt.setEnabled(changable);
		return this;
	}

	/**
	 * Calls setId but returns this view, so the call can sit inside a chain of setters.
	 */
	public SettingBooleanView setMyId(int id) {
		super.setId(id);
		return this;
	}
}

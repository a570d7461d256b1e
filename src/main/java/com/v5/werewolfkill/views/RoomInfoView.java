/*
 * A room header built wholly in code on a RelativeLayout. A fixed-size background image is
 * centred, and a 1-pixel invisible view at the centre splits it into a left half (number hint and
 * zone text) and a right half (room number). A lock icon sits just outside the background's right
 * edge, and a countdown text sits under the centre. The chainable setters fill in the number,
 * zone, lock and countdown after construction.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameFragments.NumberTrans;

public class RoomInfoView extends RelativeLayout {


	private CountDownTextView countTv;
	private WolfImageView lockIv;
	private TextView zoneTv;


	public RoomInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RoomInfoView(Context context) {
		super(context);
		init(context);
	}


	private void init(Context context) {
		// The background gets an id so later children can anchor to its left and right edges.
		WolfImageView backIv = new WolfImageView(getContext());
		int width = (int) getResources().getDimension(R.dimen.dimen_180);
		int height = (int) getResources().getDimension(R.dimen.dimen_75);
		LayoutParams params = new LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		this.addView(backIv, params);
		backIv.load(R.drawable.room_num_back);
		backIv.setId(R.id.room_info_back);


		// A 1-pixel-wide invisible anchor in the horizontal centre. The left zone ends at it, the
		// number goes to its right and the countdown goes below it.
		View centerV = new View(getContext());
		centerV.setId(R.id.view_room_center);
		height = (int) getResources().getDimension(R.dimen.dimen_50);
		LayoutParams centerParams = new LayoutParams(1, height);
		centerParams.addRule(CENTER_HORIZONTAL);
		this.addView(centerV, centerParams);


		RelativeLayout leftZone = new RelativeLayout(getContext());
		LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Stretching from the background's left edge to the centre anchor makes the left zone
		// cover the left half of the background.
		leftParams.addRule(ALIGN_LEFT, R.id.room_info_back);
		leftParams.addRule(LEFT_OF, R.id.view_room_center);
		this.addView(leftZone, leftParams);


		WolfImageView numHintIv = new WolfImageView(getContext());
		// The id lets the zone text be placed BELOW this hint inside the left zone.
		numHintIv.setId(R.id.view_room_number_hint);
		numHintIv.load(R.drawable.room_num_hint);
		numHintIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		width = (int) getResources().getDimension(R.dimen.dimen_55);
		height = (int) getResources().getDimension(R.dimen.dimen_15);
		LayoutParams hintParams = new LayoutParams(width, height);
		hintParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		hintParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_6);
		hintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		leftZone.addView(numHintIv, hintParams);


		zoneTv = new TextView(getContext());
		zoneTv.setTextColor(getResources().getColor(R.color.view_room_zone));
		zoneTv.setTextSize(getResources().getDimension(R.dimen.dimen_4));
		LayoutParams zoneTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		zoneTvParams.addRule(BELOW, R.id.view_room_number_hint);
		zoneTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		zoneTvParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_4);
		leftZone.addView(zoneTv, zoneTvParams);



		// The lock icon is hidden at first and shown only when setPublicity(false) is called.
		lockIv = new WolfImageView(getContext());

		lockIv.load(R.drawable.room_info_lock);
		width = (int) getResources().getDimension(R.dimen.dimen_24);
		height = (int) getResources().getDimension(R.dimen.dimen_22);
		LayoutParams lockParams = new LayoutParams(width, height);
		lockParams.addRule(RIGHT_OF, R.id.room_info_back);
		lockParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_7);
		// The negative left margin pulls the icon slightly back over the background's right edge.
		lockParams.leftMargin = -1 * (int) getResources().getDimension(R.dimen.dimen_2);
		// Adding at index 0 makes the icon the first child, so RelativeLayout draws it beneath the
		// other children where they overlap.
		this.addView(lockIv, 0, lockParams);
		lockIv.setVisibility(View.GONE);



		countTv = new CountDownTextView(getContext());
		LayoutParams zoneParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		zoneParams.addRule(BELOW, R.id.view_room_center);
		zoneParams.addRule(CENTER_HORIZONTAL);
		// The negative top margin lifts the countdown up a little toward the centre anchor.
		zoneParams.topMargin = -1 * (int) getResources().getDimension(R.dimen.dimen_3);
		this.addView(countTv, zoneParams);
		countTv.setVisibility(View.GONE);
	}

	/**
	 * Makes the countdown visible in the night hint colour, clears any running count and starts a
	 * new one from the given value.
	 */
	public RoomInfoView go(int go) {
		if (countTv != null) {
			countTv.setVisibility(VISIBLE);
			countTv.setTextColor(getResources().getColor(R.color.game_time_hint_night_color));
			countTv.clear();
			countTv.start(go);
		}
		return this;
	}

	/**
	 * Each call builds a new number view with NumberTrans and adds it right of the centre anchor.
	 * A second call adds another view instead of replacing the first.
	 */
	public RoomInfoView setNumber(int num) {
		int width = (int) getResources().getDimension(R.dimen.dimen_90);
		int height = (int) getResources().getDimension(R.dimen.dimen_50);
		LayoutParams layoutParams = new LayoutParams(width, height);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.view_room_center);
		this.addView(NumberTrans.trans(getContext(), num), layoutParams);
		return this;
	}

	public RoomInfoView setPublicity(boolean open) {
		// open true hides the lock and false shows it, so the lock marks a non-public room.
		lockIv.setVisibility(open ? View.GONE : View.VISIBLE);
		return this;
	}

	public RoomInfoView setZone(String zone) {
		// Null or empty input leaves any previous zone text as it is. Otherwise the text is
		// wrapped in parentheses, so "East" is shown as "(East)".
		if (!TextUtils.isEmpty(zone)) {
			zoneTv.setText("(" + zone + ")");
		}
		return this;
	}

}

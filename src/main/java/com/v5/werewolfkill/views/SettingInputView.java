/*
 * A settings row with a single-line text field on the left and an exchange button on the right.
 * The button gets an id first so that the field can be laid out LEFT_OF it and end a margin before
 * it. Callers attach the button listener with setExchangeListener and read the typed text with
 * getInput when it fires.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;

/**
 * 设置界面中输入兑换码的一行。
 */
public class SettingInputView extends RelativeLayout {

	private WolfElasticImageView bt;
	private EditText inputTv;

	public SettingInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SettingInputView(Context context) {
		super(context);
		init(context);
	}


	public SettingInputView setMyId(int id) {
		super.setId(id);
		return this;
	}

	private void init(Context context) {
		bt = new WolfElasticImageView(getContext());
		// This id must be set before the field's LEFT_OF rule refers to it.
		bt.setId(R.id.view_setting_input_bt);
		int width = (int) getResources().getDimension(R.dimen.dimen_58);
		int height = (int) getResources().getDimension(R.dimen.dimen_29);
		LayoutParams params = new LayoutParams(width, height);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(CENTER_VERTICAL);
		params.rightMargin = (int) getResources().getDimension(R.dimen.dimen_5);
		bt.load(R.drawable.setting_exchange);
		this.addView(bt, params);

		inputTv = new EditText(getContext());
		inputTv.setBackgroundResource(R.drawable.setting_input_back);
		inputTv.setHintTextColor(getResources().getColor(R.color.activate_words));
		inputTv.setTextColor(getResources().getColor(R.color.activate_words));
		inputTv.setHint("请输入您的兑换码");
		// These padding values are raw pixels, not dimension resources, so they do not scale with
		// screen density.
		inputTv.setPadding(15, 0, 0, 10);

		inputTv.setTextSize(getResources().getDimension(R.dimen.dimen_5));
		inputTv.setMaxLines(1);
		inputTv.setLines(1);
		// Together with the line limits, this keeps the code on one scrolling line, with no line
		// breaks.
		inputTv.setSingleLine();
		inputTv.setTypeface(Typeface.DEFAULT_BOLD);
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_HORIZONTAL);
		params.addRule(ALIGN_PARENT_LEFT);
		params.addRule(LEFT_OF, R.id.view_setting_input_bt);
		params.rightMargin = (int) getResources().getDimension(R.dimen.dimen_10);
		this.addView(inputTv, params);
	}

	public SettingInputView setExchangeListener(OnClickListener l) {
		bt.setOnClickListener(l);
		return this;
	}

	/**
	 * Returns the text exactly as typed, with no trimming. This is an empty string when nothing
	 * was entered.
	 */
	public String getInput() {
		return inputTv.getText().toString();
	}
}

/*
 * Shows a vote result: a title image chosen by theme, a coloured headline naming the winner,
 * nobody, or the tied seats, and a list of who voted for whom. init inflates the layout once and
 * adds a plain TextView as the list's header, so the headline scrolls with the rows. Each
 * setContent call rebuilds the headline and installs a new adapter: one overload takes
 * Player-keyed votes through InfoPlayerAdapter, the other takes seat numbers through InfoAdapter.
 * The close button only hides the dialog, so the same instance can be filled and shown again.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.HashMap;
import java.util.List;

public class InfoWordsDialog extends Dialog {
    private WolfImageView titleIv;
    private TextView titleTv;
    private ListView listView;

    public InfoWordsDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle);
        init(context);
    }

    void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_words_info, null, false);
        // Sizes come from dimension resources in pixels and are truncated when cast to int.
        int width = (int) (getContext().getResources().getDimension(R.dimen.dialog_words_width));
        int height = (int) (getContext().getResources().getDimension(R.dimen.dialog_words_info_height));
        addContentView(view, new ViewGroup.LayoutParams(width, height));
        ImageView backgroundIv = (ImageView) view.findViewById(R.id.backgroundIv);
        backgroundIv.setImageResource(R.drawable.dialog_back);
        backgroundIv.setScaleType(ImageView.ScaleType.FIT_XY);
        titleIv = (WolfImageView) view.findViewById(R.id.titleIv);
        listView = (ListView) view.findViewById(R.id.listView);
        titleTv = new TextView(context);
        // The header is added once here, before any setAdapter call. Every adapter set later keeps
        // it as the first list position, ahead of the vote rows.
        listView.addHeaderView(titleTv);
        WolfImageView crossIv = (WolfImageView) view.findViewById(R.id.crossIv);
        crossIv.load(R.drawable.dialog_cross);
        crossIv.setOnClickListener(v -> {
            hide();
        });
    }

    /**
     * highPlayers and voteInfo must be non-null; an empty highPlayers means nobody was elected or
     * nobody died. A tie lists every seat back to back: seats 3 and 7 give "[3][7]" followed by
     * the tie text.
     */
    public void setContent(List<Player> highPlayers, @NonNull HashMap<Player, List<Player>> voteInfo, THEME theme,int sergeantSeq) {
        if (voteInfo==null)
            throw new NullPointerException("voteInfo");
        int count = highPlayers.size();
        StringBuffer titleBf = new StringBuffer();
        int color = 0;
        // SERGEANT headlines are yellow and announce the elected sergeant. EXECUTION headlines are
        // red and announce the death.
        switch (theme) {
            case SERGEANT:
                color = Color.YELLOW;
                if (count == 0) {
                    titleBf.append("无人当选警长");
                } else if (count == 1) {
                    titleBf.append(SeqWrap.numberWrap(highPlayers.get(0).getSeq()) + "号玩家当选警长");
                } else {
                    for (Player highPlayer : highPlayers) {
                        titleBf.append(SeqWrap.numberWrap(highPlayer.getSeq()));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
            case EXECUTION:
                color = Color.RED;

                if (count == 0) {
                    titleBf.append("无人死亡");
                } else if (count == 1) {
                    titleBf.append(SeqWrap.numberWrap(highPlayers.get(0).getSeq()) + "号玩家死亡");
                } else {
                    for (Player highPlayer : highPlayers) {
                        titleBf.append(SeqWrap.numberWrap(highPlayer.getSeq()));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
        }
        titleIv.load(theme.resId);
        titleTv.setText(titleBf.toString());
        titleTv.setTextColor(color);
        titleTv.setGravity(Gravity.CENTER);
        // Padding is in pixels, while setTextSize(20) is in scaled pixels.
        titleTv.setPadding(0, 20, 0, 20);
        titleTv.setTextSize(20);
        // Each call sets a new adapter that replaces the previous rows; the header TextView stays
        // in place.
        InfoPlayerAdapter infoAdapter = new InfoPlayerAdapter(getContext(), voteInfo,sergeantSeq);
        listView.setAdapter(infoAdapter);
    }


    /**
     * Seat-number counterpart of the Player overload, with the same headlines and colours.
     * voteInfo is shown through InfoAdapter, so keys that fail the seat check appear as
     * abstentions. highest must be non-null.
     */
    public void setContent(THEME theme, List<Integer> highest, HashMap<Integer, List<Integer>> voteInfo) {
        int count = highest.size();
        StringBuffer titleBf = new StringBuffer();
        int color = 0;
        switch (theme) {
            case SERGEANT:
                color = Color.YELLOW;
                if (count == 0) {
                    titleBf.append("无人当选警长");
                } else if (count == 1) {
                    titleBf.append(SeqWrap.numberWrap(highest.get(0)) + "号玩家当选警长");
                } else {
                    for (Integer highPlayer : highest) {
                        titleBf.append(SeqWrap.numberWrap(highPlayer));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
            case EXECUTION:
                color = Color.RED;
                if (count == 0) {
                    titleBf.append("无人死亡");
                } else if (count == 1) {
                    titleBf.append(SeqWrap.numberWrap(highest.get(0)) + "号玩家死亡");
                } else {
                    for (Integer highPlayer : highest) {
                        titleBf.append(SeqWrap.numberWrap(highPlayer));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
        }
        titleIv.load(theme.resId);
        titleTv.setText(titleBf.toString());
        titleTv.setTextColor(color);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(0, 20, 0, 20);
        titleTv.setTextSize(20);
        InfoAdapter infoAdapter = new InfoAdapter(getContext(), voteInfo);
        listView.setAdapter(infoAdapter);
    }

    /**
     * Each theme chooses the dialog's title image and the colour of the seat numbers.
     */
    public enum THEME {
        SERGEANT(R.drawable.dialog_sergeant_candidate, Color.YELLOW),
        EXECUTION(R.drawable.dialog_execute_vote, Color.RED),
        MVP(R.drawable.dialog_mvp_title, Color.YELLOW);
        /**
         * Drawable that both setContent overloads load into titleIv.
         */
        int resId;
        int colorId;

        THEME(int resId, int colorId) {
            this.resId = resId;
            this.colorId = colorId;
        }
    }
}

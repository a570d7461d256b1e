/*
 * Shows a single announcement: a title image picked by the TYPE and one coloured line saying who
 * died or who became sergeant. init inflates the layout, loads the background and sizes the
 * content from dimension resources. setContent then fills in the title and text, and it can be
 * called again to reuse the dialog. Two overloads take either Player objects or plain seat numbers
 * and use the same wording for each type.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.List;

public class WordsDialog extends Dialog {

    WolfImageView titleIv;
    TextView contentTv;
    /**
     * Suffix shared by every death message, appended after the bracketed seats.
     */
    static final String DIE_SUFFIX = "号玩家死亡";
    public WordsDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_words, null, false);
        WolfImageView backGroundIv = (WolfImageView) view.findViewById(R.id.backgroundIv);
        backGroundIv.load(R.drawable.dialog_back);

        titleIv = (WolfImageView) view.findViewById(R.id.titleIv);

        contentTv = (TextView) view.findViewById(R.id.contentTv);

        int width = (int) (getContext().getResources().getDimension(R.dimen.dialog_words_width));
        int height = (int) (getContext().getResources().getDimension(R.dimen.dialog_words_height));
        addContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    /**
     * A null list counts as empty. For DIE, seats 2 and 5 give "[2][5]" followed by the suffix; an
     * empty list or a null first element gives the no-death text.
     */
    public void setContent(List<Player> candidates, TYPE type) {
        StringBuffer stringBuffer = new StringBuffer();
        int color = 0;
        int count = candidates == null ? 0 : candidates.size();
        switch (type) {
            case DIE:
                color = Color.RED;
                if (count == 0 || candidates.get(0) == null) {
                    stringBuffer.append("无人死亡");
                } else {
                    for (Player player : candidates) {
                        stringBuffer.append(SeqWrap.numberWrap(player.getSeq()));
                    }
                    stringBuffer.append(DIE_SUFFIX);
                }
                break;
            // FIRE and WOLF announce one player and read only the first element, so they need a
            // non-empty list whose first entry is not null.
            case FIRE:
                color = Color.RED;
                stringBuffer.append(SeqWrap.numberWrap(candidates.get(0).getSeq()) + DIE_SUFFIX);
                break;
            case WOLF:
                color = Color.RED;
                stringBuffer.append(SeqWrap.numberWrap(candidates.get(0).getSeq())+ DIE_SUFFIX);
                break;
            // Both emblem types share this text and colour and differ only in their title image.
            // The seat is written as a bare number, without brackets.
            case EMBLEM:
            case EMBLEM_TRANS:
                color = Color.YELLOW;
                if (count == 0 || candidates.get(0)==null) {
                    stringBuffer.append("无人当选警长");
                } else {
                    stringBuffer.append(candidates.get(0).getSeq() + "号玩家当选警长");
                }
                break;
        }
        titleIv.load(type.resId);
        contentTv.setText(stringBuffer.toString());
        contentTv.setTextColor(color);
    }

    /**
     * Seat-number counterpart of the Player overload, with the same wording. Here DIE and the
     * emblem types treat only a null or empty list as nobody.
     */
    public void setContent(TYPE type, List<Integer> candidates) {
        StringBuffer stringBuffer = new StringBuffer();
        int color = 0;
        int count = candidates == null ? 0 : candidates.size();
        switch (type) {
            case DIE:
                color = Color.RED;
                if (count == 0) {
                    stringBuffer.append("无人死亡");
                } else {
                    for (Integer candidate : candidates) {
                        stringBuffer.append(SeqWrap.numberWrap(candidate));
                    }
                    stringBuffer.append(DIE_SUFFIX);
                }
                break;
            // Reads candidates.get(0), so a null or empty list throws here.
            case FIRE:
                color = Color.RED;
                stringBuffer.append(SeqWrap.numberWrap(candidates.get(0)) + DIE_SUFFIX);
                break;
            case WOLF:
                color = Color.RED;
                stringBuffer.append(SeqWrap.numberWrap(candidates.get(0)) + DIE_SUFFIX);
                break;
            case EMBLEM:
            case EMBLEM_TRANS:
                color = Color.YELLOW;
                if (count == 0) {
                    stringBuffer.append("无人当选警长");
                } else {
                    stringBuffer.append(candidates.get(0) + "号玩家当选警长");
                }
                break;
        }
        titleIv.load(type.resId);
        contentTv.setText(stringBuffer.toString());
        contentTv.setTextColor(color);
    }
    /**
     * Each type carries the title drawable that setContent loads.
     */
    public enum TYPE {
        WOLF(R.drawable.dialog_wolf_explode),
        DIE(R.drawable.dialog_die_night),
        FIRE(R.drawable.dialog_hunter_fire),
        EMBLEM(R.drawable.dialog_sergeant_candidate),
        EMBLEM_TRANS(R.drawable.dialog_emblem_trans);

        int resId;

        TYPE(int resId) {
            this.resId = resId;
        }
    }
}

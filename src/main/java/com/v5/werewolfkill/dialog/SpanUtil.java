/*
 * Builds styled text listing seat numbers, three per line, with the entry equal to sergeantSeq
 * drawn in R.style.style through a TextAppearanceSpan. Both methods run the same layout loop: one
 * takes raw numbers, and the other reads getSeq() from Player entries and skips nulls.
 */
package com.v5.werewolfkill.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

public class SpanUtil {



    public static SpannableString generateSpannable(List<Integer> voters, int sergeantSeq, Context context) {

        StringBuffer sb = new StringBuffer();

        // These stay -1 when sergeantSeq is absent, so no span is set. If the number occurs more
        // than once, the last occurrence wins because both bounds are reassigned in the same pass.
        int start = -1;
        int end = -1;

        for (int i = 0; i < voters.size(); i++) {
            if (voters.get(i)==sergeantSeq) {
                start = sb.length();
            }
            sb.append(SeqWrap.numberWrap(voters.get(i))+ " \t");
            if (voters.get(i)==sergeantSeq) {
                end = sb.length();
            }
            //每行最多三个数字
            if ((i+1)%3 == 0 && i<voters.size()-1) {
                // Breaks after every third entry but not after the last one. For example,
                // [3,5,7,9] gives three entries, a newline, then one entry, while exactly three
                // entries give no newline.
                sb.append("\n");
            }
        }

        SpannableString spannableString = new SpannableString(sb.toString());
        if (start > -1) {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }


    public static SpannableString generateSpannablePlayer(List<Player> voters, int sergeantSeq, Context context) {

        StringBuffer sb = new StringBuffer();

        int start = -1;
        int end = -1;

        for (int i = 0; i < voters.size(); i++) {

            // Null players add no text, yet the line-break test uses the list index, so they still
            // count toward each group of three.
            if (voters.get(i)!=null) {
                if (voters.get(i).getSeq() == sergeantSeq) {
                    start = sb.length();
                }
                sb.append(SeqWrap.numberWrap(voters.get(i).getSeq()) + " \t");
                if (voters.get(i).getSeq() == sergeantSeq) {
                    end = sb.length();
                }
                //每行最多三个数字
                if ((i + 1) % 3 == 0 && i < voters.size() - 1) {
                    sb.append("\n");
                }
            }
        }

        SpannableString spannableString = new SpannableString(sb.toString());
        if (start > -1) {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }

}

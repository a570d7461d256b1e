/*
 * Renders an integer as a horizontal row of digit images, one per decimal digit, each given an
 * equal share of the width. The digits come from the decimal string of the number, and each one
 * indexes the drawable list.
 */
package com.v5.werewolfkill.gameFragments;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.Arrays;
import java.util.List;

public class NumberTrans {

    /**
     * Indexed by digit value, so entry n is the image for digit n.
     */
    public static List<Integer> NUMBER_LIST = Arrays.asList(R.drawable.default0, R.drawable.default1, R.drawable.default2, R.drawable.default3, R.drawable.default4, R.drawable.default5, R.drawable.default6, R.drawable.default7, R.drawable.default8, R.drawable.default9);

    public static View trans(Context context, int number) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        String numberStr = String.valueOf(number);
        // One weight unit per digit, e.g. 27 gives "27", a weight sum of 2, and two images each
        // half the width.
        int weightSum = numberStr.length();
        linearLayout.setWeightSum(weightSum);
        int height = (int) context.getResources().getDimension(R.dimen.activity_room_number_item_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, height);
        layoutParams.weight = 1;
        for (int i = 0; i < numberStr.length(); i++) {
            WolfImageView wolfImageView = new WolfImageView(context);
            // Subtracting '0' turns the character into its digit value, so the input must be
            // non-negative; a '-' would not map to an index.
            wolfImageView.load(NUMBER_LIST.get(numberStr.charAt(i) - '0'));
            linearLayout.addView(wolfImageView, layoutParams);
        }
        return linearLayout;
    }
}

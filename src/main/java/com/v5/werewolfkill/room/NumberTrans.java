/*
 * Turns a number into a horizontal row of digit images, one fixed-size image per decimal digit,
 * chosen from a ten-entry drawable list indexed by digit value.
 */
package com.v5.werewolfkill.room;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.Arrays;
import java.util.List;

public class NumberTrans {


    /**
     * 数字与图片映射
     */
    static List<Integer> NUMBER_LIST = Arrays.asList(R.drawable.default0
            , R.drawable.default1,
            R.drawable.default2, R.drawable.default3, R.drawable.default4,
            R.drawable.default5, R.drawable.default6, R.drawable.default7,
            R.drawable.default8, R.drawable.default9);


    /**
     * Expects a non-negative number, because every character of its decimal text must be a digit
     * from 0 to 9 to index NUMBER_LIST.
     */
    public static View trans(int number, Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        String str = String.valueOf(number);

        // Sizes are read once, in pixels, and truncated to int, so every digit image gets the same
        // width and height.
        int width = (int) context.getResources().getDimension(R.dimen.activity_room_number_item_with);
        int height = (int) context.getResources().getDimension(R.dimen.activity_room_number_item_height);

        for (int i = 0; i < str.length(); i++) {
            WolfImageView wolfImageView = new WolfImageView(context);
            // Subtracting '0' from the character gives the digit's value. For example, 407 yields
            // indices 4, 0 and 7, which select default4, default0 and default7 from left to right.
            wolfImageView.load(NUMBER_LIST.get(Integer.valueOf(str.charAt(i) - '0')));
            linearLayout.addView(wolfImageView,
                    new LinearLayout.LayoutParams(width, height));
        }

        return linearLayout;
    }
}

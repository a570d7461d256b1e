/*
 * A vertical LinearLayout that arranges an adapter's views in a fixed-column grid without
 * scrolling or view recycling. The column count and item size must be set before setBaseAdapter.
 * setBaseAdapter builds one horizontal row per numColumns items and adds each finished row. The
 * height field sums one itemSize per row created, and getViewWidth multiplies the column count by
 * the item size.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import lombok.NonNull;

public class MyGridView extends LinearLayout {

    /**
     * Item height in pixels, and the unit for the reported height and width. Zero makes rows and
     * items wrap their content.
     */
    private int itemSize;

    //列数
    private int numColumns;

    //总高度
    private int height;


    public MyGridView(Context context) {
        super(context);
        this.numColumns = 1;
        init(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.numColumns = 1;
        init(context);
    }


    private void init(Context context) {
        this.height = 0;
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setItemSize(int size) {
        this.itemSize = size;
    }


    public void setBaseAdapter(@NonNull BaseAdapter baseAdapter) {

        // Explicit check, so a null adapter fails with a named NullPointerException.
        if (baseAdapter == null) {
            throw new NullPointerException("baseAdapter");
        }

        final int count = baseAdapter.getCount();
        LinearLayout lineLl = null;
        // numColumns must be at least 1, since zero makes the modulo throw ArithmeticException.
        // With 7 items and 3 columns, rows start at indexes 0, 3 and 6 and are added after indexes
        // 2, 5 and 6, giving a last row of one item and a height of 3 times itemSize.
        for (int index = 0; index < count; index++) {
            if (index % numColumns == 0) {
                lineLl = new LinearLayout(getContext());
                lineLl.setWeightSum(numColumns);
                height += itemSize;
            }

            View view = baseAdapter.getView(index, null, this);

            // A zero width with weight 1 in a row whose weightSum is numColumns gives every cell
            // an equal share. A short last row therefore leaves its unused share empty instead of
            // stretching.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, itemSize == 0 ? LayoutParams.WRAP_CONTENT : itemSize);
            itemParams.weight = 1;
            itemParams.gravity = Gravity.CENTER;

            lineLl.addView(view, itemParams);
            // A row is added once it is full or when the last item is placed. An adapter with zero
            // items adds no rows.
            if ((index + 1) % numColumns == 0 || index == count - 1) {
                this.addView(lineLl, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemSize == 0 ? LayoutParams.WRAP_CONTENT : itemSize));
            }
        }

        invalidate();
    }

    public int getViewHeight() {
        return height;
    }

    public int getViewWidth() {
        return numColumns * itemSize;
    }
}

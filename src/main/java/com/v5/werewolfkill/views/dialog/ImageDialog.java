/*
 * Shows a single drawable in a translucent dialog whose only content is a WolfImageView sized
 * dialog_width by dialog_height. The view is created in the constructor. setImage decodes a
 * resource into it at that same size and can be called again to swap the picture.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

public class ImageDialog extends Dialog {
    private WolfImageView contentIv;

    public ImageDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    private void init(Context context) {
        // Touching outside the image does not dismiss the dialog; cancelable is left unchanged, so
        // the back key still can.
        setCanceledOnTouchOutside(false);
        contentIv = new WolfImageView(context);
        // CENTER_INSIDE with adjusted bounds keeps the whole picture visible at its own aspect
        // ratio. It shrinks the picture when needed but never enlarges it.
        contentIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        contentIv.setAdjustViewBounds(true);
        Resources resources = context.getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.dialog_width), (int) resources.getDimension(R.dimen.dialog_height));
        setContentView(contentIv, params);
    }

    public void setImage(int resId) {
        int width = (int) this.getContext().getResources().getDimension(R.dimen.dialog_width);
        int height = (int) this.getContext().getResources().getDimension(R.dimen.dialog_height);
        contentIv.load(resId, new ResizeOptions(width, height));
    }
}

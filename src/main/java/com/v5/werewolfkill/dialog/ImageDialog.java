/*
 * Deprecated dialog that shows one drawable, scaled to fit inside a box of dialog_width by
 * dialog_height. The constructor builds the image view and sets it as the window content. setImage
 * then loads the picture and can be called again to swap it.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

@Deprecated
public class ImageDialog extends Dialog {

    private WolfImageView contentIv;
    public ImageDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    private  void init(Context context){
        // Touches outside the image do not close the dialog, while back still follows the Dialog
        // defaults.
        setCanceledOnTouchOutside(false);
        contentIv = new WolfImageView(context);
        contentIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        contentIv.setAdjustViewBounds(true);
        int width = (int)context.getResources().getDimension(R.dimen.dialog_width);
        int height = (int)context.getResources().getDimension(R.dimen.dialog_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        setContentView(contentIv, layoutParams);
    }

    public void setImage(int resId){

        int width = (int)this.getContext().getResources().getDimension(R.dimen.dialog_width);
        int height = (int)this.getContext().getResources().getDimension(R.dimen.dialog_height);
        // Decoding at the box size keeps large drawables from being loaded at full resolution.
        contentIv.load(resId, new ResizeOptions(width, height));
    }
}

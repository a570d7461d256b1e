/*
 * Shows a full-screen punishment notice with a title image, a message and a confirm button that
 * dismisses the dialog. The constructor builds and sizes the whole view. Callers then pass the
 * message through setContent, which returns the dialog so the call can be chained into show().
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

public class PunishDialog extends Dialog {
    /**
     * 内容
     */
    private TextView content_txt;

    public PunishDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }

    private void init(Context context){
        //惩罚
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_punish, null, false);
        WolfImageView imgIv = (WolfImageView) view.findViewById(R.id.imgIv);
        imgIv.load(R.drawable.punish_dialog_title);
        content_txt = (TextView) view.findViewById(R.id.content_txt);

        //确定按钮
        WolfElasticImageView yes_bt = (WolfElasticImageView) view.findViewById(R.id.yes_bt);
        yes_bt.load(R.drawable.ic_yes_green);
        yes_bt.setOnClickListener(v -> dismiss());

        //布局
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The content view gets the default display's width and height in pixels, so the layout
        // covers the whole screen.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        setContentView(view, lp);
    }

    public PunishDialog setContent(String content){
        // content_txt is assigned in init during construction, so this works any time after the
        // constructor returns.
        content_txt.setText(content);
        return this;
    }
}

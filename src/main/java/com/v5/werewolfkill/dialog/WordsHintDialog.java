/*
 * A deprecated hint dialog with a text message and two image buttons, built entirely in the
 * constructor from the dialog_explode layout. The right button dismisses by default, and the left
 * one has no action until setEnsureListener is called. Every setter returns this, so calls can be
 * chained after construction.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

@Deprecated
public class WordsHintDialog extends Dialog {
    WolfImageView backIv;
    TextView contentTv;
    WolfElasticImageView leftBt;
    WolfElasticImageView rightBt;

    public WordsHintDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle);
        init(context);
    }

    void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_explode, null, false);
        backIv = root.findViewById(R.id.backIv);
        leftBt = root.findViewById(R.id.leftBt);
        rightBt = root.findViewById(R.id.rightBt);
        contentTv = root.findViewById(R.id.contentTv);
        backIv.load(R.drawable.dialog_back_rect);
        leftBt.load(R.drawable.dialog_ensure);
        rightBt.load(R.drawable.dialog_quit);
        // This is the default quit action. setQuitListener replaces it, after which tapping the
        // right button no longer dismisses the dialog unless the new listener does so.
        rightBt.setOnClickListener(v -> {
            dismiss();
        });
        // This default message is shown until setContent overrides it.
        contentTv.setText("狼人自爆后立即死亡\n并且进入黑夜");
        setContentView(root);
    }


    public WordsHintDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    public WordsHintDialog setLeftBt(int drawable) {
        // A drawable of -1 hides the button. Any other value loads the drawable and makes the
        // button visible again, so a hidden button can be restored.
        if (drawable == -1) {
            leftBt.setVisibility(View.GONE);
        } else {
            leftBt.load(drawable);
            leftBt.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public WordsHintDialog setRightBt(int drawable) {
        if (drawable == -1) {
            rightBt.setVisibility(View.GONE);
        } else {
            rightBt.setVisibility(View.VISIBLE);
            rightBt.load(drawable);
        }
        return this;
    }


    public WordsHintDialog setEnsureListener(View.OnClickListener listener) {
        leftBt.setOnClickListener(listener);
        return this;
    }

    public WordsHintDialog setQuitListener(View.OnClickListener listener) {
        rightBt.setOnClickListener(listener);
        return this;
    }


}

/*
 * Full-screen dialog where the user types a room number and confirms it to a JoinCallback. init
 * inflates the layout, wires the back button to dismiss and wires the confirm button to parse the
 * number. show() focuses the input and opens the soft keyboard shortly afterwards. Callers set the
 * callback with the chained setter and can show a hint line with setHint.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class JoinRoomDialog extends Dialog {

    public JoinRoomDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }
    /**
     * An empty or null hint hides the line with INVISIBLE, so the layout keeps its space.
     */
    public void setHint(String content){
        if(!TextUtils.isEmpty(content)){
            hintTv.setVisibility(View.VISIBLE);
            hintTv.setText(content);
        }else{
            hintTv.setVisibility(View.INVISIBLE);
        }
    }

    WolfImageView backgroundIv;
    private TextView hintTv;
    EditText roomNoEt;
    WolfElasticImageView ensureBt,backBt;
    void init(Context context)   {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_join, null, false);
        WindowManager wm = (WindowManager) getContext() .getSystemService(Context.WINDOW_SERVICE);
        // The size comes from the window manager's default display, so the content fills the
        // screen.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        setContentView(view, layoutParams);

        backgroundIv = view.findViewById(R.id.backgroundIv);
        roomNoEt = view.findViewById(R.id.roomNoEt);
        hintTv = view.findViewById(R.id.hintTv);
        ensureBt = view.findViewById(R.id.ensureBt);
        backBt = view.findViewById(R.id.backBt);

        backgroundIv.load(R.drawable.dialog_enter_room_back);
        backBt.load(R.drawable.dialog_enter_room_left);
        backBt.setOnClickListener(v->dismiss());
        ensureBt.load(R.drawable.dialog_enter_room_right);
        // Nothing happens without a callback or with empty text. A non-numeric or out-of-range
        // string makes Integer.valueOf throw NumberFormatException. The dialog stays open after
        // join, so closing it is left to the callback or the caller.
        ensureBt.setOnClickListener(v -> {
            if(joinCallback!=null){
                if(roomNoEt.getText()!=null ){
                    String roomStr=roomNoEt.getText().toString();
                    if(!TextUtils.isEmpty(roomStr)) {
                        int roomNo = Integer.valueOf(roomStr);
                        joinCallback.join(roomNo);
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Making the field focusable in touch mode lets requestFocus succeed while the device is
        // in touch mode.
        roomNoEt.setFocusable( true);
        roomNoEt.setFocusableInTouchMode( true);
        roomNoEt.requestFocus();
        // Delay so the soft keyboard opens once the dialog window has focus
        AndroidSchedulers.mainThread().createWorker().schedule(()->{
            InputMethodManager imm = (InputMethodManager) roomNoEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(roomNoEt, 0);
        }, 100, TimeUnit.MILLISECONDS);

    }

    /**
     * Receives the parsed room number from the confirm button's click handler.
     */
    public interface JoinCallback {
        void join(int roomNo);
    }
    JoinCallback joinCallback;

    public JoinRoomDialog setJoinCallback(JoinCallback joinCallback) {
        this.joinCallback = joinCallback;
        return this;
    }
}

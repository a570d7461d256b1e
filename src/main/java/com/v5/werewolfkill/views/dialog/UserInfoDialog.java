/*
 * Shows one player's profile card as a full-screen translucent dialog. The constructor inflates
 * the layout, sizes it from the display width and caches its child views. setPlayer then fills in
 * the avatar, gender icon and nickname. Report clicks reach the handler only through
 * setOnClickListener, which sets it on the report icon and not on the whole dialog.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.head.SimpleHeadView;

/**
 * 头像对话框
 */
public class UserInfoDialog extends Dialog {
    
    private View view;
    private SimpleHeadView headHv;
    private ImageView genderIv, reportIv;
    private TextView nameTv, countTv, ratioTv;
    
    public UserInfoDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }
    
    private void init(Context context) {
        // 根据layout文件布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info, null, false);
        // 计算大小
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Height keeps a 688:396 width-to-height ratio, and the integer math multiplies first: a
        // 1080-pixel display gives 1080 * 396 / 688 = 621.
        int width = wm.getDefaultDisplay().getWidth(), height = width * 396 / 688;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // 设置内容
        addContentView(view, layoutParams);
        headHv = view.findViewById(R.id.headHv);
        genderIv = view.findViewById(R.id.genderIv);
        nameTv = view.findViewById(R.id.nameTv);
        reportIv = view.findViewById(R.id.reportIv);
        countTv = view.findViewById(R.id.countTv);
        ratioTv = view.findViewById(R.id.ratioTv);
    }
    
    public void setPlayer(Player player) {
        headHv.setAvatar(player.getAvatar());
        headHv.setSeq(0);
        // Any gender other than GENDER_BOY shows the girl icon.
        genderIv.setImageResource(player.getGender() == Player.GENDER_BOY ? R.drawable.gender_boy : R.drawable.gender_girl);
        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // failing.
        nameTv.setText("" + player.getNickName());
        countTv.setText("9999");
        ratioTv.setText("98%");
    }
    
    public void setOnClickListener(View.OnClickListener onClickListener) {
        reportIv.setOnClickListener(onClickListener);
    }
}

/*
 * A dialog showing a player's avatar, gender icon and nickname in a panel that spans the display
 * width at a 688:396 aspect. The constructor inflates the layout and caches its views, so
 * setPlayer and setOnClickListener can be called any time after construction.
 */
package com.v5.werewolfkill.dialog;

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

public class UserInfoDialog extends Dialog {

    private View view;
    private SimpleHeadView headHv;
    private ImageView genderIv;
    private TextView nameTv;
    private ImageView reportIv;
    private TextView countTv;
    private TextView ratioTv;


    public UserInfoDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init(context);
    }


    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info, null, false);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        //宽高比例 688:396
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 396 / 688);
        // The height uses integer division, so a width of 1080 gives 1080*396/688 = 621.
        // addContentView adds the panel without replacing any existing content view.
        this.addContentView(view, params);

        headHv = view.findViewById(R.id.headHv);
        genderIv = view.findViewById(R.id.genderIv);
        nameTv = view.findViewById(R.id.nameTv);
        reportIv = view.findViewById(R.id.reportIv);
        countTv = view.findViewById(R.id.countTv);
        ratioTv = view.findViewById(R.id.ratioTv);


    }


    public  void setPlayer(Player player){
        headHv.setAvatar(player.getAvatar());
        headHv.setSeq(0);
        // Any gender value other than GENDER_BOY shows the girl icon.
        genderIv.setImageResource(player.getGender() == Player.GENDER_BOY ? R.drawable.gender_boy : R.drawable.gender_girl);
        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // failing.
        nameTv.setText("" + player.getNickName());
        countTv.setText("9999");
        ratioTv.setText("98%");
    }


    public void setOnClickListener(View.OnClickListener onClickListener){
        // Only the report icon receives this listener; no other part of the panel is wired to it.
        reportIv.setOnClickListener(onClickListener);
    }


}

/*
 * Shows the end-of-game result as a full-screen black dialog that the back key cannot close.
 * setPlayers sorts the players into a werewolf camp and a good camp and builds one GameResultView
 * per camp with its win or lose state. It stacks the winning camp on top and then appends a bottom
 * row with a back button. Tapping that button reports Aim.BACK through the GameResultCallback, so
 * the callback has to be set before the user can tap.
 */
package com.v5.werewolfkill.views.gameResult;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.enumValues.Winner;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏结束展示
 */
public class GameResultDialog extends Dialog {
    
    private GameResultCallback gameResultCallback;
    /**
     * Field initializers run after the Dialog constructor, so getContext() already returns the
     * dialog's context here; this layout is the root that setPlayers adds to.
     */
    private LinearLayout linearLayout = new LinearLayout(getContext());
    
    /**
     * This class sends only BACK; REVIEW and SHOW are left for callers.
     */
    public enum Aim {
        BACK, REVIEW, SHOW
    }
    
    public interface GameResultCallback {
        void click(Aim aim);
    }
    
    public GameResultDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        
        init(context);
    }
    
    private void init(Context context) {
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 计算大小
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth(), height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        // 设置内容
        setContentView(linearLayout, layoutParams);
    }
    
    /**
     * Left empty so the back key does nothing and the dialog stays open until the callback handles
     * a button.
     */
    @Override
    public void onBackPressed() {
    }
    
    /**
     * Each call appends new camp views and a new button row to the root, so a second call stacks a
     * second set below the first.
     */
    public void setPlayers(Winner winner, List<Player> players) {
        List<Player> wolfs = new ArrayList<>(), persons = new ArrayList<>(), gods = new ArrayList<>();
        for (Player player : players) {
            Role role = player.getRole();
            // Any role that is neither CIVILIANS nor WEREWOLF counts as a god, so those roles,
            // unknown ones included, land in the good camp.
            if (role == Role.CIVILIANS) {
                persons.add(player);
            } else if (role == Role.WEREWOLF) {
                wolfs.add(player);
            } else {
                gods.add(player);
            }
        }
        // Gods come first and civilians follow, so the good camp lists special roles before plain
        // villagers.
        gods.addAll(persons);
        
        GameResultView goodView = new GameResultView(getContext(), true), badView = new GameResultView(getContext(), false);
        goodView.setWin(winner == Winner.GOOD_CAMP);
        goodView.setPlayers(gods);
        badView.setWin(winner == Winner.BAD_CAMP);
        badView.setPlayers(wolfs);
        
        LinearLayout.LayoutParams zoneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zoneParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.view_result_zone_margin_top);
        // Any winner other than GOOD_CAMP puts the werewolf camp on top.
        if (winner == Winner.GOOD_CAMP) {
            linearLayout.addView(goodView, zoneParams);
            linearLayout.addView(badView, zoneParams);
        } else {
            linearLayout.addView(badView, zoneParams);
            linearLayout.addView(goodView, zoneParams);
        }
        
        addBottomBts();
    }
    
    public void setGameResultCallback(GameResultCallback gameResultCallback) {
        this.gameResultCallback = gameResultCallback;
    }
    
    private void addBottomBts() {
        LinearLayout bottomLl = new LinearLayout(getContext());
        bottomLl.setOrientation(LinearLayout.HORIZONTAL);
        // 返回btn
        WolfImageView backIv = new WolfImageView(getContext());
        backIv.load(R.drawable.game_result_back, new ResizeOptions(R.dimen.dimen_80, R.dimen.dimen_40));
        backIv.setAdjustViewBounds(true);
        backIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_80);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_40);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.weight = 1;
        // These margins are raw pixels, not dimension resources.
        layoutParams.setMargins(10, 10, 10, 30);
        bottomLl.addView(backIv, layoutParams);
        // The callback is read at click time, so it may be set after setPlayers but must be
        // non-null before a tap.
        backIv.setOnClickListener(view -> gameResultCallback.click(Aim.BACK));
        linearLayout.addView(bottomLl);
    }
}

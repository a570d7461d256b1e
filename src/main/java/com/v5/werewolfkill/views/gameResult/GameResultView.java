/*
 * Draws one camp's result panel. A title image at the top shows win or lose, a background image
 * sits below it, and a four-column grid shows that camp's players with their roles and alive
 * state. The constructor picks the good or the werewolf artwork once from isGood. setWin swaps the
 * title image, and setPlayers builds and attaches the grid, so every call adds another grid.
 */
package com.v5.werewolfkill.views.gameResult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.MyGridView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.voteInfo.HeadsAdapter;

import java.util.List;

/**
 * 展示一方阵营的胜负标志及玩家
 */
public class GameResultView extends RelativeLayout {
    
    /**
     * Fixed at construction; the attribute constructor leaves it false, which selects the werewolf
     * artwork.
     */
    private boolean isGood;
    
    /**
     * Head size in pixels, shared by the adapter's head views and the grid's cells.
     */
    private int itemSize;
    
    private WolfImageView backIv;
    
    private WolfImageView titleIv;
    
    public GameResultView(Context context, boolean isGood) {
        super(context);
        
        this.isGood = isGood;
        
        init(context);
    }
    
    public GameResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init(context);
    }
    
    private void init(Context context) {
        backIv = new WolfImageView(context);
        backIv.setAdjustViewBounds(true);
        backIv.load(isGood ? R.drawable.game_result_good_back : R.drawable.game_result_bad_back);
        backIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.topMargin = (int) (getResources().getDimension(R.dimen.view_result_back_margin_top));
        // RelativeLayout resolves the BELOW rule by id at layout time, so it works even though the
        // title view is added after this one.
        backParams.addRule(RelativeLayout.BELOW, R.id.myTitleIv);
        addView(backIv, backParams);
        
        titleIv = new WolfImageView(context);
        titleIv.setId(R.id.myTitleIv);
        // Placeholder until setWin loads the image that matches the camp and the result.
        titleIv.load(R.drawable.good_win_head);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((int) (getResources().getDimension(R.dimen.view_result_title_width)),
                (int) (getResources().getDimension(R.dimen.view_result_title_height)));
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(titleIv, titleParams);
        
        itemSize = (int) (getResources().getDimension(R.dimen.view_head_size_voter));
    }
    
    public void setPlayers(List<Player> players) {
        HeadsAdapter headsAdapter = new HeadsAdapter(getContext(), itemSize);
        headsAdapter.setShowAlive(true);
        headsAdapter.setShowRole(true);
        headsAdapter.setHeadViewSize(itemSize);
        headsAdapter.setPlayers(players);
        
        MyGridView myGridView = new MyGridView(getContext());
        myGridView.setNumColumns(4);
        myGridView.setItemSize(itemSize);
        myGridView.setBaseAdapter(headsAdapter);
        
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (getResources().getDimension(R.dimen.view_result_margin_both));
        gridParams.leftMargin = margin;
        gridParams.rightMargin = margin;
        gridParams.topMargin = (int) (getResources().getDimension(R.dimen.view_result_grid_margin_top));
        // Anchored below the title like the background and added after it, so the grid draws over
        // the background image.
        gridParams.addRule(RelativeLayout.BELOW, R.id.myTitleIv);
        addView(myGridView, gridParams);
    }
    
    public void setWin(boolean isWin) {
        // Four cases: the good camp or the werewolf camp, each winning or losing; isGood picks the
        // camp and isWin picks the result.
        titleIv.load(isGood ? (isWin ? R.drawable.good_win_head : R.drawable.good_lose_head) :
                (isWin ? R.drawable.wolf_win_head : R.drawable.wolf_lose_head));
    }
}

/*
 * Shows a vote result panel: a theme image, a list of votes with a colored title line as the
 * list's header, and a close button. init inflates the layout into this view and attaches the
 * title TextView as the header once. Each setContent overload then rewrites the title from the
 * top-voted seats and the theme, and installs a fresh adapter for the vote data. The overloads
 * differ in the shape of the vote data and the adapter they pick, and only the VoteItem overload
 * handles the MVP theme. A listener passed to setOnClickListener goes to the close button.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.dialog.InfoAdapter;
import com.v5.werewolfkill.dialog.InfoItemAdapter;
import com.v5.werewolfkill.dialog.InfoPlayerAdapter;
import com.v5.werewolfkill.dialog.InfoWordsDialog;
import com.v5.werewolfkill.dialog.SeqWrap;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.UiVoteInfo;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.VoteItem;
import com.v5.werewolfkill.util.ErrorUtil;

import java.util.HashMap;
import java.util.List;

import lombok.NonNull;

/**
 * 投票结果
 *
 */

public class InfoWordsSingleView extends RelativeLayout {
    private TextView titleTv;
    private WolfImageView titleIv;
    private ListView listView;
    /**
     * Holds the latest click listener; init reads it while it is still null, so the close button
     * gets a real listener only from setOnClickListener.
     */
    private OnClickListener onClickListener;

    public InfoWordsSingleView(Context context) {
        this(context,null);
    }

    public InfoWordsSingleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InfoWordsSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Does not call the superclass, so clicks on the panel itself do not reach this listener; only
     * taps on the close button do.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
        // 关闭按钮在init中已创建，监听器需在此处同步设置
        View crossIv = findViewById(R.id.crossIv);
        if (crossIv != null) {
            crossIv.setOnClickListener(l);
        }
    }

    private void init(Context context){
        // Inflating with attachToRoot true makes rootView this view, so the lookups below search
        // this panel's own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_word_info_item,this,true);
        titleIv = (WolfImageView) rootView.findViewById(R.id.titleIv);
        listView = (ListView)rootView.findViewById(R.id.listView);
        titleTv = new TextView(context);
        // The title is a list header, so it scrolls with the votes; it is added once here, before
        // any setContent installs an adapter, and each setContent only changes its text and style.
        listView.addHeaderView(titleTv);

        ImageView crossIv = (ImageView) rootView.findViewById(R.id.crossIv);
        crossIv.setImageResource(R.drawable.dialog_cross);
        crossIv.setOnClickListener(onClickListener);
    }

    /**
     * Builds the title from the top-voted players: none gives a no-result line, one gives that
     * seat with an elected or died suffix, several give all their seats joined and then a tie
     * suffix. For example, EXECUTION with seats 3 and 7 yields numberWrap(3) + numberWrap(7) + the
     * tie text, in red.
     */
    public void setContent(UiVoteInfo currentInfo) {
        List<Player> highPlayers = currentInfo.getHighPlayers();
        HashMap<Player,List<Player>> voteInfo = currentInfo.getVoteInfo();
        InfoWordsDialog.THEME theme = currentInfo.getTheme();
        int sergeantSeq = currentInfo.getSergeantSeq();
        // A null list of top players counts as empty here, unlike the older overloads, which call
        // size on it directly.
        int count = highPlayers==null?0:highPlayers.size();
        StringBuffer titleBf = new StringBuffer();
        int txColor = 0;
        // A null theme throws a NullPointerException here; any theme other than the two cases
        // leaves the title empty with color 0, which is fully transparent.
        switch (theme){
            case SERGEANT:
                txColor = Color.YELLOW;
                if(count == 0){
                    titleBf.append("无人当选");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highPlayers.get(0).getSeq())+"号玩家当选");
                }
                else{
                    for (Player player:highPlayers){
                        titleBf.append(SeqWrap.numberWrap(player.getSeq()));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
            case EXECUTION:
                txColor = Color.RED;
                if(count == 0){
                    titleBf.append("无人死亡");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highPlayers.get(0).getSeq())+"号玩家死亡");
                }
                else{
                    for (Player player:highPlayers){
                        titleBf.append(SeqWrap.numberWrap(player.getSeq()));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
        }
        // theme.resId selects the title image, which is loaded even when the title text stays
        // empty.
        titleIv.load(theme.resId);
        titleTv.setText(titleBf.toString());
        titleTv.setTextColor(txColor);
        titleTv.setGravity(Gravity.CENTER);
        // Padding is 20 pixels above and below, while the text size of 20 is in scaled pixels.
        titleTv.setPadding(0,20,0,20);
        titleTv.setTextSize(20);

        // A new adapter replaces the previous one on every call; the theme is set after
        // construction and before the list receives the adapter.
        InfoPlayerAdapter infoAdapter = new InfoPlayerAdapter(getContext(),voteInfo,sergeantSeq);
        infoAdapter.setTheme(theme);
        listView.setAdapter(infoAdapter);
    }

    @Deprecated
    public void setContent(List<Player> highPlayers, @NonNull HashMap<Player,List<Player>> voteInfo, InfoWordsDialog.THEME theme,int sergeantSeq) {
        // Explicit null check on the vote map; a null highPlayers instead fails at size below.
        if(null == voteInfo) throw new NullPointerException("voteInfo");
        int count = highPlayers.size();
        StringBuffer titleBf = new StringBuffer();
        int txColor = 0;
        switch (theme){
            case SERGEANT:
                txColor = Color.YELLOW;
                if(count == 0){
                    titleBf.append("无人当选");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highPlayers.get(0).getSeq())+"号玩家当选");
                }
                else{
                    for (Player player:highPlayers){
                        titleBf.append(SeqWrap.numberWrap(player.getSeq()));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
            case EXECUTION:
                txColor = Color.RED;
                if(count == 0){
                    titleBf.append("无人死亡");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highPlayers.get(0).getSeq())+"号玩家死亡");
                }
                else{
                    for (Player player:highPlayers){
                        titleBf.append(SeqWrap.numberWrap(player.getSeq()));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
        }
        titleIv.load(theme.resId);
        titleTv.setText(titleBf.toString());
        titleTv.setTextColor(txColor);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(0,20,0,20);
        titleTv.setTextSize(20);

        InfoPlayerAdapter infoAdapter = new InfoPlayerAdapter(getContext(),voteInfo,sergeantSeq);
        infoAdapter.setTheme(theme);
        listView.setAdapter(infoAdapter);
    }

    /**
     * Older form keyed by seat numbers; it uses InfoAdapter, which is never given the theme, so
     * only the title and image reflect it.
     */
    @Deprecated
    public void setContent(InfoWordsDialog.THEME theme, List<Integer> highest,
                           HashMap<Integer, List<Integer>> voteInfo,int sergeantSeq) {
        int count = highest.size();
        StringBuffer titleBf = new StringBuffer();
        int txColor = 0;
        switch (theme){
            case SERGEANT:
                txColor = Color.YELLOW;
                if(count == 0){
                    titleBf.append("无人当选");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highest.get(0))+"号玩家当选");
                }
                else{
                    for (Integer integer:highest){
                        titleBf.append(SeqWrap.numberWrap(integer));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
            case EXECUTION:
                txColor = Color.RED;
                if(count == 0){
                    titleBf.append("无人死亡");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highest.get(0))+"号玩家死亡");
                }
                else{
                    for (Integer integer:highest){
                        titleBf.append(SeqWrap.numberWrap(integer));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
        }
        titleIv.load(theme.resId);
        titleTv.setText(titleBf.toString());
        titleTv.setTextColor(txColor);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(0,20,0,20);
        titleTv.setTextSize(20);

        InfoAdapter infoAdapter = new InfoAdapter(getContext(),voteInfo,sergeantSeq);
        listView.setAdapter(infoAdapter);
    }

    /**
     * Variant taking seat numbers and a list of VoteItem entries; it is the only overload with an
     * MVP case.
     */
    public void setContent(InfoWordsDialog.THEME theme, List<Integer> highest,
                           List<VoteItem> voteInfo, int sergeantSeq) {
        int count = highest.size();
        StringBuffer titleBf = new StringBuffer();
        int txColor = 0;
        switch (theme){
            case SERGEANT:
                txColor = Color.YELLOW;
                if(count == 0){
                    titleBf.append("无人当选");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highest.get(0))+"号玩家当选");
                }
                else{
                    for (Integer integer:highest){
                        titleBf.append(SeqWrap.numberWrap(integer));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
            case EXECUTION:
                txColor = Color.RED;
                if(count == 0){
                    titleBf.append("无人死亡");
                }
                else if(count == 1){
                    titleBf.append(SeqWrap.numberWrap(highest.get(0))+"号玩家死亡");
                }
                else{
                    for (Integer integer:highest){
                        titleBf.append(SeqWrap.numberWrap(integer));
                    }
                    titleBf.append("号玩家平票");
                }
                break;
            case MVP:
                txColor = Color.YELLOW;
                // MVP always gets the tie title; fewer than two seats is first reported through
                // ErrorUtil.errorAccess.
                if(count<2){ErrorUtil.errorAccess();}
                for (Integer integer:highest){
                    titleBf.append(SeqWrap.numberWrap(integer));
                }
                titleBf.append("号玩家平票");
                break;
        }
        titleIv.load(theme.resId);
        titleTv.setText(titleBf.toString());
        titleTv.setTextColor(txColor);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(0,20,0,20);
        titleTv.setTextSize(20);

        // InfoItemAdapter receives the VoteItem list and sergeant seat, then the theme, in the
        // same order as the UiVoteInfo path.
        InfoItemAdapter infoAdapter = new InfoItemAdapter(getContext(),voteInfo,sergeantSeq);
        infoAdapter.setTheme(theme);
        listView.setAdapter(infoAdapter);
    }
}

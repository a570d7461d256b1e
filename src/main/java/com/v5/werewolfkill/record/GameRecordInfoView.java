/*
 * A custom RelativeLayout that shows a scrolling list of game record actions over a stretched
 * background image. Every constructor leads to the three-argument one, which inflates the layout
 * and sets up the RecyclerView once. After that, setContent can be called any number of times to
 * show a new list.
 */
package com.v5.werewolfkill.record;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.record.model.GameRecordAction;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.List;

/**
 * 游戏详情
 */
public class GameRecordInfoView extends RelativeLayout {
    private static final String TAG = GameRecordInfoView.class.getSimpleName();

    private RecyclerView mRv;

    public GameRecordInfoView(Context context) {
        this(context, null);
    }

    public GameRecordInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance whichever constructor
     * the framework uses.
     */
    public GameRecordInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MsgUtil.log(TAG, "GameRecordInfoView() called with: context = [" + context + "], attrs = [" + attrs + "], defStyleAttr = [" + defStyleAttr + "]");
        init(context);
    }

    void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this with attachToRoot true puts the inflated children inside this layout. The
        // returned rootView is this view itself, and the lookups below search its children.
        View rootView = layoutInflater.inflate(R.layout.view_game_record_info, this, true);

        WolfImageView backgroundIv = (WolfImageView) rootView.findViewById(R.id.backgroundIv);
        backgroundIv.load(R.drawable.dialog_back_info);
        backgroundIv.setScaleType(ImageView.ScaleType.FIT_XY);

        mRv = (RecyclerView) rootView.findViewById(R.id.info_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each call builds a fresh adapter instead of updating the old one, so the list always shows
     * exactly the latest argument.
     */
    public void setContent(List<GameRecordAction> gameRecordActions) {
        MsgUtil.log(TAG, "setContent() called with: gameRecordActions = [" + gameRecordActions + "]");
        GameRecordActionAdapter adapter = new GameRecordActionAdapter(gameRecordActions);
        mRv.setAdapter(adapter);
    }
}

/*
 * Bottom-anchored panel that shows one player's avatar, gender, nickname and win record. It has
 * buttons to kick the player from a room, to report them with checkable reasons, or to dismiss the
 * panel. A caller creates it, sets the player, room number and callbacks through chainable
 * setters, then calls show to add it to a RelativeLayout container; attaching starts a slide-up
 * that reveals only the upper part. Report slides it fully up to expose the reason list, and hide
 * slides it out, detaches it from its parent and runs onViewHide. setPlayer fills the details and
 * asynchronously fetches the player's win and loss counts.
 */
package com.v5.werewolfkill.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.net.BaseService;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.common.entity.HistoryInfo;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerInfoView extends RelativeLayout {
    /**
     * Holds a dimension resource id, not pixels; show converts this and FIRST_PANEL_HEIGHT with
     * getDimensionPixelSize for the current display.
     */
    private static final int FULL_PANEL_HEIGHT = R.dimen.dimen_372;
    private static final int FIRST_PANEL_HEIGHT = R.dimen.dimen_172;
    /**
     * Runs after hide's slide-out animation ends and the view has been removed from its parent;
     * when null, nothing is called.
     */
    Runnable onViewHide;

    @BindView(R.id.head_view)
    SimpleHeadView headView;

    @BindView(R.id.name_txt)
    TextView nameTxt;

    @BindView(R.id.kick_out_bt)
    WolfElasticImageView kickOutBt;

    @BindView(R.id.report_bt)
    WolfElasticImageView reportBt;

    @BindView(R.id.down_bt)
    WolfElasticImageView downBt;

    @BindView(R.id.record_bg)
    WolfImageView recordBg;

    @BindView(R.id.reason_list)
    RecyclerView reasonList;

    @BindView(R.id.post_bt)
    WolfElasticImageView postBt;

    @BindView(R.id.cancel_bt)
    WolfElasticImageView cancelBt;

    @BindView(R.id.sum_txt)
    TextView sumTxt;

    @BindView(R.id.rate_txt)
    TextView rateTxt;

    @BindView(R.id.record_rl)
    RelativeLayout recordRl;

    @BindView(R.id.divider_img)
    WolfImageView dividerImg;

    @BindView(R.id.gender_img)
    WolfImageView genderImg;

    /**
     * Filled once in loadRecordList from the report_reason string array; each entry becomes an
     * unchecked ReasonEntity in adapter.
     */
    String[] reasons;
    ReasonListAdapter adapter;
    View.OnClickListener onKickOutClickListener;
    View.OnClickListener onPostClickListener;

    /**
     * Set through setPlayer and setRoomNo; handleKickOutClick reads both, so a player must be set
     * before the kick button is used, or player.getId() throws a NullPointerException.
     */
    Player player;
    int roomNo;

    /**
     * Anchors the panel full width at the container's bottom and defers the entrance animation
     * until attachment. Worked case: with fullHeight 372 px and firstHeight 172 px, the view
     * starts translated 372 px down. 150 ms after attaching it animates over 300 ms to 200 px,
     * leaving the top 172 px visible. Returns this for chaining.
     */
    public PlayerInfoView show(@NonNull RelativeLayout container){
        Context context = container.getContext();
        int fullHeight = context.getResources().getDimensionPixelSize(FULL_PANEL_HEIGHT);
        int firstHeight = context.getResources().getDimensionPixelSize(FIRST_PANEL_HEIGHT);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // start fully hidden below, then slide up to show only the first panel
        setTranslationY(fullHeight);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                PlayerInfoView.this.animate().setStartDelay(150)
                        .translationY(fullHeight - firstHeight)
                        .setDuration(300)
                        .start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing itself means a later reattachment of the same instance does not replay
                // the entrance slide.
                PlayerInfoView.this.removeOnAttachStateChangeListener(this);
            }
        });
        container.addView(this,layoutParams);
        return this;
    }

    public PlayerInfoView(Context context) {
        super(context);
        init();
    }

    public PlayerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static PlayerInfoView newInstance(Context context){
        return new PlayerInfoView(context);
    }

    /**
     * Order matters: the layout must be inflated into this view before binding can find its
     * children, and afterViews uses the bound fields. Every constructor runs this.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_player_info,this,true);
        ButterKnife.bind(this);
        afterViews();
    }

    private void afterViews(){
        kickOutBt.load(R.drawable.player_info_kick_out);
        reportBt.load(R.drawable.player_info_report);
        postBt.load(R.drawable.player_info_post);
        cancelBt.load(R.drawable.player_info_cancel);
        downBt.load(R.drawable.player_info_down);
        recordBg.load(R.drawable.player_info_record);
        dividerImg.load(R.drawable.player_info_divider);
        // During construction player is still null, so loadPlayerInfo does nothing here; the real
        // fill happens when setPlayer is called.
        loadRecordList();
        loadPlayerInfo();
    }

    /**
     * Sets the avatar, gender icon and nickname from player. If the player has an id, it requests
     * the history on the io scheduler and writes the result back on the main thread. Gender values
     * other than -1, girl or boy leave the gender icon unchanged.
     */
    private void loadPlayerInfo(){
        if (player != null) {
            headView.setAvatar(player.getAvatar());
            int gender = player.getGender();
            switch (gender) {
                case -1:
                    genderImg.load(R.drawable.player_info_unknow);
                    break;
                case Player.GENDER_GIRL:
                    genderImg.load(R.drawable.gender_girl);
                    break;
                case Player.GENDER_BOY:
                    genderImg.load(R.drawable.gender_boy);
                    break;
            }
            nameTxt.setText(player.getNickName());
            if (player.getId() != null) {
                RetrofitFactory.createAuthedRetrofit()
                        .create(BaseService.class)
                        .getHistory(player.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getHistoryResult -> {
                            if (getHistoryResult != null && getHistoryResult.getResult() != null) {
                                HistoryInfo[] result = getHistoryResult.getResult();
                                // Only the first HistoryInfo entry is used; an empty array leaves
                                // the total and rate text as they were.
                                if (result.length > 0){
                                    HistoryInfo historyInfo = result[0];
                                    int win = historyInfo.getWin();
                                    int fail = historyInfo.getFail();
                                    sumTxt.setText(String.valueOf(win+fail));
                                    // Truncated integer percentage: win 7 and fail 3 give 70%, and
                                    // win 1 and fail 2 give 100/3 = 33%. With zero games the rate
                                    // shows 0% rather than dividing by zero.
                                    rateTxt.setText(String.valueOf(win + fail == 0 ? 0 : win*100/(win+ fail)) + "%");
                                }
                            }
                        },throwable -> {
                            
                        });
            }
        }
    }

    /**
     * Each row inflates vh_report_list and is bound to the ReasonEntity created here, so check
     * state lives in these entities.
     */
    private void loadRecordList(){
        reasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        reasonList.setAdapter(adapter = new ReasonListAdapter());
        reasons = getResources().getStringArray(R.array.report_reason);
        for (String reason: reasons) {
            adapter.addData(new ReasonEntity().setContent(reason));
        }
    }

    @OnClick({R.id.cancel_bt,R.id.kick_out_bt,R.id.report_bt,R.id.down_bt,R.id.post_bt})
    public void onClick(View view){
        // Single handler for the five bound buttons, dispatched by view id; cancel and down both
        // just call hide.
        switch (view.getId()){
            case R.id.cancel_bt:
                handleCancelClick();
                break;
            case R.id.kick_out_bt:
                handleKickOutClick(view);
                break;
            case R.id.report_bt:
                handleReportClick();
                break;
            case R.id.down_bt:
                handleDownClick();
                break;
            case R.id.post_bt:
                handlePostClick(view);
                break;
        }
    }

    private void handlePostClick(View view) {
        if (onPostClickListener != null){
            onPostClickListener.onClick(view);
        }
    }

    /**
     * Sends the kick request for roomNo and the player's id, then calls onKickOutClickListener at
     * once, before the server answers. Back on the main thread, a success result shows a toast and
     * hides the panel. A failed result or an error shows a toast and leaves the panel open.
     */
    private void handleKickOutClick(View view) {
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .kickUserFromRoom(roomNo,player.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        ToastUtils.getInstance_(getContext()).toast("踢出该玩家成功");
                        hide();
                    }else{
                        ToastUtils.getInstance_(getContext()).toast("踢出该玩家失败");
                    }
                },throwable -> {
                    ToastUtils.getInstance_(getContext()).toast("踢出该玩家失败");
                });
        if (onKickOutClickListener != null){
            onKickOutClickListener.onClick(view);
        }
    }

    private void handleCancelClick() {
        hide();
    }

    private void handleDownClick() {
        hide();
    }

    // expands the panel to full height to reveal the report reasons
    private void handleReportClick() {
        // Translation 0 shows the whole panel. The swap from the report button to the down button
        // happens only when the animation ends. This listener stays on the view's animator until
        // hide sets its own.
        animate().setDuration(300)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        downBt.setVisibility(View.VISIBLE);
                        reportBt.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    public View.OnClickListener getOnKickOutClickListener() {
        return onKickOutClickListener;
    }

    public PlayerInfoView setOnKickOutClickListener(View.OnClickListener onKickOutClickListener) {
        this.onKickOutClickListener = onKickOutClickListener;
        return this;
    }

    public View.OnClickListener getOnPostClickListener() {
        return onPostClickListener;
    }

    public PlayerInfoView setOnPostClickListener(View.OnClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
        return this;
    }

    public Runnable getOnViewHide() {
        return onViewHide;
    }

    public PlayerInfoView setOnViewHide(Runnable onViewHide) {
        this.onViewHide = onViewHide;
        return this;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Each call refreshes the displayed details and, when the player has an id, starts a new
     * history request.
     */
    public PlayerInfoView setPlayer(Player player) {
        this.player = player;
        loadPlayerInfo();
        return this;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public PlayerInfoView setRoomNo(int roomNo) {
        this.roomNo = roomNo;
        return this;
    }

    /**
     * Slides the view down by its own height so it is fully out of view. When the animation ends
     * it detaches from any ViewGroup parent and runs onViewHide. Setting a new listener replaces
     * the one handleReportClick may have left on the animator.
     */
    public void hide(){
        animate().setDuration(300)
                .translationY(getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewParent parent = getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(PlayerInfoView.this);
                        }
                        if (onViewHide != null) {
                            onViewHide.run();
                        }
                    }
                })
                .start();
    }

    /**
     * One reason row; the check mark image is shown or hidden by scaling it between 1 and 0.
     */
    public static class ReasonListViewHolder extends RecyclerView.ViewHolder {
        TextView reasonTxt;
        WolfImageView checkBox;
        WolfImageView markImg;
        WolfImageView divideImg;

        public ReasonListViewHolder(View itemView) {
            super(itemView);
            reasonTxt = (TextView) itemView.findViewById(R.id.content_txt);
            checkBox = (WolfImageView) itemView.findViewById(R.id.check_box);
            markImg = (WolfImageView)itemView.findViewById(R.id.mark_img);
            divideImg = (WolfImageView) itemView.findViewById(R.id.divider_img);
            checkBox.load(R.drawable.player_info_checkbox);
            markImg.load(R.drawable.player_info_right);
            divideImg.load(R.drawable.player_info_divider);
        }

        /**
         * Scale is set from the entity without animation, so a recycled holder shows the right
         * state at once. The click handler flips the flag on the entity rather than the holder, so
         * the state survives recycling, then animates the mark over 300 ms.
         */
        public void bind(ReasonEntity reason){
            reasonTxt.setText(reason.getContent());
            markImg.setScaleX(reason.isCheck()?1:0);
            markImg.setScaleY(reason.isCheck()?1:0);
            checkBox.setOnClickListener(v -> {
                reason.setCheck(!reason.isCheck());
                markImg.animate()
                        .scaleX(reason.isCheck()?1:0)
                        .scaleY(reason.isCheck()?1:0)
                        .setDuration(300)
                        .start();
            });
        }
    }

    /**
     * Backed by a plain list that addData appends to; each position binds the ReasonEntity at the
     * same index.
     */
    public static class ReasonListAdapter extends RecyclerView.Adapter<ReasonListViewHolder>{
        List<ReasonEntity> reasonList = new ArrayList<>();

        @Override
        public ReasonListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vh_report_list,parent,false);
            return new ReasonListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ReasonListViewHolder holder, int position) {
            holder.bind(reasonList.get(position));
        }

        @Override
        public int getItemCount() {
            return reasonList.size();
        }

        public void addData(ReasonEntity reason){
            reasonList.add(reason);
        }
    }

    /**
     * One report reason and whether it is ticked; the setters return this so entities can be built
     * in one chained call, as in loadRecordList.
     */
    public static class ReasonEntity{
        String content;
        boolean check;

        public String getContent() {
            return content;
        }

        public ReasonEntity setContent(String content) {
            this.content = content;
            return this;
        }

        public boolean isCheck() {
            return check;
        }

        public ReasonEntity setCheck(boolean check) {
            this.check = check;
            return this;
        }

        @Override
        public String toString() {
            return "ReasonEntity{" +
                    "content='" + content + '\'' +
                    ", check=" + check +
                    '}';
        }
    }
}

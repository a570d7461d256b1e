/*
 * A pop-up panel that fetches game history through an authenticated Retrofit service and lists one
 * row per game; tapping a row opens a detail screen. Construction inflates the layout, binds views
 * with ButterKnife, sets up the list and starts the first request. The Rx subscription is
 * cancelled on detach and restarted on the next attach. Responses reach showGameRecord on the main
 * thread, which fills RecordAdapter or shows an empty-state image. RecordViewHolder turns each
 * record's role, outcome, MVP flag and start time into images and text. Closing is left to a
 * listener set by the owner.
 */
package com.v5.werewolfkill.record;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.base.BaseService;
import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.record.model.GameRecord;
import com.v5.werewolfkill.record.model.GameRecordInfo;
import com.v5.werewolfkill.util.ItemClickSupport;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameRecordView extends RelativeLayout {

    RecordAdapter recordAdapter;
    @BindView(R.id.record_list_view)
    RecyclerView recordListView;
    @BindView(R.id.game_record_panel)
    RelativeLayout gameRecordPanel;
    @BindView(R.id.game_record_title)
    ImageView gameRecordTitle;
    @BindView(R.id.game_record_close)
    WolfElasticImageView gameRecordClose;
    View.OnClickListener onCloseClickListener;
    /**
     * Non-null from construction until detach; onAttachedToWindow checks for null to decide
     * whether a new request is needed.
     */
    private Subscription recordSubscription;
    @BindView(R.id.emptyIv)
    WolfImageView emptyIv;

    public GameRecordView(Context context) {
        super(context);
        init();
    }

    public GameRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_record, this, true);
        // Must run after inflation so the @BindView fields find their views, and before
        // afterViews, which uses them.
        ButterKnife.bind(this);
        afterViews();
    }

    private void afterViews() {
        recordListView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordListView.setAdapter(recordAdapter = new RecordAdapter());
        //点击跳转战绩详情
        ItemClickSupport.addTo(recordListView)
                .setOnItemClickListener((recyclerView, position, v) -> {
                    // The room id is null when the position is past the end of the data, and it is
                    // passed on as is.
                    String roomId = recordAdapter.getRoomId(position);
                    GameRecordActivity.start(getContext(), roomId);
                });
        gameRecordClose.load(R.drawable.course_close);
        loadRecordInfo();
    }

    private void loadRecordInfo() {
        // Network work runs on the io scheduler and results arrive on the main thread, so
        // showGameRecord can touch views directly. Any error only shows the network toast.
        recordSubscription = RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .gameRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGameRecord, throwable -> MsgUtil.netToast(getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already started a request, so the first attach skips this. After a
        // detach has cleared the subscription, attaching again fetches again.
        if (recordSubscription == null) {
            loadRecordInfo();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops a late response from updating a view that has left the window.
        // Setting the field to null is what lets onAttachedToWindow start a new request.
        if (recordSubscription != null && !recordSubscription.isUnsubscribed()) {
            recordSubscription.unsubscribe();
            recordSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    private void showGameRecord(HttpBean<GameRecordInfo> gameRecordInfoHttpBean) {
        // A null bean or any non-success status shows the network toast. On success, a null result
        // or null array leaves the panel unchanged with no toast. An empty array shows the empty
        // image, and a non-empty array is appended to the list.
        if (gameRecordInfoHttpBean != null && gameRecordInfoHttpBean.getStatus() == BaseResult.STATUS_SUCCESS) {
            GameRecordInfo result = gameRecordInfoHttpBean.getResult();
            if (result != null) {
                GameRecord[] gameRecords = result.getGameOverviews();
                if (gameRecords != null && recordAdapter != null) {
                    if (gameRecords != null && gameRecords.length > 0) {
                        recordAdapter.addAllDatas(gameRecords);
                    } else {
                        emptyIv.load(R.drawable.score_empty);
                    }
                }
            }
        } else {
            MsgUtil.netToast(getContext());
        }
    }

    /**
     * Keeps records in the order received; addAllDatas appends, so records from an earlier
     * response stay in the list.
     */
    private static class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {

        List<GameRecord> datas = new ArrayList<>();

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_game_record, parent, false);
            return new RecordViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            holder.bind(datas.get(position));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public void addAllDatas(GameRecord[] gameRecords) {
            Collections.addAll(datas, gameRecords);
            notifyDataSetChanged();
        }

        public String getRoomId(int position) {
            // Returns null instead of throwing for a position at or past the end, e.g. position 3
            // when there are 3 records.
            return datas != null && position < datas.size() ? datas.get(position).getRoomId() : null;
        }
    }

    private static class RecordViewHolder extends RecyclerView.ViewHolder {

        WolfImageView bgImg;
        WolfImageView winImg;
        WolfImageView mvpImg;
        WolfImageView modeImg;
        TextView timeTxt;

        public RecordViewHolder(View itemView) {
            super(itemView);
            bgImg = (WolfImageView) itemView.findViewById(R.id.bg_img);
            winImg = (WolfImageView) itemView.findViewById(R.id.win_img);
            mvpImg = (WolfImageView) itemView.findViewById(R.id.mvp_img);
            modeImg = (WolfImageView) itemView.findViewById(R.id.mode_img);

            timeTxt = (TextView) itemView.findViewById(R.id.time_txt);

            // These two images are the same for every record, so they are loaded once here rather
            // than in bind.
            mvpImg.load(R.drawable.ic_mvp);
            modeImg.load(R.drawable.game_record_mode);
        }

        public void bind(GameRecord gameRecord) {
            String role = gameRecord.getRole();
            bgImg.load(getBgImg(role));
            winImg.load(gameRecord.isWin() ? R.drawable.game_record_win : R.drawable.game_record_lose);
            timeTxt.setText(getTimeTxt(gameRecord.getStartTime()));
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without the MVP
            // icon line up the same.
            mvpImg.setVisibility(gameRecord.isMvp() ? VISIBLE : INVISIBLE);
        }

        /**
         * Formats epoch milliseconds in the device's time zone as month, day and 24-hour time,
         * without the year; e.g. a game started on the fifth of March at 14:07 gives 03月05日 14:07.
         */
        private String getTimeTxt(long startTime) {
            Date date = new Date(startTime);
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
            return formatter.format(date);
        }

        /**
         * Maps the role string to a row background and falls back to the werewolf image, so an
         * unlisted role such as "idiot" also gets the werewolf background.
         */
        private int getBgImg(String role) {
            int imgResId = R.drawable.game_record_werewolf;
            switch (role) {
                case "werewolf":
                    break;
                case "prophet":
                    imgResId = R.drawable.game_record_prophet;
                    break;
                case "witch":
                    imgResId = R.drawable.game_record_witch;
                    break;
                case "hunter":
                    imgResId = R.drawable.game_record_hunter;
                    break;
                case "guard":
                    imgResId = R.drawable.game_record_guard;
                    break;
                case "civilians":
                    imgResId = R.drawable.game_record_civilians;
                    break;
            }
            return imgResId;
        }
    }

    /**
     * Forwards the close click to the owner's listener; if no listener is set, the click does
     * nothing.
     */
    @OnClick(R.id.game_record_close)
    public void onCloseClick(View view) {
        if (onCloseClickListener != null) {
            onCloseClickListener.onClick(view);
        }
    }

    public View.OnClickListener getOnCloseClickListener() {
        return onCloseClickListener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GameRecordView setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }
}

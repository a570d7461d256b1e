/*
 * Fetches the game record for the current room from the server and shows its actions list, as a
 * full overlay that closes on any tap. newInstance hands in the GameService, and onCreateView
 * inflates the layout, starts the request and wires the root click to remove this fragment by TAG.
 * The request runs on the IO scheduler and delivers its result on the main thread, where the
 * record view is filled.
 */
package com.v5.werewolfkill.gameFragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseFragment;
import com.v5.werewolfkill.databinding.FragmentFupanBinding;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.gameUi.GameService;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.base.BaseService;
import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.record.model.GameRecordResult;
import com.v5.werewolfkill.util.MsgUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FuPanFragment extends BaseFragment {
    public static final String TAG = FuPanFragment.class.getSimpleName();
    private FragmentFupanBinding binding;
    private GameInfoReadOnlyService gameInfo;

    {
        gameInfo = GameInfoFactory.getGameInfoReadOnlyDao();
    }

    public static FuPanFragment newInstance(GameService gameService) {
        FuPanFragment fuPanFragment = new FuPanFragment();
        // The inherited service field is set directly; the root click handler relies on it to
        // remove this fragment.
        fuPanFragment.gameService = gameService;
        return fuPanFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fupan, null, false);
        // A new request is started on each view creation, so recreating the view downloads the
        // record again.
        loadData();
        // Removal uses this class's TAG, the same tag AfterFragment passes when it adds the
        // fragment.
        binding.getRoot().setOnClickListener(v -> gameService.removeFragment(TAG));
        return binding.getRoot();
    }

    // 复盘数据从服务器下载；
    private void loadData() {
        MsgUtil.log(TAG, "loadData() called");
        // Uses the authenticated Retrofit instance, and the room id comes from the
        // MessageController singleton at call time.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .gameRecordDetail(MessageController.getInstance().getRoomId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<GameRecordResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpBean<GameRecordResult> gameRecordResultHttpBean) {
                        // Only the actions field of the result is shown; the rest of
                        // GameRecordResult is not used here.
                        GameRecordResult result = gameRecordResultHttpBean.getResult();
                        binding.gameRecordInfoView.setContent(result.actions);
                    }
                });
    }

}

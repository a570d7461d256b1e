/*
 * Fragment form of the MVP result screen. setInfo only stores the players and vote items.
 * onCreateView inflates the layout, starts a nine-second countdown that swaps a digit image each
 * second, then draws the stored data through showInfo. setInfo therefore has to be called before
 * the view is created, because data stored afterwards is never drawn. onPause cancels the
 * countdown.
 */
package com.v5.werewolfkill.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.databinding.FragmentMvpBinding;
import com.v5.werewolfkill.gameFragments.NumberTrans;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.VoteItem;
import com.v5.werewolfkill.util.ErrorUtil;
import com.v5.werewolfkill.util.MsgUtil;

import java.util.List;

public class MvpFragment extends Fragment {
    public static final String TAG = MvpFragment.class.getSimpleName();
    private FragmentMvpBinding binding;
    private CountDownTimer countDownTimer;

    private List<Player> players;
    private List<VoteItem> voteItems;


    /**
     * The listener goes to setOnClickListener, which does not keep it.
     */
    public static MvpFragment newInstance(View.OnClickListener onClickListener) {
        MvpFragment fragment = new MvpFragment();
        fragment.setOnClickListener(onClickListener);
        return fragment;
    }

    /**
     * Returns this without storing the listener, so the argument has no effect.
     */
    public MvpFragment setOnClickListener(View.OnClickListener onClickListener) {
        return this;
    }

    /**
     * Stores references only; nothing is drawn until onCreateView calls showInfo.
     */
    public MvpFragment setInfo(List<Player> players, List<VoteItem> voteItems) {
        MsgUtil.log(TAG, "setInfo() called with: players = [" + players + "], voteItems = [" + voteItems + "]");
        this.players = players;
        this.voteItems = voteItems;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mvp, null, false);
        binding.againIv.load(R.drawable.game_again_hint);
        // Runs 9000 ms with 1000 ms ticks. In onTick the cast applies before the division, so 8990
        // ms becomes 8990 / 1000 = 8 and NUMBER_LIST.get(8) is loaded; each index reached must
        // exist in NUMBER_LIST.
        countDownTimer = new CountDownTimer(9000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int number = (int) millisUntilFinished / 1000;
                binding.countDownIv.load(NumberTrans.NUMBER_LIST.get(number));
            }

            @Override
            public void onFinish() {
            }
        };

        // The timer starts as soon as the view is built, before the result is drawn.
        countDownTimer.start();

        showInfo();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // The timer is cancelled and cleared on pause and is never restarted on resume, because it
        // is only created in onCreateView.
        super.onPause();
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * Uses the same image and list selection as MvpDialog.setInfo, but reads the stored fields and
     * the binding views; with two or more players only ErrorUtil.errorAccess runs.
     */
    private void showInfo() {
        int size = players == null || players.size() <= 0 ? 0 : players.size();
        switch (size) {
            case 0:
                binding.titleIv.load(R.drawable.dialog_mvp_title_grey);
                binding.resultIv.load(R.drawable.dialog_mvp_result_no);
                break;
            case 1:
                binding.titleIv.load(R.drawable.dialog_mvp_title);
                binding.resultIv.load(R.drawable.dialog_mvp_result);
                binding.headView.setVisibility(View.VISIBLE);
                Player player = players.get(0);
                binding.headView.setSeq(player.getSeq());
                int dim = (int) getContext().getResources().getDimension(R.dimen.dialog_mvp_head_size);
                binding.headView.setSize(dim);
                binding.headView.setAvatar(player.getAvatar());
                if (player.getFrameUrls() != null)
                    binding.headView.setFrame(player.getFrameUrls()[0]);
                binding.headView.showSeq();
                break;
            default:
                ErrorUtil.errorAccess();
                break;
        }

        if (voteItems != null && voteItems.size() != 0) {
            InfoItemAdapter infoItemAdapter = new InfoItemAdapter(getContext(), voteItems, 0);
            infoItemAdapter.setTheme(InfoWordsDialog.THEME.MVP);
            binding.listView.setAdapter(infoItemAdapter);
        }
    }
}

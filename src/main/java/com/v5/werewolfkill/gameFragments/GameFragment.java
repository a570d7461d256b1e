/*
 * In-game overlay holding the day index and time-bucket view, an exit button, a settings panel
 * with two toggles, and a vote-info button that starts disabled. The initial day and time come
 * from the read-only game info when the view is created. After that, the game side drives the
 * screen through countDown, canExit, changeDay, changeTime and canShowVote, which all touch the
 * binding and so need onCreateView to have run. The hide-role toggle stores its setting and also
 * tells the GameService to show or hide roles.
 */
package com.v5.werewolfkill.gameFragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseFragment;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.databinding.FragmentGameBinding;
import com.v5.werewolfkill.dialog.CheckExitFragment;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.gameUi.GameService;
import com.v5.werewolfkill.views.SettingBooleanView;

public class GameFragment extends BaseFragment {
    public static final String TAG = GameFragment.class.getSimpleName();
    private FragmentGameBinding binding;
    private GameInfoReadOnlyService gameInfo;

    {
        // The two instance initializers run in declaration order at construction, before any
        // lifecycle callback.
        gameInfo = GameInfoFactory.getGameInfoReadOnlyDao();
    }
    private WolfConfigHandler wolfConfigHandler;

    {
        wolfConfigHandler = WolfConfigHandler.getInstance(getContext());
    }

    public GameFragment setGameService(GameService gameService) {
        this.gameService = gameService;
        return this;
    }

    public static GameFragment newInstance(GameService gameService) {
        return new GameFragment().setGameService(gameService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, null, false);
        binding.exitBt.setOnClickListener(v -> gameService.addFragment(CheckExitFragment.TAG));
        loadImages();
        initSetting();
        initNightView();
        // The vote-info button is set up last and left inactive until canShowVote is called.
        initVoteInfoView();
        return binding.getRoot();
    }

    // 初始化投票信息
    private void initVoteInfoView() {
        binding.voteInfoIv.load(R.drawable.show_vote_info);
        // Alpha 0.3 plus clickable and enabled set to false makes the button look inactive and
        // ignore taps. canShowVote undoes all three.
        binding.voteInfoIv.setAlpha(0.3f);
        binding.voteInfoIv.setClickable(false);
        binding.voteInfoIv.setEnabled(false);
    }

    private void loadImages() {
        binding.exitBt.load(R.drawable.ic_exit);
    }


    private void initSetting() {
        binding.settingView
                .addBooleanView(new SettingBooleanView(getActivity())
                        .setMyId(R.id.view_setting_game_role)
                        .setImg(R.drawable.view_setting_hide_role)
                        .stateOpen(wolfConfigHandler.getHideRole())
                        .setStatusListener(this::setHideRole)
                ).addBooleanView(new SettingBooleanView(getActivity())
                .setMyId(R.id.view_setting_game_music)
                .setImg(R.drawable.view_setting_effect_music)
                .stateOpen(wolfConfigHandler.getEffectMusic())
                .setStatusListener(this::setEffectMusic)
        );

        // 自己已死亡时显示退出按钮
        Player mPlayer = gameInfo.getMyself();
        // If there is no player, or the player is alive, visibility is left as the layout sets it.
        // A death later in the game is reported through canExit.
        if (mPlayer != null  && !mPlayer.isAlive()) {
            binding.exitBt.setVisibility(View.VISIBLE);
        }

    }

    final void setEffectMusic(View view) {
        // Reads the stored value, stores its inverse and shows the same inverse on the toggle, so
        // storage and view stay in step.
        boolean nowState = wolfConfigHandler.getEffectMusic();
        wolfConfigHandler.setEffectMusic(!nowState);
        ((SettingBooleanView) binding.settingView.getView(R.id.view_setting_game_music)).stateOpen(!nowState);
    }

    final void setHideRole(View view) {
        boolean aimState = !wolfConfigHandler.getHideRole();
        wolfConfigHandler.setHideRole(aimState);
        ((SettingBooleanView) binding.settingView.getView(R.id.view_setting_game_role)).stateOpen(aimState);
        // With no service, only the setting changes. Otherwise turning hiding off shows roles and
        // turning it on hides them; for example, stored false gives aimState true and calls
        // hideRoles.
        if (gameService != null) {
            if (!aimState) {
                gameService.showRoles();
            } else {
                gameService.hideRoles();
            }
        }
    }


    private void initNightView() {
        // Reads the game state once, at view creation; changeDay and changeTime keep the view
        // current afterwards.
        binding.nightTimeView.setIndex(gameInfo.getDayIndex());
        binding.nightTimeView.setTime(gameInfo.time());
    }

    public void countDown(int duration) {
        // Passes a null first argument to the time view's go; the binding must already exist.
        binding.nightTimeView.go(null, duration);
    }

    public void canExit() {
        binding.exitBt.setVisibility(View.VISIBLE);
    }

    // 退出
    private void hintExit(View view) {
        // Opens the same exit confirmation, by tag, as the exit button.
        gameService.addFragment(CheckExitFragment.TAG);
    }

    // 改变日期
    public void changeDay(int dayIndex) {
        binding.nightTimeView.setIndex(dayIndex);
    }

    // 改变某一天的时间
    public void changeTime(TimeBucket timeBucket) {
        binding.nightTimeView.setTime(timeBucket);
    }

    // 查看投票信息的功能启用
    public void canShowVote() {
        // Reverses initVoteInfoView: full opacity, and the button is clickable and enabled again.
        binding.voteInfoIv.setAlpha(1.0f);
        binding.voteInfoIv.setClickable(true);
        binding.voteInfoIv.setEnabled(true);
    }
}

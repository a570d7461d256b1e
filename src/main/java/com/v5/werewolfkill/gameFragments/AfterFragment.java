/*
 * Shows the end-of-game screen: a result image chosen from the winner, the day/time view put into
 * its game-over state, an exit button, and a settings panel with two toggles and an exit entry.
 * Callers build it with newInstance and then gameResult, and both must run before onCreateView,
 * because the result image is picked there. Both toggles read and write the shared
 * WolfConfigHandler and then push the new value back to their own view. Tapping the fupan image
 * opens FuPanFragment through the same GameService that handles the exit confirmation.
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
import com.v5.werewolfkill.databinding.FragmentAfterBinding;
import com.v5.werewolfkill.dialog.CheckExitFragment;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.gameLogic.enumValues.Winner;
import com.v5.werewolfkill.gameUi.GameService;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.SettingBooleanView;

public class AfterFragment extends BaseFragment {
    public static final String TAG = AfterFragment.class.getSimpleName();
    private FragmentAfterBinding binding;
    /**
     * Set by gameResult and read only in onCreateView. Any value other than GOOD_CAMP, including
     * null, shows the bad-camp image.
     */
    private Winner winner;
    private WolfConfigHandler wolfConfigHandler;

    {
        // Fetched once per instance at construction and shared by initSetting and both toggle
        // callbacks.
        wolfConfigHandler = WolfConfigHandler.getInstance(getContext());
    }

    /**
     * Returns this so it can be chained, as newInstance does. The gameService field is inherited
     * from BaseFragment.
     */
    public AfterFragment setGameService(GameService gameService) {
        this.gameService = gameService;
        return this;
    }

    public static AfterFragment newInstance(GameService gameService) {
        return new AfterFragment().setGameService(gameService);
    }

    /**
     * Returns this for chaining, e.g. newInstance(service).gameResult(Winner.GOOD_CAMP).
     */
    public AfterFragment gameResult(Winner winner) {
        this.winner = winner;
        return this;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and not attached, so the fragment manager attaches
        // the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_after, null, false);
        binding.exitBt.load(R.drawable.ic_exit);
        binding.nightTimeView.setTime(TimeBucket.DAY);
        binding.nightTimeView.gameOver();
        // For example, GOOD_CAMP loads result_good, while a wolf win or a null winner loads
        // result_bad.
        binding.resultIv.load(winner == Winner.GOOD_CAMP ? R.drawable.result_good : R.drawable.result_bad);
        // The exit confirmation is opened by tag through the service rather than created here.
        binding.exitBt.setOnClickListener(v -> gameService.addFragment(CheckExitFragment.TAG));
        binding.fuPanIv.load(R.drawable.fupan);
        binding.fuPanIv.setOnClickListener(this::showFupan);
        initSetting();
        return binding.getRoot();
    }

    // 显示复盘；
    final void showFupan(View v) {
        MsgUtil.log(TAG, "showFupan() called with: view = [" + v + "]");
        // A fragment built without a service ignores the tap instead of opening the fupan view.
        if (gameService != null) {
            FuPanFragment fuPanFragment = FuPanFragment.newInstance(gameService);
            gameService.addFragment(fuPanFragment, FuPanFragment.TAG);
        }
    }

    /**
     * Each toggle starts from the stored config value, and its id is used later by the callbacks
     * to find the same view again.
     */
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
        ).addExitView(R.drawable.dialog_setting_exit, this::hintExit);
    }


    final void hintExit(View view) {
        gameService.addFragment(CheckExitFragment.TAG);
    }

    final void setHideRole(View view) {
        // Reads the stored value, writes its inverse, then sets the toggle to that same value so
        // the view matches storage. For example, stored true becomes false and the toggle shows
        // closed. On this screen only the setting changes; no roles are shown or hidden.
        boolean aimState = !wolfConfigHandler.getHideRole();
        wolfConfigHandler.setHideRole(aimState);
        ((SettingBooleanView) binding.settingView.getView(R.id.view_setting_game_role)).stateOpen(aimState);
    }

    final void setEffectMusic(View view) {
        boolean nowState = wolfConfigHandler.getEffectMusic();
        wolfConfigHandler.setEffectMusic(!nowState);
        ((SettingBooleanView) binding.settingView.getView(R.id.view_setting_game_music)).stateOpen(!nowState);
    }


    /**
     * Delegates to the night/time view with a null first argument. The binding must already exist,
     * so this is valid only after onCreateView.
     */
    public void countDown(int duration) {
        binding.nightTimeView.go(null, duration);
    }

}

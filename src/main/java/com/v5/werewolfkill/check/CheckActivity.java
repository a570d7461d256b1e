/*
 * Runs a self-test page where the user says whether the camera preview and the microphone level
 * icon work. On each resume the page clears both answers, restarts microphone capture through
 * RecordManager and opens the camera; pause closes the camera and stops capture. Each yes/no tap
 * hides that row's two buttons, stores the answer in the shared IWolfConfig and calls checkState,
 * which shows a result only once both rows are answered.
 */
package com.v5.werewolfkill.check;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.base.interfaces.IWolfConfig;
import com.v5.werewolfkill.databinding.ActivityCheckBinding;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

/**
 *
 * 检测页面
 */
public class CheckActivity extends BaseActivity {

    private ActivityCheckBinding binding;

    /**
     * Drives audioIv with the live microphone level; created once in init and started and stopped
     * with the lifecycle, which can be repeated because stopRecord does nothing once the recorder
     * is released.
     */
    private RecordManager recordManager;

    private IWolfConfig wolfConfig;

    /**
     * True once the user has tapped either video button, whatever the answer; the answer itself is
     * stored in wolfConfig.
     */
    private boolean isVideoChecked = false; // 是否已检测过视频
    private boolean isVoiceChecked = false; // 是否已检测过音频

    /**
     * Launch point used by the button shown in CheckPopupWindow.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CheckActivity.class);
        context.startActivity((intent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check);
        // init needs the binding set on the line above, since RecordManager is handed
        // binding.audioIv.
        init();
        loadImgBtn();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the stop already done in onPause; stopRecord checks its own flags, so a second
        // call finds nothing open and returns.
        if (recordManager != null) {
            recordManager.stopRecord();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordManager != null) {
            recordManager.stopRecord();
        }
    }

    private void init() {
        wolfConfig = WolfConfigHandler.getInstance(this);
        recordManager = new RecordManager(binding.audioIv);
    }

    private void loadImgBtn(){
        binding.checkBgImg.load(R.drawable.check_background);
        binding.canVideoBtn.load(R.drawable.check_can_video);
        binding.cannotVideoBtn.load(R.drawable.check_cannot_video);
        binding.canVoiceBtn.load(R.drawable.check_can_voice);
        binding.cannotVoiceBtn.load(R.drawable.check_cannot_voice);
        binding.videoMsg.load(R.drawable.check_video_message);
        binding.voiceMsg.load(R.drawable.check_voice_message);
        binding.checkResultImg.load(R.drawable.check_exception);
        binding.backBtn.load(R.drawable.check_back);
    }

    protected void afterViews() {
        binding.videoView.setMine(true);
        binding.audioIv.load(R.drawable.sound0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the UI on every resume means that coming back from system settings starts the
        // test over with both rows unanswered.
        resetUI();
        if (recordManager != null){
            // Stopping first releases any recorder left open, so startRecord builds a fresh
            // AudioRecord instead of reusing an old one.
            recordManager.stopRecord();
            recordManager.startRecord();
        }
        // The camera is open only while the page is resumed; onPause closes it.
        CGSDKClientImpl.getInstance().openCamera(true);
    }


    /**
     * Clears both answers and their views and hides the result, giving the state the page starts
     * in.
     */
    private void resetUI() {
        resetVideoState();
        resetVideoUI();
        resetVoiceState();
        resetVoiceUI();
        resetResultUI();
    }

    private void resetResultUI() {
        binding.checkResultImg.setVisibility(View.GONE);
        binding.checkResultBtn.setVisibility(View.GONE);

    }

    private void resetVoiceState(){
        isVoiceChecked = false;
    }

    private void resetVideoState(){
        isVideoChecked = false;
    }

    private void resetVoiceUI(){
        binding.canVoiceBtn.setVisibility(View.VISIBLE);
        binding.cannotVoiceBtn.setVisibility(View.VISIBLE);
        binding.voiceGotoSettingBtn.setVisibility(View.GONE);
        binding.voiceMsg.setVisibility(View.GONE);
        binding.voiceOkImg.setVisibility(View.GONE);
    }

    private void resetVideoUI() {
        binding.canVideoBtn.setVisibility(View.VISIBLE);
        binding.cannotVideoBtn.setVisibility(View.VISIBLE);
        binding.videoGotoSettingBtn.setVisibility(View.GONE);
        binding.videoOkImg.setVisibility(View.GONE);
        binding.videoMsg.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CGSDKClientImpl.getInstance().closeCamera(null);
        if (recordManager != null){
            recordManager.stopRecord();
        }
    }


    /**
     * System back goes on to WolfMainActivity, unlike handleBackClick, which only finishes;
     * capture is stopped here before onPause would do it.
     */
    @Override
    public void onBackPressed() {
        if (recordManager != null) {
            recordManager.stopRecord();
        }
        finish();
        startActivity(new Intent(this, WolfMainActivity.class));
    }

    /**
     * 返回按钮点击
     *
     * @param v
     */
    public void handleBackClick(View v) {
        finish();
    }

    /**
     * 能看到发送者的头像点击
     *
     * @param v
     */
    public void handleCanVideoBtnClick(View v) {
        // Marks the row answered before checkState reads both flags; the yes answer is stored
        // through setCheckedCamera(true).
        isVideoChecked = true;
        binding.canVideoBtn.setVisibility(View.GONE);
        binding.cannotVideoBtn.setVisibility(View.GONE);
        binding.videoGotoSettingBtn.setVisibility(View.GONE);
        binding.videoOkImg.setVisibility(View.VISIBLE);
        binding.videoOkImg.load(R.drawable.check_video_ok);
        binding.videoMsg.setVisibility(View.GONE);

        wolfConfig.setCheckedCamera(true);
        checkState();

    }

    /**
     * 不能看到发送者的头像点击
     *
     * @param v
     */
    public void handleCannotVideoBtnClick(View v) {
        isVideoChecked = true;

        binding.canVideoBtn.setVisibility(View.GONE);
        binding.cannotVideoBtn.setVisibility(View.GONE);
        // A no answer shows the go-to-settings button and help message in place of the OK image.
        binding.videoGotoSettingBtn.setVisibility(View.VISIBLE);
        binding.videoMsg.setVisibility(View.VISIBLE);
        binding.videoGotoSettingBtn.load(R.drawable.check_goto_setting);
        binding.videoOkImg.setVisibility(View.GONE);

        wolfConfig.setCheckedCamera(false);
        checkState();
    }

    /**
     * 跳到设置点击
     *
     * @param v
     */
    public void handleGotoSettingClick(View v) {
        try {
            // Opens the general system settings screen; an exception from startActivity is caught
            // and nothing is shown, so the page stays as it was.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {

        }


    }


    /**
     * 能听到发送者的声音
     *
     * @param v
     */
    public void handleCanVoiceBtnClick(View v) {
        isVoiceChecked = true;

        binding.canVoiceBtn.setVisibility(View.GONE);
        binding.cannotVoiceBtn.setVisibility(View.GONE);
        binding.voiceGotoSettingBtn.setVisibility(View.GONE);
        binding.voiceOkImg.setVisibility(View.VISIBLE);
        binding.voiceOkImg.load(R.drawable.check_voice_ok);
        binding.voiceMsg.setVisibility(View.GONE);

        wolfConfig.setCheckedVoice(true);
        checkState();
    }

    /**
     * 不能听到发送者的声音
     *
     * @param v
     */
    public void handleCannotVoiceBtnClick(View v) {
        isVoiceChecked = true;

        binding.canVoiceBtn.setVisibility(View.GONE);
        binding.cannotVoiceBtn.setVisibility(View.GONE);
        binding.voiceGotoSettingBtn.setVisibility(View.VISIBLE);
        binding.voiceMsg.setVisibility(View.VISIBLE);
        binding.voiceGotoSettingBtn.load(R.drawable.check_goto_setting);
        binding.voiceOkImg.setVisibility(View.GONE);

        wolfConfig.setCheckedVoice(false);
        checkState();
    }

    /**
     * 判断用户是否都已点击检查按钮，否则不显示结果
     */
    private void checkState() {
        // Nothing happens until both rows have an answer. Example: tap can-video, then
        // cannot-voice; the first call returns because isVoiceChecked is false, the second enters
        // and chooses the OK button or the exception image from wolfConfig.isVideoAndVoiceOk(),
        // read after both answers were stored by setCheckedCamera and setCheckedVoice.
        if (isVoiceChecked && isVideoChecked) {
            if (wolfConfig.isVideoAndVoiceOk()) {
                binding.checkResultImg.setVisibility(View.GONE);
                binding.checkResultBtn.setVisibility(View.VISIBLE);
                binding.checkResultBtn.load(R.drawable.check_ok_btn);
            } else {
                binding.checkResultImg.setVisibility(View.VISIBLE);
                binding.checkResultImg.load(R.drawable.check_exception);
                binding.checkResultBtn.setVisibility(View.GONE);
            }
        }
    }


}

/*
 * Shows the login screen and sends the user to the main screen once a session exists. On creation
 * it registers for events and with WeChat. If a session is already saved, it logs the stored user
 * into CGSDKClientImpl again and jumps straight to the main screen. Otherwise, tapping the WeChat
 * image opens a progress dialog and starts WeChatHandler's login, whose outcome returns as a
 * LoginResultEvent that closes the dialog and then opens the main screen or shows a toast.
 */
package com.v5.werewolfkill.auth;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.base.WolfEventSender;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.base.event.LoginResultEvent;
import com.v5.werewolfkill.views.AnimatorImageView;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.util.DialogHandle;
import me.torrenor.mobilecg.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WolfLoginActivity extends BaseActivity {

    private static final String TAG = WolfLoginActivity.class.getSimpleName();
    @BindView(R.id.round_img)
    AnimatorImageView roundImg;

    @BindView(R.id.activity_wolf_login)
    RelativeLayout activityWolfLogin;

    @BindView(R.id.testLoginBt)
    Button testLoginBt;
    @BindView(R.id.backgroundIv)
    WolfImageView backgroundIv;
    @BindView(R.id.loginIv)
    WolfElasticImageView loginIv;
    @BindView(R.id.logoIv)
    WolfImageView logoIv;


    public static void start(Context context) {
        Intent intent = new Intent(context, WolfLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wolf_login);

        // Runs before view binding and the session check, so the screen is subscribed and WeChat
        // is registered before any login can start.
        init();

        ButterKnife.bind(this);

        // If this finishes the activity, onCreate still carries on and loads its images.
        checkLogined();

        Display display = getWindowManager().getDefaultDisplay();

        logoIv.load(R.drawable.login_logo);

        // Decodes the background at a quarter of the display size, e.g. 270 by 480 pixels on a
        // 1080 by 1920 display.
        backgroundIv.load(R.drawable.login_layer, new ResizeOptions(display.getWidth() / 4, display.getHeight() / 4));

        checkUpdateInfo();

        // The test button is hidden, but its listener stays attached and would replace this screen
        // with LoginActivity.
        testLoginBt.setVisibility(View.GONE);
        testLoginBt.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(WolfLoginActivity.this, LoginActivity.class));
        });
    }

    private void checkLogined() {
        WolfConfigHandler wolfConfigHandler = WolfConfigHandler.getInstance(this);
        String session = wolfConfigHandler.getSession();
        // Any non-empty saved session counts as logged in; the stored user ID, nickname and avatar
        // are passed along with it.
        if(!TextUtils.isEmpty(session)) {
            // 如果已经账号登陆过，重新使用账号登陆sdk
            String userId = wolfConfigHandler.getUserId();
            String avatar = wolfConfigHandler.getAvatar();
            String nickname = wolfConfigHandler.getNickname();
            CGSDKClientImpl
                    .getInstance()
                    .handleLoginFromThirdPartener(
                            userId,
                            session,
                            nickname,
                            avatar
                    );
            finish();
            WolfMainActivity.start(this);
        }
    }

    @Override
    protected void afterViews() {
        // Fetches the server list even if no login happens on this screen.
        WeChatHandler.getInstance().loadServerList();
        initImages();
        initRoundSize();
        startRoundAnimator();
    }

    private void initImages() {
        roundImg.load(R.drawable.bg_round);
        loginIv.load(R.drawable.login_wx);
        backgroundIv.load(R.drawable.background);
    }

    private void startRoundAnimator() {
        // One full turn every 2000 ms at constant speed, repeated without end until onDestroy
        // stops it.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(roundImg, "rotation", 360f);
        rotation.setDuration(2000)
                .setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        roundImg.startAnimator(rotation);
    }

    private void initRoundSize() {
        ViewGroup.LayoutParams layoutParams = roundImg.getLayoutParams();
        if (layoutParams != null) {
            // Width and height both take the screen width, so the ring is a square as wide as the
            // screen.
            layoutParams.width = ConfigHandler.getInstance_(this).getScreenWidth();
            layoutParams.height = ConfigHandler.getInstance_(this).getScreenWidth();
            roundImg.requestLayout();
        }
    }

    private void init() {
        WolfEventSender.register(this);
        WeChatHandler.getInstance().regToWeChat(getApplicationContext());
    }


    @OnClick(R.id.loginIv)
    public void onClick() {
        // The dialog stays up until handleLoginResultEvent closes it.
        DialogHandle.getInstance_().showProgressDialog(this, "微信第三方登陆中");
        WeChatHandler.getInstance().login();
    }

    /**
     * WeChatHandler sends these events from IO threads; MAIN mode delivers them on the UI thread,
     * where the dialog, toasts and activity start run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginResultEvent(LoginResultEvent loginResultEvent) {
        Log.d(TAG, "handleLoginResultEvent() called with: event = [" + loginResultEvent + "]");
        DialogHandle.getInstance_().closeProgressDialog();

        // Any result besides these three only closes the dialog.
        switch (loginResultEvent.getResult()) {
            case LoginResultEvent.SUCCESS:
                //登陆成功进入主界面
                finish();
                WolfMainActivity.start(WolfLoginActivity.this);
                break;
            case LoginResultEvent.DENIED:
                ToastUtils.getInstance_(this).toast(getString(R.string.we_chat_login_auth_denied_content));
                break;
            case LoginResultEvent.FAIL:
                ToastUtils.getInstance_(this).toast(getString(R.string.we_chat_login_fail_content));
                break;
        }
    }


    // animation

    private void stopAnimator() {
        roundImg.stopAnimator();
    }



    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity; the ring animation is
        // stopped as well.
        WolfEventSender.unregister(this);
        stopAnimator();

    }
}

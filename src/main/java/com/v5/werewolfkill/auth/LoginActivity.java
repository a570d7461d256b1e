/*
 * Drives the login screen: a data-bound layout with Picasso-loaded images, an account login over
 * Retrofit and RxJava, and a delegated WeChat login. onCreate registers the activity with
 * WolfEventSender, and onDestroy unregisters it; in between, LoginResultEvent posts reach
 * handleLoginResultEvent. onResume refills the form from saved credentials. On success, login
 * builds a LoginResult for WeChatHandler.handleLoginSuccess and opens MainActivity. A SUCCESS
 * event instead finishes this screen before starting MainActivity.
 */
package com.v5.werewolfkill.auth;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.v5.werewolfkill.MainActivity;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.base.WolfEventSender;
import com.v5.werewolfkill.base.event.LoginResultEvent;
import com.v5.werewolfkill.databinding.ActivityLoginBinding;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.Config;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.common.entity.LoginResult;
import com.v5.werewolfkill.net.testLogin.TestService;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.util.SharedPreferenceUtil;
import com.v5.werewolfkill.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is built, so handleLoginResultEvent can receive events for
        // the activity's whole life.
        WolfEventSender.register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loadPic();

        // Uses the application context, so the registration does not hold this activity.
        WeChatHandler.getInstance().regToWeChat(getApplicationContext());
    }

    private void loadPic() {
        Display display = getWindowManager().getDefaultDisplay();
        // Scales the background to a quarter of the display's width and height. A 1080x1920
        // display yields a 270x480 bitmap, which keeps decoded memory small.
        Picasso.with(this).load(R.drawable.login_layer).resize(display.getWidth() / 4, display.getHeight() / 4).into(binding.backgroundIv);
        // The three button images share one dimension pair, and centerInside keeps each image's
        // aspect ratio within that box.
        Picasso.with(this).load(R.drawable.login_login).resizeDimen(R.dimen.login_login_width, R.dimen.login_login_height).centerInside().into(binding.loginIv);
        Picasso.with(this).load(R.drawable.login_wx).resizeDimen(R.dimen.login_login_width, R.dimen.login_login_height).centerInside().into(binding.wxLoginIv);
        Picasso.with(this).load(R.drawable.login_register).resizeDimen(R.dimen.login_login_width, R.dimen.login_login_height).centerInside().into(binding.registerIv);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on create. When either saved value is empty, the binding
        // keeps whatever it already held.
        AuthInfo authInfo = loadUserInfo();
        if (authInfo != null) {
            binding.setAuthInfo(authInfo);
        }
    }

    public void jpFindPassword(View view) {
    }

    /**
     * 点击登录
     */
    public void login(View view) {
        String account = binding.accountEt.getText().toString();
        MsgUtil.log(TAG, "account: " + account);
        // The request runs on the io scheduler, and both callbacks run on the main thread, so they
        // can show toasts and start activities.
        RetrofitFactory.createRetrofit(Config.COMMON_API, true, null)
                .create(TestService.class)
                .apiUserLoginAccount(
                        account
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(testLoginResult -> {
                    // Any status other than STATUS_SUCCESS is treated as a failed login and only
                    // shows a toast.
                    if (testLoginResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                        LoginResult loginResult = new LoginResult(testLoginResult.getId(),
                                "",
                                testLoginResult.getNickName(),
                                testLoginResult.getSex(),
                                testLoginResult.getAvatar(),
                                testLoginResult.getSessionId());
                        // The response fields are copied into a LoginResult before being handed
                        // over, so WeChatHandler receives the same type on this path.
                        WeChatHandler.getInstance().handleLoginSuccess(loginResult);
                        // This path leaves LoginActivity on the back stack; only the event path
                        // below finishes it.
                        startActivity(new Intent(getActivity(), MainActivity.class));

                    } else {
                        MsgUtil.toast(getActivity(), "登录失败");
                    }

                }, throwable -> {
                    // Transport or parsing errors end here and show the network toast instead of
                    // the login-failure toast.
                    throwable.printStackTrace();
                    MsgUtil.netToast(getActivity());
                });
    }

    /**
     * 点击微信登录
     */
    public void wx_login(View view) {
        WeChatHandler.getInstance().login();
    }

    /**
     * 点击注册
     */
    public void register(View view) {
        CrashReport.testJavaCrash();
    }

    /**
     * Returns null unless both the account and the password stored under these string-resource
     * keys are non-empty.
     */
    private AuthInfo loadUserInfo() {
        String account = SharedPreferenceUtil.getString(getActivity(), getResources().getString(R.string.user_account));
        String password = SharedPreferenceUtil.getString(getActivity(), getResources().getString(R.string.user_password));
        if (!StringUtil.isEmpty(account) && !StringUtil.isEmpty(password)) {
            return new AuthInfo(account, password);
        }
        return null;
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it, so finish and
     * starting an activity are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginResultEvent(LoginResultEvent event) {
        Log.d(TAG, "handleLoginResultEvent() called with: event = [" + event + "]");
        // Only SUCCESS acts; every other result is ignored and the user stays on this screen.
        switch (event.getResult()) {
            case LoginResultEvent.SUCCESS:
                finish();
                MainActivity.start(this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and stops the event
        // bus from holding it.
        WolfEventSender.unregister(this);
    }
}

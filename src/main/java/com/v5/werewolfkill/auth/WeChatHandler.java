/*
 * Drives WeChat sign-in and the server lookup that follows it. A caller registers with WeChat
 * through regToWeChat, then login sends an auth request. The WeChat reply is passed in through
 * handleRespResult, and its success path trades the returned code for a LoginResult on an IO
 * thread. A successful login stores the user in config, starts the server list fetch, hands the
 * user to CGSDKClientImpl and sends a success event; every other outcome ends in a denied, cancel
 * or fail event. A failed server list fetch is retried with growing delays.
 */
package com.v5.werewolfkill.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v5.werewolfkill.auth.interfaces.IWeChatHandler;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.base.WolfEventSender;
import com.v5.werewolfkill.base.interfaces.IWolfConfig;
import com.v5.werewolfkill.base.interfaces.IWolfEventSender;
import com.v5.werewolfkill.model.User;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.common.CommonNetHandler;
import com.v5.werewolfkill.net.common.entity.GetServerResult;
import com.v5.werewolfkill.net.common.entity.LoginResult;
import com.v5.werewolfkill.net.common.interfaces.ICommonNetHandler;

import java.util.concurrent.TimeUnit;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public class WeChatHandler implements IWeChatHandler {
    private static final String TAG = WeChatHandler.class.getSimpleName();
    /**
     * These collaborators are read from their singletons once, when getInstance builds the single
     * instance.
     */
    private ICommonNetHandler commonNetHandler = CommonNetHandler.getInstance();
    private IWolfConfig wolfConfig = WolfConfigHandler.getInstance(WolfApp.getApp());
    private IWolfEventSender eventSender = WolfEventSender.getInstance();

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built object.
     */
    private static volatile WeChatHandler instance;

    /**
     * These are WeChat errCode values that handleRespResult sends to their own handlers; any other
     * code counts as a failure.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int ERR_OK = 0;
    @SuppressWarnings("WeakerAccess")
    public static final int ERR_USER_CANCEL = -2;
    @SuppressWarnings("WeakerAccess")
    public static final int ERR_AUTH_DENIED = -4;

    /**
     * Upper bound on the time counter in startRetryGetServerInfos: calls with time 1 to 5 fetch
     * and a call with 6 stops, so at most five retries follow the first failed fetch.
     */
    public static final int RETRY_MAX_TIMES = 5;


    private WeChatHandler() {
    }

    /**
     * Set only by regToWeChat, and login uses it without a check, so regToWeChat must run before
     * login; handleIntent skips its call while this is still null.
     */
    private IWXAPI iwxapi;

    public static WeChatHandler getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (WeChatHandler.class) {
                if (instance == null) {
                    instance = new WeChatHandler();
                }
            }
        }

        return instance;
    }

    @Override
    public void login() {
        // Asks WeChat for the user-info scope; the reply's errCode and code come back later
        // through handleRespResult.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }


    /**
     * 向微信注册应用
     */
    @Override
    public void regToWeChat(Context context) {
        // The same app ID string creates the API object and registers it; the true argument asks
        // the SDK to check the app signature.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void handleIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        // Lets WeChat parse the intent and call back the given handler; does nothing if
        // regToWeChat has not run.
        if (iwxapi != null) iwxapi.handleIntent(intent, iwxapiEventHandler);
    }

    @Override
    public void handleRespResult(SendAuth.Resp resp) {
        // These three codes send their own event; any other errCode sends the login fail event.
        switch (resp.errCode) {
            case ERR_OK:
                handleErrOk(resp);
                break;
            case ERR_AUTH_DENIED:
                handleErrAuthDenied(resp);
                break;
            case ERR_USER_CANCEL:
                handleErrUserCancel(resp);
                break;
            default:
                handleLoginFail(null);
                break;
        }
    }


    private void handleErrOk(SendAuth.Resp resp) {
        Log.d(TAG, "handleErrOk() called with: resp = [" + resp.code + "]");
        String code = resp.code;

        // The request runs on an IO thread, so these handlers and the events they send run off the
        // main thread. A non-success status and a thrown error both end in the fail event.
        commonNetHandler
                .login(code, 0)
                .subscribeOn(Schedulers.io())
                .subscribe(loginResult -> {
                    Log.d(TAG, "call() called with: loginResult = [" + loginResult + "]");
                    if (loginResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                        handleLoginSuccess(loginResult);
                    } else {
                        handleLoginFail(loginResult);
                    }

                }, throwable -> {
                    Log.d(TAG, "call() called with: throwable = [" + throwable + "]");
                   handleLoginFail(null);
                });
    }

    /**
     * The result is only logged: every failure, whatever its cause, sends the same fail event.
     */
    private void handleLoginFail(LoginResult loginResult) {
        Log.d(TAG, "handleLoginFail() called with: loginResult = [" + loginResult + "]");
        eventSender.sendLoginFailEvent();
    }

    /**
     * Order matters: the user is saved before the success event goes out, so a listener reacting
     * to the event already finds it in config. loadServerList only starts an async fetch, so the
     * server URL may not be set yet when the event arrives.
     */
    public void handleLoginSuccess(LoginResult loginResult) {
        Log.d(TAG, "handleLoginSuccess() called with: loginResult = [" + loginResult + "]");
        final User user = User
                .builder()
                .id(loginResult.getId())
                .sessionId(loginResult.getSessionId())
                .avatar(loginResult.getAvatar())
                .thirdPartId(loginResult.getThirdPartId())
                .nickname(loginResult.getNickname())
                .sex(loginResult.getSex())
                .build();
        wolfConfig.setUser(user);

        loadServerList();

        CGSDKClientImpl
                .getInstance()
                .handleLoginFromThirdPartener(
                        loginResult.getId(),
                        loginResult.getSessionId(),
                        loginResult.getNickname(),
                        loginResult.getAvatar()
                );
        eventSender.sendLoginSuccessEvent();

        Log.d(TAG, "handleErrOk: get user session:" + wolfConfig.getSession());
    }

    @Override
    public void loadServerList() {

        // The login screen also calls this without a login. On success only the first server's URL
        // is kept; a failed status, a null result, a null server array or an error starts the
        // retry chain.
        commonNetHandler.getServerList()
                .subscribeOn(Schedulers.io())
                .subscribe(getServerResult -> {
                    Log.d(TAG, "call() called with: getServerResult = [" + getServerResult + "]");
                    if (getServerResult.getStatus() == BaseResult.STATUS_SUCCESS && getServerResult.getResult() != null && getServerResult.getResult().getServers()!=null) {
                        WolfConfigHandler.getInstance(WolfApp.getApp()).setServerUrl(getServerResult.getResult().getServers()[0].getUrl());
                    } else {
                        handleGetServerFail();
                    }

                }, throwable -> {
                   Log.d(TAG, "call() called with: throwable = [" + throwable + "]");
                   handleGetServerFail();
                });
    }

    private void handleGetServerFail() {
        // Starts the chain with delays of 1 and 2 seconds and attempt count 1, so the first retry
        // waits 3 seconds.
        startRetryGetServerInfos(1,2,1);
    }

    /**
     * Each attempt waits delay1 + delay2 seconds. On failure it calls itself with (delay2, delay1
     * + delay2, time + 1), so the waits grow like a Fibonacci series: 3, 5, 8, 13 and 21 seconds
     * for time 1 to 5. Success stores the first server URL and ends the chain; if all five fail,
     * only the log line records it.
     */
    private void startRetryGetServerInfos(final long delay1, final long delay2, final int time) {
        Log.d(TAG, "startRetryGetServerInfos() called with: delay1 = [" + delay1 + "], delay2 = [" + delay2 + "], time = [" + time + "]");
        if(time> RETRY_MAX_TIMES) {
            Log.d(TAG, "startRetryGetServerInfos: try get server infos to max times.");
            return;
        }


        commonNetHandler.getServerList()
                .delaySubscription(delay1 + delay2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(getServerResult -> {
                    Log.d(TAG, "call() called with: getServerResult = [" + getServerResult + "]");
                    if (getServerResult.getStatus() == BaseResult.STATUS_SUCCESS && getServerResult.getResult() != null && getServerResult.getResult().getServers()!=null) {
                        WolfConfigHandler.getInstance(WolfApp.getApp()).setServerUrl(getServerResult.getResult().getServers()[0].getUrl());
                    } else {
                        startRetryGetServerInfos(delay2, delay1 + delay2, time + 1);
                    }

                }, throwable -> {
                    Log.d(TAG, "call() called with: throwable = [" + throwable + "]");
                    startRetryGetServerInfos(delay2, delay1 + delay2, time+1);
                });
    }


    private void handleErrAuthDenied(SendAuth.Resp resp) {
        Log.d(TAG, "handleErrAuthDenied() called with: resp = [" + resp + "]");
        // The login screen shows its own toast for this denied event.
        eventSender.sendLoginDeniedEvent();
    }

    private void handleErrUserCancel(SendAuth.Resp resp) {
        Log.d(TAG, "handleErrUserCancel() called with: resp = [" + resp + "]");
        eventSender.sendLoginCancelEvent();
    }

}

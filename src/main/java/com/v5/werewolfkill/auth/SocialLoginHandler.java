/*
 * Drives third-party login through WeChat or QQ, then signs the user in with the game backend and
 * fetches the server list. A WeChat login starts in login() and returns through handleIntent and
 * handleRespResult. A QQ login starts in loginQQ and returns through its IUiListener. Both paths
 * meet in fireLoginRequest, which calls the backend and either stores the User, loads servers and
 * hands the session to the SDK client, or sends a fail event tagged with authType 1 (WeChat) or 2
 * (QQ). The shared instance holds the WeChat API, so regToWeChat must run before login, and
 * handleIntent ignores intents until it has.
 */
package com.v5.werewolfkill.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.v5.werewolfkill.auth.interfaces.IWeChatHandler;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.base.WolfEventSender;
import com.v5.werewolfkill.base.interfaces.IWolfConfig;
import com.v5.werewolfkill.base.interfaces.IWolfEventSender;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.base.User;
import com.v5.werewolfkill.net.common.CommonNetHandler;
import com.v5.werewolfkill.net.common.entity.LoginResult;
import com.v5.werewolfkill.net.common.interfaces.ICommonNetHandler;
import com.v5.werewolfkill.util.MsgUtil;

import java.util.concurrent.TimeUnit;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class SocialLoginHandler implements IWeChatHandler {

  private static final String TAG = SocialLoginHandler.class.getSimpleName();

  /**
   * Provider names sent with the backend login call, and fireLoginRequest picks one from authType.
   */
  public static final String TYPE_WECHAT = "weixin";
  public static final String TYPE_QQ = "qq";

  /**
   * Caps the attempts in startRetryGetServerInfos. Attempts count from 1, so up to five delayed
   * fetches follow the first failed loadServerList.
   */
  public static final int RETRY_MAX_TIMES = 5;
  /**
   * WeChat SendAuth.Resp errCode values that handleRespResult routes to their own handlers.
   */
  public static final int ERR_OK = 0;
  public static final int ERR_USER_CANCEL = -2;
  public static final int ERR_AUTH_DENIED = -4;

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed object to
   * other threads.
   */
  private static volatile SocialLoginHandler instance;
  /**
   * Set only by regToWeChat, and login dereferences it without a null check.
   */
  private IWXAPI iwxapi;
  private ICommonNetHandler commonNetHandler;
  private IWolfConfig wolfConfig;
  private IWolfEventSender eventSender;

  /**
   * Replaced by each loginQQ call, so only the listener of the latest QQ request is held.
   */
  public IUiListener mLoginQQListener;

  /**
   * Instances come only from getInstance, so the net handler, config and event sender are looked
   * up once.
   */
  private SocialLoginHandler() {
    commonNetHandler = CommonNetHandler.getInstance();
    wolfConfig = WolfConfigHandler.getInstance(WolfApp.getApp());
    eventSender = WolfEventSender.getInstance();
  }

  /**
   * The outer null check avoids taking the lock on every call. The inner check, made under the
   * class lock, stops two threads that both saw null from each building an instance.
   */
  public static SocialLoginHandler getInstance() {
    if (null == instance) {
      synchronized (SocialLoginHandler.class) {
        if (null == instance) {
          instance = new SocialLoginHandler();
        }
      }
    }
    return instance;
  }

  @Override
  public void login() {
    // Requests the user-info scope, and the result arrives later through handleIntent and
    // handleRespResult, not from this call.
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo_test";
    iwxapi.sendReq(req);
  }

  public void loginQQ(Activity activity) {
    final Tencent tencent = Tencent
        .createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    mLoginQQListener = new IUiListener() {
      @Override
      public void onComplete(Object response) {
        Log.e(TAG, "response received");
        // The cast expects the QQ SDK to pass a JSONObject. getString throws JSONException when a
        // key is absent, which is reported below as a QQ fail.
        JSONObject obj = (JSONObject) response;
        try {
          String token = obj.getString("access_token");
          String expires = obj.getString("expires_in");
          String openId = obj.getString("openid");
          // All three values must be non-empty before the token and openid are set on the Tencent
          // instance and the token goes to the backend.
          if (!TextUtils.isEmpty(token)
              && !TextUtils.isEmpty(expires)
              && !TextUtils.isEmpty(openId)) {
            tencent.setAccessToken(token, expires);
            tencent.setOpenId(openId);
            handleQQOK(token);
          } else {
            eventSender.sendLoginFailEvent(2);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          eventSender.sendLoginFailEvent(2);
        }
      }

      @Override
      public void onError(UiError uiError) {
        handleQQError(uiError);
      }

      @Override
      public void onCancel() {
        handleQQCancel();
      }
    };
    tencent.login(activity, "all", mLoginQQListener);
  }

  @Override
  public void regToWeChat(Context context) {
    // The third argument true turns on the WeChat SDK's signature check.
    iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    iwxapi.registerApp("YOUR_WECHAT_APP_ID");
  }

  @Override
  public void handleIntent(Intent intent, IWXAPIEventHandler wxEntryActivity) {
    // Before regToWeChat has run, the intent is dropped without any event.
    if (null != iwxapi) {
      iwxapi.handleIntent(intent, wxEntryActivity);
    }
  }

  @Override
  public void handleRespResult(SendAuth.Resp resp) {
    // These three codes send their own event; any other errCode sends the login fail event.
    switch (resp.errCode) {
      case ERR_OK:
        handleErrOk(resp);
        break;
      case ERR_USER_CANCEL:
        handleErrUserCancel(resp);
        break;
      case ERR_AUTH_DENIED:
        handleErrAuthDenied(resp);
        break;
      default:
        // The fail event carries authType 1 and no backend result.
        handleLoginFail(null, 1);
        break;
    }
  }

  /**
   * WeChat returns an auth code, which goes to the backend as the token argument with authType 1,
   * so fireLoginRequest sends useToken 0.
   */
  private void handleErrOk(SendAuth.Resp resp) {
    MsgUtil.log(TAG, "handleErrOk() called");
    String code = resp.code;

    // 请求后台服务器登录
    fireLoginRequest(code, 1);
  }

  /**
   * loginResult is null when there is no backend reply, as with a transport error or a WeChat
   * errCode, and it is only logged here.
   */
  private void handleLoginFail(LoginResult loginResult, int authType) {
    MsgUtil.log(TAG, "handleLoginFail() called with: loginResult = [" + loginResult + "]");
    eventSender.sendLoginFailEvent(authType);
  }

  /**
   * Public entry that always tags the login as WeChat (authType 1).
   */
  public void handleLoginSuccess(LoginResult loginResult) {
    handleLoginSuccess(loginResult, 1);
  }

  /**
   * Stores the user before calling loadServerList and before sending the success event, so the
   * user is already in config when the event goes out. The server list request is asynchronous and
   * may still be pending at that moment.
   */
  private void handleLoginSuccess(LoginResult loginResult, int authType) {
    MsgUtil.log(TAG, "handleLoginSuccess() called with: loginResult = [" + loginResult + "]");
    User user = User.builder()
        .id(loginResult.getId())
        .sessionId(loginResult.getSessionId())
        .avatar(loginResult.getAvatar())
        .thirdPartId(loginResult.getThirdPartId())
        .nickName(loginResult.getNickname())
        .gender(loginResult.getSex())
        .build();
    wolfConfig.setUser(user);
    loadServerList();
    // Gives the SDK client the backend id, session id, nickname and avatar from the same login
    // result.
    CGSDKClientImpl.getInstance().handleLoginFromThirdPartener(loginResult.getId(),loginResult.getSessionId(),loginResult.getNickname(),loginResult.getAvatar());

    eventSender.sendLoginSuccessEvent(authType);
    MsgUtil.log(TAG, "handleErrOk: user session stored");
  }

  /**
   * QQ returns an access token directly, which goes to the backend with authType 2.
   */
  private void handleQQOK(String token) {
    fireLoginRequest(token, 2);
  }

  // authType 1 is WeChat (code login), anything else is QQ (token login)
  private void fireLoginRequest(String token, int authType) {
    String type;
    int useToken;

    // useToken is 0 for the WeChat code and 1 for the QQ token.
    switch (authType) {
      case 1:
        type = TYPE_WECHAT;
        useToken = 0;
        break;
      default:
        type = TYPE_QQ;
        useToken = 1;
        break;
    }
    // The request runs on the io scheduler, and no observeOn is applied. Success and failure
    // handling, including the events sent, therefore run on that background thread.
    commonNetHandler.login(token, type, useToken)
        .subscribeOn(Schedulers.io())
        .subscribe(loginResult -> {
              MsgUtil.log(TAG, "call() called with: loginResult = [" + loginResult + "]");
              // Only STATUS_SUCCESS counts as a login, and any other status is reported as a fail
              // with the same authType.
              if (loginResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                handleLoginSuccess(loginResult, authType);
              } else {
                handleLoginFail(loginResult, authType);
              }
            },
            throwable -> {
              MsgUtil.log(TAG, "call() called with: throwable = [" + throwable + "]");
              handleLoginFail(null, authType);
            });
  }

  /**
   * A QQ SDK error is reported as a denied event with authType 2, not as a fail event.
   */
  private void handleQQError(UiError uiError) {
    MsgUtil.log(TAG, "handleQQError() called with: " +
        uiError.errorMessage + ":" + uiError.errorDetail);
    eventSender.sendLoginDeniedEvent(2);
  }

  private void handleQQCancel() {
    MsgUtil.log(TAG, "handleQQCancel() called");
    eventSender.sendLoginCancelEvent(2);
  }

  @Override
  public void loadServerList() {
    // Fetches the list once. On success, the first server's URL becomes the config's server URL. A
    // bad status, a null result, a null server array or an error starts the delayed retry chain
    // instead.
    commonNetHandler.getServerList()
        .subscribeOn(Schedulers.io())
        .subscribe(getServerResult -> {
              MsgUtil.log(TAG, "call() called with: getServerResult = [" + getServerResult + "]");
              if (getServerResult.getStatus() == BaseResult.STATUS_SUCCESS && null != getServerResult.getResult() && null != (getServerResult.getResult()).getServers()) {
                WolfConfigHandler.getInstance(WolfApp.getApp())
                    .setServerUrl((getServerResult.getResult()).getServers()[0].getUrl());
              } else {
                handleGetServerFail();
              }
            },
            throwable -> {
              MsgUtil.log(TAG, "call() called with: throwable = [" + throwable + "]");
              handleGetServerFail();
            });
  }

  /**
   * Starts the chain at attempt 1 with delays of 1 and 2 seconds.
   */
  private void handleGetServerFail() {
    startRetryGetServerInfos(1, 2, 1);
  }

  /**
   * Each attempt waits delay1 + delay2 seconds, and a failure shifts the pair to (delay2, delay1 +
   * delay2). That gives waits of 3, 5, 8, 13 and 21 seconds for attempts 1 to 5, and attempt 6
   * exceeds RETRY_MAX_TIMES and stops. Each retry is subscribed from the previous attempt's
   * callback, so the attempts run one after another.
   */
  private void startRetryGetServerInfos(long delay1, long delay2, int time) {
    MsgUtil.log(TAG, "startRetryGetServerInfos() called with: delay1 = [" + delay1 + "], delay2 = [" + delay2 + "], time = [" + time + "]");
    if (time > RETRY_MAX_TIMES) {
      MsgUtil.log(TAG, "startRetryGetServerInfos: try get server infos to max times.");
      return;
    }
    commonNetHandler.getServerList()
        .delaySubscription(delay1 + delay2, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .subscribe(getServerResult -> {
              MsgUtil.log(TAG, "call() called with: getServerResult = [" + getServerResult + "]");
              if (getServerResult.getStatus() == BaseResult.STATUS_SUCCESS && null != getServerResult.getResult() && null != (getServerResult.getResult()).getServers()) {
                WolfConfigHandler.getInstance(WolfApp.getApp())
                    .setServerUrl((getServerResult.getResult()).getServers()[0].getUrl());
              } else {
                startRetryGetServerInfos(delay2, delay2 + delay1, time + 1);
              }
            },
            throwable -> {
              MsgUtil.log(TAG, "call() called with: throwable = [" + throwable + "]");
              startRetryGetServerInfos(delay2, delay2 + delay1, time + 1);
            });
  }



  /**
   * WeChat errCode -4 is reported as denied with authType 1.
   */
  private void handleErrAuthDenied(SendAuth.Resp resp) {
    MsgUtil.log(TAG, "handleErrAuthDenied() called with: resp = [" + resp + "]");
    eventSender.sendLoginDeniedEvent(1);
  }

  /**
   * WeChat errCode -2 is reported as cancelled with authType 1.
   */
  private void handleErrUserCancel(SendAuth.Resp resp) {
    MsgUtil.log(TAG, "handleErrUserCancel() called with: resp = [" + resp + "]");
    eventSender.sendLoginCancelEvent(1);
  }
}

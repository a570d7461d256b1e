/*
 * A single shared instance connects the game engine to QQ login and WeChat payment. init must run
 * before isWeChatInstalled or wechatPay, because wxApi stays null until then. The QQ listener
 * forwards every login outcome to the engine under the same "qq_login_callback" key, sending an
 * empty string on error or cancel. wechatPay copies a server-issued order into a WeChat pay
 * request and reports a send failure back to the Lua side.
 */
package com.v5.werewolfkill.base;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.v5.werewolfkill.game.VCloudHelper;
import com.v5.werewolfkill.payment.WechatPaymentInfo;

/**
 * Cocos2d-x 版的社交登录与微信支付: QQ 登录结果交给引擎, 微信支付交给微信客户端
 */
public class SocialNetworkHelper {
    private static final SocialNetworkHelper instance = new SocialNetworkHelper();
    private IWXAPI wxApi;

    // QQ 登录结果: 成功时把 QQ 返回的 json 交给引擎, 取消或出错时交空串
    private final IUiListener mLoginQQListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // String.valueOf turns a null response into the text "null" rather than an empty
            // string.
            VCloudHelper.nativeOnServerMessage("qq_login_callback", String.valueOf(response));
        }

        @Override
        public void onError(UiError uiError) {
            VCloudHelper.nativeOnServerMessage("qq_login_callback", "");
        }

        @Override
        public void onCancel() {
            VCloudHelper.nativeOnServerMessage("qq_login_callback", "");
        }
    };

    public static SocialNetworkHelper getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        // Built from the application context, so the API object does not hold on to the passed
        // activity.
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public IUiListener getmLoginQQListener() {
        return mLoginQQListener;
    }

    public boolean isWeChatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * 服务器下的微信订单交给微信客户端支付; 请求发不出去时支付结束, 未支付
     */
    public void wechatPay(WechatPaymentInfo info, Activity activity) {
        PayReq req = new PayReq();
        req.appId = info.getAppId();
        req.partnerId = info.getPartnerId();
        req.prepayId = info.getPrepayId();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNonceStr();
        req.timeStamp = info.getTimeStamp();
        req.sign = info.getSign();
        // sendReq returning false is reported as an unpaid result carrying a message asking the
        // user to install WeChat; a request that was sent reports nothing here.
        if (!wxApi.sendReq(req)) {
            VCloudHelper.getInstance().paymentResultProcessForLua(false, "请安装微信客户端");
        }
    }
}

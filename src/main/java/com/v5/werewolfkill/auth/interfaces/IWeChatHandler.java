package com.v5.werewolfkill.auth.interfaces;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Steps of the WeChat sign-in: regToWeChat registers with the SDK, login starts authorization,
 * handleIntent forwards WeChat's redirect, and handleRespResult receives the SendAuth reply.
 */
public interface IWeChatHandler {

    /**
     * 微信auth的注册
     */
    void regToWeChat(Context con);

    /**
     * 检查是否安装微信客户端, 并调用微信的授权接口
     */
    void login();

    /**
     * 处理授权后微信的跳转
     *
     * @param intent     {@link IWXAPI#handleIntent(Intent, IWXAPIEventHandler)}中的参数一
     * @param apiHandler {@link IWXAPI#handleIntent(Intent, IWXAPIEventHandler)}中的参数二
     */
    void handleIntent(Intent intent, IWXAPIEventHandler apiHandler);

    /**
     * 处理微信授权后返回的数据
     *
     * @param result {@link IWXAPIEventHandler#onResp(BaseResp)}中的参数一
     */
    void handleRespResult(final SendAuth.Resp result);

    /**
     * 拉取服务器列表
     */
    void loadServerList();
}

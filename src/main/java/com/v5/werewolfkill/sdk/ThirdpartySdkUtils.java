package com.v5.werewolfkill.sdk;

import android.content.Intent;

import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.lua.AppActivity;
import com.v5.werewolfkill.lua.SplashActivity;

/**
 * 第三方SDK工具类
 */

public interface ThirdpartySdkUtils {
    /**
     * SplashActivity 启动第三方SDK
     * @param activity
     */
    void splash(SplashActivity activity);
    /**
     * Application 启动第三方SDK
     * @param wolfApplication
     */
    void initApplication(WolfApp wolfApplication);
    /**
     * Activity 启动第三方SDK
     * @param activity
     */
    void initActivity(AppActivity activity);
    /**
     * 调用第三方登陆
     */
    void login();
    /**
     * Activity resume第三方SDK
     * @param activity
     */
    void resume(AppActivity activity);
    /**
     * Activity pause第三方SDK
     * @param activity
     */
    void pause(AppActivity activity);
    /**
     * Activity destory第三方SDK
     * @param activity
     */
    void destory(AppActivity activity);

    /**
     * 支付统一接口 由第三方SDK实现支付
     */
    void pay(AppActivity activity,String orderId,String orderSesson);

    /**
     * 返回按钮需要关闭
     * @param activity
     */
    void gotoBack(AppActivity activity);

    void onAppActivityResult(int requestCode, int resultCode, Intent data);
}

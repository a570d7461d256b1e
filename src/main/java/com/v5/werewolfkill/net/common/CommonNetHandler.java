/*
 * Wraps the shared common API in a lazily created singleton: the first getInstance call builds one
 * Retrofit client and one CommonService proxy, and login, getServerList and getUpdateInfo all go
 * through that proxy.
 */
package com.v5.werewolfkill.net.common;

import com.v5.werewolfkill.net.Config;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.common.entity.GetServerResult;
import com.v5.werewolfkill.net.common.entity.LoginResult;
import com.v5.werewolfkill.net.common.entity.UpdateInfoResult;
import com.v5.werewolfkill.net.common.interfaces.ICommonNetHandler;

import retrofit2.Retrofit;

import rx.Observable;

public class CommonNetHandler implements ICommonNetHandler {
    private static final String TAG = CommonNetHandler.class.getSimpleName();   //打印标签
    /**
     * volatile makes the constructor's writes to retrofit and commonService visible to a thread
     * that reads a non-null instance without taking the lock.
     */
    private static volatile CommonNetHandler instance;  //单例对象

    Retrofit retrofit;  //Retrofit实例
    CommonService commonService;    //通用接口Service实例

    private CommonNetHandler() {
        init();
    }

    /**
     * 获取单例对象
     */
    public static CommonNetHandler getInstance() {
        if (null == instance) {
            synchronized (CommonNetHandler.class) {
                // Checked again inside the lock so that two threads that both saw null construct
                // only one instance.
                if (null == instance) {
                    instance = new CommonNetHandler();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化Retrofit实例和Service实例
     */
    private void init() {
        // Runs once per process, so all three calls share this client and its configuration.
        retrofit = RetrofitFactory.createRetrofit(Config.COMMON_API, true, null);
        commonService = retrofit.create(CommonService.class);
    }

    /**
     * 登录或注册实现
     */
    @Override
    public Observable<LoginResult> login(String code, int useToken) {
        // Nothing is sent here; the request goes out when the returned Observable is subscribed
        // to.
        return commonService.login(code, useToken);
    }

    /**
     * 获取服务器列表
     */
    @Override
    public Observable<GetServerResult> getServerList() {
        return commonService.getServer();
    }

    @Override
    public Observable<UpdateInfoResult> getUpdateInfo() {
        return commonService.getUpdate();
    }

}

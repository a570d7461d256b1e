/*
 * Runs as an RxJava mapping step over each wrapped response. On the auth status it clears the
 * stored session and broadcasts an AuthEvent. It then returns the same response unchanged, so
 * later operators still see the status and can handle it.
 */
package com.v5.werewolfkill.net.auth;

import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.net.base.BaseStatus;
import com.v5.werewolfkill.net.base.HttpBean;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

/**
 * 权限拦截过滤器
 *
 * @param <T>
 */
public class AuthFilter<T> implements Func1<HttpBean<T>, HttpBean<T>> {

    @Override
    public HttpBean call(HttpBean<T> httpBean) {
        // AUTH is 401; every other status, success or error, skips both side effects.
        if (httpBean.getStatus() == BaseStatus.AUTH) {
            //过期清除session
            WolfConfigHandler.getInstance(
                    WolfApp
                            .getApp()).setSsssion(null);
            //发送退出登陆event
            EventBus.getDefault().post(new AuthEvent());
        }
        return httpBean;
    }
}

/*
 * Declares a Retrofit form POST that sends an open id, nickname and avatar to the login path and
 * emits the server's CommonResult as an Observable.
 */
package com.v5.werewolfkill.game;

import com.v5.werewolfkill.payment.CommonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiRequestHelper {
    /**
     * 华为登录
     */
    @FormUrlEncoded
    @POST("/werewolf/api/user/huawei_login")
    Observable<CommonResult> loginHuawei(@Field("openId") String code, @Field("nickname") String nickName, @Field("avatar") String avatar);
}

/*
 * Declares the common endpoints that Retrofit turns into Observable-returning calls. login sends
 * code and useToken as form fields in a POST, and the other two are GETs with no parameters.
 */
package com.v5.werewolfkill.net.common;

import com.v5.werewolfkill.net.common.entity.GetServerResult;
import com.v5.werewolfkill.net.common.entity.LoginResult;
import com.v5.werewolfkill.net.common.entity.UpdateInfoResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonService {
    /**
     * The leading slash on each path makes Retrofit resolve it against the host of the base URL,
     * dropping any path on that base.
     */
    @FormUrlEncoded
    @POST("/werewolf/api/user/login")   //登录
    Observable<LoginResult> login(@Field("code") String code, @Field("useToken") int useToken);

    @GET("/werewolf/api/getServer") //获取服务器列表
    Observable<GetServerResult> getServer();

    @GET("/werewolf/api/update_info") //获取升级的信息
    Observable<UpdateInfoResult> getUpdate();
}

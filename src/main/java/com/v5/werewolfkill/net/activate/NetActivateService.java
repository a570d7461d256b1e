/*
 * Retrofit endpoint that posts an activation code as a form field and emits the wrapped
 * ActivationResult through an RxJava Observable.
 */
package com.v5.werewolfkill.net.activate;

import com.v5.werewolfkill.net.base.HttpBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NetActivateService {
    /**
     * 使用激活码
     */
    @FormUrlEncoded
    @POST("/werewolf/api/activate_code")
    Observable<HttpBean<ActivationResult>> activateCode(@Field("code") String code);
}

/*
 * Retrofit interface that posts a form-encoded userid field to the account login path and emits
 * the parsed TestLoginResult as an RxJava Observable.
 */
package com.v5.werewolfkill.net.testLogin;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TestService {

    @FormUrlEncoded
    @POST("/werewolf/api/user/login/account")
    Observable<TestLoginResult> apiUserLoginAccount(@Field("userid") String id);
}

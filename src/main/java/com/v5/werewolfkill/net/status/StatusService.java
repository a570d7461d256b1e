/*
 * Retrofit GET call to the user status path, delivering StatusResult through an RxJava Observable.
 */
package com.v5.werewolfkill.net.status;

import com.v5.werewolfkill.net.status.entity.StatusResult;

import retrofit2.http.GET;

import rx.Observable;

public interface StatusService {
    @GET("/werewolf/user/status")
    Observable<StatusResult> userStatus();
}

/*
 * Declares one Retrofit GET that reports the guard's chosen seat for a step, passing room, step
 * and seat number as query parameters rather than as a form body.
 */
package com.v5.werewolfkill.net.roles;

import com.v5.werewolfkill.net.base.HttpBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface NetGuardService {
    @GET("/werewolf/guard/action")
    Observable<HttpBean> guardAction(@Query("roomId") String roomId,
                                     @Query("stepId") String stepId,
                                     @Query("userSeq") int userSeq);
}

/*
 * Declares the Retrofit GET with which the prophet checks the player at a seat in a given room and
 * step.
 */
package com.v5.werewolfkill.net.roles;

import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.net.roles.bean.ProphetValidUser;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface NetProphetService {
    /**
     * Unlike the other role calls, this response is typed, so the HttpBean carries a
     * ProphetValidUser with the checked seat and its role.
     */
    @GET("/werewolf/prophet/identification")
    Observable<HttpBean<ProphetValidUser>> prophetIdentification(@Query("roomId") String roomId,
                                            @Query("stepId") String stepId,
                                            @Query("userSeq") int userSeq);
}

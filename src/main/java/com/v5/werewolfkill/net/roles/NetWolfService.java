/*
 * Declares the werewolf calls: choosing a seat to kill during a step and killing oneself in a
 * room.
 */
package com.v5.werewolfkill.net.roles;

import com.v5.werewolfkill.net.base.HttpBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NetWolfService {
    /**
     * Sends the kill as a GET with query parameters, while the self-kill below is a form POST.
     */
    @GET("/werewolf/wolf/kill")
    Observable<HttpBean> wolfKill(@Query("roomId") String roomId,
                                              @Query("stepId") String stepId,
                                              @Query("userSeq") int userSeq);

    /**
     * Takes only the room id and sends no step or seat.
     */
    @FormUrlEncoded
    @POST("/werewolf/wolf/kill/oneself")
    Observable<HttpBean> wolfKillOneself(@Field("roomId") String roomId);
}

package com.v5.werewolfkill.net.roles;

import com.v5.werewolfkill.net.base.HttpBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NetHunterService {

    /**
     * Values for hunterFire's status: 1 shoots the player at killedUserSeq and 2 declines, though
     * killedUserSeq is still sent.
     */
    int HUNTER_FIRE = 1;
    int HUNTER_NOT_FIRE = 2;

    /**
     * Declares the form-encoded POST with which the hunter fires or declines for a given room and
     * step.
     */
    @FormUrlEncoded
    @POST("/werewolf/hunter/fire")
    Observable<HttpBean> hunterFire(@Field("roomId") String roomId,
                                    @Field("stepId") String stepId,
                                    @Field("status") int status,
                                    @Field("killedUserSeq") int killedUserSeq);
}

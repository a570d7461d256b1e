/*
 * Declares the witch's two night actions as form-encoded POSTs tied to a room and step. The used
 * flag reports whether the potion was spent, and Retrofit encodes it as the text true or false.
 */
package com.v5.werewolfkill.net.roles;

import com.v5.werewolfkill.net.base.HttpBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NetWitchService {
    /**
     * The antidote call sends no seat, only whether the antidote was used in this step.
     */
    @FormUrlEncoded
    @POST("/werewolf/witch/antidote/action")
    Observable<HttpBean> witchAntidoteAction(@Field("roomId") String roomId,
                                                   @Field("stepId") String stepId,
                                                   @Field("used") boolean used);

    /**
     * The poison call also sends the target's seat in userSeq.
     */
    @FormUrlEncoded
    @POST("/werewolf/witch/poison/action")
    Observable<HttpBean> witchPoisonAction(@Field("roomId") String roomId,
                                            @Field("stepId") String stepId,
                                            @Field("userSeq") int userSeq,
                                            @Field("used") boolean used);
}

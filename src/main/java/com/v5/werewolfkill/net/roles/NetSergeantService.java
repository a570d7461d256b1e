/*
 * Declares the sergeant's two actions: choosing the speaking direction and handing the emblem over
 * or taking the handover back. Both are form-encoded POSTs tied to a room and step that return an
 * Observable of HttpBean. The constants supply the permitted order strings and status codes.
 */
package com.v5.werewolfkill.net.roles;

import com.v5.werewolfkill.net.base.HttpBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NetSergeantService {
    /**
     * These literal strings are sent as the order field of sergeantDecideSpeakOrder.
     */
    String SPEAK_ORDER_LEFT = "left";
    String SPEAK_ORDER_RIGHT = "right";

    /**
     * Status values for transferPoliceEmblem: 1 hands the emblem to the seat in sergeantUserSeq
     * and 2 takes the handover back.
     */
    int TRANS_POLICE = 1;
    int TRANS_POLICE_CANCEL = 2;

    @FormUrlEncoded
    @POST("/werewolf/sergeant/decide/speak/order")
    Observable<HttpBean> sergeantDecideSpeakOrder(@Field("roomId") String roomId,
                                                  @Field("stepId") String stepId,
                                                  @Field("order") String order);

    /**
     * 移交/取消移交警徽
     *
     * @param status            1 移交警徽，2 取消移交警徽
     * @param sergeanUserSeq    警徽传给的玩家座位号
     */
    @FormUrlEncoded
    @POST("/werewolf/transfer/police/emblem")
    Observable<HttpBean> transferPoliceEmblem(@Field("roomId") String roomId,
                                   @Field("stepId") String stepId,
                                   @Field("status") int status,
                                   @Field("sergeantUserSeq") int sergeanUserSeq);
}

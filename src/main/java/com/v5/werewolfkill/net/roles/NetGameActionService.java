/*
 * Declares the Retrofit calls for in-game actions: the ready report, running for sergeant, voting
 * for sergeant, voting out a suspect and ending a speech. Each returns an RxJava Observable of
 * HttpBean, and with Retrofit's Rx adapter the request is sent only when that Observable is
 * subscribed. Every call sends roomId, and all but the ready report also send stepId to tie the
 * action to a game step.
 */
package com.v5.werewolfkill.net.roles;

import com.v5.werewolfkill.net.base.HttpBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * FormUrlEncoded on each POST makes Retrofit send the Field parameters as an
 * application/x-www-form-urlencoded body.
 */
public interface NetGameActionService {

    /**
     * Status values for sergeantCandidateChange.
     */
    int CANDIDATE_FOR_SERGEANT_CANCEL = 0;
    int CANDIDATE_FOR_SERGEANT = 1;

    /**
     * Status values for sergeantVote. The value 1 also appears among the candidate constants with
     * another meaning, so pass the constant that belongs to the method being called.
     */
    int VOTE_FOR_SERGEANT = 1;
    int VOTE_FOR_SERGEANT_CANCEL = 2;

    /**
     * 准备倒计时上报
     *
     * @param roomId 房间号
     */
    @FormUrlEncoded
    @POST("/werewolf/user/ready/report")
    Observable<HttpBean> userReadyReport(@Field("roomId") String roomId);

    /**
     * 竞选警长/取消竞选
     *
     * @param status 1 报名上警，0 取消报名上警
     */
    @FormUrlEncoded
    @POST("/werewolf/sergeant/candidate/change")
    Observable<HttpBean> sergeantCandidateChange(@Field("roomId") String roomId,
                                                 @Field("stepId") String stepId,
                                                 @Field("status") int status);

    /**
     * 投票/取消投票警长
     *
     * @param status 1 投票警长，2 取消投票警长
     */
    @FormUrlEncoded
    @POST("/werewolf/sergeant/vote")
    Observable<HttpBean> sergeantVote(@Field("roomId") String roomId,
                                      @Field("stepId") String stepId,
                                      @Field("status") int status,
                                      @Field("sergeantUserSeq") int sergeanUserSeq);

    /**
     * 投票狼人
     *
     * @param suspiciousUserSeq 玩家座位号
     */
    @FormUrlEncoded
    @POST("/werewolf/vote/werewolf")
    Observable<HttpBean> voteWerewolf(@Field("roomId") String roomId,
                                      @Field("stepId") String stepId,
                                      @Field("status") int status,
                                      @Field("suspiciousUserSeq") int suspiciousUserSeq);

    /**
     * 发言结束
     */
    @FormUrlEncoded
    @POST("/werewolf/speak/over")
    Observable<HttpBean> speakOver(@Field("roomId") String roomId, @Field("stepId") String stepId);
}

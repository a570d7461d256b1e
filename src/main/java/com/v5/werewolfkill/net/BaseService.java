package com.v5.werewolfkill.net;

import com.v5.werewolfkill.net.common.entity.GetHistoryResult;
import com.v5.werewolfkill.net.room.CreateRoomResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BaseService {
    /**
     * Values for the order field of sergeantDecideSpeakOrder.
     */
    String SPEAK_ORDER_LEFT = "left";
    String SPEAK_ORDER_RIGHT = "right";

    //是否竞选警长
    int CANDIDATE_FOR_SERGEANT = 1;
    /**
     * status values for sergeantCandidateChange. Withdrawing is 0 here, while the pairs below use
     * 2 for declining, so keep each pair with its own call.
     */
    int CANDIDATE_FOR_SERGEANT_CANCEL = 0;

    //是否投票警长
    int VOTE_FOR_SERGEANT = 1;
    /**
     * status values for sergeantVote. Here the cancel value is 2, not 0.
     */
    int VOTE_FOR_SERGEANT_CANCEL = 2;

    //是否交移警徽
    int TRANS_POLICE = 1;
    /**
     * status values for transferPoliceEmblem. 2 declines the transfer.
     */
    int TRANS_POLICE_CANCEL = 2;

    //猎人是否开枪
    int HUNTER_FIRE = 1;
    /**
     * status values for hunterFire, sent together with killedUserSeq in the same request.
     */
    int HUNTER_NOT_FIRE = 2;

    /**
     * 获取用户游戏记录
     *
     * @return
     */
    @GET("/werewolf/history/game_score")
    Observable<GetHistoryResult> getHistory();
    /**
     * Same endpoint with a userIds query. A null ids leaves the query out, which gives the same
     * request as getHistory().
     */
    @GET("/werewolf/history/game_score")
    Observable<GetHistoryResult> getHistory(@Query("userIds") String ids);
    /**
     * 加入房间
     *
     * @param roomNo
     * @param passwd
     * @return
     */
    @POST("/werewolf/room/join")
    @FormUrlEncoded
    Observable<CreateRoomResult> roomJoin(@Field("roomNo") int roomNo, @Field("passwd") String passwd);

    /**
     * 开始房间内的游戏
     *
     * @param roomNo
     * @return
     */
    @POST("/werewolf/room/game/start")
    @FormUrlEncoded
    Observable<BaseResult> roomStart(@Field("roomNo") int roomNo);

    /**
     * 游戏加载完毕
     * @param roomId
     * @return
     */
    @POST("/werewolf/user/ready/report")
    @FormUrlEncoded
    Observable<BaseResult> userReadyReport(@Field("roomId") String roomId);

    /**
     * 房主踢人
     *
     * @param roomNo
     * @param userId
     * @return
     */
    @POST("/werewolf/room/kick/user")
    @FormUrlEncoded
    Observable<BaseResult> roomKick(@Field("roomNo") int roomNo, @Field("userId") String userId);

    /**
     * 房间踢人
     * @param roomNo
     * @param userId
     * @return
     */
    @POST("/werewolf/room/kick/user")
    @FormUrlEncoded
    Observable<BaseResult> kickUserFromRoom(@Field("roomNo") int roomNo, @Field("userId") String userId);

    /**
     * 创建房间
     *
     * @return
     */
    @POST("/werewolf/room/create")
    Observable<CreateRoomResult> roomCreate();

    /**
     * 退出房间
     *
     * @param roomNo
     * @return
     */
    @POST("/werewolf/room/exit")
    @FormUrlEncoded
    Observable<BaseResult> roomExit(@Field("roomNo") int roomNo);

    /**
     * 取消游戏
     *
     * @param roomId
     * @return
     */
    @POST("/werewolf/game/cancel")
    @FormUrlEncoded
    Observable<BaseResult> gameCancel(@Field("roomId") String roomId);

    /**
     * 退出游戏
     *
     * @param roomId
     * @return
     */
    @POST("/werewolf/game/exit")
    @FormUrlEncoded
    Observable<BaseResult> gameExit(@Field("roomId") String roomId);

    /**
     * 匹配游戏
     *
     * @param isTest
     * @param role
     * @return
     */
    @POST("/werewolf/match")
    @FormUrlEncoded
    Observable<BaseResult> match(@Field("isTest") boolean isTest, @Field("role") String role);

    /**
     * 匹配游戏
     *
     * @param isTest
     * @param role
     * @param others
     * @param roomId
     * @return
     */
    @POST("/werewolf/match")
    @FormUrlEncoded
    Observable<BaseResult> match(@Field("isTest") boolean isTest, @Field("role") String role, @Field("others") String others, @Field("roomId") String roomId);

    /**
     * 查询当前用户的匹配状态
     */
    @GET("/werewolf/user/matching/status")
    Observable<MatchStatusResult> matchingStatus();

    /**
     * 取消匹配
     *
     * @return
     */
    @POST("/werewolf/match/cancel")
    Observable<BaseResult> matchCancel();
    /**
     * 开始匹配
     *
     * @return
     */
    @POST("/werewolf/match")
    Observable<BaseResult> match();


    /**
     * 发言结束
     *
     * @param roomId
     * @param stepId
     * @return
     */
    @POST("/werewolf/speak/over")
    @FormUrlEncoded
    Observable<BaseResult> speakOver(@Field("roomId") String roomId, @Field("stepId") String stepId);

    /**
     * 狼人杀人，自撞（选自己）
     *
     * @param roomId
     * @return
     */
    @POST("/werewolf/wolf/kill/oneself")
    @FormUrlEncoded
    Observable<BaseResult> wolfKillOneself(@Field("roomId") String roomId);

    /**
     * 狼人杀人
     *
     * @param roomId
     * @param stepId
     * @param userSeq
     * @return
     */
    @GET("/werewolf/wolf/kill")
    Observable<BaseResult> wolfKill(@Query("roomId") String roomId, @Query("stepId") String stepId, @Query("userSeq") int userSeq);

    /**
     * 女巫使用毒药
     *
     * @param roomId
     * @param stepId
     * @param userSeq
     * @return
     */
    @POST("/werewolf/witch/poison/action")
    @FormUrlEncoded
    Observable<BaseResult> witchPoisonAction(@Field("roomId") String roomId, @Field("stepId") String stepId, @Field("userSeq") int userSeq, @Field("used") boolean used);

    /**
     * 女巫使用解药，放弃用药时used=false
     *
     * @param roomId
     * @param stepId
     * @param used
     * @return
     */
    @POST("/werewolf/witch/antidote/action")
    @FormUrlEncoded
    Observable<BaseResult> witchAntidoteAction(@Field("roomId") String roomId, @Field("stepId") String stepId, @Field("used") boolean used);

    /**
     * 消息确认上报
     *
     * @param roomId
     * @param messageId
     * @param status
     * @return
     */
    @POST("/werewolf/msg/ack")
    @FormUrlEncoded
    Observable<BaseResult> msgAck(@Field("roomId") String roomId, @Field("messageId") String messageId, @Field("status") String status);

    /**
     * 守卫行动
     *
     * @param roomId
     * @param stepId
     * @param userSeq
     * @return
     */
    @GET("/werewolf/guard/action")
    Observable<BaseResult> guardAction(@Query("roomId") String roomId, @Query("stepId") String stepId, @Query("userSeq") int userSeq);

    /**
     * 猎人开枪
     *
     * @return
     */
    @POST("/werewolf/hunter/fire")
    @FormUrlEncoded
    Observable<BaseResult> hunterFire(@Field("roomId") String roomId,
                                      @Field("stepId") String stepId,
                                      @Field("status") int status,
                                      @Field("killedUserSeq") int killedUserSeq);

    /**
     * 警长竞选，取消竞选status=0
     *
     * @param roomId
     * @param stepId
     * @param status
     * @return
     */
    @POST("/werewolf/sergeant/candidate/change")
    @FormUrlEncoded
    Observable<BaseResult> sergeantCandidateChange(@Field("roomId") String roomId,
                                                   @Field("stepId") String stepId,
                                                   @Field("status") int status);

    /**
     * 竞选投票
     *
     * @param roomId
     * @param stepId
     * @param status
     * @param sergeantUserSeq
     * @return
     */
    @POST("/werewolf/sergeant/vote")
    @FormUrlEncoded
    Observable<BaseResult> sergeantVote(@Field("roomId") String roomId,
                                        @Field("stepId") String stepId,
                                        @Field("status") int status,
                                        @Field("sergeantUserSeq") int sergeantUserSeq);

    /**
     * 移交警徽
     *
     * @param roomId
     * @param stepId
     * @param status
     * @param sergeantUserSeq
     * @return
     */
    @POST("/werewolf/transfer/police/emblem")
    @FormUrlEncoded
    Observable<BaseResult> transferPoliceEmblem(@Field("roomId") String roomId,
                                                @Field("stepId") String stepId,
                                                @Field("status") int status,
                                                @Field("sergeantUserSeq") int sergeantUserSeq);

    /**
     * 警长决定发言顺序
     *
     * @param roomId
     * @param stepId
     * @param order  ： left: 左方 right: 右方
     * @return
     */
    @POST("/werewolf/sergeant/decide/speak/order")
    @FormUrlEncoded
    Observable<BaseResult> sergeantDecideSpeakOrder(@Field("roomId") String roomId,
                                                    @Field("stepId") String stepId,
                                                    @Field("order") String order);


    /**
     * 投票狼人
     *
     * @param roomId
     * @param stepId
     * @param status
     * @param suspiciousUserSeq
     * @return
     */
    @POST("/werewolf/vote/werewolf")
    @FormUrlEncoded
    Observable<BaseResult> voteWerewolf(@Field("roomId") String roomId,
                                        @Field("stepId") String stepId,
                                        @Field("status") int status,
                                        @Field("suspiciousUserSeq") int suspiciousUserSeq);
}

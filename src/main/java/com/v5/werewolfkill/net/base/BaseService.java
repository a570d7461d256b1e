/*
 * Declares the Retrofit endpoints for game status, config, cancelling and leaving a game, score
 * history, game records, player reports and message acknowledgement. Each method returns an RxJava
 * Observable of an HttpBean, so callers can chain steps such as AuthFilter before reading status
 * and result. GET calls send their arguments as query parameters; POST calls send them as
 * form-encoded fields.
 */
package com.v5.werewolfkill.net.base;

import com.v5.werewolfkill.net.common.entity.HistoryInfo;
import com.v5.werewolfkill.record.model.GameRecordInfo;
import com.v5.werewolfkill.record.model.GameRecordResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BaseService {
    /**
     * 游戏状态返回
     */
    @GET("/werewolf/user/status")
    Observable<HttpBean<StatusData>> userStatus();

    /**
     * Same StatusData reply as userStatus, fetched from the v2 path.
     */
    @GET("/werewolf/v2/user/status")
    Observable<HttpBean<StatusData>> v2UserStatus();

    /**
     * The config reply decodes into QuickMsgResult, which holds the canned day and night chat
     * lines.
     */
    @GET("/werewolf/api/config")
    Observable<HttpBean<QuickMsgResult>> config();

    /**
     * 取消游戏
     */
    @FormUrlEncoded
    @POST("/werewolf/game/cancel")
    Observable<HttpBean> gameCancel(@Field("roomId") String roomId);

    /**
     * 查询玩家游戏积分
     */
    @GET("/werewolf/history/game_score")
    Observable<HttpBean<HistoryInfo[]>> getHistory(@Query("userIds") String userIds);

    /**
     * 查询玩家游戏积分
     */
    @GET("/werewolf/history/game_score")
    Observable<HttpBean<HistoryInfo[]>> getHistory();

    /**
     * 查询游戏战绩
     */
    @GET("/werewolf/history/game_record")
    Observable<HttpBean<GameRecordInfo>> gameRecord();

    /**
     * 查询游戏战绩详情
     */
    @GET("/werewolf/history/game_detail")
    Observable<HttpBean<GameRecordResult>> gameRecordDetail(@Query("roomId") String roomId);


    /**
     * Raw HttpBean with no result type, like cancel, report and ack, so callers read only status
     * and info.
     */
    @FormUrlEncoded
    @POST("/werewolf/game/exit")
    Observable<HttpBean> gameExit(@Field("roomId") String roomId);

    /**
     * 举报玩家
     */
    @FormUrlEncoded
    @POST("/werewolf/api/user/illegal/report")
    Observable<HttpBean> illegalReport(
            @Field("content") String content, @Field("userId") String userId);

    /**
     * All three values, status included, travel as strings in the form body.
     */
    @FormUrlEncoded
    @POST("/werewolf/msg/ack")
    Observable<HttpBean> msgAck(@Field("roomId") String roomId, @Field("messageId") String messageId,
                                @Field("status") String status);
}

/*
 * Declares the werewolf backend's room endpoints as a Retrofit interface: each method becomes an
 * HTTP call whose response is parsed into HttpBean and handed back as an RxJava Observable. Every
 * call except roomInfo is a form-encoded POST, so its @Field values travel in the request body,
 * while roomInfo is a GET that carries roomNo in the query string. Apart from create and the
 * zone-only join, every call names its room by roomNo.
 */
package com.v5.werewolfkill.net.room;

import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.net.base.StatusData;
import com.v5.werewolfkill.net.room.bean.RoomInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NetRoomService {
    @FormUrlEncoded
    @POST("/werewolf/v2/room/create")
    Observable<HttpBean<RoomInfo>> v2RoomCreate(@Field("zone") String zone);

    /**
     * This join sends only zone, with no room number or password, to the same path as the overload
     * below.
     */
    @FormUrlEncoded
    @POST("/werewolf/v2/room/join")
    Observable<HttpBean<StatusData>> v2RoomJoin(@Field("zone") String zone);

    /**
     * Joins a given room, sending passwd as a form field next to roomNo and zone; the two joins
     * differ only in their Java signatures.
     */
    @FormUrlEncoded
    @POST("/werewolf/v2/room/join")
    Observable<HttpBean<StatusData>> v2RoomJoin(@Field("roomNo") int roomNo, @Field("passwd") String passwd,
                                                @Field("zone") String zone);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/exit")
    Observable<HttpBean<HttpBean>> v2RoomExit(@Field("roomNo") int roomNo);

    @GET("/werewolf/v2/room/info")
    Observable<HttpBean<StatusData>> roomInfo(@Query("roomNo") int roomNo);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/ready")
    Observable<HttpBean> v2RoomReady(@Field("roomNo") int roomNo);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/cancel/ready")
    Observable<HttpBean> v2RoomCancel(@Field("roomNo") int roomNo);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/kick/user")
    Observable<HttpBean> v2RoomKick(@Field("roomNo") int roomNo, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/change/type")
    Observable<HttpBean> v2RoomType(@Field("roomNo") int roomNo, @Field("type") String type);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/speak/apply")
    Observable<HttpBean> roomSpeak(@Field("roomNo") int roomNo);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/speak/cancel/apply")
    Observable<HttpBean> roomSpeakCancel(@Field("roomNo") int roomNo);

    @FormUrlEncoded
    @POST("/werewolf/v2/room/game/start")
    Observable<HttpBean> v2RoomStart(@Field("roomNo") int roomNo);
}

/*
 * Declares the Retrofit endpoints for werewolf matchmaking. Each returns an RxJava Observable that
 * issues the HTTP call when subscribed. The three match overloads POST to the same path and differ
 * only in which form fields they send; the no-argument one sends none. matchCancel yields an
 * untyped HttpBean, and matchingStatus returns the need and matching counts as a MatchInfo.
 */
package com.v5.werewolfkill.net.match;

import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.net.base.StatusData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface NetMatchService {
	@POST("/werewolf/match")
	Observable<HttpBean<StatusData>> match();

	@POST("/werewolf/match/cancel")
	Observable<HttpBean> matchCancel();

	@FormUrlEncoded
	@POST("/werewolf/match")
	Observable<HttpBean<StatusData>> match(@Field("isTest") boolean isTest,
	                                       @Field("role") String role);

	@FormUrlEncoded
	@POST("/werewolf/match")
	Observable<HttpBean<StatusData>> match(@Field("isTest") boolean isTest,
	                                       @Field("role") String role,
	                                       @Field("others") String others,
	                                       @Field("roomId") String roomId);

	@GET("/werewolf/user/matching/status")
	Observable<HttpBean<MatchInfo>> matchingStatus();
}

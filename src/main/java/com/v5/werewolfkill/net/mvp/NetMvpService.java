/*
 * Declares the Retrofit calls for a game's MVP step: changing a candidate status and casting a
 * vote, each posting roomId and stepId as form fields. Int constants give the allowed status
 * values, and the nested annotations tag the status parameters for source-level checks.
 */
package com.v5.werewolfkill.net.mvp;

import android.support.annotation.IntDef;

import com.v5.werewolfkill.net.base.HttpBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NetMvpService {
	@IntDef
	@Retention(RetentionPolicy.SOURCE)
	@interface STATE_MVP_CANDIDATE {}
	/**
	 * 候选人标识未选择
	 */
	int STATE_MVP_CANDIDATE_NOT = 0;
	/**
	 * 候选人标识选择
	 */
	int STATE_MVP_CANDIDATE_YES = 1;

	@FormUrlEncoded
	@POST("/werewolf/mvp/candidate/change")
	Observable<HttpBean> mvpCandidate(@Field("roomId") String roomId, @Field("stepId") String stepId, @Field("status") @STATE_MVP_CANDIDATE int status);

	@IntDef
	@interface MvpVoteStatus {}
	/**
	 * 投票标识不同意
	 */
	int MVP_NOT_VOTE = 2;
	/**
	 * 投票标识同意
	 */
	int MVP_VOTE = 1;

	/**
	 * status takes MVP_VOTE (1) or MVP_NOT_VOTE (2), and mvpUserSeq is the sequence number of the
	 * user the vote concerns.
	 */
	@FormUrlEncoded
	@POST("/werewolf/mvp/vote")
	Observable<HttpBean> mvpVote(@Field("roomId") String roomId, @Field("stepId") String stepId, @Field("status") @MvpVoteStatus int status, @Field("mvpUserSeq") int mvpUserSeq);
}

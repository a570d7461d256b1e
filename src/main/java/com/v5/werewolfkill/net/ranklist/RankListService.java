/*
 * Retrofit call that fetches the whole rank list, delivered as an RxJava Observable of
 * RankListInfo.
 */
package com.v5.werewolfkill.net.ranklist;

import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.net.ranklist.bean.RankListInfo;

import retrofit2.http.GET;

import rx.Observable;

public interface RankListService {
	@GET("/werewolf/history/rank_list")
	Observable<HttpBean<RankListInfo>> getRankListInfo();
}

/*
 * Retrofit endpoint that fetches the zone list as an RxJava Observable.
 */
package com.v5.werewolfkill.net.base;

import retrofit2.http.GET;

import rx.Observable;

public interface ZoneService{

    @GET("/werewolf/api/zone/list")
    Observable<HttpBean<ZoneResult>> zoneList();

}

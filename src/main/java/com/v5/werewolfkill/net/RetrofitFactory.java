/*
 * Builds Retrofit clients on OkHttp that parse replies through Gson and return RxJava observables.
 * The authed path reads the session and server URL from the app's config handler, packs version,
 * device and session into a header map, and passes it to the general builder. That builder adds a
 * body logger and a header interceptor.
 */
package com.v5.werewolfkill.net;

import android.os.Build;
import android.util.Log;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {
    public static Retrofit createAuthedRetrofit() {
        return createAuthedRetrofit(WolfConfigHandler.getInstance(WolfApp.getApp()).getSession());
    }

    /**
     * The same, with the given session (the Cocos2d-x build's payment passes the order's session).
     */
    public static Retrofit createAuthedRetrofit(String session) {
        // Header values are fixed when this map is built, so a later session change needs a new
        // Retrofit.
        HashMap<String, String> headers = new HashMap<>();
        // Joins the fixed prefix and the version_name string with a dash, so version 1.2 gives
        // werewolf-1.2.
        headers.put("client-version", "werewolf" + '-' + WolfApp.getApp().getResources().getString(R.string.version_name));
        headers.put("user-agent", Build.MODEL + ' ' + Build.VERSION.RELEASE);
        headers.put("client-session", session);
        return createRetrofit(WolfConfigHandler.getInstance(WolfApp.getApp()).getServerUrl(), true, headers);
    }

    public static Retrofit createRetrofit(@NonNull String url, boolean printLog,  HashMap<String, String> headers ) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set; read and write keep OkHttp's defaults.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        if (printLog) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                    message -> Log.i("RetrofitLog", "retrofitBack = " + message));
            // BODY level logs headers and full bodies, client-session included.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        // A null or empty map adds no header interceptor.
        if(headers != null && headers.size() > 0){
            Interceptor headInter = chain -> {
                Request.Builder r = chain.request().newBuilder();
                for(String key : headers.keySet()){
                    String value = headers.get(key);
                    // addHeader appends rather than replaces, so a header already on the request
                    // is sent twice.
                    r.addHeader(key, value);
                }
                return chain.proceed(r.build());
            };
            builder.addInterceptor(headInter);
        }
        return new Retrofit.Builder()
                .client(builder.build())
                // urls that already name a scheme (http or https) are kept as they are
                .baseUrl(url.startsWith("http") ? url : Config.HTTP + url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}

/*
 * Retrofit service declaring the order-payment endpoints. Each method takes the order id and
 * returns an RxJava 1 Observable of CommonResult wrapping a channel-specific payment-info type, or
 * a String for trade confirmation. Callers build it with Retrofit.create on an authenticated
 * Retrofit instance and choose the threads themselves. Every path starts with "/", so Retrofit
 * resolves it against the host root of the base URL, not against any path the base URL carries.
 */
package com.v5.werewolfkill.payment;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PaymentRequestHelper {

    /**
     * Form-encoded POST: orderId and the integer channel code go in the request body as form
     * fields, not in the query string.
     */
    @FormUrlEncoded
    @POST("/werewolf/business/order/trade_confirm")
    Observable<CommonResult<String>> checkPaymentInfo(@Field("orderId") String orderId, @Field("channel") int channel);

    /**
     * The GET lookups that follow all send the order id as a query parameter and differ only in
     * path and response type.
     */
    @GET("/werewolf/business/order/payment/huawei_pay")
    Observable<CommonResult<HuaweiPaymentInfo>> getHuaweiPaymentInfo(@Query("orderId") String orderId);

    @GET("/werewolf/business/order/payment/h5_alipay")
    Observable<CommonResult<H5AliPaymentInfo>> getH5AliPaymentInfo(@Query("orderId") String orderId);

    @GET("/werewolf/business/order/payment/app_alipay")
    Observable<CommonResult<AliPaymentInfo>> getAliPaymentInfo(@Query("orderId") String orderId);

    @GET("/werewolf/business/order/payment/baidu_game")
    Observable<CommonResult<BaiduPaymentInfo>> getBaiduPaymentInfo(@Query("orderId") String orderId);

    @GET("/werewolf/business/order/payment/douyu")
    Observable<CommonResult<DouyuPaymentInfo>> getDouyuPaymentInfo(@Query("orderId") String orderId);

    @GET("/werewolf/business/order/payment/meizu")
    Observable<CommonResult<MeizuPaymentInfo>> getMeizuPaymentInfo(@Query("orderId") String orderId);

    @GET("/werewolf/business/order/payment/wifipay")
    Observable<CommonResult<WifiPaymentInfo>> getWifiPaymentInfo(@Query("orderId") String orderId);

    /**
     * Unlike the GET lookups, this variant posts the order id as a form field.
     */
    @FormUrlEncoded
    @POST("/werewolf/business/order/payment/weixin")
    Observable<CommonResult<WechatPaymentInfo>> requestWechatPaymentInfo(@Field("orderId") String orderId);

    @GET("/werewolf/business/order/payment/h5_weixin")
    Observable<CommonResult<H5PaymentInfo>> getH5WechatPaymentInfo(@Query("orderId") String orderId);
}

/*
 * Implements the third-party SDK hooks with Alipay payment as the only working path; every
 * lifecycle, login, back and activity-result hook is empty. pay asks the server for Alipay order
 * info through an authed Retrofit built from the session, runs that request on the io scheduler
 * and hands the reply to payV2 on the main thread. payV2 runs the blocking PayTask on a new thread
 * and posts the result map back through mHandler, which reports success or failure to
 * VCloudHelper. A failure to fetch order info goes to paymentResultProcessForLua instead, so the
 * two failure stages report through different calls.
 */
package com.v5.werewolfkill.sdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.game.VCloudHelper;
import com.v5.werewolfkill.lua.AppActivity;
import com.v5.werewolfkill.lua.SplashActivity;
import com.v5.werewolfkill.payment.AliPaymentInfo;
import com.v5.werewolfkill.payment.PaymentRequestHelper;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThirdpartySdkUtilsImpl implements ThirdpartySdkUtils {
    // ali pay
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built with no Looper argument, so the handler uses the looper of the thread that creates
     * this object, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled; any other what value is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 and put there by payV2 below,
                    // hence the unchecked cast.
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("WerewolfApp", "resultInfo = " + resultInfo + ",resultStatus = " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        VCloudHelper.getInstance().paymentProcess(true);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        VCloudHelper.getInstance().paymentProcess(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void splash(SplashActivity activity) {

    }

    @Override
    public void initApplication(WolfApp wolfApplication) {

    }

    @Override
    public void initActivity(AppActivity activity) {

    }

    @Override
    public void login() {

    }

    @Override
    public void resume(AppActivity activity) {

    }

    @Override
    public void pause(AppActivity activity) {

    }

    @Override
    public void destory(AppActivity activity) {

    }

    /**
     * The PayTask call blocks, so it runs on a new thread, and its result returns through mHandler
     * rather than being handled on the worker.
     */
    private void payV2(AppActivity activity,AliPaymentInfo paymentInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(paymentInfo.getOrderInfo(), true);
                Log.i("WerewolfApp", "alipay result = " + result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The raw result map travels as the message object and is wrapped in AliPayResult
                // only inside handleMessage.
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        new Thread(payRunnable).start();
    }

    @Override
    public void pay(AppActivity activity,String orderId,String orderSesson) {
        // 支付宝支付
        Log.d("WerewolfApp","thirdparty pay ali");
        // orderSesson authenticates the request, and orderId selects the order whose Alipay info
        // the server returns.
        RetrofitFactory.createAuthedRetrofit(orderSesson).create(PaymentRequestHelper.class)
                .getAliPaymentInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResult -> {
                    // On success, getResult yields the AliPaymentInfo whose order string payV2
                    // passes to PayTask.
                    if (commonResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                        payV2(activity,commonResult.getResult());
                    } else {
                        VCloudHelper.getInstance().paymentResultProcessForLua(false, "发起支付失败");
                    }
                }, throwable -> {
                    // Network or parsing errors report the same failure text as a non-success
                    // status.
                    VCloudHelper.getInstance().paymentResultProcessForLua(false, "发起支付失败");
                });
    }

    @Override
    public void gotoBack(AppActivity activity) {

    }

    @Override
    public void onAppActivityResult(int requestCode, int resultCode, Intent data) {

    }

}

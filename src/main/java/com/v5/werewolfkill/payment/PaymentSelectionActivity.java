/*
 * Shows a payment chooser with the order's title and price and hands the chosen method off to the
 * flow that pays it. start() packs the order data into Intent extras, onCreate reads them back
 * into fields, and the click handlers use those fields. The first button delegates to a
 * third-party SDK helper. The second fetches payment info through the authenticated Retrofit
 * service, either opening a web page or calling the native SDK. The activity finishes right after
 * dispatching, so the async callbacks work through the main activity held by VCloudHelper, not
 * this one.
 */
package com.v5.werewolfkill.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.base.SocialNetworkHelper;
import com.v5.werewolfkill.game.VCloudHelper;
import com.v5.werewolfkill.web.WechatPayWebActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentSelectionActivity extends Activity {
    /**
     * Extra keys shared by start() and onCreate; the two must use the same constants or onCreate
     * reads nulls and defaults.
     */
    private static final String PAYMENT_ORDER_ID = "orderId";
    private static final String PAYMENT_SESSION = "session";
    private static final String PAYMENT_TITLE = "title";
    private static final String WECHAT_TYPE = "wechatType";
    private static final String PAYMENT_PRICE = "price";
    private static final String SHOW_ALI_PAY = "show_alipy";

    private String orderId, session, title, price;
    private boolean wechatH5Type, isShowAlipay;

    /**
     * The price is stored as display text: a float 6.0f becomes "6.0元". Passing 0, 0 to
     * overridePendingTransition removes the opening animation.
     */
    public static void start(Activity activity, String orderId, String session, String title, float price, boolean wechatH5Type, boolean shwoAlipay) {
        Intent intent = new Intent(activity, PaymentSelectionActivity.class);
        intent.putExtra(PAYMENT_ORDER_ID, orderId);
        intent.putExtra(PAYMENT_SESSION, session);
        intent.putExtra(PAYMENT_TITLE, title);
        intent.putExtra(PAYMENT_PRICE, price + "元");
        intent.putExtra(WECHAT_TYPE, wechatH5Type);
        intent.putExtra(SHOW_ALI_PAY, shwoAlipay);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @BindView(R.id.ali_pay_button)
    ImageButton aliButton;
    @BindView(R.id.wechat_pay_button)
    ImageButton wechatButton;
    @BindView(R.id.payment_title)
    TextView paymentTitle;
    @BindView(R.id.payment_price)
    TextView paymentPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_payment);
        orderId = getIntent().getStringExtra(PAYMENT_ORDER_ID);
        session = getIntent().getStringExtra(PAYMENT_SESSION);
        title = getIntent().getStringExtra(PAYMENT_TITLE);
        price = getIntent().getStringExtra(PAYMENT_PRICE);
        wechatH5Type = getIntent().getBooleanExtra(WECHAT_TYPE, false);
        // A missing extra defaults to true here but to false for the wechat type.
        isShowAlipay = getIntent().getBooleanExtra(SHOW_ALI_PAY, true);
        // Binding has to come after setContentView so the views exist, and before the setText
        // calls that use them.
        ButterKnife.bind(this);
        paymentTitle.setText(title);
        paymentPrice.setText(price);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.ali_pay_button)
    public void aliPay() {
        // If the SDK helper is null, only a warning is logged and the activity still closes, so
        // the user gets no result callback.
        if (null != VCloudHelper.getInstance().thirdpartySdkUtils) {
            VCloudHelper.getInstance().thirdpartySdkUtils.pay(VCloudHelper.getInstance().getMainActivity(), orderId, session);
        } else {
            Log.w("WerewolfApp", "thirdpartySdkUtils is null");
        }
        finish();
    }

    @OnClick(R.id.wechat_pay_button)
    public void wechatPay() {
        // The H5 variant requires the client app to be installed and opens a web page. The other
        // variant passes the server's parameters to the native SDK without an install check.
        if (wechatH5Type) {
            if (SocialNetworkHelper.getInstance().isWeChatInstalled()) {
                // The request runs on the IO scheduler, and results are delivered on the main
                // thread so the callbacks can start activities.
                RetrofitFactory.createAuthedRetrofit(session).create(PaymentRequestHelper.class).getH5WechatPaymentInfo(orderId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (result.getStatus() == BaseResult.STATUS_SUCCESS) {
                        // The main activity is used as the launcher because this activity has
                        // usually finished by the time the response arrives.
                        WechatPayWebActivity.start(VCloudHelper.getInstance().getMainActivity(), result.getResult().getMwebUrl());
                    } else {
                        // A non-success status and a thrown error report the same failure message.
                        VCloudHelper.getInstance().paymentResultProcessForLua(false, "发起支付失败");
                    }
                }, throwable -> {
                    VCloudHelper.getInstance().paymentResultProcessForLua(false, "发起支付失败");
                });
            } else {
                VCloudHelper.getInstance().paymentResultProcessForLua(false, "请安装微信客户端");
            }
        } else {
            RetrofitFactory.createAuthedRetrofit(session).create(PaymentRequestHelper.class).requestWechatPaymentInfo(orderId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                if (result.getStatus() == BaseResult.STATUS_SUCCESS) {
                    WechatPaymentInfo wechatPaymentInfo = result.getResult();
                    SocialNetworkHelper.getInstance().wechatPay(wechatPaymentInfo, VCloudHelper.getInstance().getMainActivity());
                } else {
                    VCloudHelper.getInstance().paymentResultProcessForLua(false, "发起支付失败");
                }
            }, throwable -> {
                VCloudHelper.getInstance().paymentResultProcessForLua(false, "发起支付失败");
            });
        }
        // Called synchronously, before either request completes.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Suppresses the exit animation, matching the zero transition used in start().
        overridePendingTransition(0, 0);
    }
}

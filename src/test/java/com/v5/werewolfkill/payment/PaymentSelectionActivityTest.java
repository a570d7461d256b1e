/*
 * Tests PaymentSelectionActivity started from AppActivity. The mock server answers the order
 * endpoints, a pay button is clicked, and the payment result the engine receives is read through
 * drainEngine and engine. The server url is pointed at TestHost before the activity is built. The
 * engine queue is emptied, so each test sees only its own payment result.
 */
package com.v5.werewolfkill.payment;

import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.lua.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.v5.werewolfkill.TestHost.await;
import static com.v5.werewolfkill.TestHost.click;
import static com.v5.werewolfkill.lua.AppActivityTest.drainEngine;
import static com.v5.werewolfkill.lua.AppActivityTest.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order from the engine's host: the server's order comes from the mock server, and
 * here every payment ends unpaid; the result reaches the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSelectionActivityTest {
    private AppActivity app;

    @Before
    public void start() {
        TestHost.start();
        // Set before AppActivity is built, so its requests go to the mock host.
        WolfConfigHandler.getInstance(RuntimeEnvironment.getApplication()).setServerUrl(TestHost.url());
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Messages from the activity's start are drained and cleared, so engine.get(0) is the
        // payment result.
        drainEngine();
        engine.clear();
    }

    private PaymentSelectionActivity open(boolean wechatH5Type) {
        // Starts order o1 titled 60钻石 at 6.0, then builds the payment activity from the intent
        // captured on the app.
        PaymentSelectionActivity.start(app, "o1", "s-1", "60钻石", 6.0f, wechatH5Type, true);
        return Robolectric.buildActivity(PaymentSelectionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void wechatOrderEndsUnpaidWithoutWechat() throws Exception {
        TestHost.answer("/werewolf/business/order/payment/weixin", "{\"status\":2000,\"result\":{\"appid\":\"YOUR_WECHAT_APP_ID\","
                + "\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        PaymentSelectionActivity payment = open(false);
        assertEquals("60钻石", ((TextView) payment.findViewById(R.id.payment_title)).getText().toString());
        assertEquals("6.0元", ((TextView) payment.findViewById(R.id.payment_price)).getText().toString());
        // The activity finishes right on click, while the order request and its result come later,
        // hence the await.
        click(payment.findViewById(R.id.wechat_pay_button));
        assertTrue(payment.isFinishing());
        await(() -> !drainEngine().isEmpty());
        assertTrue(TestHost.requests().contains("POST /werewolf/business/order/payment/weixin orderId=o1"));
        // The server's prepay answer still ends unpaid, with the install-WeChat message, because
        // no WeChat client is installed here.
        assertEquals("payment_result: {\"msg\":\"请安装微信客户端\",\"success\":false}", engine.get(0));
    }

    @Test
    public void refusedAlipayOrderEndsUnpaid() throws Exception {
        // Status 4001 refuses the alipay order; that request is a GET with the order id in the
        // query.
        TestHost.answer("/werewolf/business/order/payment/app_alipay", "{\"status\":4001}");
        click(open(false).findViewById(R.id.ali_pay_button));
        await(() -> !drainEngine().isEmpty());
        assertTrue(TestHost.requests().contains("GET /werewolf/business/order/payment/app_alipay?orderId=o1 "));
        assertEquals("payment_result: {\"msg\":\"发起支付失败\",\"success\":false}", engine.get(0));
    }

    @Test
    public void wechatH5WithoutWechatAsksNothing() {
        // In H5 mode the missing WeChat client is detected before any order request, so the result
        // is immediate and no /order/ request is made.
        click(open(true).findViewById(R.id.wechat_pay_button));
        assertEquals("[payment_result: {\"msg\":\"请安装微信客户端\",\"success\":false}]", drainEngine().toString());
        assertTrue(TestHost.requests().stream().noneMatch(r -> r.contains("/order/")));
    }
}

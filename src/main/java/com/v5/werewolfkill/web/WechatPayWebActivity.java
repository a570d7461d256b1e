/*
 * Opens a URL in a bare WebView that fills the activity. start passes the URL in the intent extra
 * under URL, and onCreate reads it back.
 */
package com.v5.werewolfkill.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 微信 H5 支付页: 打开服务器给的支付地址
 */
public class WechatPayWebActivity extends Activity {
    /**
     * The intent extra key shared by start and onCreate.
     */
    private static final String URL = "url";

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WechatPayWebActivity.class);
        intent.putExtra(URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}

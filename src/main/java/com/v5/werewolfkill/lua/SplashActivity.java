/*
 * Launch activity that starts AppActivity, or else the third-party SDK's splash, and reads a VIEW
 * deep link naming a room to join. The room number and a forceWatch flag are stored as a JSON
 * string in AppConfig.shareRoomParam.
 */
package com.v5.werewolfkill.lua;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.v5.werewolfkill.base.AppConfig;
import com.v5.werewolfkill.game.VCloudHelper;

public class SplashActivity extends Activity {
    private Handler handler = new Handler();

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("taptap".equals("douyu2")) {
            if (VCloudHelper.getInstance().thirdpartySdkUtils != null) {
                VCloudHelper.getInstance().thirdpartySdkUtils.splash(this);
            }
        } else {
            startGame();
            // finish only marks the activity to close, and the rest of onCreate still runs on this
            // thread. The room parameter below is therefore stored before AppActivity can resume
            // and read it.
            finish();
        }

        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String roomNo = uri.getQueryParameter("roomNo");
                String forceWatch = uri.getQueryParameter("forceWatch");
                JSONObject paramJson = new JSONObject();
                paramJson.put("roomNo", roomNo);
                // Only the exact value 1 sets forceWatch to true; a missing, empty or other value
                // gives false. roomNo stays null when the link lacks it.
                if (!TextUtils.isEmpty(forceWatch) && forceWatch.equals("1")) {
                    paramJson.put("forceWatch", true);
                } else {
                    paramJson.put("forceWatch", false);
                }
                AppConfig.shareRoomParam = paramJson.toJSONString();
                Log.d("WerewolfApp","join room = " + AppConfig.shareRoomParam);
            }
        }
    }

    public void startGame() {
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
    }
}

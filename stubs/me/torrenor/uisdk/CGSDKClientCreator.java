// Stand-in for the vendor SDK's client builder, written for this project from its callers; not the vendor's code.
package me.torrenor.uisdk;

import android.content.Context;

import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

public class CGSDKClientCreator {
    private final Context context;
    private String pushConfigName;

    public CGSDKClientCreator(Context context) {
        this.context = context;
    }

    public CGSDKClientCreator configPushConfigName(String pushConfigName) {
        this.pushConfigName = pushConfigName;
        return this;
    }

    /**
     * The created client is the one CGSDKClientImpl.getInstance() returns from now on.
     */
    public CGSDKClient create() {
        return CGSDKClientImpl.createInstance(context, pushConfigName);
    }
}

/*
 * An activity whose onCreate only calls the superclass, so it shows nothing of its own.
 */
package com.v5.werewolfkill.lua;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class PaymentActivity extends Activity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}

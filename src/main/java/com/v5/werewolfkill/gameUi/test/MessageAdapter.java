/*
 * Shows each string of the given list as one row of Android's built-in single-text-item layout.
 */
package com.v5.werewolfkill.gameUi.test;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 调试消息列表, 每条消息一行
 */
public class MessageAdapter extends ArrayAdapter<String> {
    public MessageAdapter(Context context, List<String> messages) {
        super(context, android.R.layout.simple_list_item_1, messages);
    }
}

package com.v5.werewolfkill.bug;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;

/**
 * 意见反馈: the server has no feedback api, so the text is handed to whatever app the user picks
 * to send it (mail, chat, ...).
 */
public class BugReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug_report);
        EditText contentEt = (EditText) findViewById(R.id.contentEt);
        findViewById(R.id.sendBt).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, contentEt.getText().toString());
            startActivity(Intent.createChooser(intent, "反馈"));
            finish();
        });
    }
}

/*
 * Full-screen tutorial screen that shows a CourseView in the mode passed through the TYPE intent
 * extra, falling back to the main mode when the extra is absent. start() builds and launches the
 * intent. onCreate reads the extra before inflating and binding, so the type is already known when
 * the view is shown. Each section button opens a new instance of this activity in its own mode,
 * stacking screens, and the close button finishes only the current one.
 */
package com.v5.werewolfkill.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;

public class CourseActivity extends BaseActivity {
    public static final String TYPE = "TYPE";
    @BindView(R.id.course_view)
    CourseView courseView;

    private int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initExtra();
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        // courseView is null until ButterKnife.bind has run, so show() must come after it.
        courseView.setType(type).show();
    }


    @Override
    protected void afterViews() {
        courseView.setRuleOnClickListener(v -> {
            start(CourseActivity.this, CourseView.TYPE_RULE);
        });
        courseView.setRoleOnClickListener(v -> {
            start(CourseActivity.this, CourseView.TYPE_ROLE);
        });
        courseView.setSkillOnClickListener(v -> {
            start(CourseActivity.this, CourseView.TYPE_SKILL);
        });
        courseView.setTermOnClickListener(v -> {
            start(CourseActivity.this, CourseView.TYPE_TERM);
        });
        courseView.setOnCloseListener(v -> finish());
    }


    private void initExtra() {
        type = getIntent().getIntExtra(TYPE, CourseView.TYPE_MAIN);
    }
}

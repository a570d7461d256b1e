/*
 * Checks the course screen's rules button and close button. A tap on the rules button must start
 * another course screen whose intent carries the rules type, and an activity built from that
 * intent must show a course view of that type. A tap on the close button must finish the first
 * screen.
 */
package com.v5.werewolfkill.course;

import android.content.Intent;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.v5.werewolfkill.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    @Before
    public void start() {
        TestHost.start();
    }

    @Test
    public void mainPageOpensRulesAndCloses() {
        // setup() runs create, start and resume, so the layout and its click listeners exist
        // before the first tap.
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class).setup().get();
        click(course.findViewById(R.id.game_rule_bt));
        Intent rules = shadowOf(course).getNextStartedActivity();
        // With the default 0, a missing extra fails this check unless TYPE_RULE itself is 0.
        assertEquals(CourseView.TYPE_RULE, rules.getIntExtra(CourseActivity.TYPE, 0));
        CourseActivity rulePage = Robolectric.buildActivity(CourseActivity.class, rules).setup().get();
        assertEquals(CourseView.TYPE_RULE, ((CourseView) rulePage.findViewById(R.id.course_view)).getType());

        click(course.findViewById(R.id.course_close));
        assertTrue(course.isFinishing());
    }
}

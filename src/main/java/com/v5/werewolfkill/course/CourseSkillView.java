/*
 * Vertical list of role skill images for the course screen. The constructor fills a LinkedHashMap
 * from role to drawable. With a role argument it decodes only that role's image; with none, it
 * decodes every mapped image in map order. Each bitmap is wrapped in a WolfCourseView child.
 */
package com.v5.werewolfkill.course;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Role;

import java.util.LinkedHashMap;
import java.util.Map;

public class CourseSkillView extends LinearLayout {

    private Role role;

    /**
     * LinkedHashMap keeps insertion order, so with no role the images stack werewolf, civilians,
     * prophet, witch, hunter, guard from top to bottom.
     */
    private Map<Role,Integer> roleMap = new LinkedHashMap<Role,Integer>();

    public CourseSkillView(Context context) {
        super(context);
        init(null);
    }

    public CourseSkillView(Context context, Role role) {
        super(context);
        init(role);
    }

    public CourseSkillView(Context context, Role role, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(role);
    }

    public CourseSkillView(Context context, Role role, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(role);
    }

    private void init(Role role) {
        setOrientation(VERTICAL);
        initRoleMap();
        initFirstRole();


        // Here role is the constructor argument, not the field. A non-null argument yields exactly
        // one child view.
        if ( role != null ) {
            Integer res = roleMap.get(role);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
            WolfCourseView wolfCourseView = new WolfCourseView(getContext());
            wolfCourseView.setBitmap(bitmap);
            addView(wolfCourseView);
        }else {
            initAllSkillBitmap();
        }

    }

    /**
     * Removing and re-putting an entry moves it to the end of the map's iteration order. This
     * reads the role field and does nothing while that field is null.
     */
    private void initFirstRole() {
        if( role != null ){
            Integer integer = roleMap.remove(role);
            roleMap.put(role,integer);
        }
    }

    private void initAllSkillBitmap() {

        for (Map.Entry<Role,Integer> entry : roleMap.entrySet()) {
            Integer res = entry.getValue();
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
            WolfCourseView wolfCourseView = new WolfCourseView(getContext());
            wolfCourseView.setBitmap(bitmap);
            addView(wolfCourseView);
        }

    }

    private void initRoleMap() {
        roleMap.put(Role.WEREWOLF, R.drawable.course_wolf_skill);
        roleMap.put(Role.CIVILIANS, R.drawable.course_civilians_skill);
        roleMap.put(Role.PROPHET, R.drawable.course_prophet_skill);
        roleMap.put(Role.WITCH, R.drawable.course_witch_skill);
        roleMap.put(Role.HUNTER, R.drawable.course_hunter_skill);
        roleMap.put(Role.GUARD, R.drawable.course_guard_skill);
    }
}

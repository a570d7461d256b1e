/*
 * Full-screen translucent dialog that hosts a CourseView configured with a chosen mode and,
 * optionally, a role. Type and role are set through chaining setters before show(). show() builds
 * the view, wires each section button to open a further CourseDialog in that mode, and sizes the
 * view to the screen dimensions reported by ConfigHandler. Only the skill section passes the
 * current role on to the new dialog.
 */
package com.v5.werewolfkill.course;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Role;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class CourseDialog extends Dialog{
    /**
     * Defaults to the main mode if setType is never called; role stays null unless set.
     */
    private int type=CourseView.TYPE_MAIN;
    private Role role;

    public CourseDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
    }

    public int getType() {
        return type;
    }

    public CourseDialog setType(int type) {
        this.type = type;
        return this;
    }

    public Role getRole() {
        return role;
    }

    public CourseDialog setRole(Role role) {
        this.role = role;
        return this;
    }

    @Override
    public void show() {
        // The content is built on every show(), so each call adds another CourseView; closing
        // dismisses the dialog.
        super.show();
        CourseView courseView = new CourseView(getContext());
        courseView.setRuleOnClickListener((v) -> {
            // Each section opens a separate dialog on top of this one; closing that dialog
            // dismisses only itself.
            new CourseDialog(getContext()).setType(CourseView.TYPE_RULE).show();
        });
        courseView.setRoleOnClickListener((v) -> {
            new CourseDialog(getContext()).setType(CourseView.TYPE_ROLE).show();
        });
        courseView.setSkillOnClickListener((v) -> {
           new CourseDialog(getContext()).setType(CourseView.TYPE_SKILL).setRole(role).show();
        });
        courseView.setTermOnClickListener((v) -> {
            new CourseDialog(getContext()).setType(CourseView.TYPE_TERM).show();
        });
        courseView.setOnCloseListener((v) ->{
            dismiss();
        });
        // Type and role are read here, so they must be set before show() is called.
        courseView.setType(type).setRole(role).show();
        int screenWidth = ConfigHandler.getInstance_(getContext()).getScreenWidth();
        int screenHeight = ConfigHandler.getInstance_(getContext()).getScreenHeight();
        addContentView(courseView, new ViewGroup.LayoutParams(screenWidth, screenHeight));
    }
}

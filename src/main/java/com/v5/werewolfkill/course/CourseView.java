/*
 * Course screen container: a close button, a title image, and a ScrollView whose single content
 * view is chosen by a type code. A caller sets the type, optionally a role and the listeners, then
 * calls show. show sets the skill title and builds the content: a CourseMain menu, a
 * CourseSkillView, or a WolfCourseView showing one decoded drawable. Taps on the menu's four
 * buttons and on the close button are relayed to listeners held here, so the caller never touches
 * the inner views.
 */
package com.v5.werewolfkill.course;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.views.WolfElasticImageView;

public class CourseView extends RelativeLayout {


    /**
     * Type codes read by show. Any other value leaves getViewFromType with a null view.
     */
    public static final int TYPE_MAIN   = 1;
    public static final int TYPE_ROLE   = 2;
    public static final int TYPE_SKILL  = 3;
    public static final int TYPE_TERM   = 4;
    public static final int TYPE_RULE   = 5;
    @BindView(R.id.course_close) WolfElasticImageView courseClose;
    @BindView(R.id.course_title) ImageView                  courseTitle;
    @BindView(R.id.container_scroll_view) ScrollView        containerScrollView;

    /**
     * Listeners the caller sets here. The menu's buttons reach them through the relay lambdas
     * built in createMainView.
     */
    private OnClickListener onCloseListener;
    private OnClickListener ruleOnClickListener;
    private OnClickListener roleOnClickListener;
    private OnClickListener termOnClickListener;
    private OnClickListener skillOnClickListener;

    /**
     * type defaults to 0, which matches none of the codes, so setType must run before show.
     */
    private int type;
    private Role role = null;



    public CourseView(Context context) {
        super(context);
        init();
    }

    public CourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseView(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_course,this,true);
        ButterKnife.bind(this);

        afterView();
    }

    /**
     * Runs once, right after binding, because courseClose is null until ButterKnife has filled it.
     */
    private void afterView() {
        courseClose.load(R.drawable.course_close);

    }

    /**
     * Only a skill page with a role gets a role-specific title; in every other case the title
     * keeps the image it already has. For example, type TYPE_SKILL with role WITCH sets
     * course_skill_title_witch.
     */
    private void setRoleTitle() {
        if ( type == TYPE_SKILL && role != null ){
            switch (role) {
                case CIVILIANS:
                    courseTitle.setImageResource(R.drawable.course_skill_title_civilians);
                    break;
                case GUARD:
                    courseTitle.setImageResource(R.drawable.course_skill_title_guard);
                    break;
                case WEREWOLF:
                    courseTitle.setImageResource(R.drawable.course_skill_title_wolf);
                    break;
                case HUNTER:
                    courseTitle.setImageResource(R.drawable.course_skill_title_hunter);
                    break;
                case WITCH:
                    courseTitle.setImageResource(R.drawable.course_skill_title_witch);
                    break;
                case PROPHET:
                    courseTitle.setImageResource(R.drawable.course_skill_title_prophet);
                    break;
            }
        }
    }

    public int getType() {
        return type;
    }

    public CourseView setType(int type) {
        this.type = type;
        return this;
    }

    public Role getRole() {
        return role;
    }

    public CourseView setRole(Role role) {
        this.role = role;
        return this;
    }

    /**
     * show reads type and role at the moment of the call, so set both first. ScrollView accepts
     * only one direct child, so each instance can be shown once; a second call would try to add
     * another child.
     */
    public void show() {
        setRoleTitle();
        View v = getViewFromType(type,role);

        // Full width and content height, so the ScrollView scrolls when the content is taller than
        // it is.
        RelativeLayout.LayoutParams containerViewLayoutParams = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        containerScrollView.addView(v, containerViewLayoutParams);


    }

    /**
     * Maps the type code to a content view. role is used only for TYPE_SKILL, where a null role
     * makes CourseSkillView show every role's skills.
     */
    private View getViewFromType(int type,Role role) {
        View view = null;
        switch (type) {
            case TYPE_MAIN:
                view = createMainView();
                break;
            case TYPE_ROLE:
                view = createRoleView();
                break;
            case TYPE_SKILL:
                view = createSkillView(role);
                break;
            case TYPE_TERM:
                view = createTermView();
                break;
            case TYPE_RULE:
                view = createRuleView();
                break;
        }

        return view;
    }

    private View createRuleView() {
        WolfCourseView wolfCourseView = new WolfCourseView(getContext());
        // decodeResource loads the whole drawable into a bitmap, which the WolfCourseView then
        // holds.
        wolfCourseView.setBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.course_rule));
        return wolfCourseView;
    }

    private View createTermView() {
        WolfCourseView wolfCourseView = new WolfCourseView(getContext());
        wolfCourseView.setBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.course_term));
        return wolfCourseView;
    }

    /**
     * Unlike the other pages, the skill page builds its own child views from the role.
     */
    private View createSkillView(Role role) {
        return new CourseSkillView(getContext(),role);
    }

    private View createRoleView() {
        WolfCourseView wolfCourseView = new WolfCourseView(getContext());
        wolfCourseView.setBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.course_role));
        return wolfCourseView;
    }

    /**
     * Each lambda reads the listener field when the tap happens, not when the menu is built.
     * Listeners set or changed after show therefore still receive the menu's clicks, and a null
     * field makes the tap do nothing.
     */
    private View createMainView() {
        CourseMain courseMain = new CourseMain(getContext());
        courseMain.setRuleOnClickListener((v)->{
            if( ruleOnClickListener != null ) ruleOnClickListener.onClick(v);
        });
        courseMain.setRoleOnClickListener((v)->{
            if( roleOnClickListener != null ) roleOnClickListener.onClick(v);
        });
        courseMain.setSkillOnClickListener((v)->{
            if( skillOnClickListener != null ) skillOnClickListener.onClick(v);
        });
        courseMain.setTermOnClickListener((v)->{
            if( termOnClickListener != null ) termOnClickListener.onClick(v);
        });
        return courseMain;
    }


    public OnClickListener getOnCloseListener() {
        return onCloseListener;
    }

    public CourseView setOnCloseListener(
        OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    /**
     * Bound to the close button, so the view passed on is that button.
     */
    @OnClick(R.id.course_close) public void onCloseClick(View view){
        if( onCloseListener != null ) onCloseListener.onClick(view);
    }

    public OnClickListener getRuleOnClickListener() {
        return ruleOnClickListener;
    }

    /**
     * Setters return this so the whole configuration can be chained before show.
     */
    public CourseView setRuleOnClickListener(
        OnClickListener ruleOnClickListener) {
        this.ruleOnClickListener = ruleOnClickListener;
        return this;
    }

    public OnClickListener getRoleOnClickListener() {
        return roleOnClickListener;
    }

    public CourseView setRoleOnClickListener(
        OnClickListener roleOnClickListener) {
        this.roleOnClickListener = roleOnClickListener;
        return this;
    }

    public OnClickListener getTermOnClickListener() {
        return termOnClickListener;
    }

    public CourseView setTermOnClickListener(
        OnClickListener termOnClickListener) {
        this.termOnClickListener = termOnClickListener;
        return this;
    }

    public OnClickListener getSkillOnClickListener() {
        return skillOnClickListener;
    }

    public CourseView setSkillOnClickListener(
        OnClickListener skillOnClickListener) {
        this.skillOnClickListener = skillOnClickListener;
        return this;
    }
}

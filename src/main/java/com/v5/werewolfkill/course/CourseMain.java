/*
 * Menu panel for the course screen: it inflates a layout of four buttons into itself and passes a
 * tap on each button to the listener registered for that button. ButterKnife routes all four
 * button IDs to one onClick method. That method picks the listener by view ID and skips any
 * listener that is still null. Listeners may be set or replaced at any time, because the lookup
 * happens when the tap arrives. The setters return this so calls can be chained.
 */
package com.v5.werewolfkill.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;

public class CourseMain extends RelativeLayout {

    /**
     * One listener per button. Each stays null until its setter runs, and a tap on a button with
     * no listener does nothing.
     */
    View.OnClickListener ruleOnClickListener;
    View.OnClickListener roleOnClickListener;
    View.OnClickListener termOnClickListener;
    View.OnClickListener skillOnClickListener;

    public CourseMain(Context context) {
        super(context);
        init();
    }

    public CourseMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come first. With attachToRoot set to true, the layout's views become children
     * of this view, and ButterKnife.bind then finds the buttons among them to attach the click
     * handler.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_course_main, this,true);
        ButterKnife.bind(this);
    }


    /**
     * Each case forwards the tapped button itself as the view argument, so a shared listener can
     * still tell which button was pressed.
     */
    @OnClick({R.id.game_rule_bt, R.id.game_role_bt, R.id.game_skill_bt, R.id.game_term_bt}) public void onClick(View view){
        switch (view.getId()){
            case R.id.game_rule_bt:
                if ( ruleOnClickListener != null ) {
                    ruleOnClickListener.onClick(view);
                }
                break;
            case R.id.game_role_bt:
                if ( roleOnClickListener != null ) {
                    roleOnClickListener.onClick(view);
                }
                break;
            case R.id.game_skill_bt:
                if ( skillOnClickListener != null ) {
                    skillOnClickListener.onClick(view);
                }
                break;
            case R.id.game_term_bt:
                if ( termOnClickListener != null ) {
                    termOnClickListener.onClick(view);
                }
                break;
        }
    }

    public OnClickListener getRuleOnClickListener() {
        return ruleOnClickListener;
    }

    /**
     * Returns this so a caller can chain all four setters on one instance.
     */
    public CourseMain setRuleOnClickListener(
        OnClickListener ruleOnClickListener) {
        this.ruleOnClickListener = ruleOnClickListener;
        return this;
    }

    public OnClickListener getRoleOnClickListener() {
        return roleOnClickListener;
    }

    public CourseMain setRoleOnClickListener(
        OnClickListener roleOnClickListener) {
        this.roleOnClickListener = roleOnClickListener;
        return this;
    }

    public OnClickListener getTermOnClickListener() {
        return termOnClickListener;
    }

    public CourseMain setTermOnClickListener(
        OnClickListener termOnClickListener) {
        this.termOnClickListener = termOnClickListener;
        return this;
    }

    public OnClickListener getSkillOnClickListener() {
        return skillOnClickListener;
    }

    public CourseMain setSkillOnClickListener(
        OnClickListener skillOnClickListener) {
        this.skillOnClickListener = skillOnClickListener;
        return this;
    }
}

/*
 * For each of the four buttons, the constructor finds the required view in source, keeps it in a
 * field, and attaches a listener that forwards clicks to target.onClick. Utils.findRequiredView
 * throws when a view is absent, and its description string names the method in the error. unbind
 * relies on those stored fields to detach every listener, and it may run only once per binding.
 */
package com.v5.werewolfkill.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;

/**
 * Binds the four course buttons to onClick; unbind removes the listeners.
 */
public class CourseMain_ViewBinding<T extends CourseMain> implements Unbinder {
  protected T target;

  private View gameRuleBtView;

  private View gameRoleBtView;

  private View gameSkillBtView;

  private View gameTermBtView;

  @UiThread
  public CourseMain_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.game_rule_bt, "method 'onClick'");
    gameRuleBtView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled
    // on the main thread. Quick double taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_role_bt, "method 'onClick'");
    gameRoleBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_skill_bt, "method 'onClick'");
    gameSkillBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_term_bt, "method 'onClick'");
    gameTermBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    gameRuleBtView.setOnClickListener(null);
    gameRuleBtView = null;
    gameRoleBtView.setOnClickListener(null);
    gameRoleBtView = null;
    gameSkillBtView.setOnClickListener(null);
    gameSkillBtView = null;
    gameTermBtView.setOnClickListener(null);
    gameTermBtView = null;

    // The null target is what marks this binding as cleared for the check above.
    target = null;
  }
}

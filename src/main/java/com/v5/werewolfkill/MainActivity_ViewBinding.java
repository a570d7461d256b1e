/*
 * Binds the views of the MainActivity layout to the activity's fields and wires their clicks, then
 * releases both on unbind. The constructor looks up each required view by id under the source view
 * and assigns it to the matching field on the target. For each clickable view it installs a
 * debouncing listener that forwards to the target's onClick, onRoleClick or both, and keeps that
 * view in a private field. unbind may run once after construction: it nulls the target's fields,
 * detaches each stored listener and drops the target, so a second call throws.
 */
package com.v5.werewolfkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Generic over MainActivity, so the same binding serves a subclass of it.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it turning null to detect a repeat
   * call.
   */
  protected T target;

  /**
   * Each of these nine fields keeps one view that was given a listener, so unbind can detach it;
   * the four views bound without a listener are not kept.
   */
  private View view2131755177;

  private View view2131755178;

  private View view2131755180;

  private View view2131755181;

  private View view2131755183;

  private View view2131755184;

  private View view2131755185;

  private View view2131755186;

  private View view2131755187;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backgroundIv = Utils.findRequiredViewAsType(source, R.id.backgroundIv, "field 'backgroundIv'", ImageView.class);
    // A click on this button calls onClick and then onRoleClick, in that order, with the same
    // view.
    view = Utils.findRequiredView(source, R.id.notice_btn, "field 'noticeBtn', method 'onClick', and method 'onRoleClick'");
    target.noticeBtn = Utils.castView(view, R.id.notice_btn, "field 'noticeBtn'", Button.class);
    view2131755177 = view;
    // The debouncing base class ignores further clicks until the current one has been dispatched,
    // so a fast double tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onRoleClick(p0);
      }
    });
    // Although the id is feedback_btn, the view goes into the courseBtn field and fires both
    // handlers, like noticeBtn.
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'courseBtn', method 'onClick', and method 'onRoleClick'");
    target.courseBtn = Utils.castView(view, R.id.feedback_btn, "field 'courseBtn'", Button.class);
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onRoleClick(p0);
      }
    });
    // This button and the five role buttons after it forward only to onRoleClick.
    view = Utils.findRequiredView(source, R.id.werewolf_btn, "field 'werewolfBtn' and method 'onRoleClick'");
    target.werewolfBtn = Utils.castView(view, R.id.werewolf_btn, "field 'werewolfBtn'", Button.class);
    view2131755180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civilians_btn, "field 'civiliansBtn' and method 'onRoleClick'");
    target.civiliansBtn = Utils.castView(view, R.id.civilians_btn, "field 'civiliansBtn'", Button.class);
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prophet_btn, "field 'prophetBtn' and method 'onRoleClick'");
    target.prophetBtn = Utils.castView(view, R.id.prophet_btn, "field 'prophetBtn'", Button.class);
    view2131755183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.witch_btn, "field 'witchBtn' and method 'onRoleClick'");
    target.witchBtn = Utils.castView(view, R.id.witch_btn, "field 'witchBtn'", Button.class);
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hunter_btn, "field 'hunterBtn' and method 'onRoleClick'");
    target.hunterBtn = Utils.castView(view, R.id.hunter_btn, "field 'hunterBtn'", Button.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guard_btn, "field 'guardBtn' and method 'onRoleClick'");
    target.guardBtn = Utils.castView(view, R.id.guard_btn, "field 'guardBtn'", Button.class);
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoleClick(p0);
      }
    });
    // The only image view with a listener, and it forwards only to onClick.
    view = Utils.findRequiredView(source, R.id.quick_start_img, "field 'quickStartImg' and method 'onClick'");
    target.quickStartImg = Utils.castView(view, R.id.quick_start_img, "field 'quickStartImg'", ImageView.class);
    view2131755187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three buttons get no listener here, so they are not kept in a view field and unbind
    // only nulls them.
    target.singleTestBt = Utils.findRequiredViewAsType(source, R.id.singleTestBt, "field 'singleTestBt'", Button.class);
    target.reconnectBt = Utils.findRequiredViewAsType(source, R.id.reconnectBt, "field 'reconnectBt'", Button.class);
    target.quitGame = Utils.findRequiredViewAsType(source, R.id.quitGame, "field 'quitGame'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, or after anything else has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backgroundIv = null;
    target.noticeBtn = null;
    target.courseBtn = null;
    target.werewolfBtn = null;
    target.civiliansBtn = null;
    target.prophetBtn = null;
    target.witchBtn = null;
    target.hunterBtn = null;
    target.guardBtn = null;
    target.quickStartImg = null;
    target.singleTestBt = null;
    target.reconnectBt = null;
    target.quitGame = null;

    // Removing each listener stops the views from holding anonymous listeners that still reference
    // the target activity.
    view2131755177.setOnClickListener(null);
    view2131755177 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
    view2131755180.setOnClickListener(null);
    view2131755180 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755183.setOnClickListener(null);
    view2131755183 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755187.setOnClickListener(null);
    view2131755187 = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}

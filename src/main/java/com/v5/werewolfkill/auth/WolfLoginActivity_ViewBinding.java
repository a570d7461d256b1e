/*
 * Connects WolfLoginActivity's annotated fields to views inside a given root view and wires the
 * login image's click to onClick. The constructor looks up each view by ID and fails if a view is
 * missing or has the wrong type. It keeps the clicked view so that unbind can remove its listener.
 * unbind clears every field and the listener, and a second call throws because target is already
 * null.
 */
package com.v5.werewolfkill.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.AnimatorImageView;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

public class WolfLoginActivity_ViewBinding<T extends WolfLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View view2131755173;

  @UiThread
  public WolfLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.roundImg = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'roundImg'", AnimatorImageView.class);
    target.activityWolfLogin = Utils.findRequiredViewAsType(source, R.id.activity_wolf_login, "field 'activityWolfLogin'", RelativeLayout.class);
    target.testLoginBt = Utils.findRequiredViewAsType(source, R.id.testLoginBt, "field 'testLoginBt'", Button.class);
    target.backgroundIv = Utils.findRequiredViewAsType(source, R.id.backgroundIv, "field 'backgroundIv'", WolfImageView.class);
    view = Utils.findRequiredView(source, R.id.loginIv, "field 'loginIv' and method 'onClick'");
    target.loginIv = Utils.castView(view, R.id.loginIv, "field 'loginIv'", WolfElasticImageView.class);
    view2131755173 = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap starts a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", WolfImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundImg = null;
    target.activityWolfLogin = null;
    target.testLoginBt = null;
    target.backgroundIv = null;
    target.loginIv = null;
    target.logoIv = null;

    // Removing the listener drops its reference to the activity.
    view2131755173.setOnClickListener(null);
    view2131755173 = null;

    this.target = null;
  }
}

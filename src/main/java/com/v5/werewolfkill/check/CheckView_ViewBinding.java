/*
 * Connects CheckView's annotated fields and click handler to views found in the inflated layout,
 * and undoes that on unbind. The constructor throws if a required id is missing or the view has
 * the wrong type. unbind clears the fields and the click listener and may be called only once.
 */
package com.v5.werewolfkill.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

public class CheckView_ViewBinding<T extends CheckView> implements Unbinder {
  protected T target;

  private View checkBtnView;

  @UiThread
  public CheckView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onCheckClick'");
    target.checkBtn = Utils.castView(view, R.id.check_btn, "field 'checkBtn'", WolfElasticImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    checkBtnView = view;
    // The debouncing listener drops rapid repeat taps before calling onCheckClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick(p0);
      }
    });
    target.welcomeMsgImg = Utils.findRequiredViewAsType(source, R.id.welcome_msg_img, "field 'welcomeMsgImg'", WolfImageView.class);
    target.checkBgView = Utils.findRequiredViewAsType(source, R.id.check_bg_view, "field 'checkBgView'", RelativeLayout.class);
    target.checkRootRl = Utils.findRequiredViewAsType(source, R.id.check_root_rl, "field 'checkRootRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBtn = null;
    target.welcomeMsgImg = null;
    target.checkBgView = null;
    target.checkRootRl = null;

    checkBtnView.setOnClickListener(null);
    checkBtnView = null;

    this.target = null;
  }
}

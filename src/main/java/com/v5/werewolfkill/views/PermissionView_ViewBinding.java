/*
 * Binds PermissionView's know button. It assigns the button to target.knowBt and sends its taps
 * through a debouncing listener to onKnowClick. unbind nulls the field and detaches the listener,
 * and a second call throws.
 */
package com.v5.werewolfkill.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;

public class PermissionView_ViewBinding<T extends PermissionView> implements Unbinder {
  protected T target;

  private View knowBtView;

  @UiThread
  public PermissionView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.know_bt, "field 'knowBt' and method 'onKnowClick'");
    target.knowBt = Utils.castView(view, R.id.know_bt, "field 'knowBt'", WolfElasticImageView.class);
    // The view is kept separately so unbind can remove its listener after target.knowBt is
    // cleared.
    knowBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.knowBt = null;

    knowBtView.setOnClickListener(null);
    knowBtView = null;

    this.target = null;
  }
}

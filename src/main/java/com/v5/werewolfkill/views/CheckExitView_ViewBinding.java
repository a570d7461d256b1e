/*
 * Wires a CheckExitView to its layout. The constructor finds the yes and cancel buttons under
 * source, stores them in the target's fields and routes their clicks to target.onClick through
 * debouncing listeners. unbind undoes each step. Both views must exist in source as
 * WolfElasticImageView, or the lookups throw.
 */
package com.v5.werewolfkill.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;

public class CheckExitView_ViewBinding<T extends CheckExitView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the click listener after the target's field is set to null.
   */
  private View yesBtView;

  private View cancelBtView;

  /**
   * Both buttons go to the one onClick handler, which picks by id.
   */
  @UiThread
  public CheckExitView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yes_bt, "field 'yesBt' and method 'onClick'");
    target.yesBt = Utils.castView(view, R.id.yes_bt, "field 'yesBt'", WolfElasticImageView.class);
    yesBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onClick'");
    target.cancelBt = Utils.castView(view, R.id.cancel_bt, "field 'cancelBt'", WolfElasticImageView.class);
    cancelBtView = view;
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
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yesBt = null;
    target.cancelBt = null;

    yesBtView.setOnClickListener(null);
    yesBtView = null;
    cancelBtView.setOnClickListener(null);
    cancelBtView = null;

    this.target = null;
  }
}

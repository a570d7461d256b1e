/*
 * Binds ShareRoomDialog's two share buttons to its fields and routes their clicks to the dialog's
 * handler methods. The constructor looks up each required view in source, casts it into the
 * target's field and installs a debouncing click listener. unbind reverses this by clearing the
 * fields and listeners, and may be called only once.
 */
package com.v5.werewolfkill.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;

public class ShareRoomDialog_ViewBinding<T extends ShareRoomDialog> implements Unbinder {
  protected T target;

  /**
   * The bound views are kept so unbind can remove their click listeners.
   */
  private View view2131624271;

  private View view2131624272;

  @UiThread
  public ShareRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.share_to_wechat, "field 'shareToWechat' and method 'shareToWechat'");
    target.shareToWechat = Utils.castView(view, R.id.share_to_wechat, "field 'shareToWechat'", WolfElasticImageView.class);
    view2131624271 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_qq, "field 'shareToQQ' and method 'shareToQQ'");
    target.shareToQQ = Utils.castView(view, R.id.share_to_qq, "field 'shareToQQ'", WolfElasticImageView.class);
    view2131624272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQQ(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareToWechat = null;
    target.shareToQQ = null;

    // Removing the listeners drops their references to target.
    view2131624271.setOnClickListener(null);
    view2131624271 = null;
    view2131624272.setOnClickListener(null);
    view2131624272 = null;

    this.target = null;
  }
}

/*
 * Binds the payment screen's views into the target activity and sends clicks on its two pay
 * buttons to the activity's aliPay and wechatPay methods. The constructor looks up each required
 * view in source and writes four fields on target. It keeps the two clickable views so unbind can
 * detach their listeners. unbind undoes all of this and clears target, so it works once per
 * binding and throws on a second call.
 */
package com.v5.werewolfkill.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;

public class PaymentSelectionActivity_ViewBinding<T extends PaymentSelectionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on the Alipay button view.
   */
  private View aliPayView;

  private View wechatPayView;

  @UiThread
  public PaymentSelectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ali_pay_button, "field 'aliButton' and method 'aliPay'");
    target.aliButton = Utils.castView(view, R.id.ali_pay_button, "field 'aliButton'", ImageButton.class);
    aliPayView = view;
    // ButterKnife's debouncing listener filters repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_button, "field 'wechatButton' and method 'wechatPay'");
    target.wechatButton = Utils.castView(view, R.id.wechat_pay_button, "field 'wechatButton'", ImageButton.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatPay();
      }
    });
    // These text views get no listener, so lookup and cast are done in one step and no view
    // reference is kept.
    target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.payment_title, "field 'paymentTitle'", TextView.class);
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aliButton = null;
    target.wechatButton = null;
    target.paymentTitle = null;
    target.paymentPrice = null;

    // Listeners are removed before the views are dropped, so the views stop holding anonymous
    // listeners that reference target.
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;

    this.target = null;
  }
}

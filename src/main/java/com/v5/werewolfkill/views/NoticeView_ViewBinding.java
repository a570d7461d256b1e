/*
 * Wires NoticeView to its layout. The constructor looks up each required view in source and
 * assigns it to the target's fields. It routes taps on the close button through a debouncing
 * listener to target.onClick. unbind clears those fields and the listener, and it may run only
 * once per binding.
 */
package com.v5.werewolfkill.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;

public class NoticeView_ViewBinding<T extends NoticeView> implements Unbinder {
  protected T target;

  private View courseCloseView;

  @UiThread
  public NoticeView_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // description string appears in the message.
    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", ScrollView.class);
    target.coursePanel = Utils.findRequiredViewAsType(source, R.id.course_panel, "field 'coursePanel'", RelativeLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.course_close, "field 'courseClose' and method 'onClick'");
    target.courseClose = Utils.castView(view, R.id.course_close, "field 'courseClose'", WolfElasticImageView.class);
    // The raw view is kept so that unbind can detach its click listener after target.courseClose
    // is nulled.
    courseCloseView = view;
    // The debouncing listener drops rapid repeat taps, so target.onClick runs once for a burst.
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
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerScrollView = null;
    target.coursePanel = null;
    target.courseTitle = null;
    target.courseClose = null;

    courseCloseView.setOnClickListener(null);
    courseCloseView = null;

    this.target = null;
  }
}

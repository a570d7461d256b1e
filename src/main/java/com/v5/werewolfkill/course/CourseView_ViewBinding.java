/*
 * Connects a CourseView to views found in a given source view. It assigns the three annotated
 * fields and routes clicks on the close button to onCloseClick. unbind reverses this by clearing
 * the fields and the click listener, and it may run only once.
 */
package com.v5.werewolfkill.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;

public class CourseView_ViewBinding<T extends CourseView> implements Unbinder {
  protected T target;

  private View view2131755727;

  @UiThread
  public CourseView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.course_close, "field 'courseClose' and method 'onCloseClick'");
    target.courseClose = Utils.castView(view, R.id.course_close, "field 'courseClose'", WolfElasticImageView.class);
    view2131755727 = view;
    // DebouncingOnClickListener drops a tap that arrives too soon after a previous one, so a burst
    // of taps triggers onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0
        );
      }
    });
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because this.target is cleared at the
    // end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerScrollView = null;
    target.courseClose = null;
    target.courseTitle = null;

    view2131755727.setOnClickListener(null);
    view2131755727 = null;

    this.target = null;
  }
}

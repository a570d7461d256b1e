/*
 * ButterKnife binding that, when constructed, looks up the required course_view in the source view
 * and assigns it to the activity's courseView field; unbind() clears that field and drops the
 * target.
 */
package com.v5.werewolfkill.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;

public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.courseView = Utils.findRequiredViewAsType(source, R.id.course_view, "field 'courseView'", CourseView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseView = null;

    this.target = null;
  }
}

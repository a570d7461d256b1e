/*
 * Connects GameRecordView's annotated fields and its close handler to views found under a given
 * root, and undoes this on unbind. The constructor looks up each required view and throws if one
 * is missing or has the wrong type. It also routes clicks on the close button to onCloseClick.
 * unbind clears every field and the click listener, and can be called only once.
 */
package com.v5.werewolfkill.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

public class GameRecordView_ViewBinding<T extends GameRecordView> implements Unbinder {
  protected T target;

  /**
   * Keeps a reference to the close view so unbind can remove its click listener.
   */
  private View view2131624787;

  @UiThread
  public GameRecordView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", RecyclerView.class);
    target.gameRecordPanel = Utils.findRequiredViewAsType(source, R.id.game_record_panel, "field 'gameRecordPanel'", RelativeLayout.class);
    target.gameRecordTitle = Utils.findRequiredViewAsType(source, R.id.game_record_title, "field 'gameRecordTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.game_record_close, "field 'gameRecordClose' and method 'onCloseClick'");
    target.gameRecordClose = Utils.castView(view, R.id.game_record_close, "field 'gameRecordClose'", WolfElasticImageView.class);
    view2131624787 = view;
    // The debouncing listener drops clicks that arrive right after a handled one, so a double tap
    // calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.emptyIv, "field 'emptyIv'", WolfImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordListView = null;
    target.gameRecordPanel = null;
    target.gameRecordTitle = null;
    target.gameRecordClose = null;
    target.emptyIv = null;

    view2131624787.setOnClickListener(null);
    view2131624787 = null;

    this.target = null;
  }
}

/*
 * Connects a PlayerInfoView to the children of its inflated layout and later releases them. The
 * constructor looks up each required view by id in source, casts it to the field's type and stores
 * it on the target. It also gives the five button views a debouncing click listener that forwards
 * to target.onClick. unbind reverses all of this and works only once.
 */
package com.v5.werewolfkill.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.head.SimpleHeadView;

public class PlayerInfoView_ViewBinding<T extends PlayerInfoView> implements Unbinder {
  protected T target;

  /**
   * Button views kept here, apart from the target's fields, so unbind can still clear their click
   * listeners after those fields are nulled.
   */
  private View kickOutView;

  private View reportView;

  private View downView;

  private View postView;

  private View cancelView;

  @UiThread
  public PlayerInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", SimpleHeadView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kick_out_bt, "field 'kickOutBt' and method 'onClick'");
    target.kickOutBt = Utils.castView(view, R.id.kick_out_bt, "field 'kickOutBt'", WolfElasticImageView.class);
    kickOutView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // reach onClick twice, which would otherwise send two kick requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_bt, "field 'reportBt' and method 'onClick'");
    target.reportBt = Utils.castView(view, R.id.report_bt, "field 'reportBt'", WolfElasticImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_bt, "field 'downBt' and method 'onClick'");
    target.downBt = Utils.castView(view, R.id.down_bt, "field 'downBt'", WolfElasticImageView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recordBg = Utils.findRequiredViewAsType(source, R.id.record_bg, "field 'recordBg'", WolfImageView.class);
    target.reasonList = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'reasonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.post_bt, "field 'postBt' and method 'onClick'");
    target.postBt = Utils.castView(view, R.id.post_bt, "field 'postBt'", WolfElasticImageView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onClick'");
    target.cancelBt = Utils.castView(view, R.id.cancel_bt, "field 'cancelBt'", WolfElasticImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sumTxt = Utils.findRequiredViewAsType(source, R.id.sum_txt, "field 'sumTxt'", TextView.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.rate_txt, "field 'rateTxt'", TextView.class);
    target.recordRl = Utils.findRequiredViewAsType(source, R.id.record_rl, "field 'recordRl'", RelativeLayout.class);
    target.dividerImg = Utils.findRequiredViewAsType(source, R.id.divider_img, "field 'dividerImg'", WolfImageView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.gender_img, "field 'genderImg'", WolfImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.nameTxt = null;
    target.kickOutBt = null;
    target.reportBt = null;
    target.downBt = null;
    target.recordBg = null;
    target.reasonList = null;
    target.postBt = null;
    target.cancelBt = null;
    target.sumTxt = null;
    target.rateTxt = null;
    target.recordRl = null;
    target.dividerImg = null;
    target.genderImg = null;

    // Clearing the listeners on the stored views stops them from holding the target after
    // unbinding.
    kickOutView.setOnClickListener(null);
    kickOutView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    downView.setOnClickListener(null);
    downView = null;
    postView.setOnClickListener(null);
    postView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}

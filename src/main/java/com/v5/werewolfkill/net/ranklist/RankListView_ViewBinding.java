/*
 * Binds the rank list view's panel, title, close button, view pager and three tab text views from
 * a source view hierarchy into the target's fields. It also wires click handlers for the close
 * button and the bad, good and MVP tabs. The constructor looks up each view by resource id, casts
 * it to the declared type and keeps each clickable view in a private field. It attaches a
 * debouncing listener to each clickable view that forwards to the matching handler method on the
 * target. unbind clears all of this once, and a second call throws.
 */
package com.v5.werewolfkill.net.ranklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;

public class RankListView_ViewBinding<T extends RankListView> implements Unbinder {
  protected T target;

  /**
   * Keeps the close button so unbind can detach its listener; the three fields below do the same
   * for the bad, good and MVP tabs.
   */
  private View view2131755601;

  private View view2131756161;

  private View view2131756162;

  private View view2131756160;

  @UiThread
  public RankListView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rankListPanel = Utils.findRequiredViewAsType(source, R.id.rank_list_panel, "field 'rankListPanel'", RelativeLayout.class);
    target.rankListTitle = Utils.findRequiredViewAsType(source, R.id.rank_list_title, "field 'rankListTitle'", ImageView.class);
    // The untyped lookup is used here because the same view serves both as the field and as the
    // click source; the description string names both for ButterKnife's error message if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.rank_list_close, "field 'rankListClose' and method 'onCloseClick'");
    target.rankListClose = Utils.castView(view, R.id.rank_list_close, "field 'rankListClose'", WolfElasticImageView.class);
    view2131755601 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a fast double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rank_list_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bad_tv, "field 'mBadTv' and method 'onBadTvClick'");
    target.mBadTv = Utils.castView(view, R.id.bad_tv, "field 'mBadTv'", TextView.class);
    view2131756161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBadTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_tv, "field 'mGoodTv' and method 'onGoodTvClick'");
    target.mGoodTv = Utils.castView(view, R.id.good_tv, "field 'mGoodTv'", TextView.class);
    view2131756162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mvp_tv, "field 'mMvpTv' and method 'onMVPTvClick'");
    target.mMvpTv = Utils.castView(view, R.id.mvp_tv, "field 'mMvpTv'", TextView.class);
    view2131756160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMVPTvClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankListPanel = null;
    target.rankListTitle = null;
    target.rankListClose = null;
    target.mViewPager = null;
    target.mBadTv = null;
    target.mGoodTv = null;
    target.mMvpTv = null;

    // Detaching the listeners matters because each anonymous listener holds the target, which
    // would otherwise stay reachable through the views.
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
    view2131756161.setOnClickListener(null);
    view2131756161 = null;
    view2131756162.setOnClickListener(null);
    view2131756162 = null;
    view2131756160.setOnClickListener(null);
    view2131756160 = null;

    this.target = null;
  }
}

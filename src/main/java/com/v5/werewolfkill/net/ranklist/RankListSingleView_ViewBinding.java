/*
 * Binds RankListSingleView's three view fields by id from a source view, and clears them on
 * unbind. findRequiredViewAsType fails at bind time if an id is missing or has the wrong view
 * class.
 */
package com.v5.werewolfkill.net.ranklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;

public class RankListSingleView_ViewBinding<T extends RankListSingleView> implements Unbinder {
	protected T target;

	@UiThread
	public RankListSingleView_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.rank_list_title_tv, "field 'mTitleTv'", TextView.class);
		target.mRv = Utils.findRequiredViewAsType(source, R.id.rank_list_rv, "field 'mRv'", RecyclerView.class);
		target.mBottomTv = Utils.findRequiredViewAsType(source, R.id.rank_list_bottom_tv, "field 'mBottomTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, since the first one clears the target reference at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTitleTv = null;
		target.mRv = null;
		target.mBottomTv = null;

		this.target = null;
	}
}

/*
 * Serves a fixed list of prebuilt views as ViewPager pages. A page is added to the container when
 * the pager asks for its position and removed when the pager releases it. The view itself serves
 * as the page's key object.
 */
package com.v5.werewolfkill.net.ranklist;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the rank list, one RankListSingleView each, in the order given.
 */
public class RankListViewPagerAdapter extends PagerAdapter {
	private List<RankListSingleView> mViews;

	public RankListViewPagerAdapter(List<RankListSingleView> views) {
		mViews = views;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds only because instantiateItem returns the view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}

/*
 * Pager adapter over page views built in advance. instantiateItem adds the stored view to the
 * container, destroyItem removes it, and the view itself serves as the page key, matched by
 * equals. notifyDataSetChanged also refreshes each page's own RecyclerView adapter before the
 * pager itself.
 */
package com.evtetec.android.main.hotels.filters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class FilterPagerAdapter extends PagerAdapter {

	private final ArrayList<RecyclerView> mPageViews;

	public FilterPagerAdapter(ArrayList<RecyclerView> pages) {
		mPageViews = pages;
	}

	@Override
	public int getCount() {
		// A null page list gives zero pages.
		return mPageViews != null ? mPageViews.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mPageViews.get(position), 0);
		return mPageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void notifyDataSetChanged() {
		for (RecyclerView page : mPageViews) {
			page.getAdapter().notifyDataSetChanged();
		}
		super.notifyDataSetChanged();
	}
}

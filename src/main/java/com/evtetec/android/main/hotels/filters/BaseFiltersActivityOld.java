/*
 * Base screen for editing filters that shows one RecyclerView page per tab inside a ViewPager and
 * keeps the tab widget and the pager in step both ways. In onInitView the subclass's getTabPages
 * builds every page up front, usually through createTabPage, which asks the subclass for a fresh
 * adapter and for that tab's items. Any data those hooks read must therefore be loaded before
 * onInitView runs. The two clear buttons call overridable hooks that end by refreshing every page,
 * and the toolbar's save button hands control to the subclass's saveFilters.
 */
package com.evtetec.android.main.hotels.filters;

import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.SimpleTabWidget;
import com.evtetec.android.main.abstracts.BaseRecycleViewMultiTypeElement;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public abstract class BaseFiltersActivityOld extends LifeCycleActivity {

	private SimpleTabWidget mTabHost;

	private ViewPager mViewPager;

	/**
	 * List order sets pager positions: element i holds the tab and page shown at pager index i,
	 * and getCurrentPage and updateCurrentTab rely on this.
	 */
	private ArrayList<Pair<SimpleTabWidget.Tab, RecyclerView>> mTabPages;

	private FilterPagerAdapter mViewPagerAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.filters_ac;
	}

	@Override
	protected PseudoToolBar onInitToolbar() {
		PseudoToolBar toolBar = findViewById(R.id.filters_ac_toolbar);
		toolBar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
		toolBar.setTitle(R.string.title_filters);
		toolBar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, view -> saveFilters());
		return toolBar;
	}

	/**
	 * Tab selected when the screen opens. It returns the default tab unless a subclass overrides
	 * it to restore an earlier choice.
	 */
	protected SimpleTabWidget.Tab getSavedPositionTab() {
		return getDefaultTabPage();
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		// Every page is built here at once, and the same list feeds both the tab widget and the
		// pager adapter, so tabs and pages share indices.
		mTabPages = getTabPages();
		ArrayList<RecyclerView> pages = new ArrayList<RecyclerView>();
		mTabHost = findViewById(R.id.filters_ac_toolbar_tabs);
		for (Pair<SimpleTabWidget.Tab, RecyclerView> page : mTabPages) {
			mTabHost.addTab(page.first);
			pages.add(page.second);
		}
		// Tab widget to pager: the tab name is turned back into the enum and the pager moves to
		// the matching page.
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String s) {
				SimpleTabWidget.Tab tab = getDefaultTabPage();
				try {
					tab = SimpleTabWidget.Tab.valueOf(s);
				} catch (Exception e) {
					// unknown tab name: fall back to the default tab
				}
				updateCurrentTab(tab);
			}
		});
		mViewPager = findViewById(R.id.filters_ac_view_pager);
		mViewPagerAdapter = new FilterPagerAdapter(pages);
		// Pager to tab widget: a swipe that selects a page marks its tab as current.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				HashMap<String, String> params = new HashMap<>();
				params.put("name", mTabPages.get(position).first.name());
				mTabHost.setCurrentTab(mTabPages.get(position).first);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mViewPager.setAdapter(mViewPagerAdapter);
		findViewById(R.id.filters_ac_btn_clear_current).setOnClickListener(view ->
				clearCurrentFilters()
		);
		findViewById(R.id.filters_ac_btn_clear).setOnClickListener(view ->
				clearAllFilter()
		);
		// Runs last, once the pager and its adapter exist, so a tab-change callback fired by this
		// selection finds a pager it can move.
		mTabHost.setCurrentTab(getSavedPositionTab());
	}

	protected abstract DefaultRecyclerViewAdapter getRecyclerViewAdapter();

	protected abstract ArrayList<Pair<SimpleTabWidget.Tab, RecyclerView>> getTabPages();

	protected abstract ArrayList<BaseRecycleViewMultiTypeElement> getItemsForTab(SimpleTabWidget.Tab tab);

	/**
	 * Builds one page with its own new adapter, filled with the items the subclass returns for
	 * this tab and ending in an empty footer of indent_x2 height.
	 */
	protected RecyclerView createTabPage(SimpleTabWidget.Tab tag) {
		// The page fills both dimensions.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		RecyclerView pageRecyclerView = new RecyclerView(this);
		// Tells RecyclerView that content changes do not alter the list's own size, so it can skip
		// a relayout of its parent.
		pageRecyclerView.setHasFixedSize(true);
		pageRecyclerView.setLayoutParams(params);
		DefaultRecyclerViewAdapter adapter = getRecyclerViewAdapter();
		adapter.setDimensionsEmptyFooter(R.dimen.indent_x2);
		adapter.setData(getItemsForTab(tag));
		pageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		pageRecyclerView.setAdapter(adapter);
		return pageRecyclerView;
	}

	/**
	 * Linear search over the pages. A tab that is not in the list leaves the pager where it is,
	 * and if a tab appears twice the last match wins.
	 */
	protected void updateCurrentTab(SimpleTabWidget.Tab tab) {
		for (int i = 0; i < mTabPages.size(); i++) {
			if (mTabPages.get(i).first == tab)
				mViewPager.setCurrentItem(i);
		}
	}

	protected abstract SimpleTabWidget.Tab getDefaultTabPage();

	protected abstract void saveFilters();

	/**
	 * Maps the pager's current index back to its tab through mTabPages.
	 */
	protected SimpleTabWidget.Tab getCurrentPage() {
		return mTabPages.get(mViewPager.getCurrentItem()).first;
	}

	/**
	 * Base behaviour only redraws all pages. Overrides clear their data first and then call this
	 * so the pages rebind to the cleared values.
	 */
	protected void clearCurrentFilters() {
		mViewPagerAdapter.notifyDataSetChanged();
	}

	protected void clearAllFilter() {
		mViewPagerAdapter.notifyDataSetChanged();
	}
}

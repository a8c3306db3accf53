/*
 * Base search screen: a text field in the toolbar drives searches, and the matches fill a list
 * with an empty-state view. Typing, the IME Done key and the empty view's button all go through
 * initNewSearchRequest. For two or more characters it calls the subclass's startSearch; for fewer
 * it cancels any request and shows getDefaultList(). Subclasses deliver matches through
 * showSearchResult, which colours the field white for a non-empty list and red otherwise. The
 * query survives pause, resume and state saving through mLastSearch.
 */
package com.evtetec.android.main.searchAirportAndCities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

import java.util.List;

public abstract class BaseSearchListActivity<T> extends VolleyActivity {
	public static final String EXTRA_SEARCH_RESULT_BEAN = "extra_search_result_bean";
	/**
	 * One key serves both as the intent extra and as the saved-state key for the last query.
	 */
	public static final String EXTRA_LAST_SEARCH_STRING = "extra_last_search_bean";
	/**
	 * For example, "a" shows the default list and "ab" starts a search.
	 */
	private static final int MIN_TEXT_SEARCH_SIZE = 2;

	private DefaultListAdapter<T> mAdapter;
	private EmptyView mEmptyView;

	protected EditText mEditTextSearch;
	private String mLastSearch;

	@Override
	protected void loadDataFromExtras() {
		super.loadDataFromExtras();
		mLastSearch = getLastSearchString();
	}

	protected String getLastSearchString() {
		return getStringExtraUnsafe(EXTRA_LAST_SEARCH_STRING);
	}

	@Override
	protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
		super.loadDataFromSaveInstanceState(savedInstanceState);
		// getString may return null here, and then onResume leaves the field untouched.
		mLastSearch = savedInstanceState.getString(EXTRA_LAST_SEARCH_STRING);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_LAST_SEARCH_STRING, mLastSearch);
	}

	@Override
	protected PseudoToolBar onInitToolbar() {
		final PseudoToolBar toolBar = findViewById(R.id.base_search_list_ac_toolbar);
		toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
		mEditTextSearch = toolBar.findViewById(R.id.search_airports_toolbar_view_edit);
		mEditTextSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This fires on every change, including the programmatic setText("") from the
				// clear button and from onPause.
				initNewSearchRequest(s);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done repeats the search for the current text; returning false leaves the action
				// unconsumed.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					initNewSearchRequest(mEditTextSearch.getText().toString());
				}
				return false;
			}
		});

		toolBar.findViewById(R.id.search_airports_toolbar_view_image_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mEditTextSearch.setText("");
			}
		});
		return toolBar;
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		final ListView result = findViewById(R.id.base_search_list_ac_list);
		result.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Scrolling hides the keyboard and moves focus to the list, but only while the
				// field holds focus.
				if (mEditTextSearch.hasFocus()) {
					CommonUtils.hideKeyboard(BaseSearchListActivity.this);
					view.requestFocus();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// The subclass adapter is created once and kept, so showDefaultList and showSearchResult
		// can replace its data.
		result.setAdapter(mAdapter = getAdapter());
		mEmptyView = findViewById(R.id.base_search_list_ac_empty_view);
		mEmptyView.setViews(result);
		mEmptyView.setOnButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initNewSearchRequest(mEditTextSearch.getText().toString());
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.base_search_list_ac;
	}

	private void initNewSearchRequest(CharSequence s) {
		// The empty view is reset before each request; it relies on mEmptyView, which is set only
		// in onInitView.
		mEmptyView.setMode(EmptyView.MODE.NONE);
		if (s.length() >= MIN_TEXT_SEARCH_SIZE) {
			startSearch(s.toString());
		} else {
			cancelRequestIfExist();
			showDefaultList();
		}
	}

	protected EmptyView getEmptyView() {
		return mEmptyView;
	}

	protected void showDefaultList() {
		mAdapter.setData(getDefaultList());
		setSearchFieldValid(true);
	}

	@Override
	protected void updateViewFromSource() {
		super.updateViewFromSource();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mLastSearch != null) {
			// setText fires onTextChanged, so restoring the query also reruns the search; the
			// cursor is then put at the end.
			mEditTextSearch.setText(mLastSearch);
			mEditTextSearch.setSelection(mLastSearch.length());
		}
	}

	@Override
	protected void onPause() {
		// While not finishing, the query is saved and then cleared; clearing fires onTextChanged
		// with "", which cancels any request and shows the default list until onResume restores
		// the text.
		if (!isFinishing()) {
			mLastSearch = mEditTextSearch.getText().toString();
			mEditTextSearch.setText("");
		}
		super.onPause();
	}

	@Override
	public void onHomeButtonClick() {
		// The result is set and the keyboard hidden before the superclass handles the home button.
		setResult(RESULT_CANCELED);
		CommonUtils.hideKeyboard(this);
		super.onHomeButtonClick();
	}

	protected void showSearchResult(List<T> result) {
		mAdapter.setData(result);
		if (result != null) {
			// A null or empty result turns the field red; for example, zero matches gives false.
			setSearchFieldValid(result.size() > 0);
		} else {
			setSearchFieldValid(false);
		}
	}

	protected abstract void cancelRequestIfExist();

	protected abstract void startSearch(String text);

	protected abstract DefaultListAdapter<T> getAdapter();

	protected abstract List<T> getDefaultList();

	/**
	 * The colour is the only signal of validity here; nothing else is changed.
	 */
	private void setSearchFieldValid(boolean isValid) {
		if (isValid) {
			mEditTextSearch.setTextColor(getResources().getColor(R.color.white));
		} else {
			mEditTextSearch.setTextColor(getResources().getColor(R.color.red));
		}
	}
}

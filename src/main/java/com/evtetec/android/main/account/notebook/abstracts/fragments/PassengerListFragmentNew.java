/*
 * RecyclerView passenger list fragment with a custom toolbar that offers an add button, a search
 * mode with text filtering, and pull-to-refresh. The toolbar view is created in onInitToolbar, and
 * updateViewFromSource, the search callback and onBackPress use it later, so toolbar setup must
 * come first. The passenger list and the search-mode flag survive instance-state saving.
 * updateViewFromSource pushes both to the adapter and the toolbar. Search text runs the adapter's
 * filter, and the toolbar shows an empty state when nothing matches.
 */
package com.evtetec.android.main.account.notebook.abstracts.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.PassengerCreateSaveActivity;
import com.evtetec.android.main.account.notebook.PassengerListAdapter;
import com.evtetec.android.main.account.notebook.views.PassengerListToolbarView;

import java.util.ArrayList;
import java.util.List;

public abstract class PassengerListFragmentNew extends VolleyFragment implements PassengerListToolbarView.OnToolBarClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Same key as in PassengerListFragment.
     */
    private static final String EXTRA_CURRENT_PASSENGERS = "extra_current_passengers";
    private static final String SAVE_INSTANCE_STATE_IS_SEARCH_MODE = "save_instance_state_is_search_mode";

    private ArrayList<PassengerBean> mPassengerList = new ArrayList<>();

    /**
     * Mirrors the toolbar's search mode so it can be saved and restored. It is set by the toolbar
     * callback, by setSearchMode and by back press.
     */
    private boolean mIsSearchMode;

    @Override
    protected View inflateFragmentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passenger_toolbar_list_fr, container, false);
    }

    @Override
    protected PseudoToolBar onInitToolbar(final View rootView) {
        final PseudoToolBar toolBar = rootView.findViewById(R.id.passenger_toolbar_list_fr_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.MENU, getActivity());
        // mToolbarView is assigned only here, and the methods below that use it depend on this
        // having run.
        mToolbarView = new PassengerListToolbarView(getActivity());
        mToolbarView.setOnToolBarClickListener(this);
        toolBar.addCustomView(mToolbarView);
        return toolBar;
    }

    protected PassengerListToolbarView getToolbarView() {
        return mToolbarView;
    }

    private PassengerListToolbarView mToolbarView;

    @Override
    protected void onInitView(final View rootView) {
        super.onInitView(rootView);
        final RecyclerView recyclerView = rootView.findViewById(R.id.passenger_toolbar_list_fr_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(getAdapter());
    }


    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        setData(getPassengerList());
        // Restoring state only sets the flag, so the toolbar is brought in line here.
        mToolbarView.setSearchMode(mIsSearchMode);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_CURRENT_PASSENGERS, getPassengerList());
        outState.putBoolean(SAVE_INSTANCE_STATE_IS_SEARCH_MODE, mIsSearchMode);
    }

    @Override
    protected void loadDataFromSaveInstanceState(final Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        mIsSearchMode = savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_IS_SEARCH_MODE);
        // The list key must be present: a null from getSerializable makes addAll throw.
        setPassengerList((ArrayList<PassengerBean>) savedInstanceState.getSerializable(EXTRA_CURRENT_PASSENGERS));
    }

    protected void setData(final List<PassengerBean> passengers) {
        getAdapter().setData(passengers);
    }

    protected void setSearchMode(final boolean isSearch){
        // Updates the field and the toolbar together so they stay in step.
        mIsSearchMode = isSearch;
        getToolbarView().setSearchMode(isSearch);
    }

    public ArrayList<PassengerBean> getPassengerList() {
        return mPassengerList;
    }

    public void setPassengerList(final ArrayList<PassengerBean> passengerList) {
        mPassengerList.clear();
        // Copies into the existing list object rather than replacing it.
        mPassengerList.addAll(passengerList);
    }

    private void setFilteredString(final CharSequence text) {
        getAdapter().getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(final int count) {
                // Tells the toolbar whether the search matched nothing.
                mToolbarView.setEmptySearch(count == 0);
            }
        });
    }

    @Override
    public void onAddButtonClick() {
        // This class does not handle the result of the create screen.
        startActivityForResult(new Intent(getActivity(), PassengerCreateSaveActivity.class), PassengerCreateSaveActivity.REQUEST_CODE);
    }

    @Override
    public boolean onBackPress() {
        // While searching, back leaves search mode and returns true to consume the press instead
        // of navigating.
        if (mToolbarView.isSearchMode()) {
            mIsSearchMode = false;
            mToolbarView.setSearchMode(false);
            return true;
        }
        return super.onBackPress();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list through the inherited loadDataFromService, calling
        // removeProgress first.
        removeProgress();
        loadDataFromService();
    }

    @Override
    public void onSearchMode(final boolean isSearchMode) {
        // Only records the flag, because the toolbar reports a change it has already made.
        mIsSearchMode = isSearchMode;
    }

    @Override
    public void onTextSearchChanged(final CharSequence text) {
        // Every text change reruns the adapter's filter.
        setFilteredString(text);
    }

    /**
     * RecyclerView adapter that also offers setData and getFilter.
     */
    protected abstract PassengerListAdapter getAdapter();
}

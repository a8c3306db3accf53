/*
 * Hotel filter screen with three tabs, cost, accommodation and amenities, whose pages edit a
 * HotelListParams taken from the intent extras. It uses the first stored FilterInfoBean. The clear
 * buttons reset the whole params or only the current tab's part, then refresh the pages. Save
 * returns the edited params with RESULT_OK and closes the screen.
 */
package com.evtetec.android.main.hotels.filters;

import android.content.Intent;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.common.views.SimpleTabWidget;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.BaseRecycleViewMultiTypeElement;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;
import com.evtetec.android.main.hotels.beans.FilterInfoBean;
import com.evtetec.android.network.requests.params.HotelListParams;

import java.util.ArrayList;

public class HotelFiltersActivity extends BaseFiltersActivityOld {

    public static final String EXTRA_KEY_FILTER_INFO = "extra_key_filter_info";

    public static final int REQUEST_CODE = 302;

    private FilterInfoBean mFilterInfo;
    private HotelListParams mParams;

    /**
     * mParams and mFilterInfo are read here and passed to every page adapter that getTabPages
     * creates, so they must be set before the pages are built.
     */
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Uses the same extras key that saveFilters writes back, so the caller gets the edited
        // params under the key it sent.
        mParams = (HotelListParams) getSerializableExtra("extras_key_hotel_list_params");
        mFilterInfo = DatabaseFactory.INSTANCE.getObjectFirst(FilterInfoBean.class);
    }

    @Override
    protected ArrayList<Pair<SimpleTabWidget.Tab, RecyclerView>> getTabPages() {
        // Insertion order fixes tab and pager order: COST at index 0, ACCOMMODATION at 1,
        // AMENITIES at 2. COST is also the default tab.
        ArrayList<Pair<SimpleTabWidget.Tab, RecyclerView>> pairs = new ArrayList<Pair<SimpleTabWidget.Tab, RecyclerView>>();
        pairs.add(new Pair<SimpleTabWidget.Tab, RecyclerView>(SimpleTabWidget.Tab.COST, createTabPage(SimpleTabWidget.Tab.COST)));
        pairs.add(new Pair<SimpleTabWidget.Tab, RecyclerView>(SimpleTabWidget.Tab.ACCOMMODATION, createTabPage(SimpleTabWidget.Tab.ACCOMMODATION)));
        pairs.add(new Pair<SimpleTabWidget.Tab, RecyclerView>(SimpleTabWidget.Tab.AMENITIES, createTabPage(SimpleTabWidget.Tab.AMENITIES)));
        return pairs;
    }

    @Override
    protected SimpleTabWidget.Tab getDefaultTabPage() {
        return SimpleTabWidget.Tab.COST;
    }

    @Override
    protected DefaultRecyclerViewAdapter getRecyclerViewAdapter() {
        // Each page gets a new adapter, but all of them receive the same mParams and mFilterInfo
        // references.
        return new HotelFiltersRecyclerViewAdapter(this, mParams, mFilterInfo);
    }

    @Override
    protected ArrayList<BaseRecycleViewMultiTypeElement> getItemsForTab(SimpleTabWidget.Tab tab) {
        // Starts as an empty list, so a tab not handled below yields an empty page.
        ArrayList<BaseRecycleViewMultiTypeElement> values = new ArrayList<BaseRecycleViewMultiTypeElement>();
        switch (tab) {
            case COST:
                values = getCostElements();
                break;
            case ACCOMMODATION:
                values = getAccommodationElements();
                break;
            case AMENITIES:
                values = getAmenitiesElements();
                break;
        }
        return values;
    }

    private ArrayList<BaseRecycleViewMultiTypeElement> getCostElements() {
        ArrayList<BaseRecycleViewMultiTypeElement> elements = new ArrayList<BaseRecycleViewMultiTypeElement>();
        // Item order here is display order: the item built with 1 sits above the one built with 0.
        elements.add(new HotelsFilterListItem(1, null));
        elements.add(new HotelsFilterListItem(0, null));
        return elements;
    }

    private ArrayList<BaseRecycleViewMultiTypeElement> getAccommodationElements() {
        ArrayList<BaseRecycleViewMultiTypeElement> elements = new ArrayList<BaseRecycleViewMultiTypeElement>();
        elements.add(new HotelsFilterListItem(2, null));
        return elements;
    }

    private ArrayList<BaseRecycleViewMultiTypeElement> getAmenitiesElements() {
        ArrayList<BaseRecycleViewMultiTypeElement> elements = new ArrayList<BaseRecycleViewMultiTypeElement>();
        elements.add(new HotelsFilterListItem(3, null));
        return elements;
    }

    @Override
    protected void clearAllFilter() {
        // The params are reset before super refreshes the pages, so the rebound items show the
        // cleared values.
        mParams.clearFilters();
        super.clearAllFilter();
    }

    @Override
    protected void clearCurrentFilters() {
        // The tab is derived from the pager's current position, so only the visible tab's part of
        // the params is cleared.
        SimpleTabWidget.Tab tab = getCurrentPage();
        switch (tab) {
            case COST:
                mParams.clearCostFilters();
                break;
            case ACCOMMODATION:
                mParams.clearAccommodationFilters();
                break;
            case AMENITIES:
                mParams.clearAmenitiesFilters();
                break;
        }
        // The refresh redraws every page, not only the current one.
        super.clearCurrentFilters();
    }

    @Override
    protected void saveFilters() {
        final Intent intent = new Intent();
        intent.putExtra("extras_key_hotel_list_params", mParams);
        // Passes the same params object that the pages were given.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling and sets no result here, so edits reach the
        // caller only through Save.
        super.onBackPressed();
    }
}

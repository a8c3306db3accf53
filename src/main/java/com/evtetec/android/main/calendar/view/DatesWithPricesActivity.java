/*
 * Shows a seven-column calendar of dates with price markers, a header row of weekday names above
 * it, and a four-column panel of price types that can be shown or hidden. onInitView builds three
 * RecyclerViews. Each has its own adapter, which maps layout-resource view types to holders, and
 * its own GridLayoutManager, whose span lookup decides which items take one cell and which take a
 * whole row. The presenter created in initPresenter later pushes lists of items through
 * showDaysOfWeek, showDates and showPriceTypes. Holders of dates, plane cells and price types
 * report taps back to that same presenter. onInitView must run before any show or hide call,
 * because it fills the view fields those methods use.
 */
package com.evtetec.android.main.calendar.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.requets.RequestsMvpActivity;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.EmptyListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesPresenterToView;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesViewToPresenter;
import com.evtetec.android.main.calendar.presenter.DatesWithPricesPresenter;

import java.util.ArrayList;

import org.threeten.bp.DayOfWeek;

public class DatesWithPricesActivity
        extends RequestsMvpActivity
        implements DatesWithPricesPresenterToView {

    private RecyclerView mRecyclerDaysOfWeek;
    private RecyclerView mRecyclerDatesView;
    private RecyclerView mRecyclerPrices;
    /**
     * Wraps the price list; hidePriceTypes sets it to GONE to remove the whole price panel from
     * the layout.
     */
    private FrameLayout mFramePrices;

    /**
     * Called by the base class to create the presenter; savedInstanceState is null on a fresh
     * start.
     */
    @Override
    protected DatesWithPricesViewToPresenter initPresenter(Bundle savedInstanceState) {
        return new DatesWithPricesPresenter(this, savedInstanceState);
    }

    @Override
    protected DatesWithPricesViewToPresenter getPresenter() {
        // Narrows the presenter held by the base class to the type created in initPresenter, so it
        // can be handed to holders as their tap listener.
        return (DatesWithPricesViewToPresenter) super.getPresenter();
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.dates_with_prices_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        return toolBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dates_with_prices_ac;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // DayOfWeek has seven values, so both calendar grids use seven columns, one per weekday.
        int columnsCount = DayOfWeek.values().length;

        //Дни недели
        RecyclerUniversalAdapter adapterDaysOfWeek = new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, @NonNull View view) {
                // View types are layout resource ids, so the same ids serve as switch cases here
                // and in the span lookup; any other type gets null.
                switch (viewType) {
                    case DatesWithPricesListItemDayOfWeek.VIEW_TYPE:
                        return DatesWithPricesListItemDayOfWeek.getHolder(view);
                    default:
                        return null;
                }
            }
        };

        mRecyclerDaysOfWeek = findViewById(R.id.dates_with_prices_ac_recycler_days_of_week);
        mRecyclerDaysOfWeek.setAdapter(adapterDaysOfWeek);
        mRecyclerDaysOfWeek.setHasFixedSize(true);

        GridLayoutManager managerDaysOfWeek = new GridLayoutManager(
                this,
                columnsCount
        );
        // GridLayoutManager passes an adapter position, so the type at that position is looked up
        // first; a weekday takes one of the seven cells and anything else fills the row.
        managerDaysOfWeek.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int viewType) {
                final int viewTypeAtAdapter = adapterDaysOfWeek.getItemViewType(viewType);

                switch (viewTypeAtAdapter) {
                    case DatesWithPricesListItemDayOfWeek.VIEW_TYPE:
                        return 1;
                    default:
                        return columnsCount;
                }
            }
        });

        mRecyclerDaysOfWeek.setLayoutManager(managerDaysOfWeek);

        //даты
        RecyclerUniversalAdapter adapterDates = new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, @NonNull View view) {
                switch (viewType) {
                    case DatesWithPricesListItemDate.VIEW_TYPE:
                        // Date cells and plane cells receive the presenter as their tap listener;
                        // disabled dates, month headers and empty cells get none.
                        return DatesWithPricesListItemDate.getHolder(view, getPresenter());
                    case DatesWithPricesListItemDisabledDate.VIEW_TYPE:
                        return DatesWithPricesListItemDisabledDate.getHolder(view);
                    case DatesWithPricesListItemMonth.VIEW_TYPE:
                        return DatesWithPricesListItemMonth.getHolder(view);
                    case R.layout.empty_list_item:
                        return EmptyListItem.getHolder(view);
                }

                // Plane layouts are not switch cases; they are recognised through the four layout
                // ids held by DatesWithPricesListItemMultiPlanes.
                if (DatesWithPricesListItemMultiPlanes.isViewTypeForAnyOfPlanes(viewType))
                    return DatesWithPricesListItemMultiPlanes.getHolder(view, getPresenter());

                return null;
            }
        };

        mRecyclerDatesView = findViewById(R.id.dates_with_prices_ac_recycler_dates);
        mRecyclerDatesView.setAdapter(adapterDates);
        mRecyclerDatesView.setHasFixedSize(true);
        // Keeps up to 20 off-screen cells bound before they go to the shared pool, which cuts
        // rebinding when scrolling back.
        mRecyclerDatesView.setItemViewCacheSize(20);

        GridLayoutManager managerDates = new GridLayoutManager(
                this,
                columnsCount
        );
        managerDates.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int viewType) {
                final int viewTypeAtAdapter = adapterDates.getItemViewType(viewType);

                // Example: a month header spans all seven columns and so sits alone on its row,
                // while dates, disabled dates, empty cells and plane cells take one column each,
                // so seven of them fill a row. Unknown types fall back to a full row.
                switch (viewTypeAtAdapter) {
                    case DatesWithPricesListItemDate.VIEW_TYPE:
                    case R.layout.empty_list_item:
                    case DatesWithPricesListItemDisabledDate.VIEW_TYPE:
                        return 1;
                    case DatesWithPricesListItemMonth.VIEW_TYPE:
                        return columnsCount;
                    default:
                        return DatesWithPricesListItemMultiPlanes
                                .isViewTypeForAnyOfPlanes(viewTypeAtAdapter) ? 1 : columnsCount;
                }
            }
        });

        mRecyclerDatesView.setLayoutManager(managerDates);

        //PriceType
        RecyclerUniversalAdapter adapterPrices = new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, @NonNull View view) {
                switch (viewType) {
                    case R.layout.dates_with_prices_list_item_price_type:
                        return DatesWithPricesListItemPriceType.getHolder(view, getPresenter());
                    case R.layout.dates_with_prices_list_item_no_network:
                        return DatesWithPricesListItemNoNetwork.getHolder(view, getPresenter());
                    case R.layout.dates_with_prices_list_item_no_prices:
                        return DatesWithPricesListItemNoPrices.getHolder(view, getPresenter());
                    default:
                        return null;
                }
            }
        };

        mRecyclerPrices = findViewById(R.id.dates_with_prices_ac_recycler_prices);
        mRecyclerPrices.setAdapter(adapterPrices);
        mRecyclerPrices.setHasFixedSize(true);

        // The price panel uses its own four-column grid, independent of the seven weekday columns.
        GridLayoutManager managerPrices = new GridLayoutManager(
                this,
                4
        );
        managerPrices.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int viewType) {
                final int viewTypeAtAdapter = adapterPrices.getItemViewType(viewType);

                // Each price type takes one of four cells, so four fit in a row; the no-network
                // and no-prices items span all four and stand alone.
                switch (viewTypeAtAdapter) {
                    case R.layout.dates_with_prices_list_item_price_type:
                        return 1;
                    default:
                        return 4;
                }
            }
        });

        mRecyclerPrices.setLayoutManager(managerPrices);

        mFramePrices = findViewById(R.id.dates_with_prices_ac_frame_price_types);
    }

    @Override
    public void showDaysOfWeek(ArrayList<RecyclerUniversalItem> daysOfWeek) {
        // Hands the new list to the shared helper, which updates the adapter of this RecyclerView.
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerDaysOfWeek, daysOfWeek);
    }

    @Override
    public void showDates(ArrayList<RecyclerUniversalItem> dates) {
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerDatesView, dates);
    }

    @Override
    public void showDates(ArrayList<RecyclerUniversalItem> dates, int scrollTo) {
        // The data is updated before scrolling, so scrollTo is a position in the new dates list.
        showDates(dates);
        mRecyclerDatesView.scrollToPosition(scrollTo);
    }

    @Override
    public void showPriceTypes(ArrayList<RecyclerUniversalItem> priceTypes) {
        // The frame is made visible before the list is filled, so any later call here undoes an
        // earlier hidePriceTypes.
        mFramePrices.setVisibility(View.VISIBLE);
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerPrices, priceTypes);
    }

    @Override
    public void hidePriceTypes() {
        // GONE, unlike INVISIBLE, frees the panel's space for the rest of the layout.
        mFramePrices.setVisibility(View.GONE);
    }

}

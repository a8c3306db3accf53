/*
 * Shows the user's orders as a list grouped under month headings, read from a local database and
 * refreshed by a server request. initRequests attaches callbacks to the shared order-list update
 * request; both loadDataFromService and the swipe handler fire that request, and a success
 * rebuilds the list from the database through updateViewFromSource. getData filters by the current
 * category and search text, sorts by the chosen date and inserts a heading row whenever month or
 * year changes. It also sets mIsEmptyCache, which decides between full-screen empty or error
 * states and dialogs or toolbar progress. Toolbar callbacks rebuild the list, and item clicks open
 * flight or hotel detail screens whose RESULT_OK return triggers another load.
 */
package com.evtetec.android.main.account.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.orders.abstracts.BaseOrderListBean;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.utils.OrderCategories;
import com.evtetec.android.main.account.orders.utils.OrderListMultiTypeElement;
import com.evtetec.android.main.account.orders.utils.OrdersDateComparator;
import com.evtetec.android.main.account.orders.views.OrderListToolbarView;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;
import com.evtetec.android.main.flights.searchParams.BottomSheetLikeAppDialog;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.network.requests.params.OrderListUpdateParams;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.evtetec.core.common.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends VolleyFragment implements
        OrderListAdapter.OnOrderListItemClickListener,
        OrderListToolbarView.OnToolBarClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed as the dialog tag when the error dialogs are shown.
     */
    public static final String TAG = "OrderListFragment";

    /**
     * Static, so it is shared by every instance; each ItemClick replaces it with a fresh map
     * holding that click's analytics parameters.
     */
    public static HashMap<String, Object> clickOnOrderItem;
    /**
     * Decided once in onCreate and cleared after the dialog is shown in onInitView, so one
     * fragment instance shows the dialog at most once even if its view is rebuilt.
     */
    private boolean isNeedShowLikeAppDialog = false;

    private EmptyView mEmptyView;
    private SwipeRefreshLayout mRefreshList;
    private OrderListAdapter mOrderListAdapter;
    private OrderListToolbarView mToolbarView;

    /**
     * The filter and search text used by every list rebuild; a new instance starts with all
     * categories and no search text.
     */
    private OrderCategories mCurrentCategory = OrderCategories.All;
    private String mSearchString = "";

    /**
     * Selects which date of each order is used both for sorting and for the month grouping in
     * getData.
     */
    private OrdersDateComparator.Sort mSort = OrdersDateComparator.Sort.DATE_OF_CREATE;

    /**
     * if cache is empty, true, else false
     */
    private boolean mIsEmptyCache;

    private ProfileRouter router;
    /**
     * The router is handed over through a field rather than the argument bundle.
     */
    public static OrderListFragment newInstance(ProfileRouter router){
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.router = router;
        return orderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNeedShowLikeAppDialog = LikeAppData.isNeedShowBannerForSingedUser();
    }

    @Override
    protected PseudoToolBar onInitToolbar(View contentView) {
        PseudoToolBar toolbar = contentView.findViewById(R.id.order_list_fr_toolbar);
        // The fragment registers itself as the toolbar's listener below, so category, search and
        // sort changes all come back to the callbacks in this class.
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());

        //init toolbar view
        mToolbarView = new OrderListToolbarView(getActivity());
        mToolbarView.setOnToolBarClickListener(this);
        toolbar.addCustomView(mToolbarView);

        return toolbar;
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_fr, container, false);

        return view;
    }

    @Override
    protected void onInitView(View contentView) {
        super.onInitView(contentView);

        // Analytics event sent each time the view is initialised.
        HashMap<String, Object> OpenOrderList = new HashMap<String, Object>();
        OpenOrderList.put("eventType", "openScreen");
        OpenOrderList.put("screenName", "OrderList");

        SessionManager.sendAppMetricaAnalytics("ЛК. Заказы", OpenOrderList);

        if (isNeedShowLikeAppDialog) {
            new BottomSheetLikeAppDialog(
                getActivity(),
                R.style.LikeAppDialog
            ).show();
            isNeedShowLikeAppDialog = false;
        }

        mRefreshList = contentView.findViewById(R.id.order_list_fr_list_refresh);
        mRefreshList.setOnRefreshListener(this);
        setSwipeLayout(mRefreshList);
        // The adapter reports item clicks back through ItemClick, with the row position and its
        // view type.
        mOrderListAdapter = new OrderListAdapter(getActivity(), this);
        RecyclerView rv = contentView.findViewById(R.id.order_list_fr_list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rv.setAdapter(mOrderListAdapter);

        mEmptyView = contentView.findViewById(R.id.order_list_fr_empty_view);
        // The empty view starts in NONE mode, so the list area stays visible until a request
        // result sets another mode.
        mEmptyView.setViews(mRefreshList);
        mEmptyView.setMode(EmptyView.MODE.NONE);
        // The button on the empty or error view retries the server load.
        mEmptyView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataFromService();
            }
        });
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Search mode is closed on each rebuild, but mSearchString is kept, so the list stays
        // filtered by the last search text.
        mToolbarView.setSearchMode(false);
        //init list
        mOrderListAdapter.setData(getData(mCurrentCategory, mSearchString));
    }

    public void clearSearch(){
        mToolbarView.setSearchMode(false);
    }

    @Override
    protected void initRequests() {
        // Callbacks for the singleton update request; every result, whether from a first load, a
        // retry or a swipe, lands here.
        addRequest(VolleyManager.INSTANCE.getOrderListUpdateRequest(), new OnResponseListenerVolley() {

            @Override
            public void onSuccess(Object responseCode) {
                removeProgress();

                // Rebuilding from the database also recomputes mIsEmptyCache, which the check
                // below relies on.
                updateViewFromSource();

                if (mIsEmptyCache){
                    mEmptyView.setMode(EmptyView.MODE.EMPTY);
                } else {
                    mEmptyView.setMode(EmptyView.MODE.NONE);
                }
                onRefreshUpdate = false;
            }

            @Override
            public void onDataError(ErrorMessage errorMessage) {
                removeProgress();

                // With no cached orders the error fills the screen; otherwise a dialog is shown
                // and the cached list stays visible.
                if (mIsEmptyCache){
                    mEmptyView.setMode(EmptyView.MODE.ERROR);
                } else {
                    showDataErrorDialog(errorMessage.getMessage(), TAG);
                }
                onRefreshUpdate = false;
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // For AuthError the progress and error display are left as they are; only the
                // refresh flag is reset.
                if (networkError != NetworkError.AuthError) {
                    removeProgress();
                    if (mIsEmptyCache) {
                        mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
                    } else {
                        showInternetErrorDialog(TAG);
                    }
                }
                onRefreshUpdate = false;
            }
        });
    }


    @Override
    protected void loadDataFromService() {
        // Progress style: SWIPE if the user pulled to refresh, otherwise FULL_SCREEN when the last
        // getData found no orders, otherwise TOOLBAR over the existing list.
        setProgressMode(
            mRefreshList.isRefreshing()
                ? ProgressMode.SWIPE
                : mIsEmptyCache
                    ? ProgressMode.FULL_SCREEN
                    : ProgressMode.TOOLBAR
        );

        // The stored timestamp goes into the request parameters; when nothing is stored, the fixed
        // default is used.
        long lastUpdate = PreferenceManager.INSTANCE.getLong(
            "key_preference_last_update_orders",
            1218202489000L
        );


        VolleyManager.INSTANCE.getOrderListUpdateRequest().request(new OrderListUpdateParams(lastUpdate));
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Always true, so a server load is requested whenever the base class asks.
        return true;
    }

    /**
     *
     * @return - sorted orders with a title element before each new month
     */
    private List<OrderListMultiTypeElement> getData(OrderCategories category, String searchString) {
        // Raw list; each element is cast to BaseOrderListBean in the loop below.
        List unSortedList = DatabaseFactory.INSTANCE.getOrdersSorted(category, searchString);
        // Sorted in place, so the month grouping below sees orders in comparator order.
        Collections.sort(unSortedList, new OrdersDateComparator(mSort));

        // Side effect: every caller of getData updates mIsEmptyCache, including the search and
        // sort callbacks.
        mIsEmptyCache = unSortedList.size() == 0;

        List<OrderListMultiTypeElement> list = new ArrayList<>();

        // tmpAddedCD holds the date of the last heading added; tmpServiceCD holds the current
        // order's date.
        Calendar tmpAddedCD = Calendar.getInstance();
        Calendar tmpServiceCD = Calendar.getInstance();

        for (int i = 0; i < unSortedList.size(); i++){
            BaseOrderListBean item = (BaseOrderListBean) unSortedList.get(i);

            if (mSort == OrdersDateComparator.Sort.DATE_OF_CREATE){
                tmpServiceCD.setTimeInMillis(item.getDateCreatedUnix());
            } else {
                tmpServiceCD.setTimeInMillis(item.getFirstDateUnix());
            }


            //add a month title when the month changes
            if (i == 0 || tmpAddedCD.get(Calendar.MONTH) != tmpServiceCD.get(Calendar.MONTH)
                    || tmpAddedCD.get(Calendar.YEAR) != tmpServiceCD.get(Calendar.YEAR)){

                if (mSort == OrdersDateComparator.Sort.DATE_OF_CREATE){
                    tmpAddedCD.setTimeInMillis(item.getDateCreatedUnix());
                } else {
                    tmpAddedCD.setTimeInMillis(item.getFirstDateUnix());
                }

                // View type 2 marks a heading row; its text is the standalone month name and year
                // of that heading's date.
                list.add(new OrderListMultiTypeElement(
                        2,
                        DateConverter.getString(tmpAddedCD.getTimeInMillis(), "LLLL yyyy")
                ));
            }

            // View type 0 is a flight order and 1 is any other order; ItemClick branches on these
            // same values.
            list.add(new OrderListMultiTypeElement(
                    item instanceof OrderListFlightBean ? 0 : 1, unSortedList.get(i)
            ));
        }

        // Tells the toolbar whether the current filter produced no rows.
        mToolbarView.setEmptySearch(list.size() == 0);
        return list;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 701 - flight order, 700 - hotel order
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == RequestAndResultCodes.ORDER_DETAILS
                        || requestCode == RequestAndResultCodes.FLIGHTS_ORDER_INFO)) {
            // A details screen returning OK triggers a new server load.
            this.loadDataFromService();
        }
    }

    @Override
    public void onCategorySelect(OrderCategories category) {

        sendCategoryToAnalytics(category);

        // The new category is passed directly, because mCurrentCategory is updated only after the
        // list has been set.
        List<OrderListMultiTypeElement> sortedList = getData(category, mSearchString);
        mIsEmptyCache = sortedList.size() == 0;
        if (mIsEmptyCache){
            mEmptyView.setMode(EmptyView.MODE.EMPTY);
        } else {
            mEmptyView.setMode(EmptyView.MODE.NONE);
        }
        mOrderListAdapter.setData(sortedList);
        mCurrentCategory = category;
    }

    @Override
    public void onTextSearchChanged(CharSequence textSearch) {
        // The text is kept so that later category and sort changes reuse it.
        mSearchString = textSearch.toString();
        mOrderListAdapter.setData(getData(mCurrentCategory, mSearchString));
    }

    @Override
    public void onSortTypeChanged(OrdersDateComparator.Sort sortType) {
        // Rebuilds with the same category and search text, so only order and grouping change.
        this.mSort = sortType;
        mOrderListAdapter.setData(getData(mCurrentCategory, mSearchString));
    }
    
    /**
     * Set true by onRefresh and reset to false by each response callback.
     */
    boolean onRefreshUpdate;
    
    @Override
    public void onRefresh() {
        onRefreshUpdate = true;
        setProgressMode(ProgressMode.SWIPE);
        // A swipe refresh always sends the fixed default timestamp instead of the stored one.
        VolleyManager.INSTANCE.getOrderListUpdateRequest().request(new OrderListUpdateParams(1218202489000L));
    }

    @Override
    public void ItemClick(int position, int type) {

        // A new map per click replaces the shared static one.
        clickOnOrderItem = new HashMap<>();


        // The position belongs to an order row, so the cast to BaseOrderListBean holds; heading
        // rows are type 2 and match neither branch below.
        BaseOrderListBean item = (BaseOrderListBean) mOrderListAdapter.getItem(position);
        String orderId = item.getOrderId();
        String orderNumber = item.getOrderNumber();
        String orderStatus = item.getStatus().toString();

        clickOnOrderItem.put("order_number", orderNumber);
        clickOnOrderItem.put("order_status", orderStatus);
        clickOnOrderItem.put("eventType", "interaction");
        clickOnOrderItem.put("screenName", "OrderList");

        if (type == 0) {

            clickOnOrderItem.put("order_type", "avia");
            SessionManager.sendAppMetricaAnalytics("ЛК. Заказы. Клик на заказ", clickOnOrderItem);

            // Archived flight orders are not opened; a dialog naming the order number is shown
            // instead.
            if (item.isArchive()) {
                showActionWarningDialog(
                    String.format(
                        getString(R.string.message_cannot_show_archive_order),
                        item.getOrderNumber()
                    ),
                    R.string.button_ok, "dialog_tag_no_action");
            } else {
                FlightsOrderParams params = new FlightsOrderParams();
                params.addOrderId(orderId);
                Intent intent = new Intent(getActivity(), FlightsOrderActivity.class);
                intent.putExtra("extras_key_flight_order_params", params);
                intent.putExtra("extras_key_flight_order_number", orderNumber);
                LikeAppData.newSuccessOperation();
                // The request code is matched in onActivityResult, so an OK result reloads the
                // list.
                startActivityForResult(
                    intent,
                    RequestAndResultCodes.FLIGHTS_ORDER_INFO
                );
            }
        } else if (type == 1) {
            clickOnOrderItem.put("order_type", "avia");
            SessionManager.sendAppMetricaAnalytics("ЛК. Заказы. Клик на заказ", clickOnOrderItem);

            // Hotel details open with only the order id, under the ORDER_DETAILS request code.
            startActivityForResult(
                new Intent(getActivity(), OrderHotelActivity.class)
                    .putExtra("extra_hotel_order_id", orderId),
                RequestAndResultCodes.ORDER_DETAILS
            );
        }
    }

    @Override
    public boolean onBackPress() {
        // Leaves search mode before the base class handles back.
        mToolbarView.setSearchMode(false);
        return super.onBackPress();
    }

    @Override
    public boolean onHomeButtonClick() {
        // Leaves search mode before the base class handles the home button.
        mToolbarView.setSearchMode(false);
        return super.onHomeButtonClick();
    }

    /**
     * Only the flight and hotel filters send an event; any other category sends nothing.
     */
    private void sendCategoryToAnalytics(OrderCategories category) {
        HashMap<String, Object> optionsClick = new HashMap<>();

        optionsClick.put("eventType", "interaction");
        optionsClick.put("screenName", "OrderList");

        if (category == OrderCategories.FLIGHT) {
            SessionManager.sendAppMetricaAnalytics("ЛК. Заказы. Клик на фильтр Авиабилеты", optionsClick);
        }
        else if (category == OrderCategories.HOTEL) {
            SessionManager.sendAppMetricaAnalytics("ЛК. Заказы. Клик на фильтр Отели", optionsClick);
        }
    }
}

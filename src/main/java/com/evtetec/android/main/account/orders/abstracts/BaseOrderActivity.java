/*
 * Shows a single order in a list screen. The order comes from the local database first and is then
 * refreshed from the server through a Volley request. loadDataFromExtras resolves the cached order
 * via getOrder, and updateViewFromSource builds the toolbar subtitle and passes the rows from
 * getData to the subclass adapter. runOrderRequest sends the request, and the listener registered
 * in initRequests stores the reply in mOrder and redraws. mIsEmptyCache, recomputed on each
 * redraw, decides which progress indicator runs and whether a failure fills the screen or only
 * shows the retry bar.
 */
package com.evtetec.android.main.account.orders.abstracts;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.RetryBarView;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.core.abstracts.BaseMultiTypeElement;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.parser.errors.ServicesAvailabilityError;
import com.evtetec.android.network.requests.params.OrderParams;

import java.util.List;

public abstract class BaseOrderActivity extends VolleyActivityWithAuth
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static final int REQUEST_CODE = 700;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Resolving the order here, before the first redraw, lets updateViewFromSource and
        // isNeedLoadFromServer see either the cached order or null.
        mOrder = getOrder();
    }

    protected abstract String getOrderId();
    protected abstract String getCartId();

    /**
     * Called only while mOrder is non-null, to turn the order into the list's row elements.
     */
    protected abstract List<? extends BaseMultiTypeElement> getData(OrderBean pOrder);

    /**
     * Called once to attach the list adapter and again on every redraw to push data. It must
     * return the same attached instance each time, or new rows never reach the ListView.
     */
    protected abstract <T extends DefaultListAdapter> T getAdapter();

    private SwipeRefreshLayout mRefreshLayout;
    private EmptyView mEmptyView;
    private RetryBarView mRetryBar;
    private ListView mListView;

    /**
     * True when no order was available at the last redraw. It selects full-screen progress and
     * empty-view error states instead of toolbar or swipe progress and the retry bar.
     */
    private boolean mIsEmptyCache;
    private OrderBean mOrder;


    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar init = (PseudoToolBar) findViewById(R.id.order_ac_toolbar);
        init.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        init.setTitle(R.string.label_order);

        return init;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ac;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.order_ac_swipe_refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        setSwipeLayout(mRefreshLayout);

        mListView = (ListView) findViewById(R.id.order_ac_list);
        mListView.setAdapter(getAdapter());

        mEmptyView = (EmptyView) findViewById(R.id.order_ac_empty_view);
        mEmptyView.setOnButtonClickListener(this);

        mRetryBar = (RetryBarView) findViewById(R.id.order_ac_retry_bar);
        mRetryBar.setOnRetryClickListener(this);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // With no order, only the flag changes, and the views keep whatever they showed before.
        if(mOrder == null) {
            mIsEmptyCache = true;
        } else {

            mIsEmptyCache = false;

            String createData = mOrder.getCreateData();
            String amount = mOrder.getAmount();
            Currency currency = mOrder.getCurrency();

            AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);
            builder.append(getString(R.string.text_from_price)).space().append(createData);

            // Only the exact string "0.0" hides the amount. For example, "150.0" appends the
            // amount label and the price with its currency symbol after the creation date.
            if(!"0.0".equals(amount)) {
                builder.space().append(getString(R.string.text_amount)).space().appendPriceWithCurrencySymbol(amount, currency);
            }

            getToolBar().setSubTitle(builder.build().toString());
            getAdapter().setData(getData(mOrder));
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // A cached order that is Canceled or Canceling is shown as stored without a server
        // request. Any other cached status, or no cache at all, triggers a load.
        return mOrder == null
                || (mOrder.getStatus() != OrderCartStatus.Canceled && mOrder.getStatus() != OrderCartStatus.Canceling);
    }

    @Override
    protected void loadDataFromService() {
        runOrderRequest();
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getOrderRequest(), new OnResponseListenerVolley<OrderBean, ErrorMessage>() {
            @Override
            public void onSuccess(OrderBean pOrder) {
                mOrder = pOrder;

                sendOpenScreenEvent();

                // Clears an error state left by an earlier failed load, so the redrawn list is
                // visible.
                mEmptyView.setMode(EmptyView.MODE.NONE);
                onLoadOrderSuccess();


                // Runs after onLoadOrderSuccess. The redraw sets mIsEmptyCache to false, so later
                // failures show the retry bar instead of replacing the list.
                updateViewFromSource();
            }

            @Override
            public void onDataError(ErrorMessage pErrors) {
                removeProgress();

                // With nothing cached, a data error fills the empty view with an error state. A
                // ServicesAvailabilityError, or any error while an order is already shown, only
                // shows the retry bar and keeps the old content.
                if(mIsEmptyCache && !(pErrors instanceof ServicesAvailabilityError))
                    mEmptyView.setMode(EmptyView.MODE.ERROR);
                else
                    mRetryBar.show();
            }

            @Override
            public void onNetworkError(NetworkError pNetworkError) {
                removeProgress();

                if(mIsEmptyCache)
                    mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
                else
                    mRetryBar.show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The bar is hidden before reloading, so it reappears only if this new attempt fails.
        mRetryBar.hide();
        loadDataFromService();
    }

    @Override
    public void onClick(View v) {
        // The empty-view button and the retry bar both register this activity as their listener,
        // so either one re-sends the order request.
        loadDataFromService();
    }

    /**
     * Undoes the progress indicator and screen blocking set by runOrderRequest. An override that
     * skips super must do both itself, or the screen stays blocked.
     */
    protected void onLoadOrderSuccess() {
        removeProgress();
        blockScreenElements(false);
    }

    private void runOrderRequest() {
        blockScreenElements(true);

        // Empty cache gives FULL_SCREEN. Otherwise a pull-to-refresh in progress gives SWIPE, and
        // any other reload gives TOOLBAR.
        setProgressMode(mIsEmptyCache
                ? ProgressMode.FULL_SCREEN
                : (mRefreshLayout.isRefreshing() ? ProgressMode.SWIPE : ProgressMode.TOOLBAR)
        );

        // Both ids go into the request params, and either may be null depending on how the screen
        // was opened.
        VolleyManager.INSTANCE.getOrderRequest().request(
                new OrderParams(getOrderId(), getCartId())
        );
    }

    /**
     * Returns the already loaded order if there is one. Otherwise it looks up the primary key by
     * order id, or, only when the order id is null, takes the first row whose db_cart_id matches
     * the cart id. If the order id is set but not found, the cart id is not tried, and the result
     * stays null.
     */
    protected OrderBean getOrder() {
        if(mOrder != null)
            return mOrder;

        if(getOrderId() != null) {
            mOrder = DatabaseFactory.INSTANCE.getObject(getOrderId(), OrderBean.class);
        } else if (getCartId() != null) {
            List<OrderBean> byField = DatabaseFactory.INSTANCE.getListByField(getCartId(), "db_cart_id", OrderBean.class);
            if (byField != null && byField.size() > 0) {
                mOrder = byField.get(0);
            }
        }
        return mOrder;
    }

}

/*
 * Shows the additional services for an existing flight order as a list, with a price label and a
 * next button. The presenter is created from the launch extras. It receives the list rows'
 * callbacks and the next-button tap. It drives the screen back through showItems, updatePriceText
 * and smoothScrollToInsuranceHeader. The adapter picks each row's view holder by view type, and
 * every view type is a layout id. Header, route, divider and insured-passenger rows are supported.
 */
package com.evtetec.android.main.flights.orders.additionalServices.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenMvpActivity;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemHeaderAviaAncillary;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemRouteAviaAncillary;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesPresenterToView;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesViewToPresenter;
import com.evtetec.android.main.flights.orders.additionalServices.presenter.FlightsOrderAdditionalServicesPresenter;

import java.util.ArrayList;

public class OrderFlightsAdditionalServiceActivity extends BlockScreenMvpActivity implements FlightsOrderAdditionalServicesPresenterToView {
    private RecyclerView mRecyclerView;
    private TextView mPriceText;
    private Button mButtonNext;

    @Override
    protected PseudoToolBar onInitToolbar() {
        // Sets up the toolbar with an arrow home button and the additional-services title, then
        // returns it to the base activity.
        PseudoToolBar pseudoToolBar = findViewById(R.id.flights_order_additional_services_ac_toolbar);
        pseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        pseudoToolBar.setTitle(R.string.label_additional_services);
        return pseudoToolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // The adapter maps each layout-id view type to its holder factory. A view type missing
        // from the switch leaves result null, and null is returned.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View view) {
                RecyclerUniversalViewHolder result = null;
                switch (viewType) {

                    case R.layout.flights_additional_services_ac_list_item_header_avia_ancillary:
                        // The presenter is passed as both listener arguments of the header holder,
                        // so it must implement both listener types.
                        result = FlightsAdditionalServicesListItemHeaderAviaAncillary.getHolder(view,
                                OrderFlightsAdditionalServiceActivity.this.getPresenter(),
                                OrderFlightsAdditionalServiceActivity.this.getPresenter());
                        break;

                    case R.layout.flights_additional_services_avia_ancillary_route_list_item:
                        // Route rows take no listener, so taps on them are not forwarded.
                        result = FlightsAdditionalServicesListItemRouteAviaAncillary.getHolder(view);
                        break;

                    case R.layout.divider_list_item:
                        result = DividerListItem.getHolder(view);
                        break;

                    case FlightsOrderAdditionalServicesListItemAviaAncillaryInsured.VIEW_TYPE:
                        // The presenter is the OnInsuredPassengerOrderClickListener, so it
                        // receives onAviaInsuredClick from each passenger row.
                        result = FlightsOrderAdditionalServicesListItemAviaAncillaryInsured.getHolder(
                                view,
                                OrderFlightsAdditionalServiceActivity.this.getPresenter()
                        );
                        break;
                }
                return result;
            }
        }, R.id.flights_order_additional_services_ac_recycler_view);

        mPriceText = findViewById(R.id.flights_order_additional_services_ac_text_price);
        mButtonNext = findViewById(R.id.flights_order_additional_services_ac_btn_next);
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only delegates. The presenter decides whether and when to start
                // payment.
                getPresenter().onNextStepButtonClick();
            }
        });
    }

    @Override
    public void showItems(ArrayList<RecyclerUniversalItem> items) {
        // The helper puts this list into the universal adapter of the recycler view created above.
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, items);
    }

    @Override
    public void smoothScrollToInsuranceHeader(int index) {
        // index is an adapter position in the list last passed to showItems.
        mRecyclerView.smoothScrollToPosition(index);
    }

    @Override
    public void updatePriceText(CharSequence text) {
        mPriceText.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flights_order_addirional_services_ac;
    }

    @Override
    protected FlightsOrderAdditionalServicesViewToPresenter initPresenter(Bundle extras) {
        // The presenter is given this view and the same extras bundle the screen was launched
        // with.
        return new FlightsOrderAdditionalServicesPresenter(this, extras);
    }

    @Override
    public FlightsOrderAdditionalServicesViewToPresenter getPresenter() {
        // The cast is safe only because initPresenter always returns a
        // FlightsOrderAdditionalServicesViewToPresenter.
        return (FlightsOrderAdditionalServicesViewToPresenter) super.getPresenter();
    }
}

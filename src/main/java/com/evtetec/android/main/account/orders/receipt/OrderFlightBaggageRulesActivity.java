/*
 * Shows the baggage rules of one order as a flat list of airline, region and booking-class rows.
 * The order number comes from the launching intent, and the rules bean is read from the local
 * database under that number. The bean is flattened once into typed elements, which feed the
 * adapter. The flattened list is put into instance state, so a recreated screen reuses it instead
 * of rebuilding it. updateViewFromSource relies on mOrderNumber and mAdapter already being set.
 */
package com.evtetec.android.main.account.orders.receipt;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.orders.receipt.beans.OrderFlightBaggageRulesBean;

import java.util.ArrayList;

public class OrderFlightBaggageRulesActivity extends LifeCycleActivity {

    public static final String KEY_EXTRAS_ORDER_NUMBER = "key_extras_order_number";
    private static final String KEY_SAVED_INSTANCE_STATE = "key_saved_instance_state";

    private String mOrderNumber;

    private OrderFlightBaggageRulesAdapter mAdapter;

    /**
     * Flattened rows in display order; null until built in updateViewFromSource or restored from
     * saved state.
     */
    private ArrayList<OrderFlightBaggageRulesMultiTypeElement> mBaggageRulesElementList;

    @Override
    protected int getLayoutId() {
        return R.layout.order_flight_baggage_rules_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar mPseudoToolBar = ((PseudoToolBar)findViewById(R.id.order_flight_baggage_rules_ac_toolbar));
        mPseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return mPseudoToolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mAdapter = new OrderFlightBaggageRulesAdapter(this);
        ((ListView) findViewById(R.id.order_flight_baggage_rules_ac_list)).setAdapter(mAdapter);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        Bundle bundle = getIntent().getExtras();
        // Without an order number nothing can be looked up, so the screen shows a generic error
        // and closes.
        if (bundle != null && bundle.containsKey(KEY_EXTRAS_ORDER_NUMBER)) {
            mOrderNumber = bundle.getString(KEY_EXTRAS_ORDER_NUMBER);
        } else {
            Toast.makeText(this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        OrderFlightBaggageRulesBean data =
                DatabaseFactory.INSTANCE.getObject(mOrderNumber, OrderFlightBaggageRulesBean.class);
        // The return keeps the adapter from being fed when the database holds no rules for this
        // order.
        if (data == null) {
            Toast.makeText(this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A list restored from saved state is kept as is, so the rows are rebuilt only on a fresh
        // start.
        if (mBaggageRulesElementList == null) {
            mBaggageRulesElementList = getData(data);
        }
        mAdapter.setData(mBaggageRulesElementList);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the flattened list, which may still be null if no data was loaded, for
        // loadDataFromSaveInstanceState to pick up.
        outState.putSerializable(KEY_SAVED_INSTANCE_STATE, mBaggageRulesElementList);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle state) {
        super.loadDataFromSaveInstanceState(state);
        // Unchecked cast; if the key is absent the field becomes null and updateViewFromSource
        // rebuilds the list from the database.
        mBaggageRulesElementList = (ArrayList<OrderFlightBaggageRulesMultiTypeElement>) state.getSerializable(KEY_SAVED_INSTANCE_STATE);
    }

    /**
     * Walks airline, then region, then booking class depth-first, so each header precedes its
     * children. For example, one airline with two regions of one class each yields five rows:
     * airline, region, class, region, class.
     */
    private ArrayList<OrderFlightBaggageRulesMultiTypeElement> getData(OrderFlightBaggageRulesBean data) {
        ArrayList<OrderFlightBaggageRulesMultiTypeElement> result = new ArrayList<>();
        for (OrderFlightBaggageRulesBean.Airline a : data.getAirlineList()) {
            result.add(new OrderFlightBaggageRulesMultiTypeElement(OrderFlightBaggageRulesMultiTypeElement.VIEW_TYPE_AIRLINE, a.getAirline()));
            for (OrderFlightBaggageRulesBean.Region r : a.getRegionList()) {
                result.add(new OrderFlightBaggageRulesMultiTypeElement(OrderFlightBaggageRulesMultiTypeElement.VIEW_TYPE_REGION, r.getRegion()));
                for (OrderFlightBaggageRulesBean.BookingClass bc : r.getBookingClassList()) {
                    // The carry-on line is always written; the first-bag and second-bag lines are
                    // added only when present, each on a new line with a bold label followed by a
                    // space and the value.
                    AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);
                    builder.setBold().append(R.string.text_rules_baggage_carry_on).unset().space()
                            .append(bc.getCarryOn());
                    if (bc.getFirstBag() != null) {
                        builder.nl().setBold().append(R.string.text_rules_baggage_first_bag).unset().space()
                                .append(bc.getFirstBag());

                    }
                    if (bc.getSecondBag() != null) {
                        builder.nl().setBold().append(R.string.text_rules_baggage_second_bag).unset().space()
                                .append(bc.getSecondBag());
                    }
                    // Only the finished styled text is kept, so the adapter does no formatting
                    // when binding.
                    BookingClassElement element = new BookingClassElement(bc.getName(), builder.build());
                    result.add(new OrderFlightBaggageRulesMultiTypeElement(OrderFlightBaggageRulesMultiTypeElement.VIEW_TYPE_BOOKING_CLASSES, element));
                }
            }
        }
        return result;
    }
}

/*
 * Shows the additional-services step of a flight order: a toolbar, a list of rows whose kind is
 * chosen by layout id, a price line and a next button. The activity only renders and forwards. The
 * presenter created in initPresenter pushes rows through showItems, the price through
 * updatePriceText and scroll requests through smoothScrollToInsuranceHeader, while clicks, picked
 * dates and row callbacks go back to that presenter. The methods the presenter calls use fields
 * that onInitView sets, so onInitView must run before them; it also sends a screen-open analytics
 * event.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenMvpActivity;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.LocalDatePickerDialogFragment;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesPresenterToView;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.presenter.FlightsAdditionalServicesPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

public class FlightsAdditionalServicesActivity extends BlockScreenMvpActivity
        implements FlightsAdditionalServicesPresenterToView {

    /**
     * Tag that marks the date picker dialog; chooseDateFromDiapason uses it both to look for an
     * open picker and to show a new one.
     */
    private static final String DATE_PICKET_TAG = "date_picket_tag";

    private RecyclerView mRecyclerView;
    private TextView mPriceText;
    private Button mButtonNext;


    @Override
    protected FlightsAdditionalServicesViewToPresenter initPresenter(Bundle state) {
        // Passes this view and the saved-state Bundle to the presenter.
        return new FlightsAdditionalServicesPresenter(this, state);
    }

    @Override
    public FlightsAdditionalServicesViewToPresenter getPresenter() {
        // Narrows the base class's presenter to this screen's interface so callers can reach its
        // screen-specific methods.
        return (FlightsAdditionalServicesViewToPresenter) super.getPresenter();
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.flights_additional_services_ac_toolbar);

        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.setTitle(R.string.title_make_order);
        toolBar.setSubTitle(getString(R.string.label_additional_services));

        return toolBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flights_additional_services_ac;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onInitView() {
        super.onInitView();

        // The adapter maps each row's view type, which is its layout resource id, to a holder.
        // Each holder receives the presenter once for every listener parameter it takes, so the
        // presenter handles all row callbacks.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View view) {
                switch (viewType) {
                    case R.layout.divider_list_item:
                        return DividerListItem.getHolder(view);
                    case R.layout.flights_additional_services_ac_list_item_insurance_header_fly:
                        return FlightsAdditionalServicesListItemInsuranceHeaderFly.getHolder(view, getPresenter(), getPresenter(), getPresenter());
                    case R.layout.flights_additional_services_ac_list_item_insurance_header_cancel:
                        return FlightsAdditionalServicesListItemInsuranceHeaderCancel.getHolder(view, getPresenter(), getPresenter());
                    case R.layout.flights_additional_services_ac_list_item_online_checkin:
                        return FlightsAdditionalServicesListItemOnlineCheckIn.getHolder(view, getPresenter());
                    case R.layout.flights_additional_services_ac_list_item_insured:
                        return FlightsAdditionalServicesListItemInsured.getHolder(view, getPresenter());
                    case FlightsAdditionalServicesListItemAddPolicyHolder.VIEW_TYPE:
                        return FlightsAdditionalServicesListItemAddPolicyHolder.getHolder(view, getPresenter());
                    case R.layout.flights_additional_services_ac_list_item_edit_policy_holder:
                        return FlightsAdditionalServicesListItemEditPolicyHolder.getHolder(view, getPresenter());
                    case R.layout.flights_additional_services_ac_lis_item_avia_ancillary_insured:
                        return FlightsAdditionalServicesListItemAviaAncillaryInsured.getHolder(view, getPresenter());
                    case R.layout.flights_additional_services_avia_ancillary_route_list_item:
                        return FlightsAdditionalServicesListItemRouteAviaAncillary.getHolder(view);
                    case R.layout.flights_additional_services_ac_list_item_header_avia_ancillary:
                        return FlightsAdditionalServicesListItemHeaderAviaAncillary.getHolder(view, getPresenter(), getPresenter());
                    case R.layout.flights_additional_services_ac_list_item_insurance_header_travel:
                        return FlightsAdditionalServicesListItemInsuranceHeaderTravel.getHolder(view, getPresenter());
                    case R.layout.flights_additional_services_ac_list_item_insured_travel:
                        return FlightsAdditionalServicesListItemInsuredTravel.getHolder(view, getPresenter(), getPresenter());
                    // Any view type not listed here yields a null holder, so each new row type
                    // needs its own case.
                    default:
                        return null;
                }
            }
        }, R.id.flights_additional_services_ac_recycler_view);

        mPriceText = findViewById(R.id.flights_additional_services_ac_text_price);
        mButtonNext = findViewById(R.id.flights_additional_services_ac_btn_next);

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button holds no logic of its own; the presenter decides what the next step
                // does.
                getPresenter().onNextStepButtonClick();
            }
        });
        // Reads a stored start time in milliseconds from the MyPreferences file opened in mode 0;
        // if the key was never written, the value is 0.
        SharedPreferences sharedPref = getSharedPreferences("MyPreferences",0);
        long startTime = sharedPref.getLong("startTimeKey", 0);

        long endTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, so a start 2,750 ms ago gives 2; with the
        // default of 0, the result is the number of seconds since the Unix epoch.
        long duration = (endTime - startTime)/1000; // Продолжительность сессии в секундах

        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("eventType", "openScreen");
        attributes.put("screenName", "MakeOrderAncillary");
        // The duration is sent as a string, together with the event type and screen name.
        attributes.put("time", String.valueOf(duration));

        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа2", attributes);
    }

    @Override
    public void chooseDateFromDiapason(final String insuredId,
                                       final boolean isPeriodStart, LocalDate current,
                                       LocalDate min, LocalDate max) {
        // Refuses to stack a second picker while one with this tag is still attached; the request
        // is dropped after showToastDebug is called.
        if (getFragmentManager().findFragmentByTag(DATE_PICKET_TAG) != null) {
            showToastDebug("Второй диалог поверх первого");
            return;
        }
        LocalDatePickerDialogFragment datePicker = LocalDatePickerDialogFragment.newInstance(min, max);
        // insuredId and isPeriodStart are captured, so the chosen date goes back to the presenter
        // for the same insured person and the same end of the period.
        datePicker.setOnDateChangeListener(new LocalDatePickerDialogFragment.OnDateChangeListener() {
            @Override
            public void onDateChange(LocalDate localDate) {
                getPresenter().onTravelInsuranceDateSelected(insuredId, isPeriodStart, localDate);
            }
        });
        // Sets the preselected date after newInstance has fixed the allowed range from min to max.
        datePicker.setCurrentDate(current);
        datePicker.show(getFragmentManager(), DATE_PICKET_TAG);
    }

    @Override
    public void showItems(ArrayList<RecyclerUniversalItem> items) {
        // Replaces the list contents with the given items through the shared helper.
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, items);
    }

    @Override
    public void smoothScrollToInsuranceHeader(int adapterPosition) {
        // Takes a position in the adapter and scrolls to it with animation.
        mRecyclerView.smoothScrollToPosition(adapterPosition);
    }

    @Override
    public void updatePriceText(CharSequence priceText) {
        // Accepts a CharSequence, so styled text from the presenter keeps its spans.
        mPriceText.setText(priceText);
    }
}

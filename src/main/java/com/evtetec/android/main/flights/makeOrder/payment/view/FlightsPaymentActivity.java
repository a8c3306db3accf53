/*
 * Hosts the flight order payment screen as the view half of a presenter pair. User actions on the
 * pay button, the terms checkbox, the terms icon and the card-name dialog go to the presenter, and
 * the presenter pushes back list items, tabs, and the button, terms and total price texts. The
 * screen body is one RecyclerView whose adapter maps each layout-id view type to a list item
 * holder, and most holders also receive the presenter as their callback. Opening the screen also
 * sends an analytics event built from several static parameter maps and an elapsed time read from
 * shared preferences.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.galvenor.GalvenorInappMethodsKt;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenMvpActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.CommonListItemDisposableTip;
import com.evtetec.android.common.views.CommonListItemDisposableTipGPay;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.buy.utils.PaymentCardChangeCardNameDialog;
import com.evtetec.android.main.flights.makeOrder.additionalServices.presenter.FlightsAdditionalServicesPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersActivity;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemHeading;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentPresenterToView;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.FlightsPaymentPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightsPaymentActivity extends BlockScreenMvpActivity implements FlightsPaymentPresenterToView{
    private RecyclerView mRecyclerView;
    private ImageView mTermsDetailsIcon;
    private CheckBox mTermsCheckBox;
    private Button mPayButton;
    private TextView mTotalPriceText;

    /**
     * One listener instance serves both newly shown and recovered dialogs, so both save through
     * this activity's presenter; the keyboard is hidden after the name is passed on.
     */
    private final PaymentCardChangeCardNameDialog.OnPaymentCardSaveInfoDialogClickListener mInfoDialogClickListener = new PaymentCardChangeCardNameDialog.OnPaymentCardSaveInfoDialogClickListener() {
        @Override
        public void onPaymentCardSaveInfoDialogClick(String cardName) {
            getPresenter().saveCreditCardWithName(cardName);
            CommonUtils.hideKeyboard(FlightsPaymentActivity.this);
        }
    };

    @Override
    protected FlightsPaymentViewToPresenter initPresenter(Bundle savedState) {
        // The presenter gets this activity as its view, together with the saved state bundle.
        return new FlightsPaymentPresenter(FlightsPaymentActivity.this, savedState);
    }

    @Override
    public FlightsPaymentViewToPresenter getPresenter() {
        // Narrows the base presenter type; the cast holds for the presenter built in
        // initPresenter.
        return (FlightsPaymentViewToPresenter)super.getPresenter();
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.flights_payment_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.setTitle(R.string.title_pay_order);
        return toolBar;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.flights_payment_ac;
    }

    @Override
    protected void onInitView() {
        super.onInitView();


        // Collects the analytics parameters; with putAll, a key present in a later map overwrites
        // the value from an earlier one.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // HashMap.putAll throws NullPointerException when given a null map, so a missing search
        // map is logged instead of aborting setup; values from the first map stay if only the
        // second one is null.
        try {
            map.putAll(GTMSearchAvia.values);
            map.putAll(GTMSearchAvia.clickOnPriceValues);
        } catch (NullPointerException e) {
            Log.d("GTMSearchAvia", e.toString());
        }

        map.putAll(FlightsPaymentListItemPricingVariant.placingInOrder2Params);
        map.putAll(FlightsAdditionalServicesPresenter.makingInOrder2Params);
        // View types are layout resource ids, so each branch compares against the id an item
        // returns from getItemViewType; Booking and Cash expose it as VIEW_TYPE.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View v) {
                if (viewType == FlightsPaymentListItemBooking.VIEW_TYPE) return FlightsPaymentListItemBooking.getHolder(v);
                if (viewType == FlightsPaymentListItemCash.VIEW_TYPE) return FlightsPaymentListItemCash.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_deposit) return FlightsPaymentListItemDeposit.getHolder(v);
                if (viewType == R.layout.flights_payment_list_item_discount_added) return FlightsPaymentListItemDiscountAdded.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_discount_header) return FlightsPaymentListItemDiscountHeader.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_discount_number) return FlightsPaymentListItemDiscountNumber.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_duplicate_currency_variant) return FlightsPaymentListItemDuplicateCurrencyVariant.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_edit_credit_card) return FlightsPaymentListItemEditCreditCard.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_payment_generated_error_for_test) return FlightsPaymentListItemPaymentGeneratedErrorForTest.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_pricing_variant) return FlightsPaymentListItemPricingVariant.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_save_and_cancel_card_editing) return FlightsPaymentListItemSaveAndCancelCardEditing.getHolder(v, getPresenter());
                if (viewType == R.layout.divider_list_item) return DividerListItem.getHolder(v);
                if (viewType == R.layout.google_pay_additional_text) return FlightsPaymentListItemGPayAdditionalText.getHolder(v);
                if (viewType == R.layout.common_list_item_dissopable_tip_gpay) return CommonListItemDisposableTipGPay.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_credit_cards) return FlightsPaymentListItemCreditCards.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_cash_without_services_warning) return FlightsPaymentListItemCashWithoutServicesWarning.getHolder(v);
                if (viewType == R.layout.flights_payment_list_item_payment_blocked_by_error) return FlightsPaymentListItemPaymentBlockedByError.getHolder(v);
                if (viewType == R.layout.common_list_item_disposable_tip) return CommonListItemDisposableTip.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_payment_list_item_text_payment_rules) return FlightsPaymentListItemCurrencyConversationRules.getHolder(v);
                if (viewType == R.layout.flights_payment_options_item) return FlightsPaymentListItemPaymentType.getHolder(v, getPresenter());
                if (viewType == R.layout.flights_customer_and_passengers_ac_list_item_heading) return FlightsCustomerAndPassengersListItemHeading.getHolder(v, getPresenter());
                // A view type with no branch gets no holder, so every item layout used in the list
                // needs a branch here.
                return null;
            }
        }, R.id.flights_payment_ac_recycler_view);
        // Adds top space only above heading rows, using the height constant from the customer and
        // passengers screen so headings are spaced the same on both screens; every other row gets
        // no top offset.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // размещаем вручную пробел над заголовками
                if (parent.getChildViewHolder(view).getItemViewType() == R.layout.flights_customer_and_passengers_ac_list_item_heading)
                    outRect.top = FlightsCustomerAndPassengersActivity.DEFAULT_HEADING_TOP_SPACE_HEIGHT;
                else
                    outRect.top = 0;
            }
        };
        mRecyclerView.addItemDecoration(decoration);

        new ContextThemeWrapper(this, R.style.SberButton);
        mPayButton = findViewById(R.id.flights_payment_ac_btn_pay);
        mPayButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getPresenter().onPayButtonClick();
            }
        });
        mTotalPriceText = findViewById(R.id.flights_payment_ac_text_total_price);
        mTermsCheckBox = findViewById(R.id.flights_payment_ac_checkbox_terms);
        mTermsDetailsIcon = findViewById(R.id.flights_payment_ac_icn_terms_details);
        mTermsDetailsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onTermsDetailsClick();
            }
        });
        mTermsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getPresenter().onTermsCheckStateChanged(b);
            }
        });

        // A card-name dialog can already exist under its tag when the activity is recreated; it
        // gets this instance's listener so its save click reaches the current presenter.
        PaymentCardChangeCardNameDialog dialog = (PaymentCardChangeCardNameDialog)getFragmentManager().findFragmentByTag(PaymentCardChangeCardNameDialog.TAG);
        if (dialog != null) {
            dialog.setOnPaymentCardSaveInfoDialogClickListener(mInfoDialogClickListener);
        }



        SharedPreferences mSettings = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        long startTime = mSettings.getLong("startTimeKey", 0);

        // The time is whole seconds since the stored start: a start of 1,000,000 ms and a current
        // time of 1,095,400 ms gives 95, because integer division drops the 0.4. If no start was
        // stored, the default 0 makes this the seconds since the epoch.
        map.put("time", (System.currentTimeMillis() - startTime) / 1000);
        // Revenue is set explicitly from the additional services map; if that map lacks the key,
        // the entry is stored with a null value.
        map.put("revenue", FlightsAdditionalServicesPresenter.makingInOrder2Params.get("revenue"));
        map.put("eventType", "openScreen");
        map.put("screenName", "MakeOrderCheckout");
        // These keys from the merged maps are dropped before sending, so the event carries only
        // the remaining parameters.
        map.remove("days_before");
        map.remove("ecommerce");
        map.remove("search_currency");
        map.remove("search_results_quantity");
        map.remove("max_price");
        map.remove("min_price");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3", map);

        // Called with this activity and the screen key string shown.
        GalvenorInappMethodsKt.openInAppGalvenor(FlightsPaymentActivity.this, "ChekOutAvia");

    }

    //=============================Presenter->View===========================
    @Override
    public void showItems(final ArrayList<RecyclerUniversalItem> items) {
        // Posting queues the update on the UI thread, so the adapter changes after the current UI
        // work rather than inside it.
        mRecyclerView.post(() -> RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, items));
    }

    @Override
    public void showTabs(final ArrayList<RecyclerUniversalItem> items) {
        // Uses the same deferral, through the tab-specific update helper.
        mRecyclerView.post(() -> RecycleViewHelper.updateDataInUniversalRecyclerViewForTabs(mRecyclerView, items));
    }

    @Override
    public void showSaveCardNameDialog(String defaultName) {
        // The dialog is shown under TAG so onInitView can find it by that tag after recreation and
        // reattach the listener.
        PaymentCardChangeCardNameDialog dlg = PaymentCardChangeCardNameDialog.newInstance(defaultName);
        dlg.setOnPaymentCardSaveInfoDialogClickListener(mInfoDialogClickListener);
        dlg.show(getFragmentManager(), PaymentCardChangeCardNameDialog.TAG);
    }

    @Override
    public void updateTermsText(String text) {
        mTermsCheckBox.setText(text);
    }

    @Override
    public void updatePaymentButtonText(String text) {
        mPayButton.setText(text);
    }

    @Override
    public void updatePaymentButtonType(Drawable drawable) {
        // The icon goes on the left edge at its intrinsic size, and a null drawable removes it;
        // setCompoundDrawablePadding takes pixels, so the gap is 10 px.
        mPayButton.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null);
        mPayButton.setCompoundDrawablePadding(10);
    }

    @Override
    public void updateTotalPriceText(CharSequence text) {
        mTotalPriceText.setText(text);
    }
}

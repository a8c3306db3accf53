/*
 * Shows the payment-method selector as one row of the universal recycler list. The item holds the
 * chosen category and the set of offered categories, and bind pushes both into a PaymentOptions
 * view through the holder. When the user picks a method, the choice goes back through the listener
 * passed to getHolder, not through the item. Comparing two items for diffing also sends an
 * analytics event whenever their chosen categories differ, so areContentsTheSame has a side
 * effect.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PaymentOptions;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class FlightsPaymentListItemPaymentType extends RecyclerUniversalItem<FlightsPaymentListItemPaymentType.ViewHolder> {

    public final static int VIEW_TYPE = R.layout.flights_payment_options_item;

    private final ProcessingCategory selectedCategory;
    private final Set<ProcessingCategory> availableCategories;

    public FlightsPaymentListItemPaymentType(ProcessingCategory selectedCategory, Set<ProcessingCategory> availableCategories) {
        this.selectedCategory = selectedCategory;
        this.availableCategories = availableCategories;
    }

    public static ViewHolder getHolder(View v, OnProcessingCategoryChangeListener listener) {
        return new ViewHolder(v, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.selectCategory(selectedCategory);
        holder.setAvailableCategories(availableCategories);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem compareItem) {
        FlightsPaymentListItemPaymentType compareType =(FlightsPaymentListItemPaymentType)compareItem;
        // Identity comparison. When the categories differ, the diff sees a change and the
        // analytics event below is sent.
        boolean isin = selectedCategory == compareType.selectedCategory;
        // Read before the check, so a null category in the compared item throws
        // NullPointerException here whether or not it matches.
        String methodName = compareType.selectedCategory.toString();
        if (!isin) {
            // The event carries the compared item's category name. The two categories named here
            // keep their case, and every other name is lower-cased with Locale.ROOT so the result
            // does not depend on the device language; a name like ABC becomes abc.
            sendEventToAnalytics(compareType.selectedCategory.equals(ProcessingCategory.SberPay) || compareType.selectedCategory.equals(ProcessingCategory.SBP) ? methodName :methodName.toLowerCase(Locale.ROOT) );
        }

        return isin;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface OnProcessingCategoryChangeListener {
        void onProcessingCategoryChange(ProcessingCategory category);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set. The layout's
         * root must be a PaymentOptions or construction fails with ClassCastException.
         */
        private final PaymentOptions paymentOptions = (PaymentOptions) itemView;

        private ViewHolder(View itemView, OnProcessingCategoryChangeListener listener) {
            super(itemView);
            // The method reference is bound immediately, so a null listener throws at construction
            // rather than on the first selection.
            paymentOptions.setOnProcessingCategoryChangeListener(listener::onProcessingCategoryChange);
        }


        public void selectCategory(ProcessingCategory category) {
            paymentOptions.selectCategory(category);
        }

        public void setAvailableCategories(Set<ProcessingCategory> availableCategories) {
            paymentOptions.setAvailableCategories(availableCategories);
        }
    }
    /**
     * Builds a new parameter map on each call, with a fixed event type and screen name, and sends
     * it with the method name under a fixed event title.
     */
    private void sendEventToAnalytics(String paymentMethod){
        HashMap<String, Object> paramsBill = new HashMap<String, Object>();
        paramsBill.put("eventType", "interaction");
        paramsBill.put("screenName", "MakeOrderCheckout");
        paramsBill.put("payment_method", paymentMethod);
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Выбор Способа оплаты", paramsBill);
    }
}

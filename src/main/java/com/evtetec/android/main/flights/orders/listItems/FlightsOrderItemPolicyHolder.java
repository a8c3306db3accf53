/*
 * Shows a deprecated list row with an insurance policy holder's name and, when a refund is needed,
 * a visible attention label. Rows are matched by the holder's number and compared by name text and
 * the refund flag.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

@Deprecated
public class FlightsOrderItemPolicyHolder extends FlightsOrderItem<FlightsOrderItemPolicyHolder.ViewHolderInsurancePolicyHolder> {

    /**
     * Compared as plain text, so names with the same characters but different styling count as
     * equal.
     */
    private final CharSequence policyHolderName;
    private final int policyHolderNumber;
    private final boolean isNeedRefund;

    public FlightsOrderItemPolicyHolder(TicketBackgroundState ticketBackgroundState, CharSequence name, int number, boolean isNeedRefund) {
        super(ticketBackgroundState);
        policyHolderName = name;
        policyHolderNumber = number;
        this.isNeedRefund = isNeedRefund;
    }

    public static ViewHolderInsurancePolicyHolder getHolder(View view) {
        return new ViewHolderInsurancePolicyHolder(view);
    }

    @Override
    protected void bind(final ViewHolderInsurancePolicyHolder holder) {
        super.bind(holder);
        holder.name.setText(policyHolderName);
        holder.labelNeedRefund.setVisibility(isNeedRefund ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderInsurancePolicyHolder, FlightsOrderItem.OnFlightsOrderActionListener> oldItem) {
        // Identity is the number alone, so a renamed holder with the same number counts as the
        // same item.
        return policyHolderNumber == ((FlightsOrderItemPolicyHolder) oldItem).policyHolderNumber;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderInsurancePolicyHolder, FlightsOrderItem.OnFlightsOrderActionListener> oldItem) {
        // Any throwable, such as a failed cast when oldItem is another item type or a null name,
        // makes the contents count as different instead of propagating.
        try {
            return policyHolderName.toString().equals(((FlightsOrderItemPolicyHolder) oldItem).policyHolderName.toString())
                    && isNeedRefund == ((FlightsOrderItemPolicyHolder) oldItem).isNeedRefund;
        } catch (Throwable ignored) {
            return false;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.flights_confirm_list_item_policy_holder;
    }

    public static class ViewHolderInsurancePolicyHolder extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final TextView name;
        private final TextView labelNeedRefund;


        /**
         * Passes a null listener, so the row reports no clicks through one.
         */
        private ViewHolderInsurancePolicyHolder(View view) {
            super(view, null);
            name = (TextView) view.findViewById(R.id.flights_confirm_list_item_policy_holder_text_name);
            labelNeedRefund = view.findViewById(R.id.flights_confirm_list_item_policy_holder_label_attention);
        }
    }

}

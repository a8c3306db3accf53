/*
 * A recycler row for the order confirmation list that shows the insurance policy holder's name
 * and, when asked, a refund attention label. The item holds its data in final fields. bind() runs
 * the base binding first and then writes the name and the label's visibility into a
 * ViewHolderInsurancePolicyHolder made by getHolder. The list diff treats `number` as the row's
 * identity and compares the name text and refund flag to decide whether the row's content changed.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsConfirmListItemPolicyHolder
        extends RecyclerUniversalItemWithTicketBackground<FlightsConfirmListItemPolicyHolder.ViewHolderInsurancePolicyHolder> {
    /**
     * The layout resource id is also the view type that getItemViewType returns, so each view type
     * has one layout.
     */
    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_policy_holder;

    private final CharSequence name;
    /**
     * The row never shows this number; areItemsTheSame uses it alone as the row's identity.
     */
    private final int          number;

    /**
     * Only controls whether the attention label is shown.
     */
    private final boolean isNeedRefund;

    public FlightsConfirmListItemPolicyHolder(
            TicketBackgroundState itemTicketBackgroundState,
            CharSequence name,
            int number,
            boolean needRefund) {
        super(itemTicketBackgroundState);
        this.name = name;
        this.number = number;
        isNeedRefund = needRefund;
    }

    public FlightsConfirmListItemPolicyHolder(
            TicketBackgroundState itemTicketBackgroundState,
            CharSequence name,
            int number) {
        // Leaves the refund flag false, so rows built this way hide the attention label.
        this(itemTicketBackgroundState, name, number, false);
    }

    /**
     * The holder's constructor is private, so this factory is the only way to build one from
     * outside the holder class.
     */
    public static ViewHolderInsurancePolicyHolder getHolder(View parent) {
        return new ViewHolderInsurancePolicyHolder(parent);
    }

    @Override
    protected void bind(ViewHolderInsurancePolicyHolder holder) {
        // The base binding runs before this item writes its own views.
        super.bind(holder);

        holder.name.setText(name);
        // GONE rather than INVISIBLE, so a hidden label takes up no space in the row.
        holder.labelNeedRefund.setVisibility(isNeedRefund ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // The cast assumes the diff only compares rows of this type; any other item type throws
        // ClassCastException.
        FlightsConfirmListItemPolicyHolder item = (FlightsConfirmListItemPolicyHolder) otherItem;

        // Two items with the same number count as one row even if their names differ, and
        // areContentsTheSame then decides whether it is redrawn.
        return this.number == item.number;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        FlightsConfirmListItemPolicyHolder item = (FlightsConfirmListItemPolicyHolder) otherItem;

        // Comparing through toString() lets a styled CharSequence and a plain String with the same
        // characters count as equal; a null name on either side throws NullPointerException.
        return this.name.toString().equals(item.name.toString())
                && this.isNeedRefund == item.isNeedRefund;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderInsurancePolicyHolder extends RecyclerUniversalViewHolder {
        private final TextView name;

        private final TextView labelNeedRefund;

        private ViewHolderInsurancePolicyHolder(View parent) {
            super(parent);
            this.name = (TextView) parent.findViewById(R.id.flights_confirm_list_item_policy_holder_text_name);

            this.labelNeedRefund = parent.findViewById(R.id.flights_confirm_list_item_policy_holder_label_attention);
        }
    }
}

/*
 * Provides a list row with one button for adding a policy holder, together with its view holder
 * and click interface. The row carries no data to bind: bind does nothing and areContentsTheSame
 * always returns true. A click therefore goes straight from the holder's button to the listener
 * passed into getHolder.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.LayoutRes;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsAdditionalServicesListItemAddPolicyHolder extends RecyclerUniversalItem<FlightsAdditionalServicesListItemAddPolicyHolder.ViewHolderAddPolicyHolder> {
    /**
     * The layout resource id doubles as the view type, which is the value the activity's adapter
     * switches on.
     */
    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_add_policy_holder;
    private boolean isShow;

    public FlightsAdditionalServicesListItemAddPolicyHolder(boolean isShow) {
        this.isShow = isShow;
    }

    @LayoutRes
    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Reports equal content for any other item, so list updates never rebind this row because
        // of its contents.
        return true;
    }

    public static ViewHolderAddPolicyHolder getHolder(View itemView, onAddPolicyHolderClickListener listener) {
        return new ViewHolderAddPolicyHolder(itemView, listener);
    }

    @Override
    protected void bind(ViewHolderAddPolicyHolder holder) {
    }

    public interface onAddPolicyHolderClickListener {
        void onAddPolicyHolderClick();
    }

    public static class ViewHolderAddPolicyHolder extends RecyclerUniversalViewHolder {
        private final Button choose;

        private ViewHolderAddPolicyHolder(View v, final onAddPolicyHolderClickListener listener) {
            super(v);
            choose = v.findViewById(R.id.insurance_base_ac_list_item_add_policy_holder_button_change);
            choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // canHandleClick from the base holder gates each click before the listener
                    // runs.
                    if (canHandleClick()) {
                        listener.onAddPolicyHolderClick();
                    }
                }
            });
        }
    }
}

/*
 * Shows the policy holder's name as a list row with an edit icon. bind writes the name into the
 * holder, and tapping the icon calls the listener that was given when the holder was created. Only
 * the icon has a click listener, so taps elsewhere on the row are not handled here.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsAdditionalServicesListItemEditPolicyHolder extends RecyclerUniversalItem<FlightsAdditionalServicesListItemEditPolicyHolder.ViewHolderAddPolicyHolder> {
    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_edit_policy_holder;
    private final CharSequence name;
    private boolean isShow;

    public FlightsAdditionalServicesListItemEditPolicyHolder(CharSequence name, boolean isShow) {
        this.name = name;
        this.isShow = isShow;
    }

    /**
     * The edit callback is fixed per holder at creation. It passes no arguments, so the receiver
     * must work out on its own which policy holder is being edited.
     */
    public static ViewHolderAddPolicyHolder getHolder(View view, onEditPolicyHolderClickListener onEditPolicyHolderClickListener) {
        return new ViewHolderAddPolicyHolder(view, onEditPolicyHolderClickListener);
    }

    @Override
    protected void bind(ViewHolderAddPolicyHolder holder) {
        holder.name.setText(name);
    }

    /**
     * Contents match when the name text is equal. toString lets different CharSequence types with
     * the same characters compare equal, and the cast throws ClassCastException for an item of
     * another class.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        FlightsAdditionalServicesListItemEditPolicyHolder addPassengerItem = (FlightsAdditionalServicesListItemEditPolicyHolder) newItem;
        return name.toString().equals(addPassengerItem.name.toString());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderAddPolicyHolder extends RecyclerUniversalViewHolder {
        private final TextView name;
        private final ImageView btn;
        private final LinearLayout container;


        private ViewHolderAddPolicyHolder(View view, final onEditPolicyHolderClickListener callback) {
            super(view);
            name = (TextView) view.findViewById(R.id.insurance_base_ac_list_item_edit_policy_holder_text_name);
            btn = view.findViewById(R.id.insurance_base_ac_list_item_edit_policy_holder_icn_edit);
            container = view.findViewById(R.id.policy_holder_item_container);

            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The base holder's canHandleClick() must allow the click before the edit
                    // callback runs.
                    if (canHandleClick()) {
                        callback.onEditPolicyHolderClick();
                    }
                }
            });
        }
    }

    public interface onEditPolicyHolderClickListener {
        void onEditPolicyHolderClick();
    }
}

/*
 * A list row showing one section title taken from a string resource. The activity puts it at the
 * top of the common-errors block, with either the general-mistakes or the general-warnings label.
 * The ViewHolder looks up the label view once, and bind writes the stored resource id into it.
 */
package com.evtetec.android.main.flights.makeOrder.validate;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class ValidateErrorsForFlightsCustomerAndPassengersListItemCommonErrorHeader extends RecyclerUniversalItem<ValidateErrorsForFlightsCustomerAndPassengersListItemCommonErrorHeader.ViewHolder>{
    /**
     * The layout id doubles as the view type, and the activity's adapter switch uses it to create
     * this row's holder.
     */
    public static final int VIEW_TYPE = R.layout.validate_errors_for_flights_customer_and_passengers_ac_list_item_common_error_header;
    private final int errorHeaderResId;

    public ValidateErrorsForFlightsCustomerAndPassengersListItemCommonErrorHeader(int errorHeaderResId) {

        this.errorHeaderResId = errorHeaderResId;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.errorType.setText(errorHeaderResId);
    }

    /**
     * No id is stored. A new one is taken from CommonUtils.generateId on each call, and
     * areContentsTheSame always answers false, so no two headers are ever reported as equal.
     */
    @Override
    public String getItemId() {
        return CommonUtils.generateId();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem recyclerUniversalItem) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        final TextView    errorType;
        
        private ViewHolder(View view) {
            super(view);

            errorType                   = view.findViewById(R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_common_error_header_label);
        }

    }
}

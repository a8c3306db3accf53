/*
 * A list row for one validation error, with three texts: the field's label, the value that failed,
 * and the rule's message. Both activity blocks build it, the common errors and the per-passenger
 * field and document errors, from FieldName.getMessage, the raw error value and Rule.getMessage.
 * The ViewHolder finds the three TextViews once; bind fills them from the stored values.
 */
package com.evtetec.android.main.flights.makeOrder.validate;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription extends RecyclerUniversalItem<ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description;

    /**
     * Both are string resource ids, from the field's and the rule's getMessage, and never literal
     * text; the activity swaps null enums for Unknown first, so a resource id is always there.
     */
    private final int typeNameResId,
                        messageResId;
    /**
     * The value as it came in the error, shown as is; it can be null, since the activity passes it
     * on without checking.
     */
    private final String typeValue;

    public ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription(int typeNameResId, String typeValue, int messageResId) {

        this.typeNameResId = typeNameResId;
        this.typeValue = typeValue;
        this.messageResId = messageResId;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Labels are set through resource ids, but the value is set as plain text, so it is shown
     * exactly as validation reported it.
     */
    @Override
    protected void bind(ViewHolder holder) {
        holder.filedName.setText(typeNameResId);
        holder.fieldValue.setText(typeValue);
        holder.rule.setText(messageResId);
    }

    /**
     * Like the header row, the id comes from CommonUtils.generateId on each call and contents
     * never compare equal, so each row counts as distinct.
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
        /**
         * The three views are found by id in the holder's constructor, so the row layout must
         * contain all three of them.
         */
        final TextView    filedName,
                            rule,
                            fieldValue;


        private ViewHolder(View view) {
            super(view);

            filedName                   = view.findViewById(R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description_field_name);
            fieldValue                  = view.findViewById(R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description_field_value);
            rule                        = view.findViewById(R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description_description_rule);
        }

    }
}

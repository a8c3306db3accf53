package com.evtetec.android.main.account.orders.receipt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

/**
 * Binds receipt elements to a single row layout of title, subtitle, value, sub-value and an
 * optional bottom divider. Missing values are replaced by placeholder strings, and a ViewHolder
 * cached in the view's tag avoids repeated lookups on recycled rows.
 */
public class OrderFlightTicketReceiptAdapter extends DefaultListAdapter<OrderFlightTicketReceiptElement> {

    public OrderFlightTicketReceiptAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View convertView, OrderFlightTicketReceiptElement element) {
        ViewHolder holder;
        View result = convertView;
        if (result == null) {
            result = inflateView(R.layout.order_flight_ticket_receipt_ac_list_item);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        holder.textViewTitle.setText(element.getTitle());

        // Both texts key off value: when value is null the sub-value also shows a placeholder,
        // otherwise subValue is shown as given even if it is null.
        holder.textViewValue.setText(element.getValue() == null ?
                getContext().getString(R.string.label_avia_ticket_info_not_available) :
                element.getValue());
        holder.textViewSubValue.setText(element.getValue() == null ?
                getContext().getString(R.string.label_avia_ticket_info_description_not_available)
                :
                element.getSubValue());

        // A subtitle of 0 means no string resource, and setting empty text clears any subtitle
        // left over from a recycled row.
        if (element.getSubTitle() != 0) {
            holder.textViewSubTitle.setText(element.getSubTitle());
        } else {
            holder.textViewSubTitle.setText("");
        }
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        holder.divider.setVisibility(element.isShowDivider() ? View.VISIBLE : View.GONE);
        return result;
    }

    private class ViewHolder {

        final TextView textViewTitle;
        final TextView textViewSubTitle;
        final TextView textViewValue;
        final TextView textViewSubValue;
        final View divider;

        public ViewHolder(View view) {
            textViewTitle = (TextView) view.findViewById(R.id.order_flight_ticket_receipt_ac_list_item_title);
            textViewSubTitle = (TextView) view.findViewById(R.id.order_flight_ticket_receipt_ac_list_item_sub_title);
            textViewValue = (TextView) view.findViewById(R.id.order_flight_ticket_receipt_ac_list_item_value);
            textViewSubValue = (TextView) view.findViewById(R.id.order_flight_ticket_receipt_ac_list_item_sub_value);
            divider = view.findViewById(R.id.order_flight_ticket_receipt_ac_list_item_bottom_divider);
        }
    }
}

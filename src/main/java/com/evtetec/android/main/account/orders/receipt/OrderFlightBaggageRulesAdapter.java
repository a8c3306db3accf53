/*
 * Binds the flattened baggage-rules elements to three row layouts chosen by each element's type.
 * Airline and region rows show the payload's toString(), and booking-class rows show the name and
 * styled baggage text from a BookingClassElement. Recycled views are reused per type, with a
 * holder cached in the tag for booking-class rows.
 */
package com.evtetec.android.main.account.orders.receipt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

public class OrderFlightBaggageRulesAdapter extends DefaultListAdapter<OrderFlightBaggageRulesMultiTypeElement> {

    public OrderFlightBaggageRulesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // The ListView recycles views only among rows of the same type, so this count must cover
        // every type value from 0 to 2.
        return OrderFlightBaggageRulesMultiTypeElement.COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Passing the element's own type lets convertView arrive already inflated with the
        // matching layout.
        return getItem(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case OrderFlightBaggageRulesMultiTypeElement.VIEW_TYPE_AIRLINE: {
                return getViewAirline(convertView, getItem(position));
            }
            case OrderFlightBaggageRulesMultiTypeElement.VIEW_TYPE_REGION: {
                return getViewRegion(convertView, getItem(position));
            }
            case OrderFlightBaggageRulesMultiTypeElement.VIEW_TYPE_BOOKING_CLASSES: {
                return getViewBookingClass(convertView, getItem(position));
            }
            default: {
                // Reached only for a type outside the three constants; it falls back to the base
                // adapter's view.
                return super.getView(position, convertView, parent);
            }

        }
    }

    /**
     * The inflated airline layout's root is used directly as a TextView, so the layout has to be a
     * bare TextView.
     */
    private View getViewAirline(View convertView, OrderFlightBaggageRulesMultiTypeElement element) {
        View result = convertView;
        if (result == null) {
            result = inflateView(R.layout.order_flight_baggage_rules_list_item_airline);
        }
        ((TextView) result).setText(element.getObject().toString());
        return result;
    }

    private View getViewRegion(View convertView, OrderFlightBaggageRulesMultiTypeElement element) {
        View result = convertView;
        if (result == null) {
            result = inflateView(R.layout.order_flight_baggage_rules_list_item_region);
        }
        TextView textView = (TextView) result.findViewById(R.id.order_flight_baggage_rules_list_item_region_text);
        textView.setText(element.getObject().toString());
        return result;
    }

    /**
     * On first inflation the two TextViews are looked up once and cached as the view's tag; a
     * recycled view reuses that holder.
     */
    private View getViewBookingClass(View convertView, OrderFlightBaggageRulesMultiTypeElement element) {
        View result = convertView;
        ViewHolderBookingClass holder;
        if (result == null) {
            result = inflateView(R.layout.order_flight_baggage_rules_list_item_booking_class);
            holder = new ViewHolderBookingClass(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolderBookingClass) result.getTag();
        }
        // Rows of this type are built only with a BookingClassElement payload, so this cast
        // depends on the activity's getData.
        BookingClassElement bookingClassElement = (BookingClassElement) element.getObject();
        holder.textViewName.setText(bookingClassElement.getName());
        holder.textViewCarry.setText(bookingClassElement.getCarryText());
        return result;
    }

    private class ViewHolderBookingClass {

        final TextView textViewName;
        final TextView textViewCarry;

        public ViewHolderBookingClass(View view) {
            textViewName = (TextView) view.findViewById(R.id.order_flight_baggage_rules_list_item_booking_class_name);
            textViewCarry = (TextView) view.findViewById(R.id.order_flight_baggage_rules_list_item_booking_class_carry);
        }
    }
}

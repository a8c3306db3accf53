/*
 * Turns the flat list of PriceAndTimeListItem rows into views, choosing a layout from each row's
 * type constant. Each type has its own view method. That method inflates its layout only when no
 * recycled view is given, and otherwise reuses the holder stored in the view's tag. Row data comes
 * from getObject() and is cast by type: a string resource id for titles, a
 * TripsWithChangedTimeBean for trip rows, a PriceChangeInfoBean for price rows, and nothing for
 * dividers.
 */
package com.evtetec.android.main.flights.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.main.flights.beans.TripsWithChangedTimeBean;

public class PriceAndTimeListAdapter extends DefaultListAdapter<PriceAndTimeListItem> {

    public PriceAndTimeListAdapter(Context context) {
        super(context);
    }

    /**
     * ListView recycles views separately per type, so this count must cover every type value. The
     * constants 0 to 3 fit a count of 4.
     */
    @Override
    public int getViewTypeCount() {
        return PriceAndTimeListItem.VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires each value to be between 0 and getViewTypeCount() minus one, and the
        // four constants meet that.
        return getItem(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A type outside the four constants returns null.
        switch (getItemViewType(position)) {
            case PriceAndTimeListItem.TITLE:
                return getTitleView(position, convertView, parent);
            case PriceAndTimeListItem.DIVIDER:
                return getDividerView(position, convertView, parent);
            case PriceAndTimeListItem.PRICE:
                return getPriceView(position, convertView, parent);
            case PriceAndTimeListItem.TRIP_TIME:
                return getTripTimeView(position, convertView, parent);
            default:
                return null;
        }
    }

    public View getTitleView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        // Title rows carry a string resource id boxed as an Integer. The cast unboxes it, which
        // throws if the payload is null.
        int titleResource = (int) getItem(position).getObject();

        // A non-null convertView comes from a row of the same view type, so its tag is a
        // TitleViewHolder.
        if (convertView == null) {
            convertView = inflateView(R.layout.price_and_time_dialog_list_item_title);
            holder = new TitleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }

        holder.title.setText(titleResource);

        return convertView;
    }

    public View getTripTimeView(int position, View convertView, ViewGroup parent) {
        TripTimeViewHolder holder;
        TripsWithChangedTimeBean tripsWithChangedTimeBean = (TripsWithChangedTimeBean) getItem(
            position).getObject();

        if (convertView == null) {
            convertView = inflateView(R.layout.price_and_time_dialog_list_item_time);
            holder = new TripTimeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TripTimeViewHolder) convertView.getTag();
        }

        // Each text is formatted by the bean, which is given the context for resource lookups.
        holder.direction.setText(tripsWithChangedTimeBean.getDirection(getContext()));
        holder.plane.setText(tripsWithChangedTimeBean.getPlane(getContext()));
        holder.departure.setText(tripsWithChangedTimeBean.getDepartureTimeChange(getContext()));
        holder.arrival.setText(tripsWithChangedTimeBean.getArrivalTimeChange(getContext()));

        return convertView;
    }

    public View getPriceView(int position, View convertView, ViewGroup parent) {
        PriceViewHolder holder;
        // Price rows must carry a PriceChangeInfoBean, or this cast throws ClassCastException.
        PriceChangeInfoBean itemData = (PriceChangeInfoBean) getItem(position).getObject();

        if (convertView == null) {
            convertView = inflateView(R.layout.price_and_time_dialog_list_item_price);
            holder = new PriceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PriceViewHolder) convertView.getTag();
        }

        holder.priceChanges.setText(itemData.getPriceChange(getContext()));
        holder.priceTotal.setText(itemData.getPriceTotal(getContext()));

        return convertView;
    }

    public View getDividerView(int position, View convertView, ViewGroup parent) {
        // Divider rows have no data, so a recycled divider view is returned unchanged.
        convertView = convertView == null
            ? inflateView(R.layout.price_and_time_dialog_list_item_divider)
            : convertView;

        return convertView;
    }

    /**
     * Caches a price row's text views so that rebinding a recycled row skips findViewById.
     */
    private class PriceViewHolder {
        TextView priceChanges;
        TextView priceTotal;

        public PriceViewHolder(View view) {
            priceChanges = view.findViewById(R.id.price_and_time_dialog_list_item_price_text_changes);
            priceTotal = view.findViewById(R.id.price_and_time_dialog_list_item_price_text_total);
        }
    }

    private class TripTimeViewHolder {
        TextView direction;
        TextView plane;
        TextView departure;
        TextView arrival;

        public TripTimeViewHolder(View view) {
            direction = view.findViewById(R.id.price_and_time_dialog_list_item_time_text_direction);
            plane = view.findViewById(R.id.price_and_time_dialog_list_item_time_text_plane);
            departure = view.findViewById(R.id.price_and_time_dialog_list_item_time_text_departure);
            arrival = view.findViewById(R.id.price_and_time_dialog_list_item_time_text_arrival);
        }
    }

    private class TitleViewHolder {
        TextView title;

        public TitleViewHolder(View view) {
            title = view.findViewById(R.id.price_and_time_dialog_list_item_title_text);
        }
    }

}

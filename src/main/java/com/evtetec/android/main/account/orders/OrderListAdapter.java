/*
 * Feeds a RecyclerView with a mixed order list of flight rows, hotel rows and date headers, where
 * each element carries its view type and a payload object. setData swaps in the whole list and
 * triggers a full rebind. getItemViewType reads each element's type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder dispatches to initFlights, initHotel or initDate.
 * Those methods fetch the payload at the holder's adapter position and color the texts by order
 * status, using colors resolved once in the constructor. Flight and hotel rows report clicks to
 * the optional listener with their position and view type; hotel clicks pass through a debouncing
 * listener.
 */
package com.evtetec.android.main.account.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.common.DebouncingOnClickListener;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.beans.OrderListHotelBean;
import com.evtetec.android.main.account.orders.status.OrderListStatus;
import com.evtetec.android.main.account.orders.utils.OrderListMultiTypeElement;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<OrderListMultiTypeElement> data;
    private OnOrderListItemClickListener mListener;
    /**
     * Resolved once in the constructor so every bind reuses plain int colors; initFlights also
     * compares against mRouteColorNormal to decide whether arrows get per-segment colors.
     */
    private final int mColorNormal, mColorCanceled, mRouteColorNormal, mRouteColorCancelled, mColorBlue, mColorOrange, mColorPink;

    /**
     * Receives the clicked adapter position and its view type (0 flight, 1 hotel); the position
     * indexes the list passed to setData.
     */
    public interface OnOrderListItemClickListener {
        void ItemClick(int index, int typeItem);
    }

    public OrderListAdapter(Context context) {
        mContext = context;

        mColorNormal = context.getResources().getColor(R.color.light_grey);
        mColorCanceled = context.getResources().getColor(R.color.grey);
        mColorBlue = context.getResources().getColor(R.color.blue);
        mColorOrange = context.getResources().getColor(R.color.orange);
        mColorPink = context.getResources().getColor(R.color.pink);

        mRouteColorNormal = context.getResources().getColor(R.color.white);
        mRouteColorCancelled = context.getResources().getColor(R.color.grey);
    }

    /**
     * The one-argument constructor leaves mListener null, and both row holders check for that
     * before reporting clicks.
     */
    public OrderListAdapter(Context context, OnOrderListItemClickListener listener) {
        this(context);
        this.mListener = listener;
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * The list is stored by reference without copying, so any later change to it needs another
     * setData or notify call before it shows.
     */
    public void setData(List<OrderListMultiTypeElement> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The payload's class depends on the element type: OrderListFlightBean for 0 and
     * OrderListHotelBean for 1, as the casts in the init methods require; for 2 only its toString
     * is used.
     */
    public Object getItem(int position) {
        return data.get(position).getObject();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    // View types: 0 - flight, 1 - hotel, 2 - date header
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (type) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_list_fr_list_item_flight, viewGroup, false);
                viewHolder = new FlightViewHolder(view, mListener);
                break;
            }
            case 1: {
                // Hotel rows reuse the flight row layout, which is why HotelViewHolder looks up
                // the flight view ids.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_list_fr_list_item_flight, viewGroup, false);
                viewHolder = new HotelViewHolder(view, mListener);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_list_fr_list_item_date, viewGroup, false);
                viewHolder = new DateViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the holder's own view type; each cast holds because onCreateViewHolder
        // built the holder class for that same type.
        switch (viewHolder.getItemViewType()) {
            case 0: {
                initFlights((FlightViewHolder) viewHolder);
                break;
            }
            case 1: {
                initHotel((HotelViewHolder) viewHolder);
                break;
            }
            case 2: {
                initDate((DateViewHolder) viewHolder);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setData, counts as empty, so the adapter can be attached
        // before any data arrives.
        return data != null ? data.size() : 0;
    }

    private void initDate(DateViewHolder holder) {
        // The header text is the payload's toString, unchanged.
        holder.textViewDate.setText(getItem(holder.getAdapterPosition()).toString());
    }

    private void initFlights(FlightViewHolder holder) {
        // Reads the bean at the holder's current adapter position instead of the bind index
        // argument.
        OrderListFlightBean bean = (OrderListFlightBean) getItem(holder.getAdapterPosition());
        final int colorAmount, colorRoute;
        // Canceled turns both status and route grey; otherwise the route stays white, and the
        // status is pink for any of the five waiting statuses and light grey for the rest.
        if (bean.getStatus() == OrderListStatus.Canceled) {
            colorAmount = mColorCanceled;
            colorRoute = mRouteColorCancelled;
        } else {
            colorRoute = mRouteColorNormal;
            if (bean.getStatus() == OrderListStatus.WaitingForPayment
                    || bean.getStatus() == OrderListStatus.WaitingForAdditionalPayment
                    || bean.getStatus() == OrderListStatus.WaitingCustomerConfirm
                    || bean.getStatus() == OrderListStatus.AwaitingPayment
                    || bean.getStatus() == OrderListStatus.PendingForMoneyGuaranted) {
                colorAmount = mColorPink;
            } else {
                colorAmount = mColorNormal;
            }
        }

        final String[] routes = bean.getRoute().split("\u279d");
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getContext());
        for (int i = 0; i < routes.length; i++) {
            if (i > 0) {
                // For a canceled order colorRoute is grey, so the arrows stay grey along with the
                // names; a new SegmentColorsHelper is built for each arrow.
                builder.setTextColor(colorRoute == mRouteColorNormal ? new SegmentColorsHelper(getContext()).getSegmentColor(i - 1) : colorRoute).append("\u279d").unset();
            }
            builder.setTextColor(colorRoute).append(routes[i]).unset();
        }
        holder.textViewRoute.setText(builder.build());

        holder.textViewDate.setText(bean.getFirstDateFix());
        holder.textViewStatus.setText(getContext().getString(bean.getStatus().getMessage()));
        holder.imageViewType.setImageResource(R.drawable.ic_menu_avia);
        holder.imageViewIndicator.setImageResource(bean.getChangeIndicator().getIconResId());
        String tempBonusPoints = bean.getBonusPoints();
        // The bonus string must parse as a number, because Double.parseDouble throws
        // NumberFormatException otherwise; a null bonus clears the text so a recycled row keeps no
        // old value.
        if (tempBonusPoints != null) {
            holder.textViewBonusPoints.setText(
                    tempBonusPoints.concat(" ").concat(getContext().getString(
                            CommonUtils.getPlural(
                                    Double.parseDouble(tempBonusPoints),
                                    R.string.text_bonuses_1,
                                    R.string.text_bonuses_2,
                                    R.string.text_bonuses_5
                            ))));
        } else {
            holder.textViewBonusPoints.setText("");
        }
        AwadSpannableStringBuilder ownBuilder = new AwadSpannableStringBuilder(getContext());
        holder.textViewAmount.setText(ownBuilder.appendPriceWithCurrencySymbol(bean.getPrice(), bean.getCurrency()).build());

        // Amount and type icon check only for Canceled and ignore the waiting statuses: the amount
        // is grey or light grey, and the icon is grey or blue.
        holder.textViewAmount.setTextColor(bean.getStatus() == OrderListStatus.Canceled ? mColorCanceled : mColorNormal);
        holder.imageViewType.setTintColor(bean.getStatus() == OrderListStatus.Canceled ? mColorCanceled : mColorBlue);
        holder.textViewStatus.setTextColor(colorAmount);
        // Only insurance counts as an additional service here. When it is absent the label is set
        // to GONE explicitly, because a recycled row may still be visible from an earlier bind.
        boolean containsInsurance = bean.hasInsurance();
        StringBuilder additionalServicesBuilder = null;
        if (containsInsurance) {
            additionalServicesBuilder = new StringBuilder(getContext().getString(R.string.label_additional_services_order_list));
        }

        if (additionalServicesBuilder != null) {
            holder.textViewContainAdditional.setVisibility(View.VISIBLE);
            holder.textViewContainAdditional.setText(additionalServicesBuilder.toString());
        } else {
            holder.textViewContainAdditional.setVisibility(View.GONE);
        }
    }

    private void initHotel(HotelViewHolder holder) {
        OrderListHotelBean bean = (OrderListHotelBean) getItem(holder.getAdapterPosition());
        int colorAmount, status, colorRoute;
        // Hotels test OrderCanceled, not Canceled as flights do. A retryable order shows in pink
        // with the WaitingForPayment message whatever its own status is, and routes of hotels that
        // are not canceled use light grey instead of white.
        if (bean.getStatus() == OrderListStatus.OrderCanceled) {
            colorAmount = mColorCanceled;
            colorRoute = mRouteColorCancelled;
            status = bean.getStatus().getMessage();
        } else {
            colorRoute = mColorNormal;
            if (bean.isCanTryAgain()) {
                colorAmount = mColorPink;
                status = OrderListStatus.WaitingForPayment.getMessage();
            } else {
                colorAmount = mColorNormal;
                status = bean.getStatus().getMessage();
            }
        }

        holder.textViewRoute.setTextColor(colorRoute);
        // The hotel route is plain text in a single color, without the per-segment arrow coloring
        // used for flights.
        holder.textViewRoute.setText(bean.getRoute());
        holder.textViewDate.setText(bean.getFirstDateFix());
        holder.imageViewType.setImageResource(R.drawable.ic_menu_hotels);
        String tempBonusPoints = bean.getBonusPoints();
        if (tempBonusPoints != null) {
            holder.textViewBonusPoints.setText(
                    tempBonusPoints.concat(" ").concat(getContext().getString(
                            CommonUtils.getPlural(
                                    Double.parseDouble(tempBonusPoints),
                                    R.string.text_bonuses_1,
                                    R.string.text_bonuses_2,
                                    R.string.text_bonuses_5
                            ))));
        } else {
            holder.textViewBonusPoints.setText("");
        }
        AwadSpannableStringBuilder ownBuilder = new AwadSpannableStringBuilder(getContext());
        holder.textViewAmount.setText(ownBuilder.appendPriceWithCurrencySymbol(bean.getPrice(), bean.getCurrency()).build());
        holder.textViewStatus.setTextColor(colorAmount);
        holder.textViewStatus.setText(status);

        holder.textViewAmount.setTextColor(bean.getStatus() == OrderListStatus.OrderCanceled ? mColorCanceled : mColorNormal);
        // Hotel icons are tinted orange unless the order is canceled, in which case they turn
        // grey.
        holder.imageViewType.setTintColor(bean.getStatus() == OrderListStatus.OrderCanceled ? mColorCanceled : mColorOrange);
    }


    /**
     * Clicks on the whole row go straight to the listener with no debouncing, unlike hotel rows.
     */
    private static class FlightViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final OnOrderListItemClickListener mListener;
        final TextView textViewRoute;
        final TextView textViewDate;
        final TextView textViewStatus;
        final TextView textViewAmount;
        final TextView textViewContainAdditional;
        final TextView textViewBonusPoints;
        final ImageViewWithColorStates imageViewType;
        final ImageView imageViewIndicator;

        public FlightViewHolder(View view, OnOrderListItemClickListener listener) {
            super(view);
            textViewRoute = view.findViewById(R.id.order_list_fr_list_item_flight_text_route);
            textViewDate = view.findViewById(R.id.order_list_fr_list_item_flight_text_date);
            textViewStatus = view.findViewById(R.id.order_list_fr_list_item_flight_text_status);
            textViewAmount = view.findViewById(R.id.order_list_fr_list_item_flight_text_amount);
            textViewContainAdditional = view.findViewById(R.id.order_list_fr_list_item_flight_text_contain_additional);
            textViewBonusPoints = view.findViewById(R.id.order_list_fr_list_item_flight_text_bonus_points);
            imageViewType = view.findViewById(R.id.order_list_fr_list_item_flight_image_type);
            imageViewIndicator = view.findViewById(R.id.order_list_fr_list_item_flight_image_indicator);
            this.mListener = listener;

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Position and type are read at click time, so they match the row's current place in
            // the list.
            if (mListener != null)
                mListener.ItemClick(getAdapterPosition(), getItemViewType());
        }
    }

    /**
     * Uses the same flight view ids as FlightViewHolder, since hotel rows inflate the flight
     * layout.
     */
    private static class HotelViewHolder extends RecyclerView.ViewHolder {
        final OnOrderListItemClickListener mListener;
        final TextView textViewRoute;
        final TextView textViewDate;
        final TextView textViewStatus;
        final TextView textViewAmount;
        final TextView textViewContainAdditional;
        final TextView textViewBonusPoints;
        final ImageViewWithColorStates imageViewType;
        final ImageView imageViewIndicator;

        public HotelViewHolder(View view, OnOrderListItemClickListener listener) {
            super(view);
            textViewRoute = view.findViewById(R.id.order_list_fr_list_item_flight_text_route);
            textViewDate = view.findViewById(R.id.order_list_fr_list_item_flight_text_date);
            textViewStatus = view.findViewById(R.id.order_list_fr_list_item_flight_text_status);
            textViewAmount = view.findViewById(R.id.order_list_fr_list_item_flight_text_amount);
            textViewContainAdditional = view.findViewById(R.id.order_list_fr_list_item_flight_text_contain_additional);
            textViewBonusPoints = view.findViewById(R.id.order_list_fr_list_item_flight_text_bonus_points);
            imageViewType = view.findViewById(R.id.order_list_fr_list_item_flight_image_type);
            imageViewIndicator = view.findViewById(R.id.order_list_fr_list_item_flight_image_indicator);
            this.mListener = listener;

            // Clicks go through a DebouncingOnClickListener built with 1500, which calls doClick;
            // the null check on the listener matches FlightViewHolder.
            view.setOnClickListener(new DebouncingOnClickListener(1500) {
                @Override
                public void doClick(View v) {
                    if (mListener != null)
                        mListener.ItemClick(getAdapterPosition(), getItemViewType());
                }
            });

        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewDate;

        public DateViewHolder(View view) {
            super(view);
            // The root view of the date layout must itself be a TextView, because it is cast
            // directly.
            textViewDate = (TextView) view;
        }
    }

}

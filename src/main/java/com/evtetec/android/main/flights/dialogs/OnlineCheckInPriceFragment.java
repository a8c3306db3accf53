/*
 * Offers online check-in for a price in a dialog. The factories store the price, title, routes,
 * currency, passengers and availability data in the fragment arguments. onCreateDialog loads those
 * into fields and then builds three texts: a total-price line, a coloured route description and
 * per-age-type price terms. Add and Cancel call the listener's accept and reject callbacks. Any
 * exception during building turns the dialog into an error dialog whose OK button calls
 * onErrorClick.
 */
package com.evtetec.android.main.flights.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInAvailabilityBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.PassengerData;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

public class OnlineCheckInPriceFragment extends DialogFragment {

    private static final String EXTRA_PRICE = "extra_price";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_AVAILABILITY = "extra_availability";
    private static final String EXTRA_PASSENGERS = "extra_passengers";
    private static final String EXTRA_CURRENCY = "extra_currency";
    private static final String EXTRA_ROUTES = "extra_routes";
    public final static String TAG = "OnlineCheckInPriceFragment";
    /**
     * These fields are filled from the arguments in onCreateDialog, and the private text builders
     * read them, so the builders are valid only after that load.
     */
    private Currency currency;
    private PriceBean price;
    private OnlineCheckInAvailabilityBean onlineCheckInAvailabilityBean;
    private ArrayList<FlightsOrderData.Passenger> allPassengers;
    private ArrayList<SegmentsData> routes;
    /**
     * The listener is not stored in the arguments, so a recreated fragment has none until it is
     * set again; every button checks for null.
     */
    private OnlineCheckInPriceFragmentClickListener mListener;

    /**
     * onAcceptClick and onRejectClick come from the normal dialog, and onErrorClick only from the
     * error dialog.
     */
    public interface OnlineCheckInPriceFragmentClickListener {
        void onAcceptClick();
        void onRejectClick();
        void onErrorClick();
    }

    public static OnlineCheckInPriceFragment newInstance(int title, PriceChangeInfoBean priceChangeInfoBean) {

        OnlineCheckInPriceFragment fragment = new OnlineCheckInPriceFragment();
        Bundle arguments = new Bundle();

        // The price-change info is stored only when the new price is bigger; otherwise the
        // arguments hold just the title.
        if (priceChangeInfoBean != null && priceChangeInfoBean.isNewPriceBigger())
            arguments.putSerializable(EXTRA_PRICE, priceChangeInfoBean);

        arguments.putInt(EXTRA_TITLE, title);
        fragment.setArguments(arguments);

        return fragment;
    }

    public static OnlineCheckInPriceFragment newInstance(
                                                int title,
                                                PriceBean onlineCheckInPrice,
                                                OnlineCheckInAvailabilityBean  onlineCheckInAvailabilityBean,
                                                ArrayList<FlightsOrderData.Passenger> allPassengers,
                                                Currency currency,
                                                ArrayList<SegmentsData> routes) {

        OnlineCheckInPriceFragment fragment = new OnlineCheckInPriceFragment();
        Bundle arguments = new Bundle();

        arguments.putSerializable(EXTRA_PRICE, onlineCheckInPrice);
        arguments.putInt(EXTRA_TITLE, title);
        arguments.putSerializable(EXTRA_ROUTES, routes);

        arguments.putSerializable(EXTRA_CURRENCY, currency);
        arguments.putSerializable(EXTRA_PASSENGERS, allPassengers);
        arguments.putSerializable(EXTRA_AVAILABILITY, onlineCheckInAvailabilityBean);

        fragment.setArguments(arguments);

        return fragment;
    }

    public void setOnlineCheckInPriceFragmentClickListener(OnlineCheckInPriceFragmentClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        // Everything is inside the try, so a missing argument, an empty list or an unparsable
        // price produces the error dialog instead of a crash.
        try {
            final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.online_checkin_price_fragment, null);
            TextView textPrice = dialogView.findViewById(R.id.online_check_in_text_for_price);
            TextView onlineCheckInPrice = dialogView.findViewById(R.id.online_check_in_price);
            TextView onlineCheckInRoutes = dialogView.findViewById(R.id.online_check_in_routes);

            alert.setTitle(getArguments().getInt(EXTRA_TITLE));
            alert.setView(dialogView);

            currency = (Currency) getArguments().getSerializable(EXTRA_CURRENCY);
            price = (PriceBean) getArguments().getSerializable(EXTRA_PRICE);

            onlineCheckInAvailabilityBean = (OnlineCheckInAvailabilityBean) getArguments().getSerializable(EXTRA_AVAILABILITY);
            allPassengers = (ArrayList<FlightsOrderData.Passenger>) getArguments().getSerializable(EXTRA_PASSENGERS);
            routes = (ArrayList<SegmentsData>) getArguments().getSerializable(EXTRA_ROUTES);

            // This must come after the fields are loaded above; unlike getPriceText it is not
            // guarded, and it reads the first availability bean and its first direction directly.
            textPrice.setText(getTotTotalPriceText());
            onlineCheckInRoutes.setText(setDirections(routes));

            // Price terms are built only when at least one check-in bean exists; otherwise the
            // price view keeps its layout text.
            if (onlineCheckInAvailabilityBean != null
                    && onlineCheckInAvailabilityBean.getOnlineCheckInBeans().size() > 0)
                onlineCheckInPrice.setText(getPriceText());

            alert.setPositiveButton(R.string.button_add, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (mListener != null)
                        mListener.onAcceptClick();
                }
            });

            alert.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (mListener != null)
                        mListener.onRejectClick();
                }
            });

            // With cancel disabled, back or an outside tap cannot close the dialog, so it closes
            // only through a button.
            this.setCancelable(false);


        } catch (Exception e) {
            // The builder keeps whatever it received before the exception; setTitle and
            // setNegativeButton here replace the earlier title and Cancel button.
            CommonUtils.logE(TAG, e.getMessage());
            alert.setTitle(getString(R.string.dialog_title_error) + "!");
            alert.setMessage(R.string.message_error_unknown);

            alert.setNegativeButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (mListener != null)
                        mListener.onErrorClick();
                }
            });
        }

        return alert.create();
    }

    /**
     * Builds the first description string, picks the plural or singular flight word for more than
     * one route, adds each route as start, arrow, end, and ends with the second description
     * appended with no space.
     */
    private CharSequence setDirections(ArrayList<SegmentsData> onlineCheckInRoutes) {

        int[] colors = getActivity().getApplicationContext().getResources().getIntArray(R.array.segment_colors);

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(getActivity().getApplicationContext());
        sb.append(R.string.text_online_checkin_decription1).space();
        if (onlineCheckInRoutes.size() > 1) {
            sb.append(R.string.text_online_checkin_decription_flights).space();
        } else {
            sb.append(R.string.text_online_checkin_decription_flight).space();
        }

        CharSequence description2 = new AwadSpannableStringBuilder(getActivity().getApplicationContext())
                .append(R.string.text_online_checkin_decription2).build();

        AwadSpannableStringBuilder sb2 = new AwadSpannableStringBuilder(getActivity().getApplicationContext());
        // For routes A to B (color 0) and B to C (color 1), the result is "A→B, " in colors[0]
        // followed by "B→C" in colors[1].
        for (int del = 0; del < onlineCheckInRoutes.size(); del++) {
            AwadSpannableStringBuilder directions = new AwadSpannableStringBuilder(getActivity().getApplicationContext());
            // Each segment's color value indexes the segment_colors array, so it must lie within
            // that array's bounds.
            directions.setTextColorArgb(colors[onlineCheckInRoutes.get(del).getColor()]);
            directions.append(onlineCheckInRoutes.get(del).getStartPoint());
            directions.arrow();
            directions.append(onlineCheckInRoutes.get(del).getEndPoint());

            // the separator is drawn in the segment's colour
            if (del != onlineCheckInRoutes.size() - 1)
                directions.append(", ");

            sb2.append(directions.build());
        }

        sb.append(sb2.build()).append(description2);

        return sb.build();
    }

    /**
     * Works out which age types appear among the check-in passengers by matching first and last
     * names against allPassengers, then builds bold prices in the selected currency with their
     * term texts. Only the first direction of the first bean is read.
     */
    private CharSequence getPriceText() {

        ArrayList<OnlineCheckInBean> onlineCheckInBean =  onlineCheckInAvailabilityBean.getOnlineCheckInBeans();
        String adtPrice = "";
        String cnnPrice = "";
        String infPrice = "";
        int infFree = 0;
        boolean isShouldCalculateAdt = false;
        boolean isShouldCalculateCnn = false;
        boolean isShouldCalculateInf = false;

        // A check-in passenger with no name match adds nothing, and repeated matches just set the
        // same flag again.
        for(PassengerData pd : onlineCheckInBean.get(0).availableDirections.get(0).passengerData) {
            for(FlightsOrderData.Passenger passenger : allPassengers) {
                if (pd.firstName.equals(passenger.firstName()) && pd.lastName.equals(passenger.lastName())) {
                    if (passenger.ageType() == AgeType.ADT) {
                        isShouldCalculateAdt = true;
                    }
                    if (passenger.ageType() == AgeType.CNN) {
                        isShouldCalculateCnn = true;
                    }
                    if (passenger.ageType() == AgeType.INF) {
                        isShouldCalculateInf = true;
                    }
                }
            }
        }

        if (onlineCheckInBean.get(0).availableDirections != null
                && onlineCheckInBean.get(0).availableDirections.size() > 0) {
            // If several prices share the currency, the last one wins; if none match, the amount
            // stays an empty string.
            for(OnlineCheckInBean.Price price : onlineCheckInBean.get(0).availableDirections.get(0).prices.getAdt()) {
                if (price.getCurrency().equals(currency))
                    adtPrice = String.valueOf(price.getAmount());
            }
            for(OnlineCheckInBean.Price price : onlineCheckInBean.get(0).availableDirections.get(0).prices.getCnn()) {
                if (price.getCurrency().equals(currency))
                    cnnPrice = String.valueOf(price.getAmount());
            }
            for(OnlineCheckInBean.Price price : onlineCheckInBean.get(0).availableDirections.get(0).prices.getInf()) {
                if (price.getCurrency().equals(currency)) {
                    infPrice = String.valueOf(price.getAmount());
                    // The raw infant amount is kept so that zero can select the
                    // price_online_terms5 text in place of a number.
                    infFree = price.getAmount();
                }
            }
        }

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(getActivity().getApplicationContext());
        sb.append(R.string.price_online_terms1).space();

        // Example: with an adult and an infant matched, an adult price of 500 and an infant price
        // of 0, the text is terms1, bold "500" with the currency symbol, terms2, a comma, bold
        // terms5, then terms4.
        if (isShouldCalculateAdt) {
            sb.setBold()
                    .append(adtPrice).appendCurrencySymbol(this.currency).space()
                    .unset().append(R.string.price_online_terms2);
        }

        if (isShouldCalculateCnn) {
            // sb already holds the opening terms text, so a comma is added before this part even
            // when no adult part precedes it.
            if (sb.length() > 0)
                sb.comma();
            sb.setBold()
                    .append(cnnPrice).appendCurrencySymbol(this.currency).space()
                    .unset().append(R.string.price_online_terms3);
        }

        if (isShouldCalculateInf) {
            if (sb.length() > 0)
                sb.comma();
            if (infFree == 0)
                sb.setBold().append(R.string.price_online_terms5).space().unset()
                    .append(R.string.price_online_terms4);
            else
                sb.setBold().append(infPrice).appendCurrencySymbol(this.currency).space().unset()
                    .append(R.string.price_online_terms4);
        }

        return sb.build();
    }

    /**
     * Produces "label, price, for, N passenger(s)". N is the number of passengers in the first
     * direction of the first bean, and the price is the online check-in value rounded to a whole
     * number.
     */
    private CharSequence getTotTotalPriceText() {

        Integer allPassengersOnline = 0;

        // The loop only counts, so N equals the size of that passenger list.
        for(PassengerData passengerData : onlineCheckInAvailabilityBean.getOnlineCheckInBeans().get(0).availableDirections.get(0).passengerData) {
            allPassengersOnline++;
        }

        // The online check-in value is a string that is parsed and then rounded; for example
        // "149.6" becomes 150.
        Integer onlineCheckInPrice = Math.round(Float.parseFloat(this.price.getOnlineCheckIn()));

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(getActivity().getApplicationContext());
        sb.setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                .append(R.string.text_online_checkin_label);
        AwadSpannableStringBuilder sb2 = new AwadSpannableStringBuilder(getActivity().getApplicationContext());

        // The result stays empty when price is null.
        CharSequence result = "";

        if (this.price != null) {
            result = sb2.clear()
                    .append(sb.build()).space()
                    .unset().setTextAppearance(R.style.Text_Bold_White_Size_12)
                    .appendPriceWithCurrencySymbol(onlineCheckInPrice.toString(), this.price.getCurrency())
                    .unset().space().setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_for).space().unset()
                    .setTextAppearance(R.style.Text_Bold_White_Size_12).append(allPassengersOnline.toString())
                    .unset().space().unset().setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(allPassengersOnline > 1 ? R.string.text_passengers_for_online : R.string.text_passenger_for_online)
                    .unset().build();
        }

        return result;
    }
}

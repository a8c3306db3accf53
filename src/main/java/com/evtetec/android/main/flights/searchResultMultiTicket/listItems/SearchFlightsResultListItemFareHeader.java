/*
 * Renders the header row of a fare card in the flight search results: the price, an info icon and
 * an optional instalment-payment block. The item holds fixed fare data, and bind pushes it into a
 * recycled ViewHolderFareHeader. bind first hides the instalment views and lets the two formatter
 * methods show them again only when creditPaymentInfo carries the expected tag and fields. The
 * holder keeps the fare id set by bind, so its click handlers, wired once in the constructor,
 * report the fare currently shown. Each click passes canHandleClick, then reaches the listener and
 * an analytics event; a price click also records the fare's one-based position.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchFlightsResultListItemFareHeader extends RecyclerUniversalItemWithTicketBackground<SearchFlightsResultListItemFareHeader.ViewHolderFareHeader> implements SearchFlightsListItemWithFareId {

    /**
     * The view type is the layout resource id, so one value both tells row kinds apart and names
     * the layout to inflate.
     */
    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_fare_header;

    private final String fareId;
    private final int bonusPoints;
    private final CharSequence priceText;
    private final Currency currency;
    /**
     * Stays null when the five-argument constructor is used, and bind then leaves every instalment
     * view hidden.
     */
    private JsonObject creditPaymentInfo;

    public SearchFlightsResultListItemFareHeader(TicketBackgroundState state, String fareId, int bonusPoints, CharSequence priceText, Currency currency) {
        super(state);
        this.fareId = fareId;
        this.bonusPoints = bonusPoints;
        this.priceText = priceText;
        this.currency = currency;
    }

    public SearchFlightsResultListItemFareHeader(TicketBackgroundState state, String fareId, int bonusPoints, CharSequence priceText, Currency currency, JsonObject creditPaymentInfo) {
        super(state);
        this.fareId = fareId;
        this.bonusPoints = bonusPoints;
        this.priceText = priceText;
        this.currency = currency;
        this.creditPaymentInfo = creditPaymentInfo;
    }

    /**
     * The listener passed here is captured by the holder's click handlers for the holder's whole
     * life, not per bind.
     */
    public static ViewHolderFareHeader getHolder(View view, final OnFareHeaderClickListener listener) {
        return new ViewHolderFareHeader(view, listener);
    }

    @Override
    protected void bind(ViewHolderFareHeader holder) {
        super.bind(holder);
        holder.price.setText(priceText);
        holder.setFareId(fareId);
        // Hiding all three instalment views first clears whatever a recycled holder showed for
        // another fare. The formatters below make them visible again only when parsing succeeds.
        holder.bnplInfo.setVisibility(View.GONE);
        holder.bnplPartPrice.setVisibility(View.GONE);
        holder.bnplAmountPay.setVisibility(View.GONE);
        if(creditPaymentInfo != null){
            holder.formatterBnplPrice(creditPaymentInfo);
            holder.formatterPaymentAmount(creditPaymentInfo);
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        // Assumes the adapter compares only items of this class; any other type throws
        // ClassCastException. Identity rests on the fare id alone.
        SearchFlightsResultListItemFareHeader other = (SearchFlightsResultListItemFareHeader) item;
        return fareId.equals(other.fareId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Content equality rests on the background state, the bonus points and the currency, the
        // last compared by reference.
        SearchFlightsResultListItemFareHeader other = (SearchFlightsResultListItemFareHeader) item;
        if (!state.equals(other.state)) {
            return false;
        }
        if (bonusPoints != other.bonusPoints) {
            return false;
        }
        return currency == other.currency;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public final String getFareId() {
        return fareId;
    }

    /**
     * Both callbacks receive the fare id the holder was last bound to, not one fixed at
     * construction.
     */
    public interface OnFareHeaderClickListener {
        void onPriceClick(String fareId);

        void onFareDetailsClick(String fareId);
    }

    public static class ViewHolderFareHeader extends RecyclerUniversalViewHolder {

        public final ImageView icnInfo;
        public final TextView price;
        public final LinearLayout bnplInfo;
        public final TextView bnplPartPrice;
        public final TextView bnplAmountPay;
        /**
         * Written by bind through setFareId and read by the click handlers when the click happens,
         * so a recycled holder reports its current fare.
         */
        private String fareId;

        private ViewHolderFareHeader(View itemView, final OnFareHeaderClickListener listener) {
            super(itemView);
            icnInfo = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_header_icon_fare_info);
            price = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_header_text_price);
            bnplInfo = itemView.findViewById(R.id.bnpl_info);
            bnplPartPrice = itemView.findViewById(R.id.bnplPartPrice);
            bnplAmountPay = itemView.findViewById(R.id.bnplAmountPay);
            icnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        // The listener is notified before the analytics event is sent with the
                        // interaction type and the search results screen name.
                        listener.onFareDetailsClick(fareId);
                        HashMap<String, Object> eventValue = new HashMap<>();
                        eventValue.put("eventType", "interaction");
                        eventValue.put("screenName", "SearchResultsAvia");
                        SessionManager.sendAppMetricaAnalytics("\u0410\u0432\u0438\u0430. \u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u043e\u0438\u0441\u043a\u0430. \u041a\u043b\u0438\u043a \u043d\u0430 \u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435", eventValue);
                    }
                }
            });
            price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        // The fare's position is stored for the analytics layer before the
                        // listener handles the price click.
                        sendPositionToAppmetrica();
                        listener.onPriceClick(fareId);
                    }
                }
            });
            // Views set to GONE take no clicks, so this handler only fires while a formatter has
            // made the instalment block visible.
            bnplInfo.setOnClickListener(v -> {
                if (canHandleClick()) {
                    sendPositionToAppmetrica();
                    clickOnBnplLable(v);
                }
            });
        }

        /**
         * format information about count pay
         */
        private void formatterPaymentAmount(JsonObject jsonObject) {
            String payAmountPay;
            // Hiding first means a missing tag, another tag or a parse failure leaves the count
            // hidden.
            bnplAmountPay.setVisibility(View.GONE);
            if (jsonObject != null && jsonObject.has("PaySystemTag")) {
                // Only this exact pay system tag shows the count; any other tag leaves the views
                // as bind set them.
                if (jsonObject.get("PaySystemTag").getAsString().equals("SberBNPL")) {
                    try {
                        int countPay = jsonObject.get("PaymentCount").getAsInt();
                        // Picks one of three plural string forms. A count of 1 uses the single
                        // form, 2 to 4 use the second, and everything else, including 0, negatives
                        // and 5 or more, uses the third. For example, a count of 3 formats
                        // bnpl_payment_counts_2_4_x with 3.
                        if (countPay == 1) {
                            payAmountPay = getContext().getString(R.string.bnpl_payment_count_x, countPay);
                        } else if (countPay >= 2 && countPay <= 4) {
                            payAmountPay = getContext().getString(R.string.bnpl_payment_counts_2_4_x, countPay);
                        } else {
                            payAmountPay = getContext().getString(R.string.bnpl_payment_counts_5_more_x, countPay);
                        }
                        bnplAmountPay.setText(payAmountPay);
                        bnplAmountPay.setVisibility(View.VISIBLE);
                        bnplInfo.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e("BNPL", "Error formatting payment amount", e);
                    }
                }
            }
        }

        private void formatterBnplPrice(JsonObject jsonObject) {
            // Hidden first, so the part price only shows after its amount has been read and
            // formatted.
            bnplPartPrice.setVisibility(View.GONE);
            if (jsonObject != null && jsonObject.has("PaySystemTag")) {
                if (jsonObject.get("PaySystemTag").getAsString().equals("SberBNPL")) {
                    //formatter BNPL price
                    try {
                        // The first payment amount is read as an int and formatted with the user's
                        // search currency, not with this item's currency field.
                        int bnplPrice = jsonObject.get("CreditFirstPaymentAmount").getAsInt();

                        CharSequence price = new AwadSpannableStringBuilder(getContext())
                                .appendPriceWithCurrencySymbol(bnplPrice, Currency.getUserSearchCurrency())
                                .build();
                        bnplPartPrice.setText(price);
                        bnplPartPrice.setVisibility(View.VISIBLE);
                        bnplInfo.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // A missing or unreadable amount is logged and leaves the part price
                        // hidden.
                        Log.e("BNPL", "Error formatting BNPL price", e);
                    }
                }
            }
        }

        private void clickOnBnplLable(View v) {
            // The short Snackbar is anchored to the clicked view, and the analytics event follows
            // it.
            Snackbar.make(v, getContext().getString(R.string.icon_fare_bnpl_info), Snackbar.LENGTH_SHORT).show();
            //send to appMetrica
            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("eventType", "interaction");
            eventValue.put("screenName", "SearchResultsAvia");
            SessionManager.sendAppMetricaAnalytics("\u0410\u0432\u0438\u0430. \u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u043e\u0438\u0441\u043a\u0430. \u041a\u043b\u0438\u043a \u043d\u0430 BNPL", eventValue);
        }

        public void setFareId(String fareId) {
            this.fareId = fareId;
        }

        /**
         * send to appMetrica
         */
        private void sendPositionToAppmetrica() {
            try {
                // The position is the index of fareId among the saved base fares' keys plus one,
                // and the map's insertion order sets that index. With keys [A, B, C] and fareId B,
                // indexOf gives 1 and the position is 2. A fare not in the map gives -1 + 1 = 0.
                LinkedHashMap<?, ?> mapFare = CommonUtils.getSavedFares().baseFares();
                List<?> listFareId = new ArrayList<>(mapFare.keySet());
                //position +1 cuz of start at 1
                int positionFare = listFareId.indexOf(fareId) + 1;
                GTMSearchAvia.clickOnPriceValues.put("position", positionFare);
            } catch (Exception e) {
                Log.e("SearchFlightsResultListItemFareHeader", e.toString());
            }
        }
    }

}

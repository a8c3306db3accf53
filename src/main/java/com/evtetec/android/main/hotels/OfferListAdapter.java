/*
 * Sorts hotel offers and flattens them into a RecyclerView list in which a title row comes before
 * each new guest-count group, then binds title rows and offer rows to two layouts. setOfferList
 * builds OfferListItem entries with view type 0 for titles and 1 for offers and passes them to
 * setData, and onCreateViewHolder and onBindViewHolder switch on those same numbers. Each offer
 * row shows a daily price, then either a total price or a choose label depending on the nights
 * count captured at construction, plus bonus points. Taps on the row and on the price go to the
 * registered OnOfferClickListener.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.TicketBackgroundView;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;
import com.evtetec.android.main.hotels.beans.OfferListItem;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.network.requests.params.HotelListParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfferListAdapter extends DefaultRecyclerViewAdapter<OfferListItem> {

    /**
     * Resolved once in the constructor so every bind reuses them; topColor fills the upper ticket
     * background and bottomColor the lower one.
     */
    private final int topColor, bottomColor;
    /**
     * Nights count taken from the search params and fixed for the adapter's lifetime; when it is
     * zero or less, the price view shows the choose label instead of a total.
     */
    private final int daysBetween;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnOfferClickListener listener;

    public OfferListAdapter(Context context, HotelListParams params) {
        super(context);
        this.topColor = context.getResources().getColor(R.color.light_grey);
        this.bottomColor = context.getResources().getColor(R.color.orange);
        this.daysBetween = params.getDaysBetween();
    }

    public void setOnOfferClickListener(OnOfferClickListener listener) {
        this.listener = listener;
    }

    public void setOfferList(List<OfferListWrapper.Result.Item> offerList) {
        // Sorts the caller's list in place by the Item's natural ordering; the loop below starts a
        // new group only when the guest count differs from the previous offer, so offers with
        // equal counts must end up adjacent to share one title.
        Collections.sort(offerList);
        List<OfferListItem> result = new ArrayList<>();
        // Starting at 0 makes the first offer open a group unless its own count is 0; counts 1,1,2
        // give title, offer, offer, title, offer.
        int guestsCount = 0;
        for (OfferListWrapper.Result.Item offer : offerList) {
            if (offer.getGuestsCount() != guestsCount) {
                // Groups of four or more guests get no title row but still get their offer rows;
                // counts 2,4 give title, offer, offer, with the 4-guest offer directly under the
                // 2-guest title.
                if (offer.getGuestsCount()<4) {
                    // view type 0: title row
                    result.add(new OfferListItem(0, getStringFromGuestCount(offer.getGuestsCount())));
                }
                // view type 1: offer row
                result.add(new OfferListItem(1, offer));
            } else {
                result.add(new OfferListItem(1, offer));
            }
            // Remembered so the next offer can tell whether it starts a new group.
            guestsCount = offer.getGuestsCount();
        }
        setData(result);
    }

    /**
     * Maps 1 and 2 to their own labels; any other value, including 3, falls to the triple label,
     * and setOfferList only calls this for counts below 4.
     */
    private String getStringFromGuestCount(int count) {
        String result = "";
        switch (count) {
            case 1:
                result = getContext().getResources().getString(R.string.label_hotel_offers_single);
                break;
            case 2:
                result = getContext().getResources().getString(R.string.label_hotel_offers_double);
                break;
            default:
                result = getContext().getResources().getString(R.string.label_hotel_offers_triple);
                break;
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The numbers must match the view types assigned in setOfferList; any other type is left
        // to the base adapter.
        switch (viewType) {
            case 0:
                return new TitleViewHolder(inflateView(R.layout.offer_list_item_title, parent));
            case 1:
                return new OfferViewHolder(inflateView(R.layout.offer_list_item, parent));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                TitleViewHolder titleVH = (TitleViewHolder) holder;
                // A type 0 item was built from the label string in setOfferList, so toString
                // yields that label.
                Object title = getItem(holder);
                titleVH.textViewTitle.setText(title.toString());
                break;
            case 1:
                OfferViewHolder offerVH = (OfferViewHolder) holder;
                // Final so the anonymous listeners can capture it; both listeners are replaced on
                // every bind, so a recycled holder never reports the offer it showed before.
                final OfferListWrapper.Result.Item offer = (OfferListWrapper.Result.Item) getItem(holder);

                offerVH.relativeBase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so a listener set after
                        // binding still receives taps.
                        if (listener != null) listener.OnOfferClick(offer);
                    }
                });

                // The top and bottom ticket backgrounds take the two element types in opposite
                // order.
                offerVH.bgTop.setViewState(TicketBackgroundView.TicketElementType.ROUND, TicketBackgroundView.TicketElementType.INNER_ROUND, topColor);

                // Formatted with 1, so the daily price always reads as the price for one night,
                // whatever daysBetween is.
                String night = String.format(getContext().getString(R.string.text_hotel_per_night_1), 1);
                // Combines the discounted daily price, a line break and smaller grey per-night
                // text into one CharSequence.
                CharSequence dailyPriceText = new AwadSpannableStringBuilder(getContext())
                        .appendPriceWithCurrencySymbol(offer.getDailyPriceWithDiscount(), Currency.getUserSearchCurrency())
                        .nl()
                        .setTextSize(R.dimen.text_size_14)
                        .setTextColorResource(R.color.grey)
                        .append(night)
                        .build();
                offerVH.dailyPrice.setText(dailyPriceText);

                // With daysBetween 3 the view shows the discounted total price; with 0 it shows
                // the choose label.
                if (daysBetween > 0) {
                    CharSequence totalPriceText = new AwadSpannableStringBuilder(getContext())
                            .appendPriceWithCurrencySymbol(offer.getPriceWithDiscount(), Currency.getUserSearchCurrency())
                            .build();
                    offerVH.price.setText(totalPriceText);
                } else {
                    offerVH.price.setText(R.string.button_offer_choose);
                }

                // The price view acts as the buy button whether it shows a total or the choose
                // label.
                offerVH.price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBuyClick(offer);
                    }
                });

                // Visibility is set in both branches because recycled holders may carry a state
                // from an earlier offer; a bonus of 0 hides the view with GONE.
                if (offer.getBonus() != 0) {
                    offerVH.bonusPoints.setVisibility(View.VISIBLE);
                    offerVH.bonusPoints.setText(String.valueOf(offer.getBonus()));
                } else {
                    offerVH.bonusPoints.setVisibility(View.GONE);
                }

                offerVH.name.setText(offer.getName());
                offerVH.bgBottom.setViewState(TicketBackgroundView.TicketElementType.INNER_ROUND, TicketBackgroundView.TicketElementType.ROUND,
                        bottomColor);
                break;
            default:
                break;
        }

    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textViewTitle = (TextView) itemView.findViewById(R.id.offer_list_item_txt_title);
        }
    }

    /**
     * Child views are looked up once per holder, so binding does not search the view tree again.
     */
    private static class OfferViewHolder extends RecyclerView.ViewHolder {
        final ViewGroup relativeBase;
        final TicketBackgroundView bgTop;
        final TextView dailyPrice;
        final TextView price;
        final TicketBackgroundView bgBottom;
        final TextView name;
        final TextView bonusPoints;

        public OfferViewHolder(View itemView) {
            super(itemView);
            relativeBase = (ViewGroup) itemView.findViewById(R.id.offer_list_item_relative_base);
            bgTop = (TicketBackgroundView) itemView.findViewById(R.id.offer_list_item_bg_top);
            dailyPrice = (TextView) itemView.findViewById(R.id.offer_list_item_txt_daily_price);
            price = (TextView) itemView.findViewById(R.id.offer_list_item_txt_price);
            bgBottom = (TicketBackgroundView) itemView.findViewById(R.id.offer_list_item_bg_bottom);
            name = (TextView) itemView.findViewById(R.id.offer_list_item_txt_name);
            bonusPoints = (TextView) itemView.findViewById(R.id.offer_list_item_txt_bonus_points);
        }
    }

    /**
     * OnOfferClick fires for a tap on the whole row, OnBuyClick for a tap on the price view.
     */
    public interface OnOfferClickListener {
        public void OnOfferClick(OfferListWrapper.Result.Item offer);
        public void OnBuyClick(OfferListWrapper.Result.Item offer);
    }

}

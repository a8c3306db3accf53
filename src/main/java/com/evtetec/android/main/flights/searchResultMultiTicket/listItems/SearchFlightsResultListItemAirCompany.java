/*
 * Builds one selectable airline row in the search-results list, showing either the airline's name
 * or its logo loaded from a URL built from the airline code and the display metrics. The item
 * holds the airline data, currency and display flag. Bind pushes these into a ViewHolderAirCompany
 * and stores the airline on the holder, so the holder's click listener can report it along with
 * the adapter position. The logo's tag points at the name TextView, which lets one shared
 * image-loading listener hide the name when the logo arrives and show it when loading fails. For
 * list diffing, identity compares airline info, travel class and fares type, while content
 * compares the display flag and the minimum price.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.AirCompanyData;
import com.evtetec.android.network.UrlManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SearchFlightsResultListItemAirCompany extends RecyclerUniversalItem<SearchFlightsResultListItemAirCompany.ViewHolderAirCompany> {

    /**
     * The layout resource id doubles as the view type, so this item always maps to this layout.
     */
    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_air_company;

    /**
     * Receives the airline stored on the holder by the last bind, plus the holder's adapter
     * position.
     */
    public interface OnAirCompanyClickListener {
        void onAirCompanyClick(AirCompanyData airCompany, int position);
    }

    /**
     * Factory for holders of this view type; the listener is wired once per holder, not on every
     * bind.
     */
    public static ViewHolderAirCompany getHolder(View view, OnAirCompanyClickListener listener) {
        return new ViewHolderAirCompany(view, listener);
    }

    private final AirCompanyData airCompany;
    private final Currency currency;
    private final Context context;
    /**
     * When true the row shows the text name instead of the logo.
     */
    private final boolean isShowAirCompanyNames;

    public SearchFlightsResultListItemAirCompany(Context context, AirCompanyData airCompany, Currency currency,
                                                 boolean isShowAirCompanyNames) {
        super();
        this.context = context;
        this.airCompany = airCompany;
        this.currency = currency;
        this.isShowAirCompanyNames = isShowAirCompanyNames;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected void bind(ViewHolderAirCompany holder) {
        // Built from the airline code and the current display metrics; it is only passed on in the
        // logo branch below.
        final String url = UrlManager.getAirlineLogoUrl(airCompany.info().code(),
                context.getResources().getDisplayMetrics());
        // The name is set in both branches so it is ready as the fallback if the logo fails to
        // load.
        holder.name.setText(airCompany.info().name());
        if (isShowAirCompanyNames) {
            // A recycled holder may still have a logo load in flight; cancelling it stops that
            // load from later firing the listener and hiding the name shown here.
            ImageLoader.getInstance().cancelDisplayTask(holder.logo);
            holder.logo.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
        } else {
            // The name starts hidden here; the listener makes it visible again only if loading
            // fails.
            holder.logo.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(url, holder.logo, DisplayOptions.AirlineLogos.get(),
                    holder.imageLoadingListener);
        }
        new AwadSpannableStringBuilder(context)
                .append(R.string.text_from_price)
                .space()
                .appendPriceWithCurrencySymbol(airCompany.minPrice(), currency);
        // Stored on the holder because the click listener is created once in the constructor and
        // must report whichever airline is currently bound.
        holder.setAirCompany(airCompany);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        // The cast assumes only items of this class are compared here; any other type throws
        // ClassCastException.
        SearchFlightsResultListItemAirCompany other = (SearchFlightsResultListItemAirCompany) item;

        // The price is left out of identity, so a new minimum price counts as changed content
        // rather than a different item.
        return airCompany.info().equals(other.airCompany.info())
                && airCompany.travelClass() == other.airCompany.travelClass()
                && airCompany.faresType() == other.airCompany.faresType();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        SearchFlightsResultListItemAirCompany other = (SearchFlightsResultListItemAirCompany) item;

        // A switch between name and logo mode, or a new minimum price, marks the row as changed.
        return isShowAirCompanyNames == other.isShowAirCompanyNames
                && airCompany.minPrice() == other.airCompany.minPrice();
    }

    public static class ViewHolderAirCompany extends RecyclerUniversalViewHolder {

        public final View content;
        public final ImageView logo;
        public final TextView name;
        public final CheckBox checkBox;
        /**
         * Null until the first bind sets it through setAirCompany.
         */
        private AirCompanyData airCompany;

        private ViewHolderAirCompany(View itemView, OnAirCompanyClickListener listener) {
            super(itemView);
            content = itemView.findViewById(
                    R.id.search_flights_result_ac_list_item_air_company_linear_content);
            logo = itemView.findViewById(
                    R.id.search_flights_result_ac_list_item_air_company_image_logo);
            name = itemView.findViewById(
                    R.id.search_flights_result_ac_list_item_air_company_text_name);

            checkBox = itemView.findViewById(R.id.air_company_check_box);

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the
                    // holder is detached or its position is pending.
                    if (canHandleClick()) {
                        listener.onAirCompanyClick(airCompany, getAdapterPosition());
                    }
                }
            });

            // Lets the shared image listener reach the name TextView from the logo view it is
            // handed.
            logo.setTag(name);
        }

        public void setAirCompany(AirCompanyData airCompany) {
            this.airCompany = airCompany;
        }

        /**
         * Field initializers run before the rest of the constructor body, so this listener exists
         * by the time bind passes it to ImageLoader.
         */
        private ImageLoadingListener imageLoadingListener = new SimpleImageLoadingListener() {

            // On success the logo replaces the name.
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ((TextView) view.getTag()).setVisibility(View.GONE);
            }

            // On failure the name is shown as the fallback, so the row still identifies the
            // airline.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((TextView) view.getTag()).setVisibility(View.VISIBLE);
            }
        };
    }
}

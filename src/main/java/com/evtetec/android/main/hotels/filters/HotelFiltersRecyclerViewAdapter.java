/*
 * Builds a RecyclerView of hotel filter rows for price range, star range, accommodation types and
 * amenities, and writes every user change straight into the HotelListParams passed to the
 * constructor. FilterInfoBean supplies only the price limits and the per-type hotel counts.
 * onCreateViewHolder picks a holder class by view type, and onBindViewHolder casts the holder back
 * by the same type, so both switches must list the same HotelsFilterListItem constants. Each init
 * method shows the current params values on the row and installs listeners that change those same
 * params objects in place.
 */
package com.evtetec.android.main.hotels.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.BitMask;
import com.evtetec.android.common.views.DoubleSeekBarPrice;
import com.evtetec.android.common.views.TintableImageView;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;
import com.evtetec.android.main.hotels.beans.FilterInfoBean;
import com.evtetec.android.network.requests.params.HotelListParams;

public class HotelFiltersRecyclerViewAdapter extends DefaultRecyclerViewAdapter<HotelsFilterListItem> {

    /**
     * Last lower and upper price the price row was bound with or moved to; within this class they
     * are only ever written, never read for display.
     */
    int cacheMinPrice;
    int cacheMaxPrice;

    /**
     * Search parameters that every row listener changes in place; each bind also reads its
     * starting state from here, so a rebound row shows the latest choices.
     */
    private HotelListParams mParams;

    /**
     * Source of the price limits and the accommodation hotel counts; this class only reads from
     * it.
     */
    private FilterInfoBean mFilterInfo;

    public HotelFiltersRecyclerViewAdapter(Context context, HotelListParams params, FilterInfoBean filterInfo) {
        super(context);
        mParams = params;
        mFilterInfo = filterInfo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts depend on onCreateViewHolder having built the holder class that matches the
        // same view type; a type not listed here is left unbound.
        switch (holder.getItemViewType()) {
            case HotelsFilterListItem.PRICE:
                initPrice((ViewHolderPrice) holder);
                break;
            case HotelsFilterListItem.RATING_BAR:
                initRatingBar((ViewHolderRatingBar) holder);
                break;
            case HotelsFilterListItem.ACCOMMODATIONS:
                initAccommodations((ViewHolderAccommodations) holder);
                break;
            case HotelsFilterListItem.AMENITIES:
                initAmenities((ViewHolderAmenities) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types other than the four filter rows are passed on to the base adapter.
        switch (viewType) {
            case HotelsFilterListItem.PRICE:
                return getHolderPrice(parent);
            case HotelsFilterListItem.RATING_BAR:
                return getHolderRatingBar(parent);
            case HotelsFilterListItem.ACCOMMODATIONS:
                return getHolderAccommodations(parent);
            case HotelsFilterListItem.AMENITIES:
                return getHolderAmenities(parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /* Цена   */
    private ViewHolderPrice getHolderPrice(ViewGroup parent) {
        View view = inflateView(R.layout.hotels_filters_ac_list_item_price, parent);
        return new ViewHolderPrice(view);
    }

    /**
     * Holds the two-thumb price seek bar from the price row layout.
     */
    private class ViewHolderPrice extends RecyclerView.ViewHolder {
        private DoubleSeekBarPrice seekBarPrice;

        public ViewHolderPrice(View itemView) {
            super(itemView);
            seekBarPrice = itemView.findViewById(R.id.hotels_filters_ac_list_item_price_seek_bar);
        }
    }

    /**
     * Clamps the saved range into the limits from FilterInfoBean. With limits 1000 to 20000, a
     * saved fromPrice of null or 500 puts the left thumb at 1000, and a fromPrice of 3000 leaves
     * it at 3000. A saved toPrice of null or above 20000 puts the right thumb at 20000.
     */
    private void initPrice(ViewHolderPrice holder) {
        int cacheMinPrice = mParams.getFromPrice() != null && mParams.getFromPrice() >= mFilterInfo.getMinHotelPrice() ? mParams.getFromPrice() : mFilterInfo.getMinHotelPrice();
        int cacheMaxPrice = mParams.getToPrice() != null && mParams.getToPrice() <= mFilterInfo.getMaxHotelPrice() ? mParams.getToPrice() : mFilterInfo.getMaxHotelPrice();

        holder.seekBarPrice.setLabelText(R.string.label_price);
        holder.seekBarPrice.setLabelColor(getContext().getResources().getColor(R.color.blue));
        holder.seekBarPrice.setSeekBarColor(getContext().getResources().getColor(R.color.blue));
        // setBorders takes the outer limits first and the starting thumb positions second.
        holder.seekBarPrice.setBorders(mFilterInfo.getMinHotelPrice(), mFilterInfo.getMaxHotelPrice(), cacheMinPrice, cacheMaxPrice);
        holder.seekBarPrice.invalidateSeekBar();
        // The local variables shadow the fields, so the explicit this. is needed to store the
        // values on the adapter.
        this.cacheMinPrice = cacheMinPrice;
        this.cacheMaxPrice = cacheMaxPrice;
        // Each thumb move first updates the adapter's cached bounds and then updates the params.
        holder.seekBarPrice.setOnChangeValuesListener((minPrice, maxPrice) -> {
            if (this.cacheMinPrice != minPrice) {
                this.cacheMinPrice = minPrice;
            }
            if (this.cacheMaxPrice != maxPrice) {
                this.cacheMaxPrice = maxPrice;
            }

            // A thumb left on its outer limit clears that side of the filter with null. With an
            // upper limit of 20000, moving the right thumb back to 20000 removes the upper price
            // limit rather than sending 20000.
            mParams.setFromPrice(minPrice != mFilterInfo.getMinHotelPrice() ? minPrice : null);
            mParams.setToPrice(maxPrice != mFilterInfo.getMaxHotelPrice() ? maxPrice : null);
        });
    }

    /* Звездность   */
    private ViewHolderRatingBar getHolderRatingBar(ViewGroup parent) {
        View view = inflateView(R.layout.hotels_filters_ac_list_item_rating_bar, parent);
        return new ViewHolderRatingBar(view);
    }

    /**
     * Holds the star range label and the two rating bars for the lower and upper star limits.
     */
    private class ViewHolderRatingBar extends RecyclerView.ViewHolder {
        private TextView textStars;
        private HotelRatingBar ratingMin;
        private HotelRatingBar ratingMax;

        public ViewHolderRatingBar(View itemView) {
            super(itemView);
            textStars = itemView.findViewById(R.id.hotel_filter_star_cost_rating_stars_txt_stars);
            ratingMin = itemView.findViewById(R.id.hotels_filters_ac_list_item_rating_bar_min);
            ratingMax = itemView.findViewById(R.id.hotels_filters_ac_list_item_rating_bar_max);
        }
    }


    /**
     * Binds the star range from the params and keeps fromStars no greater than toStars, whichever
     * bar the user moves.
     */
    private void initRatingBar(ViewHolderRatingBar holder) {
        setTextForRatings(holder.textStars, mParams.getFromStars(), mParams.getToStars());
        holder.ratingMin.setRating(mParams.getFromStars());
        holder.ratingMax.setRating(mParams.getToStars());
        // The fromUser check keeps programmatic rating changes, including the setRating calls
        // below, out of the clamping; for those changes the listener only refreshes the label.
        holder.ratingMin.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                // The cast truncates, so a half-step rating of 2.5 counts as 2.
                int intRating = (int) rating;
                // The lower limit is at least one star and cannot pass the upper limit. With
                // toStars 3, a tap on 4 snaps this bar back to 3 and stores fromStars 3.
                if (intRating < 1) {
                    intRating = 1;
                }
                if (intRating <= mParams.getToStars()) {
                    ratingBar.setRating(intRating);
                    mParams.setFromStars(intRating);
                } else {
                    ratingBar.setRating(mParams.getToStars());
                    mParams.setFromStars(mParams.getToStars());
                }
            }
            setTextForRatings(holder.textStars, mParams.getFromStars(), mParams.getToStars());
        });
        holder.ratingMax.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                int intRating = (int) rating;
                // The upper limit is capped at five and cannot fall below the lower limit. With
                // fromStars 3, a tap on 2 snaps this bar up to 3 and stores toStars 3.
                if (intRating > 5) {
                    intRating = 5;
                }
                if (rating >= mParams.getFromStars()) {
                    mParams.setToStars(intRating);
                    ratingBar.setRating(intRating);
                } else {
                    ratingBar.setRating(mParams.getFromStars());
                    mParams.setToStars(mParams.getFromStars());
                }
            }
            setTextForRatings(holder.textStars, mParams.getFromStars(), mParams.getToStars());
        });
    }

    /**
     * Each star number is appended between a setTextSize(R.dimen.text_size_20) call and an unset()
     * call; the words and spaces around the numbers are appended outside them.
     */
    private void setTextForRatings(TextView ratingsView, int valueStarsFrom, int valueStarsTo) {
        ratingsView.setText(new AwadSpannableStringBuilder(getContext())
                .space().append(R.string.text_from_price).space()
                .setTextSize(R.dimen.text_size_20).appendInt(valueStarsFrom).unset()
                .space().append(R.string.text_to).space()
                .setTextSize(R.dimen.text_size_20).appendInt(valueStarsTo).unset()
                .build());
    }

    /* Размещение   */
    private ViewHolderAccommodations getHolderAccommodations(ViewGroup parent) {
        View view = inflateView(R.layout.hotels_filters_ac_list_item_accommodations, parent);
        return new ViewHolderAccommodations(view);
    }

    /**
     * Each of the five accommodation types has a tappable container, a TintableImageView whose
     * selected state shows the choice, and a label carrying its hotel count.
     */
    private class ViewHolderAccommodations extends RecyclerView.ViewHolder {
        private TintableImageView hostel;
        private TintableImageView hotel;
        private TintableImageView apartments;
        private TintableImageView houseVilla;
        private TintableImageView unusual;
        private LinearLayout hostelContainer;
        private LinearLayout hotelContainer;
        private LinearLayout apartmentsContainer;
        private LinearLayout houseVillaContainer;
        private LinearLayout unusualContainer;
        private TextView hostelText;
        private TextView hotelText;
        private TextView apartmentsText;
        private TextView houseVillaText;
        private TextView unusualText;

        public ViewHolderAccommodations(View itemView) {
            super(itemView);
            hostel = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_hostel_check);
            hotel = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_hotel_check);
            apartments = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_apartments_check);
            houseVilla = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_house_villa_check);
            unusual = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_unusual_check);
            hostelContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_hostel_container);
            hotelContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_hotel_container);
            apartmentsContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_apartments_container);
            houseVillaContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_house_villa_container);
            unusualContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_unusual_container);
            hostelText = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_hostel_text);
            hotelText = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_hotel_text);
            apartmentsText = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_apartments_text);
            houseVillaText = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_house_villa_text);
            unusualText = itemView.findViewById(R.id.hotels_filters_ac_list_item_accommodations_unusual_text);
        }
    }

    /**
     * Each container click flips its image's selected state and writes the new state into the
     * hotelType mask, at the bit given by the matching HotelTypeMask ordinal. This keeps the image
     * and the bit equal. HOSTEL.ordinal() is 0, so tapping an unselected hostel row sets bit 0.
     */
    private void initAccommodations(ViewHolderAccommodations holder) {
        holder.hostelContainer.setOnClickListener(v -> {
            holder.hostel.setSelected(!holder.hostel.isSelected());
            mParams.getHotelType().setFlag(HotelTypeMask.HOSTEL.ordinal(), holder.hostel.isSelected());
        });
        // Counts are read from getHotelTypeFilterList at fixed positions 0 to 4, so the list needs
        // at least five entries or get throws IndexOutOfBoundsException.
        holder.hostelText.setText(getString(R.string.label_hotel_filter_accommodation_hostel) + " (" + mFilterInfo.getHotelTypeFilterList().get(0).getHotelCount() + ")");
        holder.hotelContainer.setOnClickListener(v -> {
            holder.hotel.setSelected(!holder.hotel.isSelected());
            mParams.getHotelType().setFlag(HotelTypeMask.HOTEL.ordinal(), holder.hotel.isSelected());
        });
        holder.hotelText.setText(getString(R.string.label_hotel_filter_accommodation_hotel) + " (" + mFilterInfo.getHotelTypeFilterList().get(1).getHotelCount() + ")");
        holder.apartmentsContainer.setOnClickListener(v -> {
            holder.apartments.setSelected(!holder.apartments.isSelected());
            mParams.getHotelType().setFlag(HotelTypeMask.APARTMENTS.ordinal(), holder.apartments.isSelected());
        });
        holder.apartmentsText.setText(getString(R.string.label_hotel_filter_accommodation_apartments) + " (" + mFilterInfo.getHotelTypeFilterList().get(2).getHotelCount() + ")");
        holder.houseVillaContainer.setOnClickListener(v -> {
            holder.houseVilla.setSelected(!holder.houseVilla.isSelected());
            mParams.getHotelType().setFlag(HotelTypeMask.HOUSE_VILLA.ordinal(), holder.houseVilla.isSelected());
        });
        holder.houseVillaText.setText(getString(R.string.label_hotel_filter_accommodation_home_villa) + " (" + mFilterInfo.getHotelTypeFilterList().get(3).getHotelCount() + ")");
        holder.unusualContainer.setOnClickListener(v -> {
            holder.unusual.setSelected(!holder.unusual.isSelected());
            mParams.getHotelType().setFlag(HotelTypeMask.UNUSUAL.ordinal(), holder.unusual.isSelected());
        });
        holder.unusualText.setText(getString(R.string.label_hotel_filter_accommodation_unusual) + " (" + mFilterInfo.getHotelTypeFilterList().get(4).getHotelCount() + ")");
        // Selection is restored from the mask after the listeners are set, so a recycled holder
        // shows the current params and not the state its previous bind left behind.
        BitMask hotelType = mParams.getHotelType();
        holder.hostel.setSelected(hotelType.checkFlag(HotelTypeMask.HOSTEL.ordinal()));
        holder.hotel.setSelected(hotelType.checkFlag(HotelTypeMask.HOTEL.ordinal()));
        holder.apartments.setSelected(hotelType.checkFlag(HotelTypeMask.APARTMENTS.ordinal()));
        holder.houseVilla.setSelected(hotelType.checkFlag(HotelTypeMask.HOUSE_VILLA.ordinal()));
        holder.unusual.setSelected(hotelType.checkFlag(HotelTypeMask.UNUSUAL.ordinal()));
    }

    /* Удобства */
    private ViewHolderAmenities getHolderAmenities(ViewGroup parent) {
        View view = inflateView(R.layout.hotels_filters_ac_list_item_amenities, parent);
        return new ViewHolderAmenities(view);
    }

    /**
     * Eleven amenity rows, each made of a container to tap and a TintableImageView whose selected
     * state shows the choice.
     */
    private class ViewHolderAmenities extends RecyclerView.ViewHolder {
        private TintableImageView meals;
        private TintableImageView internet;
        private TintableImageView registration24;
        private TintableImageView restaurant;
        private TintableImageView parking;
        private TintableImageView transfer;
        private TintableImageView businessCenter;
        private TintableImageView forDisabled;
        private TintableImageView fitness;
        private TintableImageView swimmingPool;
        private TintableImageView tennis;
        LinearLayout mealsContainer;
        LinearLayout internetContainer;
        LinearLayout registration24Container;
        LinearLayout restaurantContainer;
        LinearLayout parkingContainer;
        LinearLayout transferContainer;
        LinearLayout businessCenterContainer;
        LinearLayout forDisabledContainer;
        LinearLayout fitnessContainer;
        LinearLayout swimmingPoolContainer;
        LinearLayout tennisContainer;

        public ViewHolderAmenities(View itemView) {
            super(itemView);
            meals = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_meals_check);
            internet = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_internet_check);
            registration24 = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_registration24_check);
            restaurant = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_restaurant_check);
            parking = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_parking_check);
            transfer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_transfer_check);
            businessCenter = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_business_center_check);
            forDisabled = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_for_disabled_check);
            fitness = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_fitness_check);
            swimmingPool = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_swimming_pool_check);
            tennis = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_tennis_check);
            mealsContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_meals_container);
            internetContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_internet_container);
            registration24Container = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_registration24_container);
            restaurantContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_restaurant_container);
            parkingContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_parking_container);
            transferContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_transfer_container);
            businessCenterContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_business_center_container);
            forDisabledContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_for_disabled_container);
            fitnessContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_fitness_container);
            swimmingPoolContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_swimming_pool_container);
            tennisContainer = itemView.findViewById(R.id.hotels_filters_ac_list_item_amenities_tennis_container);
        }
    }

    // The numbers below are bit positions in the amenities mask
    private void initAmenities(ViewHolderAmenities holder) {
        // Meals lives in the offers mask at OffersMask.MEALS, not in the amenities mask used by
        // the other ten rows. Each row's setFlag here and its checkFlag below must use the same
        // mask and bit, or a chosen amenity shows as unselected on the next bind.
        holder.mealsContainer.setOnClickListener(v -> {
            holder.meals.setSelected(!holder.meals.isSelected());
            mParams.getOffersMask().setFlag(OffersMask.MEALS, holder.meals.isSelected());
        });
        holder.internetContainer.setOnClickListener(v -> {
            holder.internet.setSelected(!holder.internet.isSelected());
            // Amenity bits fall into three groups: 0 to 2 for fitness, tennis and swimming pool;
            // 16 to 18 for internet, parking and transfer; and 32 to 35 for registration24,
            // restaurant, business center and disabled access.
            mParams.getAmenities().setFlag(16, holder.internet.isSelected());
        });
        holder.registration24Container.setOnClickListener(v -> {
            holder.registration24.setSelected(!holder.registration24.isSelected());
            mParams.getAmenities().setFlag(32, holder.registration24.isSelected());
        });
        holder.restaurantContainer.setOnClickListener(v -> {
            holder.restaurant.setSelected(!holder.restaurant.isSelected());
            mParams.getAmenities().setFlag(33, holder.restaurant.isSelected());
        });
        holder.parkingContainer.setOnClickListener(v -> {
            holder.parking.setSelected(!holder.parking.isSelected());
            mParams.getAmenities().setFlag(17, holder.parking.isSelected());
        });
        holder.transferContainer.setOnClickListener(v -> {
            holder.transfer.setSelected(!holder.transfer.isSelected());
            mParams.getAmenities().setFlag(18, holder.transfer.isSelected());
        });
        holder.businessCenterContainer.setOnClickListener(v -> {
            holder.businessCenter.setSelected(!holder.businessCenter.isSelected());
            mParams.getAmenities().setFlag(34, holder.businessCenter.isSelected());
        });
        holder.forDisabledContainer.setOnClickListener(v -> {
            holder.forDisabled.setSelected(!holder.forDisabled.isSelected());
            mParams.getAmenities().setFlag(35, holder.forDisabled.isSelected());
        });
        holder.fitnessContainer.setOnClickListener(v -> {
            holder.fitness.setSelected(!holder.fitness.isSelected());
            mParams.getAmenities().setFlag(0, holder.fitness.isSelected());
        });
        holder.swimmingPoolContainer.setOnClickListener(v -> {
            holder.swimmingPool.setSelected(!holder.swimmingPool.isSelected());
            mParams.getAmenities().setFlag(2, holder.swimmingPool.isSelected());
        });
        holder.tennisContainer.setOnClickListener(v -> {
            holder.tennis.setSelected(!holder.tennis.isSelected());
            mParams.getAmenities().setFlag(1, holder.tennis.isSelected());
        });
        // As with accommodations, the images are set from the masks only after every listener is
        // installed.
        BitMask amenities = mParams.getAmenities();
        holder.meals.setSelected(mParams.getOffersMask().checkFlag(OffersMask.MEALS));
        holder.internet.setSelected(amenities.checkFlag(16));
        holder.registration24.setSelected(amenities.checkFlag(32));
        holder.restaurant.setSelected(amenities.checkFlag(33));
        holder.parking.setSelected(amenities.checkFlag(17));
        holder.transfer.setSelected(amenities.checkFlag(18));
        holder.businessCenter.setSelected(amenities.checkFlag(34));
        holder.forDisabled.setSelected(amenities.checkFlag(35));
        holder.fitness.setSelected(amenities.checkFlag(0));
        holder.swimmingPool.setSelected(amenities.checkFlag(2));
        holder.tennis.setSelected(amenities.checkFlag(1));
    }
}

/*
 * Renders the row that names the airline for one fare and direction, and shows that fare's
 * condition with an arrow that opens its details. All data is fixed in the constructor. Bind fills
 * the holder, hands the condition to it so its two click listeners can report it, and then sets
 * the condition container's right margin from whether the arrow ended up visible. A condition with
 * the no-brand code, or no condition at all, leaves the row without clicks or arrow. Items are
 * keyed by fare id plus direction number, and their content compares background state, the upsell
 * flag and the condition.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.kotlinGlobalClasses.KotlinExtensionsKt;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;

public class SearchFlightsResultListItemFareAirCompany
    extends RecyclerUniversalItemWithTicketBackground<SearchFlightsResultListItemFareAirCompany.ViewHolder>
    implements SearchFlightsListItemWithFareId
{

	public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_fare_air_company;

    private final String airCompanyName;
    private final ConditionData condition;
    private final String fareId;
    private final int directionNumber;
    /**
     * Only compared in areContentsTheSame; bind does not display it.
     */
    private final boolean hasUpsell;

    @Override
    public int getItemViewType() {
		return VIEW_TYPE;
	}

    /**
     * Fired when either the condition text or its container is tapped while the holder has a
     * condition set.
     */
    public interface OnFareAirCompanyClickListener {
        void onConditionTextClick(ConditionData condition);
    }

    public static ViewHolder getHolder(View view, final OnFareAirCompanyClickListener listener){
        return new ViewHolder(view, listener);
    }

    public SearchFlightsResultListItemFareAirCompany(TicketBackgroundState state, String airCompanyName, String fareId, int directionNumber, ConditionData condition, boolean hasUpsell) {
        super(state);
        this.airCompanyName = airCompanyName;
        this.fareId = fareId;
        this.directionNumber = directionNumber;
        this.condition = condition;
        this.hasUpsell = hasUpsell;
    }

    @Override
    protected void bind(ViewHolder holder) {
        // The base class binds its part first, using the TicketBackgroundState given to the
        // constructor.
        super.bind(holder);
        holder.airCompanyName.setText(airCompanyName);
        if (condition != null){
            holder.conditionContainer.setVisibility(View.VISIBLE);
            // The display name comes from the Kotlin helper and is upper-cased with the default
            // locale.
            holder.conditionText.setText(getFareNameToShow(condition.name).toUpperCase());
            // setCondition decides clickability and arrow visibility from the condition's code.
            holder.setCondition(condition);
        }else {
            // Without a condition, the row shows the empty no-brand text and drops the arrow,
            // clicks and background, as the no-brand branch of setCondition does.
            holder.conditionText.setText(ConditionData.NO_BRAND_CODE_EMPTY);
            holder.conditionArrow.setVisibility(View.GONE);
            holder.conditionText.setClickable(false);
            holder.conditionContainer.setClickable(false);
            holder.conditionContainer.setBackgroundResource(0);
        }
        // Must run after the branch above, because it reads the arrow visibility that the branch
        // or setCondition has just set.
        holder.setArrowMargin(holder.conditionArrow.getVisibility() == View.VISIBLE);
    }

    private String getFareNameToShow(String name) {
        return KotlinExtensionsKt.getFareNameToShow(name);
    }

    @Override
    public String getItemId() {
        // Combines fare and direction: fare "F7" with direction 1 gives "F7_1", so the same fare
        // in two directions yields two distinct ids.
        return fareId + "_" + directionNumber;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // The cast assumes only items of this class are compared here; other types throw
        // ClassCastException.
        SearchFlightsResultListItemFareAirCompany other = (SearchFlightsResultListItemFareAirCompany) item;
        // When this condition is set it is compared with isSame; when it is null, the other must
        // be null too, so null against non-null counts as changed.
        return state.equals(other.state)
                && hasUpsell == other.hasUpsell
                && (condition != null ? condition.isSame(other.condition) : other.condition == null);
    }

    @Override
    public final String getFareId(){
        return fareId;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        final FrameLayout airCompanyContainer;
        public final TextView airCompanyName;
        final TextView conditionText;
        final View conditionContainer;
        final ImageView conditionArrow;
        /**
         * The condition last handed over by setCondition; both click listeners check it for null
         * before reporting.
         */
        private ConditionData condition;

        private ViewHolder(View itemView, final OnFareAirCompanyClickListener listener) {
            super(itemView);
            airCompanyContainer = itemView.findViewById(
                    R.id.search_flights_result_ac_list_item_fare_air_company_container);
            airCompanyName = (TextView) itemView.findViewById(
                    R.id.search_flights_result_ac_list_item_fare_air_company_text_name);
            conditionText = itemView.findViewById(
                    R.id.search_flights_result_ac_list_item_fare_air_company_text_condition);
            conditionContainer = itemView.findViewById(
                    R.id.search_flights_result_ac_list_item_fare_air_company_container_condition);
            conditionArrow = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_air_company_img_arrow_condition);


            // The container and the text get the same handler, so a tap on either one reports the
            // condition.
            conditionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick() && condition != null) {
                        listener.onConditionTextClick(condition);
                    }
                }
            });

            conditionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick() && condition != null) {
                        listener.onConditionTextClick(condition);
                    }
                }
            });
        }

        /**
         * The condition must be non-null because its code is read directly. A no-brand code turns
         * off clicks, background and arrow; any other code makes the container clickable and shows
         * the arrow.
         */
        public void setCondition(ConditionData condition){
            this.condition = condition;
            if (condition.code.equals(ConditionData.NO_BRAND_CODE)) {
                conditionContainer.setClickable(false);
                conditionText.setClickable(false);
                conditionContainer.setBackgroundResource(0);
                conditionArrow.setVisibility(View.GONE);
            } else {
                conditionContainer.setClickable(true);
                conditionArrow.setVisibility(View.VISIBLE);
            }
        }

        private void setArrowMargin(boolean changeMargin) {
            // The cast requires the container's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) conditionContainer.getLayoutParams();
            // With the arrow shown the container gets a right margin of -5, otherwise 28, each
            // passed through toDp with the item's context.
            if (changeMargin) {
                layoutParams.rightMargin = KotlinExtensionsKt.toDp(-5.0F, itemView.getContext());
            } else {
                layoutParams.rightMargin = KotlinExtensionsKt.toDp(28.0F, itemView.getContext());
            }
            // Setting the params back makes the view apply the new margin.
            conditionContainer.setLayoutParams(layoutParams);
        }
    }
}

/*
 * Builds the flight-insurance header row of the additional-services list and binds it to a
 * recycled view holder. Each item is a fixed snapshot of the selection state, the chosen rate, the
 * price texts and the expand-button state. bind() turns these into the checkbox state, the rate
 * tabs, the price texts and, for the premium rate, struck-through old prices computed as the
 * parsed current price times 1.2. The holder sends every click to the listeners given to
 * getHolder, always naming Package1. It also keeps the expand state set by the last bind, so the
 * change button knows whether to request collapse or expand.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.TextViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.buildware.widget.indeterm.IndeterminateCheckBox;

/**
 * The generic parameter ties this item to ViewHolderInsuranceHeaderFly, so bind receives the
 * holder that getHolder built for this layout.
 */
public class FlightsAdditionalServicesListItemInsuranceHeaderFly extends RecyclerUniversalItem<FlightsAdditionalServicesListItemInsuranceHeaderFly.ViewHolderInsuranceHeaderFly> {


    /**
     * Per-insurance price breakdown for detailPrices; bind shows it only while some insurance is
     * checked.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    private final CharSequence detailedPricesText;
    /**
     * Total price text. areContentsTheSame compares it as plain text through toString, so a change
     * in styling alone does not count as a change.
     */
    private final CharSequence currentPricesText;
    /**
     * Separates the "nothing chosen" header, made only by the no-argument constructor, from any
     * real selection; the public constructor always sets it to true.
     */
    private final boolean isAnyInsuranceChecked;
    private final boolean isAllAvailableInsurancesChecked;
    /**
     * Gives the change button its label and sets the holder's expand flag. It is null only for the
     * no-argument constructor, and in that case bind never reads it because isAnyInsuranceChecked
     * is false.
     */
    private final InsuranceHeadingButtonState buttonState;
    private final InsuranceRate selectedRate;
    /**
     * Multiplier for the struck-through total old price; for example, 3 insurances at an old
     * per-item price of 1200 give 3600.
     */
    private int insurancesCount;

    /**
     * The layout resource id doubles as the view type, so the adapter can tie each layout to one
     * item class.
     */
    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_insurance_header_fly;
    /**
     * Whole-unit current price, parsed in the constructor; it stays 0 if parsing fails.
     */
    private int currentPrice = 0;

    /**
     * Unchecked placeholder header with no rate, empty texts, no button state and a count of 0.
     * The null price string makes parseDouble throw, so currentPrice stays 0.
     */
    public FlightsAdditionalServicesListItemInsuranceHeaderFly() {
        this(false, false, null,
                "", "", null, null, 0);
    }

    /**
     * Public form for a header with at least one insurance checked.
     * isAllAvailableInsurancesChecked chooses between a fully checked and an indeterminate
     * checkbox.
     */
    public FlightsAdditionalServicesListItemInsuranceHeaderFly(boolean isAllAvailableInsurancesChecked, InsuranceRate selectedRate, CharSequence detailedPricesText, CharSequence currentPricesText,
                                                               InsuranceHeadingButtonState insuranceHeadingButtonState, String currentPrices, int insurancesCount) {
        this(true, isAllAvailableInsurancesChecked, selectedRate, detailedPricesText, currentPricesText,
                insuranceHeadingButtonState, currentPrices, insurancesCount);
    }

    private FlightsAdditionalServicesListItemInsuranceHeaderFly(boolean isAnyInsuranceChecked, boolean isAllAvailableInsurancesChecked, InsuranceRate selectedRate,
                                                                CharSequence detailedPricesText, CharSequence currentPricesText, InsuranceHeadingButtonState insuranceHeadingButtonState, String currentPrices, int insurancesCount) {
        this.isAnyInsuranceChecked = isAnyInsuranceChecked;
        this.isAllAvailableInsurancesChecked = isAllAvailableInsurancesChecked;
        this.selectedRate = selectedRate;
        this.detailedPricesText = detailedPricesText;
        this.currentPricesText = currentPricesText;
        this.buttonState = insuranceHeadingButtonState;
        this.insurancesCount = insurancesCount;
        // The cast truncates toward zero, so "1499.90" gives 1499. A null or non-numeric string
        // throws, the exception is logged, and currentPrice stays 0, which makes both premium old
        // prices 0.
        try {
            this.currentPrice = (int) Double.parseDouble(currentPrices);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Factory called by the adapter. The three listeners are held by the holder's click handlers
     * for as long as the holder lives.
     */
    @SuppressWarnings("CodeBlock2Expr")
    public static FlightsAdditionalServicesListItemInsuranceHeaderFly.ViewHolderInsuranceHeaderFly getHolder(View view, OnInsuranceHeaderClickListener headingListener,
                                                                                                      final OnInsuranceExpandClickListener expandListener,
                                                                                                      final OnInsuranceRateClickListener rateListener) {

        return new FlightsAdditionalServicesListItemInsuranceHeaderFly.ViewHolderInsuranceHeaderFly(view, headingListener, expandListener, rateListener);
    }

    @Override
    protected void bind(ViewHolderInsuranceHeaderFly viewHolder) {
        // The checkbox takes three states: checked when all insurances are chosen, indeterminate
        // when only some are, and unchecked when none are. The label area is visible in the first
        // two cases.
        if (isAllAvailableInsurancesChecked) {
            viewHolder.checkbox.setChecked(true);
            viewHolder.labelLayout.setVisibility(View.VISIBLE);
        } else if (isAnyInsuranceChecked) {
            viewHolder.checkbox.setIndeterminate(true);
            viewHolder.labelLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkbox.setChecked(false);
            viewHolder.labelLayout.setVisibility(View.GONE);
        }

        // The rate, price and footer views appear only when something is selected. The else branch
        // hides every view this branch can show, because a recycled holder keeps the visibility
        // left by its previous item.
        if (isAnyInsuranceChecked) {
            viewHolder.ratesContainer.setVisibility(View.VISIBLE);
            viewHolder.detailPrices.setVisibility(View.VISIBLE);
            viewHolder.totalPriceContainer.setVisibility(View.VISIBLE);
            // A tab is marked selected only when selectedRate matches it, so with a null rate
            // neither tab is selected.
            viewHolder.standardRate.setSelected(selectedRate == InsuranceRate.Standart);
            viewHolder.premiumRate.setSelected(selectedRate == InsuranceRate.Premium);
            viewHolder.starIcon.setVisibility(View.VISIBLE);
            viewHolder.fareDescriptionTv.setVisibility(View.VISIBLE);
            viewHolder.detailPrices.setText(detailedPricesText);
            viewHolder.totalPrice.setText(currentPricesText);
            viewHolder.changeButton.setText(buttonState.getTextResId());
            // Stores the expand state, so a later tap on the change button requests a collapse
            // while the button shows the collapse label.
            viewHolder.setInsurancesExpanded(buttonState == InsuranceHeadingButtonState.CollapseButton);
            // Old prices are computed and made visible only for the premium rate; this branch does
            // not touch those views for any other rate.
            if (selectedRate == InsuranceRate.Premium) {
                viewHolder.discountLayout.setVisibility(View.VISIBLE);
                viewHolder.oldPriceTotalTv.setVisibility(View.VISIBLE);
                viewHolder.oldPriceForOneTv.setVisibility(View.VISIBLE);
                try {
                    // Example: a currentPrice of 1000 with 2 insurances gives 1200 per item and
                    // 2400 in total. Both are formatted with the user's search currency symbol.
                    int priceOld = viewHolder.getOldPriceForOne(currentPrice);
                    int priceTotalOld = viewHolder.getOldPriceTotal(currentPrice, insurancesCount);
                    CharSequence priceOldStr = new AwadSpannableStringBuilder(viewHolder.itemView.getContext())
                            .appendPriceWithCurrencySymbol(priceOld, Currency.getUserSearchCurrency()).build();
                    CharSequence priceTotalOldStr = new AwadSpannableStringBuilder(viewHolder.itemView.getContext())
                            .appendPriceWithCurrencySymbol(priceTotalOld, Currency.getUserSearchCurrency()).build();
                    // When the total text just set is empty, the total old price is blanked, but
                    // the per-item old price below is still filled in.
                    if (!viewHolder.totalPrice.getText().equals("")) {
                        viewHolder.oldPriceTotalTv.setText(priceTotalOldStr);
                        // OR-ing in the flag keeps the view's existing paint flags and adds the
                        // strike-through line.
                        viewHolder.oldPriceTotalTv.setPaintFlags(viewHolder.oldPriceTotalTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        viewHolder.oldPriceTotalTv.setText("");
                    }
                    viewHolder.oldPriceForOneTv.setText(priceOldStr);
                    viewHolder.oldPriceForOneTv.setPaintFlags(viewHolder.oldPriceForOneTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } catch (Exception e) {
                    e.printStackTrace();
                    viewHolder.oldPriceTotalTv.setVisibility(View.GONE);
                    viewHolder.oldPriceForOneTv.setVisibility(View.GONE);
                }
            }
            viewHolder.footerLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ratesContainer.setVisibility(View.GONE);
            viewHolder.detailPrices.setVisibility(View.GONE);
            viewHolder.totalPriceContainer.setVisibility(View.GONE);
            viewHolder.starIcon.setVisibility(View.GONE);
            viewHolder.fareDescriptionTv.setVisibility(View.GONE);
            viewHolder.oldPriceTotalTv.setVisibility(View.GONE);
            viewHolder.oldPriceForOneTv.setVisibility(View.GONE);
            viewHolder.discountLayout.setVisibility(View.GONE);
            viewHolder.footerLine.setVisibility(View.GONE);
        }
    }

    /**
     * An item of another type makes the cast throw ClassCastException. Only the selection flag,
     * button state, rate and total text are compared; the remaining fields are not.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        FlightsAdditionalServicesListItemInsuranceHeaderFly insuranceHeaderFly = (FlightsAdditionalServicesListItemInsuranceHeaderFly) item;
        boolean ok = this.isAnyInsuranceChecked == insuranceHeaderFly.isAnyInsuranceChecked
                && this.buttonState == insuranceHeaderFly.buttonState
                && this.selectedRate == insuranceHeaderFly.selectedRate
                && this.currentPricesText.toString().equals(insuranceHeaderFly.currentPricesText.toString());
        return ok;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Holds the header row's views and click wiring. After construction, only the expand flag
     * changes.
     */
    static class ViewHolderInsuranceHeaderFly extends RecyclerUniversalViewHolder {

        private final IndeterminateCheckBox checkbox;
        private final ImageView info;
        private final FrameLayout labelLayout;
        private final ImageView labelImg;
        private final TextView vip;
        private final View ratesContainer;
        private final TextViewWithColorStates standardRate;
        private final TextViewWithColorStates premiumRate;
        private final ImageView starIcon;
        private final TextView fareDescriptionTv;
        private final TextView detailPrices;
        private final View totalPriceContainer;
        private final TextView oldPriceForOneTv;
        private final TextView oldPriceTotalTv;
        private final TextView totalPrice;
        private final Button changeButton;
        private final FrameLayout discountLayout;
        private final View footerLine;
        /**
         * Written by bind through setInsurancesExpanded and read by the change button's click
         * handler.
         */
        private boolean isInsurancesExpanded;
        /**
         * Factor used to derive the struck-through pre-discount premium price from the current
         * price.
         */
        private final double OLD_PRICE_COEFFICIENT = 1.2;

        private ViewHolderInsuranceHeaderFly(View itemView, final OnInsuranceHeaderClickListener headingListener, final OnInsuranceExpandClickListener expandListener,
                                             final OnInsuranceRateClickListener rateListener) {
            super(itemView);

            checkbox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_checkbox);
            info = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_icn_info);
            labelLayout = itemView.findViewById(R.id.labelLayout);
            labelImg = itemView.findViewById(R.id.labelImg);
            vip = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_label_vip);
            ratesContainer = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_container_rate);
            standardRate = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_rate_standard);
            premiumRate = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_rate_premium);
            starIcon = itemView.findViewById(R.id.starIcon);
            fareDescriptionTv = itemView.findViewById(R.id.insuranceFareDescriptionTv);

            detailPrices = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_text_prices_for_each);
            totalPriceContainer = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_container_total_price);
            oldPriceForOneTv = itemView.findViewById(R.id.oldPriceForOneTv);
            oldPriceTotalTv = itemView.findViewById(R.id.oldPriceTv);
            totalPrice = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_text_total_prices);
            changeButton = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_fly_button_change);
            discountLayout = itemView.findViewById(R.id.discountLayout);
            footerLine = itemView.findViewById(R.id.footerLine);

            // Every handler first checks canHandleClick() from the base holder. All of them report
            // package Package1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        headingListener.onInsuranceGroupClick(InsurancePackageName.Package1);
                }
            });

            // The standard tab updates the description and hides the discount block and old prices
            // at once, before the listener is told, so the row already looks right before the next
            // bind.
            standardRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick()) {
                        fareDescriptionTv.setText(itemView.getContext().getString(R.string.text_insurance_price_description_standard));
                        discountLayout.setVisibility(View.GONE);
                        oldPriceTotalTv.setVisibility(View.GONE);
                        oldPriceForOneTv.setVisibility(View.GONE);
                        rateListener.onChangeFlyInsuranceRateClick(InsuranceRate.Standart);
                    }
                }
            });

            // The premium tab shows the discount block at once. The old prices become visible only
            // when bind runs again with the premium rate.
            premiumRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick()) {
                        fareDescriptionTv.setText(getPricePremiumDescriptionSpannable(itemView.getContext().getString(R.string.text_insurance_price_description_premium)));
                        discountLayout.setVisibility(View.VISIBLE);
                        rateListener.onChangeFlyInsuranceRateClick(InsuranceRate.Premium);
                    }
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        headingListener.onInsuranceInfoClick(InsurancePackageName.Package1);
                }
            });

            // The label container, its image and the vip text all open the same
            // InsuranceLabelDialog.
            labelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        new InsuranceLabelDialog(itemView.getContext()).show();
                }
            });

            labelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        new InsuranceLabelDialog(itemView.getContext()).show();
                }
            });

            vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        new InsuranceLabelDialog(itemView.getContext()).show();
                }
            });

            // Picks collapse or expand from the state stored at the last bind.
            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        if (isInsurancesExpanded)
                            expandListener.onCollapseInsurancesForPackage(InsurancePackageName.Package1);
                        else
                            expandListener.onExpandInsurancesForPackage(InsurancePackageName.Package1);
                }
            });
        }

        /**
         * Rebuilds the premium description with a bold pink lead. The lead is the
         * language-specific prefix from getDescriptionTextByLanguage, followed by the source text
         * after that many characters. The prefix replaces the start of source and is not matched
         * against it. If any step throws, for example substring when source is shorter than the
         * prefix, the unstyled source is returned.
         */
        @SuppressWarnings("deprecation")
        private SpannableStringBuilder getPricePremiumDescriptionSpannable(String source) {
            try {
                String start = getDescriptionTextByLanguage();
                String end = source.substring(getDescriptionTextByLanguage().length(), source.length());
                SpannableStringBuilder builder = new SpannableStringBuilder(start);
                ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.pink));
                builder.setSpan(color, 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan bold = new StyleSpan(Typeface.BOLD);
                builder.setSpan(bold, 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spannableString = new SpannableString(end);
                builder.append(spannableString);
                return builder;
            } catch (Exception e) {
                return new SpannableStringBuilder(source);
            }
        }

        /**
         * Has a prefix only for en and ru; any other language returns an empty prefix.
         */
        private String getDescriptionTextByLanguage() {
            String start = "";
            switch (Environment.getLanguage()) {
                case en:
                    start = "Instant payment";
                    break;
                case ru:
                    start = "Мгновенная выплата";
                    break;
            }
            return start;
        }


        void setInsurancesExpanded(boolean isInsurancesExpanded) {
            this.isInsurancesExpanded = isInsurancesExpanded;
        }

        /**
         * Rounds to the nearest whole unit; for example, 999 * 1.2 = 1198.8 gives 1199.
         */
        int getOldPriceForOne(int currentPrice) {
            int res = (int) Math.round(currentPrice * OLD_PRICE_COEFFICIENT);
            return res;
        }

        /**
         * Multiplies the already-rounded per-item price, so the total is always a whole multiple
         * of it: 999 with 3 insurances gives 1199 * 3 = 3597.
         */
        int getOldPriceTotal(int currentPrice, int insurances) {
            return getOldPriceForOne(currentPrice) * insurances;
        }
    }

    /**
     * Called by the rate tabs with the rate the user tapped, after the row's own views are
     * updated.
     */
    public interface OnInsuranceRateClickListener {
        void onChangeFlyInsuranceRateClick(InsuranceRate rate);
    }
}

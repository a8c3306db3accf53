/*
 * Describes one selectable currency-variant row of the payment list and binds it to its layout. An
 * immutable item holds the variant plus selected, blocked, details-expanded, error and description
 * state. bind pushes that state into the views of a ViewHolder made by getHolder and also hands
 * the variant to the holder. The holder reports taps, with the last bound variant, to an
 * OnDuplicateCurrencyStateChangeListener. A new details state comes from copying the item with
 * getCurrentItemWithChangedVisibility, not from changing it in place.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyInterface;

public class FlightsPaymentListItemDuplicateCurrencyVariant extends RecyclerUniversalItem<FlightsPaymentListItemDuplicateCurrencyVariant.ViewHolder> {

    /**
     * The layout resource id doubles as the view type, so each row kind gets its own type without
     * a separate table.
     */
    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_duplicate_currency_variant;

    /**
     * The variant this row stands for; it supplies the row id through name() and the expanded
     * details text through getDetailsResId().
     */
    private final MultiCurrencyInterface multiCurrencyTypeInfo;

    private final boolean isSelected;
    /**
     * When true, bind shows the disabled icon and disables the select container, whatever
     * isSelected holds.
     */
    private final boolean blockedByAdditionalServices;
    private final boolean isDetailsSelected;
    private final CharSequence errorText;
    private final CharSequence descriptionText;


    public FlightsPaymentListItemDuplicateCurrencyVariant(MultiCurrencyInterface multiCurrencyTypeInfo,
                                                          boolean isSelected,
                                                          boolean blockedByAdditionalServices,
                                                          boolean isDetailsSelected,
                                                          CharSequence errorText,
                                                          CharSequence descriptionText) {
        this.multiCurrencyTypeInfo = multiCurrencyTypeInfo;
        this.isSelected = isSelected;
        this.blockedByAdditionalServices = blockedByAdditionalServices;
        this.isDetailsSelected = isDetailsSelected;
        this.errorText = errorText;
        this.descriptionText = descriptionText;
    }

    public MultiCurrencyInterface getMultiCurrencyTypeInfo() {
        return multiCurrencyTypeInfo;
    }

    /**
     * Returns a copy that differs only in whether the details text is expanded. Every other field
     * is carried over, so areContentsTheSame can see the change between the old and new item.
     */
    public FlightsPaymentListItemDuplicateCurrencyVariant getCurrentItemWithChangedVisibility(boolean isDetailsSelected) {
        return new FlightsPaymentListItemDuplicateCurrencyVariant(multiCurrencyTypeInfo,
                isSelected,
                blockedByAdditionalServices,
                isDetailsSelected,
                errorText,
                descriptionText);
    }

    public static ViewHolder getHolder(View view,
                                       OnDuplicateCurrencyStateChangeListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(final ViewHolder holder) {
        // Exactly one of the two state icons is visible. The selected flag is applied only to the
        // enabled icon, because a blocked row shows the disabled icon instead.
        if (blockedByAdditionalServices) {
            holder.icnStateEnabled.setVisibility(View.GONE);
            holder.icnStateDisabled.setVisibility(View.VISIBLE);
        } else {
            holder.icnStateEnabled.setVisibility(View.VISIBLE);
            holder.icnStateDisabled.setVisibility(View.GONE);
            holder.icnStateEnabled.setSelected(isSelected);
        }
        // A disabled container keeps a blocked row from reporting selection taps.
        holder.containerForSelect.setEnabled(!blockedByAdditionalServices);
        holder.description.setText(descriptionText);
        holder.icnDetailsInfo.setSelected(isDetailsSelected);
        // Only null hides the error line; any non-null value, even an empty one, shows it.
        if (errorText != null) {
            holder.errorText.setVisibility(View.VISIBLE);
            holder.errorText.setText(errorText);
        } else {
            holder.errorText.setVisibility(View.GONE);
        }
        // Details text is set only while expanded, so a collapsed row keeps the last text it was
        // given but hides it.
        if (isDetailsSelected) {
            holder.details.setText(multiCurrencyTypeInfo.getDetailsResId());
            holder.details.setVisibility(View.VISIBLE);
        } else {
            holder.details.setVisibility(View.GONE);
        }

        // The holder keeps the variant so that later taps report which one was tapped; it stays
        // null until the first bind.
        holder.setMultiCurrencyTypeInfo(multiCurrencyTypeInfo);
    }

    @Override
    public String getItemId() {
        return multiCurrencyTypeInfo.name();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        FlightsPaymentListItemDuplicateCurrencyVariant otherVariant =
                (FlightsPaymentListItemDuplicateCurrencyVariant) otherItem;
        return isSelected == otherVariant.isSelected &&
                blockedByAdditionalServices == otherVariant.blockedByAdditionalServices &&
                isDetailsSelected == otherVariant.isDetailsSelected &&
                (errorText == null ? otherVariant.errorText == null
                        : otherVariant.errorText != null && errorText.toString().equals(otherVariant.errorText.toString())) &&
                descriptionText.toString().equals(otherVariant.descriptionText.toString());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private static final int containerSelect = R.id.flights_payment_list_item_duplicate_currency_variant_container_select;

        private static final int icnInfoId = R.id.flights_payment_list_item_duplicate_currency_variant_icn_info;

        private final ImageView icnStateEnabled;
        private final ImageView icnStateDisabled;
        private final ImageView icnDetailsInfo;

        private final View containerForSelect;

        private final TextView description;
        private final TextView errorText;
        private final TextView details;

        private final OnDuplicateCurrencyStateChangeListener listener;

        private MultiCurrencyInterface multiCurrencyTypeInfo;

        private ViewHolder(View itemView, OnDuplicateCurrencyStateChangeListener listener) {
            super(itemView);

            this.listener = listener;

            icnStateEnabled = itemView.findViewById(R.id.flights_payment_list_item_duplicate_currency_variant_icn_state_enabled);
            icnStateDisabled = itemView.findViewById(R.id.flights_payment_list_item_duplicate_currency_variant_icn_state_disabled);
            icnDetailsInfo = itemView.findViewById(R.id.flights_payment_list_item_duplicate_currency_variant_icn_info);

            description = itemView.findViewById(R.id.flights_payment_list_item_duplicate_currency_variant_text_description);

            errorText = itemView.findViewById(R.id.flights_payment_list_item_duplicate_currency_variant_text_error);
            details = itemView.findViewById(R.id.flights_payment_list_item_duplicate_currency_variant_text_details);

            containerForSelect = itemView.findViewById(R.id.flights_payment_list_item_duplicate_currency_variant_container_select);

            // Registers the select container and the info icon; their taps arrive in
            // onItemWithVisiblePositionClick with the tapped view's id.
            setClickListenerToViewsViewVisiblePosition(containerSelect,
                    icnInfoId);
        }

        public void setMultiCurrencyTypeInfo(MultiCurrencyInterface multiCurrencyTypeInfo) {
            this.multiCurrencyTypeInfo = multiCurrencyTypeInfo;
        }

        @Override
        protected void onItemWithVisiblePositionClick(int id) {
            // Ids other than these two are ignored.
            switch (id) {
                case containerSelect:
                    listener.onMultiCurrencyItemClick(multiCurrencyTypeInfo);
                    break;
                case icnInfoId:
                    listener.onMultiCurrencyDetailsClick(multiCurrencyTypeInfo);
                    break;
            }
        }
    }

    /**
     * onMultiCurrencyItemClick follows a tap on the select container and
     * onMultiCurrencyDetailsClick a tap on the info icon. Both receive the variant last bound to
     * the row.
     */
    public interface OnDuplicateCurrencyStateChangeListener {
        void onMultiCurrencyItemClick(MultiCurrencyInterface multiCurrencyTypeInfo);
        void onMultiCurrencyDetailsClick(MultiCurrencyInterface multiCurrencyTypeInfo);
    }
}

/*
 * Builds a section header row for the order list: a Mode picks the header icon and title, and a
 * ButtonType picks what sits beside them, either a labelled action button, one of two info icons,
 * or nothing. bind copies the item's mode and button type into the recycled view holder. The
 * holder's single button click listener, attached once in its constructor, reads that pair at tap
 * time and sends the tap to the matching listener callback. For list diffing, headers with equal
 * modes are the same row, and a matched row counts as unchanged when the button types are equal.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsOrderItemAdditionalServicesHeader extends FlightsOrderItem<FlightsOrderItemAdditionalServicesHeader.ViewHolderAdditionalServicesHeader> {

    /**
     * Both fields are fixed at construction; bind reads them again each time a holder is bound.
     */
    private final Mode currentMode;
    private final ButtonType buttonType;

    /**
     * Each constant pairs a drawable resource for the header icon with a string resource for its
     * title. INSURANCE and INSURANCE_NOT_COMPLETED_NEW_CART show the same icon and text and differ
     * only in how the holder routes a button tap.
     */
    public enum Mode {
        INSURANCE(R.drawable.ic_ticket_header_policities, R.string.label_insurances),
        TRAVEL_INSURANCE(R.drawable.ic_ticket_header_policities, R.string.title_travel_insurances),
        AVIA_ANCILLARY(R.drawable.ic_warnings_baggage, R.string.text_additional_baggagge),
        ONLINE_CHECK_IN(R.drawable.ic_twotone_how_to_reg_24px, R.string.titie_online_checkin),
        INSURANCE_NOT_COMPLETED_NEW_CART(R.drawable.ic_ticket_header_policities, R.string.label_insurances);

        private final int icon;
        private final int text;

        Mode(int icon, int text) {
            this.icon = icon;
            this.text = text;
        }

        public int getIcon() {
            return icon;
        }

        public int getText() {
            return text;
        }
    }

    /**
     * text is the string resource for the button label and image is a drawable resource. NONE,
     * SHOW_INFO and SHOW_INFO_AVIA carry text 0, and bind hides the button for exactly those
     * three, so setText never gets 0. ADD_TO_CURRENT_CART and ADD_NEW_CART share a label but reach
     * different callbacks.
     */
    public enum ButtonType {
        NONE(0, 0),
        //addition to the current shopping cart
        ADD_TO_CURRENT_CART(R.string.button_add, 0),
        EDIT_IN_CURRENT_CARD(R.string.button_change, 0),
        ADD_NEW_CART(R.string.button_add, 0),
        REMOVE_FROM_CURRENT_CART(R.string.button_delete, 0),
        SHOW_INFO(0, R.drawable.ic_info),
        SHOW_INFO_AVIA(0, R.drawable.ic_info),
        REFUND(R.string.button_services_refund, 0);

        private final int text;
        private final int image;

        ButtonType(int text, int image) {
            this.text = text;
            this.image = image;
        }

        public int getText() {
            return text;
        }
    }

    /**
     * state goes to the superclass unchanged; this class only keeps the mode and the button type.
     */
    public FlightsOrderItemAdditionalServicesHeader(TicketBackgroundState state, Mode currentMode, ButtonType buttonType) {
        super(state);
        this.currentMode = currentMode;
        this.buttonType = buttonType;
    }

    /**
     * The holder constructor is private, so this static factory is how a holder is made from an
     * inflated view; the listener stays in the holder base class and click handlers read it
     * through getListener.
     */
    public static ViewHolderAdditionalServicesHeader getHolder(View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
        return new ViewHolderAdditionalServicesHeader(view, listener);
    }

    @Override
    protected void bind(ViewHolderAdditionalServicesHeader holder) {
        super.bind(holder);
        holder.icon.setImageResource(currentMode.getIcon());
        holder.label.setText(currentMode.getText());
        // The two info-icon checks run one after the other, and each hides the other icon, so at
        // most one info icon is visible. SHOW_INFO shows only infoIcon, SHOW_INFO_AVIA shows only
        // infoAviaIcon, and every other type hides both. Every branch sets visibility explicitly
        // because a recycled holder may still show an icon from an earlier bind.
        if (buttonType == ButtonType.SHOW_INFO) {
            holder.infoIcon.setVisibility(View.VISIBLE);
            holder.infoAviaIcon.setVisibility(View.GONE);
        } else {
            holder.infoIcon.setVisibility(View.GONE);
        }
        if (buttonType == ButtonType.SHOW_INFO_AVIA) {
            holder.infoAviaIcon.setVisibility(View.VISIBLE);
            holder.infoIcon.setVisibility(View.GONE);
        } else {
            holder.infoAviaIcon.setVisibility(View.GONE);
        }
        // When the button is shown, type and mode are stored in the holder so the click listener
        // can route the tap. For example, binding (EDIT_IN_CURRENT_CARD,
        // INSURANCE_NOT_COMPLETED_NEW_CART) makes a later tap call onEditInsuranceClick.
        if (buttonType == ButtonType.NONE || buttonType == ButtonType.SHOW_INFO
                || buttonType == ButtonType.SHOW_INFO_AVIA) {
            holder.button.setVisibility(View.GONE);
        } else {
            holder.button.setText(buttonType.getText());
            holder.button.setVisibility(View.VISIBLE);
            holder.setButtonType(buttonType);
            holder.setMode(currentMode);
        }
    }

    /**
     * Row identity depends on mode alone, so two headers with the same mode and different button
     * types match here, and areContentsTheSame then decides whether to rebind. The cast expects
     * other to be a header item.
     */
    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAdditionalServicesHeader, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        FlightsOrderItemAdditionalServicesHeader item = (FlightsOrderItemAdditionalServicesHeader) other;
        return currentMode == item.currentMode;
    }

    /**
     * Only buttonType is compared; state is not, so two headers differing only in state return
     * true. Any throwable, such as a failed cast, leaves result false.
     */
    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAdditionalServicesHeader, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        boolean result = false;
        try {
            FlightsOrderItemAdditionalServicesHeader item = (FlightsOrderItemAdditionalServicesHeader) other;
            if (buttonType == item.buttonType) {
                result = true;
            }
        } catch (Throwable e) {}
        return result;
    }



    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_additional_services_header;
    }

    /**
     * View lookups happen once per holder. buttonType and mode are mutable and are rewritten by
     * bind whenever the button is made visible.
     */
    public static class ViewHolderAdditionalServicesHeader extends RecyclerViewHolder<FlightsOrderItem.OnFlightsOrderActionListener> {

        private final ImageView icon;
        private final TextView label;
        private final Button button;
        private final ImageView infoIcon;
        private final ImageView infoAviaIcon;
        private ButtonType buttonType;
        private Mode mode;

        private ViewHolderAdditionalServicesHeader(View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
            super(view, listener);
            icon = view.findViewById(R.id.flights_order_ac_list_item_additional_services_header_icon);
            label = view.findViewById(R.id.flights_order_ac_list_item_additional_services_header_label);
            button = view.findViewById(R.id.flights_order_ac_list_item_additional_services_header_button);
            infoIcon = view.findViewById(R.id.flights_order_ac_list_item_additional_services_info_icon);
            infoAviaIcon = view.findViewById(R.id.flights_order_ac_list_item_additional_services_ancillary_info_icon);
            // These two icon handlers call getListener() directly, with no null check. infoIcon
            // always opens the online terms and infoAviaIcon always opens the info dialog,
            // whatever the mode.
            infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().onStartOnlineTermsActivity();
                }
            });
            infoAviaIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().showAviaInfoDialog();
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer switch picks the action by button type and the inner switch picks
                    // the callback by mode. A pair with no case does nothing:
                    // REMOVE_FROM_CURRENT_CART acts only for ONLINE_CHECK_IN, ADD_NEW_CART has no
                    // case for INSURANCE_NOT_COMPLETED_NEW_CART, and REFUND has none for
                    // AVIA_ANCILLARY.
                    if (getListener() != null) {
                        // buttonType and mode are the values stored by the latest bind that made
                        // the button visible.
                        switch (buttonType) {
                            case ADD_NEW_CART:
                                switch (mode) {
                                    case INSURANCE:
                                        getListener().onAddNewCartWithInsurancesClick();
                                        break;
                                    case TRAVEL_INSURANCE:
                                        getListener().onAddNewCartWithTravelInsurancesClick();
                                        break;
                                    case AVIA_ANCILLARY:
                                        getListener().onAddNewCarWithAviaAncillaryClick();
                                        break;
                                    case ONLINE_CHECK_IN:
                                        getListener().onAddNewCartWithOnlineCheckInClick();
                                        break;
                                }
                                break;
                            // Adding to the current cart and editing in it go to the same edit
                            // callbacks, grouped by mode.
                            case ADD_TO_CURRENT_CART:
                            case EDIT_IN_CURRENT_CARD:
                                switch (mode) {
                                    case INSURANCE:
                                    case INSURANCE_NOT_COMPLETED_NEW_CART:
                                        getListener().onEditInsuranceClick();
                                        break;
                                    case TRAVEL_INSURANCE:
                                        getListener().onEditTravelInsurancesClick();
                                        break;
                                    case AVIA_ANCILLARY:
                                        getListener().onEditAviaAncillaryClick();
                                        break;
                                    case ONLINE_CHECK_IN:
                                        getListener().onEditOnlineCheckInClick();
                                        break;
                                }
                                break;
                            case REMOVE_FROM_CURRENT_CART:
                                switch (mode) {
                                    case ONLINE_CHECK_IN:
                                        getListener().onRemoveOnlineCheckInFromCurrentCart();
                                        break;
                                }
                                break;
                            case SHOW_INFO:
                                switch (mode) {
                                    case AVIA_ANCILLARY:
                                        getListener().showAviaInfoDialog();
                                        break;
                                    case ONLINE_CHECK_IN:
                                        getListener().onStartOnlineTermsActivity();
                                        break;
                                }
                                break;
                            case REFUND:
                                switch (mode) {
                                    case INSURANCE:
                                        getListener().onRefundInsuranceClick();
                                        break;
                                    case TRAVEL_INSURANCE:
                                        getListener().onRefundTravelInsuranceClick();
                                        break;
                                    case ONLINE_CHECK_IN:
                                        getListener().onRefundOnlineCheckInClick();
                                        break;
                                }
                                break;
                        }
                    }
                }
            });
        }


        /**
         * Called only from bind, and only together with setButtonType.
         */
        public void setMode(Mode mode) {
            this.mode = mode;
        }

        public void setButtonType(ButtonType buttonType) {
            this.buttonType = buttonType;
        }
    }
}

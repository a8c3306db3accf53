/*
 * Footer row under the additional services block, with a single button whose label and action
 * depend on a ButtonType. The holder installs its click listener once and reads the button type
 * from a field that bind refreshes. A recycled holder therefore dispatches to the callback of
 * whichever footer was bound last. Footers are matched by button type, so a list holds at most one
 * footer per type.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsOrderItemAdditionalServicesFooter extends FlightsOrderItem<FlightsOrderItemAdditionalServicesFooter.ViewHolderAdditionalServicesFooter> {
    private final ButtonType buttonType;

    public FlightsOrderItemAdditionalServicesFooter(TicketBackgroundState type, ButtonType buttonType) {
        super(type);
        this.buttonType = buttonType;
    }

    public static ViewHolderAdditionalServicesFooter getHolder(View itemView, OnFlightsOrderActionListener listener) {
        return new ViewHolderAdditionalServicesFooter(itemView, listener);
    }

    @Override
    protected void bind(ViewHolderAdditionalServicesFooter holder) {
        super.bind(holder);
        // The label comes from the enum constant's string resource.
        holder.button.setText(buttonType.getText());
        // The button is made visible on every bind, whatever visibility the layout or an earlier
        // bind left it with.
        holder.button.setVisibility(View.VISIBLE);
        // This must run on every bind, because the click listener reads the holder's buttonType
        // field rather than the item.
        holder.setButtonType(this.buttonType);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAdditionalServicesFooter, OnFlightsOrderActionListener> other) {
        // One footer per button type; the button type alone decides identity, and contents never
        // differ because label and action both follow from it.
        return this.buttonType == ((FlightsOrderItemAdditionalServicesFooter) other).buttonType;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAdditionalServicesFooter, OnFlightsOrderActionListener> other) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_additional_services_footer;
    }

    public static class ViewHolderAdditionalServicesFooter extends RecyclerViewHolder<OnFlightsOrderActionListener> {
        private final Button button;
        /**
         * Set only by setButtonType during bind; until the first bind it is null.
         */
        private ButtonType buttonType;

        private ViewHolderAdditionalServicesFooter(View v, OnFlightsOrderActionListener listener) {
            super(v, listener);
            this.button = v.findViewById(R.id.flights_order_ac_list_item_additional_services_footer_button);
            this.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        // A click before the first bind would switch on a null buttonType and
                        // throw a NullPointerException; no action is taken when no listener was
                        // supplied.
                        switch (buttonType) {
                            case ADD_NEW_AVIA_ANCILLARY_CART:
                                getListener().onAddNewCarWithAviaAncillaryClick();
                                break;
                            case ADD_NEW_INSURANCES_CART:
                                getListener().onAddNewCartWithInsurancesClick();
                                break;
                            case ADD_NEW_TRAVEL_INSURANCES_CART:
                                getListener().onAddNewCartWithTravelInsurancesClick();
                                break;
                        }
                    }
                }
            });
        }

        public void setButtonType(ButtonType buttonType) {
            this.buttonType = buttonType;
        }
    }

    /**
     * Each button type pairs a label resource with one add-cart callback. The two insurance types
     * share the same label but dispatch to different listener methods.
     */
    public enum ButtonType {
        ADD_NEW_AVIA_ANCILLARY_CART(R.string.text_button_add_baggage),
        ADD_NEW_INSURANCES_CART(R.string.button_order_insurance_add),
        ADD_NEW_TRAVEL_INSURANCES_CART(R.string.button_order_insurance_add);
        private final int text;

        ButtonType(int text) {
            this.text = text;
        }

        public int getText() {
            return text;
        }
    }
}

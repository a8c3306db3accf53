/*
 * Builds the rows of a refund screen for insurances. Completed insurances come first, then
 * unrefunded ones, and each becomes a checkable insurance item with a ticket-card background.
 * createOrderListItems shapes the two groups as one card: only the first row overall gets rounded
 * top corners, only the last gets rounded bottom corners, and line dividers separate the rows in
 * between. Checked state comes from the shared selectedInsurances list of order numbers. After the
 * caller edits that list, updateSelectedInsurances swaps in toggled copies of any rows that no
 * longer match and passes the new list to updateTempList.
 */
package com.evtetec.android.main.flights.orders.builders;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemInsurance;

import java.util.ArrayList;

public class FlightsOrderBuilderRefundInsurances extends FlightsOrderBuilder {

    private final ArrayList<InsuranceData> completedInsurancesForAllPolicyHolders;
    private final ArrayList<InsuranceData> unRefundedInsurancesForAllPolicyHolders;
    /**
     * Holds the caller's list reference, not a copy, so later changes the caller makes to it are
     * seen here and by updateSelectedInsurances.
     */
    private ArrayList<String> selectedInsurances;
    private final int exchangeBGColor;
    private final int exchangeDividerLineColor;

    public FlightsOrderBuilderRefundInsurances(Context context,
                                               ArrayList<InsuranceData> completedInsurancesForAllPolicyHolders,
                                               ArrayList<InsuranceData> unRefundedInsurancesForAllPolicyHolders,
                                               ArrayList<String> selectedInsurances) {
        super(context);
        this.completedInsurancesForAllPolicyHolders = completedInsurancesForAllPolicyHolders;
        this.unRefundedInsurancesForAllPolicyHolders = unRefundedInsurancesForAllPolicyHolders;
        this.selectedInsurances = selectedInsurances;
        // Tint colours for unrefunded rows, resolved once here so each row does not look them up
        // again.
        this.exchangeBGColor = context.getResources().getColor(R.color.order_ticket_changed);
        this.exchangeDividerLineColor = context.getResources().getColor(R.color.order_ticket_changed_line_divider);
    }

    /**
     * Re-syncs checked flags with selectedInsurances. It works on a new ArrayList built from
     * getOrderListItems, so rows are replaced in the copy and not in the list it was taken from.
     * Matching rows are kept as the same objects.
     */
    public void updateSelectedInsurances() {
        ArrayList<FlightsOrderItem> items = new ArrayList<>(getOrderListItems());
        FlightsOrderItem item;
        FlightsOrderItemInsurance itemInsurance;
        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            item = items.get(i);
            if (item instanceof FlightsOrderItemInsurance) {
                itemInsurance = (FlightsOrderItemInsurance) item;
                // A row is replaced only when its flag and the membership of its order number
                // disagree. For example, a checked row whose order number was removed gives true
                // != false, so it becomes getChangedItemCheckedState().
                if (itemInsurance.isChecked() != selectedInsurances.contains(itemInsurance.getOrderNumber()))
                    items.set(i, itemInsurance.getChangedItemCheckedState());
            }
        }
        updateTempList(items);
    }

    @Override
    protected ArrayList<FlightsOrderItem> createOrderListItems() {
        ArrayList<FlightsOrderItem> items = new ArrayList<>();

        // The completed group may always start the card. It may only close the card when no
        // unrefunded rows follow, so with 2 completed and 0 unrefunded, row 1 gets the rounded
        // bottom.
        items.addAll(
                getItemsFromInsurances(
                        completedInsurancesForAllPolicyHolders,
                        true,
                        unRefundedInsurancesForAllPolicyHolders.size() == 0,
                        false
                )
        );

        // The unrefunded group always ends the card and uses the tint colours. It opens the card
        // only when there are no completed rows above it.
        items.addAll(
                getItemsFromInsurances(
                        unRefundedInsurancesForAllPolicyHolders,
                        completedInsurancesForAllPolicyHolders.size() == 0,
                        true,
                        true
                )
        );

        return items;
    }

    /**
     * Turns one group into rows. The two alignment flags say whether this group's first and last
     * rows sit at the card's outer edge.
     */
    private ArrayList<FlightsOrderItem> getItemsFromInsurances(ArrayList<InsuranceData> insurancesData,
                                                               boolean isTopAligned,
                                                               boolean isBottomAligned,
                                                               boolean isUnrefunded) {
        ArrayList<FlightsOrderItem> items = new ArrayList<>();

        TicketBackgroundState.Builder builder;
        boolean isCornerTop, isBorderBottom;
        int ticketsCount = insurancesData.size();
        for (int i = 0; i < ticketsCount; i++) {
            // The edge is applied only at the group's ends. With 3 items and both flags true, i=0
            // gets the corner top, i=2 gets the rounded bottom, and i=1 gets neither.
            isCornerTop = isTopAligned && (i == 0);
            isBorderBottom = isBottomAligned && (i == ticketsCount - 1);
            builder = TicketBackgroundState.builder();

            // Only unrefunded rows change card, border and divider colours. Completed rows keep
            // the builder's defaults.
            if (isUnrefunded)
            {
                builder.setCardColor(exchangeBGColor)
                        .setBorderColor(exchangeBGColor)
                        .setDividerTopColor(exchangeDividerLineColor)
                        .setDividerBottomColor(exchangeDividerLineColor);
            }


            // An edge side gets ROUND corners and no divider. An inner side gets no corner and a
            // LINE divider, so a single-row group with both flags set is rounded at both ends with
            // no dividers.
            builder.setTopMode(isCornerTop ? TicketBackgroundDrawable.CornersMode.ROUND :
                    TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerTopMode(isCornerTop ? TicketBackgroundDrawable.DividerMode.NONE :
                            TicketBackgroundDrawable.DividerMode.LINE)
                    .setBottomMode(isBorderBottom ? TicketBackgroundDrawable.CornersMode.ROUND :
                            TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerBottomMode(isBorderBottom ? TicketBackgroundDrawable.DividerMode.NONE :
                            TicketBackgroundDrawable.DividerMode.LINE).build();

            // The initial checked state is whether this insurance's order number is in
            // selectedInsurances.
            items.add(new FlightsOrderItemInsurance(builder.build(),
                    context,
                    insurancesData.get(i), selectedInsurances.contains(insurancesData.get(i).orderNumber())));
        }

        return items;
    }

}

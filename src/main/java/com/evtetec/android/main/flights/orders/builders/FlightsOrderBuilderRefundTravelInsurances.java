/*
 * Builds one checkable travel-insurance row per entry, stacked so the rows form a single card with
 * rounded top and bottom ends. The initial checked state of each row depends on whether its order
 * number is in the shared selectedInsurances list. After the caller changes that list,
 * updateSelectedInsurances swaps in toggled copies of rows whose flag no longer matches and hands
 * the result to updateTempList.
 */
package com.evtetec.android.main.flights.orders.builders;

import android.content.Context;

import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemTravelInsurance;

import java.util.ArrayList;

public class FlightsOrderBuilderRefundTravelInsurances extends FlightsOrderBuilder {

    private final ArrayList<TravelInsuranceData> travelInsurances;
    private ArrayList<String> selectedInsurances;
    private boolean isAvailableToBuyTravelInsurance;

    public FlightsOrderBuilderRefundTravelInsurances(Context context,
                                               ArrayList<TravelInsuranceData> travelInsurances,
                                               ArrayList<String> selectedInsurances,
                                               boolean isAvailableToBuyTravelInsurance) {
        super(context);
        this.travelInsurances = travelInsurances;
        this.selectedInsurances = selectedInsurances;
        this.isAvailableToBuyTravelInsurance = isAvailableToBuyTravelInsurance;
    }

    /**
     * Compares each travel-insurance row against selectedInsurances on a copied list. Only
     * mismatched rows are replaced, by getChangedItemCheckedState(), and the rest stay as the same
     * objects.
     */
    public void updateSelectedInsurances() {
        ArrayList<FlightsOrderItem> items = new ArrayList<>(getOrderListItems());
        FlightsOrderItem item;
        FlightsOrderItemTravelInsurance itemInsurance;
        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            item = items.get(i);
            if (item instanceof FlightsOrderItemTravelInsurance) {
                itemInsurance = (FlightsOrderItemTravelInsurance) item;
                if (itemInsurance.isChecked() != selectedInsurances.contains(itemInsurance.getOrderNumber()))
                    items.set(i, itemInsurance.getChangedItemCheckedState());
            }
        }
        updateTempList(items);
    }

    @Override
    protected ArrayList<FlightsOrderItem> createOrderListItems() {
        ArrayList<FlightsOrderItem> items = new ArrayList<>();

        TicketBackgroundState.Builder builder;
        boolean isCornerTop, isBorderBottom;
        int ticketsCount = travelInsurances.size();
        for (int i = 0; i < ticketsCount; i++) {
            // The whole list is one card. With 3 entries, row 0 is rounded on top, row 2 on the
            // bottom, and row 1 has line dividers on both sides; a single entry is rounded at both
            // ends. An empty list gives no rows.
            isCornerTop = 0 == i;
            isBorderBottom = ticketsCount - 1 == i;
            builder = TicketBackgroundState.builder();

            builder.setTopMode(isCornerTop ? TicketBackgroundDrawable.CornersMode.ROUND :
                    TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerTopMode(isCornerTop ? TicketBackgroundDrawable.DividerMode.NONE :
                            TicketBackgroundDrawable.DividerMode.LINE)
                    .setBottomMode(isBorderBottom ? TicketBackgroundDrawable.CornersMode.ROUND :
                            TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerBottomMode(isBorderBottom ? TicketBackgroundDrawable.DividerMode.NONE :
                            TicketBackgroundDrawable.DividerMode.LINE).build();

            // Checked when the entry's order number appears in selectedInsurances.
            items.add(new FlightsOrderItemTravelInsurance(builder.build(),
                    context,
                    travelInsurances.get(i), selectedInsurances.contains(travelInsurances.get(i).orderNumber())));
        }

        return items;
    }

}

/*
 * Stores one direction filter as the first element and one travel class filter as the second, and
 * exposes them under those names; the types do not stop either slot from holding any
 * GraphPricesFilterItem.
 */
package com.evtetec.android.main.flights.graphPrices.beans;

import com.evtetec.core.common.utils.SerializedPair;

public class GraphPricesFiltersPair extends SerializedPair<GraphPricesFilterItem, GraphPricesFilterItem> {

    private static final long serialVersionUID = -8426179412412264569L;

    public GraphPricesFiltersPair(GraphPricesFilterItem direction, GraphPricesFilterItem travelClass) {
        super(direction, travelClass);
    }

    public GraphPricesFilterItem getDirection() {
        return getFirst();
    }

    public GraphPricesFilterItem getTravelClass() {
        return getSecond();
    }

}

/*
 * Wraps a price bean and its date as one serializable list entry, and adds display flags that
 * callers set after construction.
 */
package com.evtetec.android.main.flights.graphPrices.beans;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class GraphPricesListItem implements Serializable {

    private static final long serialVersionUID = 4388299607927888565L;

    /**
     * The bean and the date are fixed at construction; only the flags and the percentage below can
     * change.
     */
    private final GraphPricesBean graphPrice;
    private final LocalDate date;

    /**
     * By default a new item matches the filter, is not the cheapest in its block and cannot be
     * selected.
     */
    private boolean isCompareToFilter = true;

    private boolean isBestPriceInBlock = false;
    private boolean isCanBeSelected = false;
    /**
     * Starts at 1.0; the setter accepts any double without a range check, so a value above 1.0 or
     * below zero is stored as given.
     */
    private double percentOfComparePrices = 1.0;

    public GraphPricesListItem(GraphPricesBean graphPrice, LocalDate date) {
        this.graphPrice = graphPrice;
        this.date = date;
    }

    public void setBestPriceInBlock(boolean bestPriceInBlock) {
        isBestPriceInBlock = bestPriceInBlock;
    }

    public void setCanBeSelected(boolean canBeSelected) {
        isCanBeSelected = canBeSelected;
    }

    public void setPercentOfComparePrices(double percentOfComparePrices) {
        this.percentOfComparePrices = percentOfComparePrices;
    }

    public GraphPricesBean getGraphPrice() {
        return graphPrice;
    }

    public LocalDate getDate() {
        return date;
    }

    public boolean isCompareToFilter() {
        return isCompareToFilter;
    }

    public void setCompareToFilter(boolean compareToFilter) {
        isCompareToFilter = compareToFilter;
    }

    public boolean isBestPriceInBlock() {
        return isBestPriceInBlock;
    }

    public boolean isCanBeSelected() {
        return isCanBeSelected;
    }

    public double getPercentOfComparePrices() {
        return percentOfComparePrices;
    }
}

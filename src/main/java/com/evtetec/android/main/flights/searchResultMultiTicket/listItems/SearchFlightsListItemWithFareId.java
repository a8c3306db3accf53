/*
 * Lets list items of different kinds report which fare they belong to.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

public interface SearchFlightsListItemWithFareId {
    String getFareId();
}

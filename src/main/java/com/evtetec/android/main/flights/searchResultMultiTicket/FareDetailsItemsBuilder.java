/*
 * Turns one FareData into the ordered rows of a fare details list: warning labels, airline or
 * condition headers, and route rows with ticket-shaped backgrounds. A fare counts as multi-ticket
 * when its first direction has a plating carrier. In that case every direction gets its own
 * carrier header and a block with a rounded bottom. Otherwise one header carries the first airline
 * name, later directions get condition-only headers only when their conditions differ, and only
 * the last block is rounded. Each direction's condition comes from availableConditions by code,
 * falling back to the fare family description. Baggage is looked up through FareFamiliesManager by
 * fare id.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket;

import android.content.Context;

import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.FlightsDetailsItemsBuilder;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.commonListItems.FlightsListItemLabel;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;
import com.evtetec.android.main.flights.fareFamilies.models.Fare;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FareDetailsListItemAirCompany;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FareDetailsListItemOnlyCondition;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FlightsRouteItem;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FlightsRouteItemBonus;

import java.util.ArrayList;

public class FareDetailsItemsBuilder extends FlightsDetailsItemsBuilder {

  private final FareData fare;
  /**
   * Positional: element i is the id of the variant chosen for direction i, matched in
   * getSelectedVariantForDirection.
   */
  private final ArrayList<String> selectedVariants;
  /**
   * When true, the direction at index 1 is drawn with a bonus row above its routes.
   */
  private final boolean hasBonusFlight;
  /**
   * Searched in list order, so when a direction's information contains several codes, the earliest
   * condition in this list wins.
   */
  private final ArrayList<ConditionData> availableConditions;

  public FareDetailsItemsBuilder(Context context, FareData fare, ArrayList<String> selectedVariants, boolean hasBonusFlight, ArrayList<ConditionData> availableConditions) {
    super(context);
    this.fare = fare;
    this.selectedVariants = selectedVariants;
    this.hasBonusFlight = hasBonusFlight;
    this.availableConditions = availableConditions;
  }

  @Override
  protected ArrayList<RecyclerUniversalItem> createNewListItems() {
    ArrayList<RecyclerUniversalItem> result = new ArrayList<>();

    // Only the first direction decides the layout for the whole fare, and get(0) requires at least
    // one direction.
    boolean isMultiTicket = fare.directions().get(0).platingCarrier() != null;
    // Added before the multi-ticket label, so when both apply the Pyton warning is the top row.
    if (fare.isContainsPyton()) {
      result.add(new FlightsListItemLabel(FlightsListItemLabel.getPytonWarning(context)));
    }

    if (isMultiTicket) {
      result.add(new FlightsListItemLabel(FlightsListItemLabel.getMultiTicketWarning(context)));
    }

    if (isMultiTicket) {
      for (int i = 0, size = fare.directions().size(); i < size; i++) {

        FareData.Direction direction = (fare.directions().get(i));
        ConditionData currentConditionData = null;
        // Example: with availableConditions [A, B] and a direction whose common information
        // contains both codes, A is chosen and the loop stops.
        for (ConditionData condition : availableConditions) {
          if (direction.commonAdditionalInformationForAllLegs().contains(condition.code)) {
            currentConditionData = condition;
            break;
          }
        }
        // The fallback can also return null, and that null is passed on to the header unchanged in
        // this branch.
        if (currentConditionData == null) {
          currentConditionData = getConditionDataFromFareFamily(direction);
        }


        result.addAll(getAirCompanyHeaderMultiTicket(fare, i, currentConditionData));
        ArrayList<FlightsRoutePart> variant = getRoutesForSegment(i, getSelectedVariantForDirection(fare, i, selectedVariants));
        boolean isBonus = hasBonusFlight && i == 1;
        Fare.Direction.Legs.Baggage baggage = null;
        // This local shadows the field, which is why the id is read through this.fare. The same
        // lookup runs again for every direction.
        Fare fare = FareFamiliesManager.INSTANCE.getFareById(this.fare.id());
        if (fare != null) {
          // Any failure here, such as fewer directions or legs in the fare-family data, only
          // leaves baggage null; the route rows are still built without it.
          try {
            baggage = fare.getDirections().get(i).getLegs().get(0).getBaggage();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // roundBottom is always true in this branch, so every direction closes as a separate
        // ticket.
        result.addAll(getRouteBody(baggage, variant, getSegmentColor(i), true, isBonus));
      }

    } else {

      // All conditions are collected before any header is built, because whether headers repeat
      // depends on comparing every direction.
      ArrayList<ConditionData> directionsCondition = new ArrayList<>();
      for (int i = 0, size = fare.directions().size(); i < size; i++) {

        FareData.Direction direction = (fare.directions().get(i));
        ConditionData currentConditionData = null;
        for (ConditionData condition : availableConditions) {
          if (direction.commonAdditionalInformationForAllLegs().contains(condition.code)) {
            currentConditionData = condition;
            break;
          }
        }
        if (currentConditionData == null) {
          currentConditionData = getConditionDataFromFareFamily(direction);
        }
        directionsCondition.add(currentConditionData);
      }


      boolean hasMixConditions = hasDifferentConditions(directionsCondition);
      // Takes whichever airline the collection's iterator yields first, and needs the collection
      // to be non-empty.
      String airCompanyText = fare.airCompaniesInFlights().iterator().next().name();

      for (int i = 0, size = fare.directions().size(); i < size; i++) {

        // Example: conditions [Light, Light] give one header at index 0. Conditions [Light,
        // Optimum] give a full header for Light at index 0 and a condition-only header for Optimum
        // at index 1. Nulls are replaced by the no-brand condition only in this mixed branch.
        if (hasMixConditions) {
          if (i == 0) {
            result.addAll(getAirCompanyHeader(fare, i, airCompanyText, directionsCondition.get(i) != null ? directionsCondition.get(i) : ConditionData.getNoBrandCondition(context)));
          } else {
            result.addAll(getAirCompanyHeaderOnlyCondition(fare, i, directionsCondition.get(i) != null ? directionsCondition.get(i) : ConditionData.getNoBrandCondition(context)));
          }
        } else {
          if (i == 0) {
            result.addAll(getAirCompanyHeader(fare, i, airCompanyText, directionsCondition.get(i)));
          }
        }

        // Only the final direction gets a rounded bottom, so that earlier blocks end with an inner
        // edge and join the next header.
        boolean isLastSegment = (i == size - 1);
        ArrayList<FlightsRoutePart> variant = getRoutesForSegment(i, getSelectedVariantForDirection(fare, i, selectedVariants));
        boolean isBonus = hasBonusFlight && i == 1;
        Fare.Direction.Legs.Baggage baggage = null;
        Fare fare = FareFamiliesManager.INSTANCE.getFareById(this.fare.id());
        if (fare != null) {
          try {
            baggage = fare.getDirections().get(i).getLegs().get(0).getBaggage();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        result.addAll(getRouteBody(baggage, variant, getSegmentColor(i), isLastSegment, isBonus));

      }

    }
    return result;
  }

  /**
   * Reads the fare family of the first variant's segment only. It returns null when there are no
   * variants or when the family or its description is missing.
   */
  private ConditionData getConditionDataFromFareFamily(FareData.Direction direction) {
    ArrayList<FareData.Variant> variants = direction.variants();
    if (variants.size() > 0) {
      SegmentData.FareFamily fareFamily = (variants.get(0).segment()).fareFamily();
      if (fareFamily != null && fareFamily.description() != null) {
        return new ConditionData(ConditionData.API_BRAND_CODE, fareFamily.description(), null, null, null);
      }
    }
    return null;
  }

  /**
   * Compares only neighbouring pairs and skips a pair when either side or either name is null. For
   * example, [A, null, B] yields false because both pairs are skipped.
   */
  private boolean hasDifferentConditions(ArrayList<ConditionData> conditions) {
    boolean hasMixConditions = false;
    for (int i = 0; i < conditions.size() - 1; i++) {
      if (conditions.get(i + 1) != null && conditions.get(i) != null && conditions.get(i + 1).name != null && conditions.get(i).name != null && !conditions.get(i + 1).name.equals(conditions.get(i).name)) {
        hasMixConditions = true;
      }
    }
    return hasMixConditions;
  }

  /**
   * Uses this direction's own plating carrier name, because in a multi-ticket fare each direction
   * may be sold by a different carrier.
   */
  private ArrayList<RecyclerUniversalItem> getAirCompanyHeaderMultiTicket(FareData fare, int segment,
                                                                          ConditionData condition) {
    ArrayList<RecyclerUniversalItem> result = new ArrayList<>();

    CodeNameData platingCarrier = fare.directions().get(segment).platingCarrier();

    TicketBackgroundState backgroundState = TicketBackgroundState.builder()
        .setBorderColor(headerElementBorderColor)
        .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
        .build();

    result.add(new FareDetailsListItemAirCompany(
        backgroundState,
        platingCarrier.name(),
        fare.id(),
        segment,
        condition));

    return result;
  }

  private ArrayList<RecyclerUniversalItem> getAirCompanyHeader(FareData fare, int segment,
                                                               String airCompany, ConditionData condition) {
    ArrayList<RecyclerUniversalItem> result = new ArrayList<>();

    TicketBackgroundState backgroundState = TicketBackgroundState.builder()
        .setBorderColor(headerElementBorderColor)
        .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
        .build();

    result.add(new FareDetailsListItemAirCompany(
        backgroundState,
        airCompany,
        fare.id(),
        segment,
        condition));

    return result;
  }

  private ArrayList<RecyclerUniversalItem> getAirCompanyHeaderOnlyCondition(FareData fare, int segment,
                                                                            ConditionData condition) {
    ArrayList<RecyclerUniversalItem> result = new ArrayList<>();

    // Inner top and a dashed top divider let this header attach below the previous direction's
    // block, which ended with an inner bottom.
    TicketBackgroundState backgroundState = TicketBackgroundState.builder()
        .setBorderColor(headerElementBorderColor)
        .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
        .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
        .build();

    result.add(new FareDetailsListItemOnlyCondition(
        backgroundState,
        fare.id(),
        segment,
        condition));

    return result;
  }

  /**
   * Builds one direction's rows. The optional bonus row takes the inner top and dashed divider, so
   * the first route row then has no top edge. The last row ends ROUND when roundBottom is set, and
   * otherwise ends INNER with a dashed divider for the next header. A single part gets both edges
   * on the same row.
   */
  private static ArrayList<RecyclerUniversalItem> getRouteBody(Fare.Direction.Legs.Baggage baggage, ArrayList<FlightsRoutePart> parts, int borderColor,
                                                               boolean roundBottom, boolean isBonus) {
    ArrayList<RecyclerUniversalItem> result = new ArrayList<>();


    if (isBonus) {
      TicketBackgroundState stateBonus = TicketBackgroundState.builder()
          .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
          .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
          .setBorderColor(borderColor)
          .build();

      result.add(new FlightsRouteItemBonus(stateBonus));
    }

    for (int i = 0, size = parts.size(); i < size; i++) {
      boolean isTopBound = (i == 0);
      boolean isBottomBound = (i == size - 1);

      TicketBackgroundState backgroundState = TicketBackgroundState.builder()
          .setBorderColor(borderColor)
          .setTopMode(isTopBound  && !isBonus ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
          .setDividerTopMode(isTopBound && !isBonus ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE)
          .setBottomMode(isBottomBound ? (roundBottom ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER) : TicketBackgroundDrawable.CornersMode.NONE)
          .setDividerBottomMode(isBottomBound && !roundBottom ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE)
          .build();

      result.add(new FlightsRouteItem(
          backgroundState,
          parts.get(i),
          borderColor, FlightsRouteItem.RouteType.TicketDetails, baggage));
    }

    return result;
  }

  /**
   * Returns the segment of the variant whose id equals selectedVariants[directionIndex]. It
   * returns null when either index is out of range or no variant matches.
   */
  private static SegmentData getSelectedVariantForDirection(FareData fare, int directionIndex, ArrayList<String> selectedVariants) {
    if (fare.directions().size() > directionIndex) {
      FareData.Direction direction = fare.directions().get(directionIndex);
      for (FareData.Variant variant : direction.variants()) {
        if (selectedVariants.size() > directionIndex && variant.id().equals(selectedVariants.get(directionIndex))) {
          return variant.segment();
        }
      }
    }
    return null;
  }
}

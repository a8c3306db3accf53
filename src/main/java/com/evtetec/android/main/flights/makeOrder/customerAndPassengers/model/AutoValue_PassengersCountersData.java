/*
 * Holds two AgeType-to-Integer count maps, a LocalDate and a map from String ids to AgeType as one
 * immutable value with value-based equality, hashing and text. With no builder, the
 * package-private constructor is the only way in and checks each argument for null itself. The
 * maps are kept by reference, so changes to them after construction show up through the accessors,
 * equals and hashCode.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import com.evtetec.android.main.beans.AgeType;

import java.util.HashMap;

import org.threeten.bp.LocalDate;

 final class AutoValue_PassengersCountersData extends PassengersCountersData {

  private final HashMap<AgeType, Integer> currentCounts;
  private final HashMap<AgeType, Integer> expectedValues;
  private final LocalDate dayAfterLastDayOfJourney;
  private final HashMap<String, AgeType> selectedPassengersIds;
  private static final long serialVersionUID = -4023899843949285317L;

  /**
   * Package-private so other code in this package builds instances directly; empty maps are
   * accepted, because only null is rejected.
   */
  AutoValue_PassengersCountersData(
      HashMap<AgeType, Integer> currentCounts,
      HashMap<AgeType, Integer> expectedValues,
      LocalDate dayAfterLastDayOfJourney,
      HashMap<String, AgeType> selectedPassengersIds) {
    // Each argument is checked just before it is stored, so the first null in parameter order is
    // the one named in the NullPointerException and no instance is created.
    if (currentCounts == null) {
      throw new NullPointerException("Null currentCounts");
    }
    this.currentCounts = currentCounts;
    if (expectedValues == null) {
      throw new NullPointerException("Null expectedValues");
    }
    this.expectedValues = expectedValues;
    if (dayAfterLastDayOfJourney == null) {
      throw new NullPointerException("Null dayAfterLastDayOfJourney");
    }
    this.dayAfterLastDayOfJourney = dayAfterLastDayOfJourney;
    if (selectedPassengersIds == null) {
      throw new NullPointerException("Null selectedPassengersIds");
    }
    this.selectedPassengersIds = selectedPassengersIds;
  }

  @Override
  public HashMap<AgeType, Integer> currentCounts() {
    return currentCounts;
  }

  @Override
  public HashMap<AgeType, Integer> expectedValues() {
    return expectedValues;
  }

  @Override
  public LocalDate dayAfterLastDayOfJourney() {
    return dayAfterLastDayOfJourney;
  }

  @Override
  public HashMap<String, AgeType> selectedPassengersIds() {
    return selectedPassengersIds;
  }

  @Override
  public String toString() {
    return "PassengersCountersData{"
        + "currentCounts=" + currentCounts + ", "
        + "expectedValues=" + expectedValues + ", "
        + "dayAfterLastDayOfJourney=" + dayAfterLastDayOfJourney + ", "
        + "selectedPassengersIds=" + selectedPassengersIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PassengersCountersData through its accessors; the two count maps match
    // only when they have the same AgeType keys and equal Integer values.
    if (o instanceof PassengersCountersData) {
      PassengersCountersData that = (PassengersCountersData) o;
      return (this.currentCounts.equals(that.currentCounts()))
           && (this.expectedValues.equals(that.expectedValues()))
           && (this.dayAfterLastDayOfJourney.equals(that.dayAfterLastDayOfJourney()))
           && (this.selectedPassengersIds.equals(that.selectedPassengersIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs each field's hash in declaration order; the map hashes depend
    // on their entries, so a map changed after it is placed in a HashSet or used as a HashMap key
    // leaves the stored hash out of date.
    int h = 1;
    h *= 1000003;
    h ^= this.currentCounts.hashCode();
    h *= 1000003;
    h ^= this.expectedValues.hashCode();
    h *= 1000003;
    h ^= this.dayAfterLastDayOfJourney.hashCode();
    h *= 1000003;
    h ^= this.selectedPassengersIds.hashCode();
    return h;
  }

}

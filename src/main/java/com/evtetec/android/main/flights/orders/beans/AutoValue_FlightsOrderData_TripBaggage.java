/*
 * Immutable value object that ties a baggage allowance to one leg of a flight order, identified by
 * three int values: direction, search direction index and search direction part index. The nested
 * Builder requires all three ints but leaves the baggage optional, and build() fails with a list
 * of every missing int before creating an instance. equals and hashCode use all four fields.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;

final class AutoValue_FlightsOrderData_TripBaggage extends FlightsOrderData.TripBaggage {

  private static final long serialVersionUID = -6787773047425448185L;

  private final int direction;

  private final int searchDirectionIndex;

  private final int searchDirectionPartIndex;

  /**
   * Only field that may be null; compared and hashed null-safely.
   */
  private final FlightsBaggageData baggage;

  private AutoValue_FlightsOrderData_TripBaggage(
      int direction,
      int searchDirectionIndex,
      int searchDirectionPartIndex,
      FlightsBaggageData baggage) {
    this.direction = direction;
    this.searchDirectionIndex = searchDirectionIndex;
    this.searchDirectionPartIndex = searchDirectionPartIndex;
    this.baggage = baggage;
  }

  @Override
  public int direction() {
    return direction;
  }

  @Override
  public int searchDirectionIndex() {
    return searchDirectionIndex;
  }

  @Override
  public int searchDirectionPartIndex() {
    return searchDirectionPartIndex;
  }

  @Override
  public FlightsBaggageData baggage() {
    return baggage;
  }

  @Override
  public String toString() {
    return "TripBaggage{"
        + "direction=" + direction
        + ", searchDirectionIndex=" + searchDirectionIndex
        + ", searchDirectionPartIndex=" + searchDirectionPartIndex
        + ", baggage=" + baggage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsOrderData.TripBaggage) {
      FlightsOrderData.TripBaggage that = (FlightsOrderData.TripBaggage) o;
      // The three int fields are compared by value, and the baggage objects are compared through
      // their own equals.
      return (this.direction == that.direction())
           && (this.searchDirectionIndex == that.searchDirectionIndex())
           && (this.searchDirectionPartIndex == that.searchDirectionPartIndex())
           && (this.baggage == null ? that.baggage() == null : this.baggage.equals(that.baggage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each int is XORed into the hash directly. With direction 1 the first round gives 1000003 ^ 1
    // = 1000002.
    h ^= this.direction;
    h *= 1000003;
    h ^= this.searchDirectionIndex;
    h *= 1000003;
    h ^= this.searchDirectionPartIndex;
    h *= 1000003;
    h ^= (baggage == null) ? 0 : this.baggage.hashCode();
    return h;
  }

  static final class Builder extends FlightsOrderData.TripBaggage.Builder {
    /**
     * Uses boxed Integer so that null marks a value that was never set. A primitive int would
     * start at 0 and could not tell an unset direction from a real 0.
     */
    private Integer direction;
    private Integer searchDirectionIndex;
    private Integer searchDirectionPartIndex;
    private FlightsBaggageData baggage;
    Builder() {
    }
    @Override
    public FlightsOrderData.TripBaggage.Builder setDirection(int direction) {
      this.direction = direction;
      return this;
    }
    @Override
    public FlightsOrderData.TripBaggage.Builder setSearchDirectionIndex(int searchDirectionIndex) {
      this.searchDirectionIndex = searchDirectionIndex;
      return this;
    }
    @Override
    public FlightsOrderData.TripBaggage.Builder setSearchDirectionPartIndex(int searchDirectionPartIndex) {
      this.searchDirectionPartIndex = searchDirectionPartIndex;
      return this;
    }
    @Override
    public FlightsOrderData.TripBaggage.Builder setBaggage(FlightsBaggageData baggage) {
      this.baggage = baggage;
      return this;
    }
    @Override
    public FlightsOrderData.TripBaggage build() {
      // Every unset required name is added to the list, each with a leading space. If direction
      // and searchDirectionPartIndex are both unset, the message is "Missing required properties:
      // direction searchDirectionPartIndex".
      String missing = "";
      if (this.direction == null) {
        missing += " direction";
      }
      if (this.searchDirectionIndex == null) {
        missing += " searchDirectionIndex";
      }
      if (this.searchDirectionPartIndex == null) {
        missing += " searchDirectionPartIndex";
      }
      // Any missing int aborts the build, while baggage is not checked, so null baggage passes.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three Integer values are unboxed here, which is safe only because the check above has
      // ruled out null for each of them.
      return new AutoValue_FlightsOrderData_TripBaggage(
          this.direction,
          this.searchDirectionIndex,
          this.searchDirectionPartIndex,
          this.baggage);
    }
  }

}

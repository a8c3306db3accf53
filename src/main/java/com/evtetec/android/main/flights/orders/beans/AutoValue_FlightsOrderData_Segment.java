/*
 * Holds one segment of a flights order as an immutable value: a number, a start point, an end
 * point and an optional list of transfer points. The nested Builder collects these through chained
 * setters, and build() checks that the number and both points were set before it calls the private
 * constructor. equals and hashCode combine all four fields, and treat a null transfer list
 * differently from an empty one.
 */
package com.evtetec.android.main.flights.orders.beans;

import java.util.ArrayList;

final class AutoValue_FlightsOrderData_Segment extends FlightsOrderData.Segment {

  /**
   * Fixes the stream identifier Java serialization checks when it reads a stored instance back.
   */
  private static final long serialVersionUID = 7861092137632642818L;

  private final int number;
  private final FlightsOrderData.SegmentPoint startPoint;
  private final FlightsOrderData.SegmentPoint endPoint;
  /**
   * May be null. A null list and an empty list are not equal here: hashCode gives 0 for null and 1
   * for an empty ArrayList.
   */
  private final ArrayList<FlightsOrderData.SegmentPoint> transfers;

  private AutoValue_FlightsOrderData_Segment(
      int number,
      FlightsOrderData.SegmentPoint startPoint,
      FlightsOrderData.SegmentPoint endPoint,
      ArrayList<FlightsOrderData.SegmentPoint> transfers) {
    this.number = number;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.transfers = transfers;
  }

  @Override
  public int number() {
    return number;
  }

  @Override
  public FlightsOrderData.SegmentPoint startPoint() {
    return startPoint;
  }

  @Override
  public FlightsOrderData.SegmentPoint endPoint() {
    return endPoint;
  }

  @Override
  public ArrayList<FlightsOrderData.SegmentPoint> transfers() {
    return transfers;
  }

  @Override
  public String toString() {
    return "Segment{"
        + "number=" + number + ", "
        + "startPoint=" + startPoint + ", "
        + "endPoint=" + endPoint + ", "
        + "transfers=" + transfers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsOrderData.Segment) {
      FlightsOrderData.Segment that = (FlightsOrderData.Segment) o;
      // Compares through the other object's accessors. The points are compared directly because
      // build() never leaves them null, and transfers compares element by element in order.
      return (this.number == that.number())
          && (this.startPoint.equals(that.startPoint()))
          && (this.endPoint.equals(that.endPoint()))
          && (this.transfers == null ? that.transfers() == null : this.transfers.equals(that.transfers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor per field. Example: for number 2, the first steps give 1 * 1000003 =
    // 1000003, then 1000003 ^ 2 = 1000001.
    int h = 1;
    h *= 1000003;
    h ^= this.number;
    h *= 1000003;
    h ^= this.startPoint.hashCode();
    h *= 1000003;
    h ^= this.endPoint.hashCode();
    h *= 1000003;
    h ^= (transfers == null) ? 0 : this.transfers.hashCode();
    return h;
  }

  static final class Builder extends FlightsOrderData.Segment.Builder {
    /**
     * Boxed so that build() can tell an unset number from a real 0.
     */
    private Integer number;
    private FlightsOrderData.SegmentPoint startPoint;
    private FlightsOrderData.SegmentPoint endPoint;
    private ArrayList<FlightsOrderData.SegmentPoint> transfers;
    Builder() {
    }
    @Override
    public FlightsOrderData.Segment.Builder setNumber(int number) {
      this.number = number;
      return this;
    }
    @Override
    public FlightsOrderData.Segment.Builder setStartPoint(FlightsOrderData.SegmentPoint startPoint) {
      if (startPoint == null) {
        throw new NullPointerException("Null startPoint");
      }
      this.startPoint = startPoint;
      return this;
    }
    @Override
    public FlightsOrderData.Segment.Builder setEndPoint(FlightsOrderData.SegmentPoint endPoint) {
      if (endPoint == null) {
        throw new NullPointerException("Null endPoint");
      }
      this.endPoint = endPoint;
      return this;
    }
    @Override
    public FlightsOrderData.Segment.Builder setTransfers(ArrayList<FlightsOrderData.SegmentPoint> transfers) {
      // Accepts null and stores a non-null list by reference, so later changes to that list show
      // through transfers().
      this.transfers = transfers;
      return this;
    }
    @Override
    public FlightsOrderData.Segment build() {
      // Only number, startPoint and endPoint are required. Example: a builder with only setNumber
      // called fails with "Missing required properties: startPoint endPoint".
      if (this.number == null
          || this.startPoint == null
          || this.endPoint == null) {
        StringBuilder missing = new StringBuilder();
        if (this.number == null) {
          missing.append(" number");
        }
        if (this.startPoint == null) {
          missing.append(" startPoint");
        }
        if (this.endPoint == null) {
          missing.append(" endPoint");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsOrderData_Segment(
          this.number,
          this.startPoint,
          this.endPoint,
          this.transfers);
    }
  }

}

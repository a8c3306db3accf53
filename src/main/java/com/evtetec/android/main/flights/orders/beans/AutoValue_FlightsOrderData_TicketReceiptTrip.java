/*
 * Immutable value object for one flight segment on a ticket receipt: departure and arrival times,
 * airline, flight number, class, baggage, fare basis, status, two nested TicketReceiptPoint
 * endpoints and two validity times. The nested Builder collects the twelve values and build()
 * hands them to the private constructor in a fixed order. equals, hashCode and toString each cover
 * all twelve fields and call the same methods on the nested points, so two trips match only when
 * both of their endpoints match as well.
 */
package com.evtetec.android.main.flights.orders.beans;

import org.threeten.bp.LocalDateTime;

final class AutoValue_FlightsOrderData_TicketReceiptTrip extends FlightsOrderData.TicketReceiptTrip {

  /**
   * Fixed serialization id; changing it stops trips serialized under the old id from
   * deserializing.
   */
  private static final long serialVersionUID = -3380216084250717130L;

  /**
   * LocalDateTime comes from the org.threeten.bp library and holds no time zone or offset.
   */
  private final LocalDateTime startDate;

  private final String airline;

  private final String flightNumber;

  private final String travelClass;

  private final String baggage;

  private final String fareBasis;

  private final String status;

  /**
   * The startPoint and endPoint fields hold references to the nested point objects, which are not
   * copied; equality and hashing of a trip depend on those objects' own equals and hashCode.
   */
  private final FlightsOrderData.TicketReceiptPoint startPoint;

  private final LocalDateTime endDate;

  private final FlightsOrderData.TicketReceiptPoint endPoint;

  /**
   * The notValidAfter and notValidBefore fields are stored as given. Nothing here relates them to
   * each other or to the start and end dates.
   */
  private final LocalDateTime notValidAfter;

  private final LocalDateTime notValidBefore;

  /**
   * Arguments are positional, and several share a type: seven are String and four are
   * LocalDateTime. Swapping two of them still compiles but stores values in the wrong fields, so
   * build() must keep this exact order.
   */
  private AutoValue_FlightsOrderData_TicketReceiptTrip(
      LocalDateTime startDate,
      String airline,
      String flightNumber,
      String travelClass,
      String baggage,
      String fareBasis,
      String status,
      FlightsOrderData.TicketReceiptPoint startPoint,
      LocalDateTime endDate,
      FlightsOrderData.TicketReceiptPoint endPoint,
      LocalDateTime notValidAfter,
      LocalDateTime notValidBefore) {
    this.startDate = startDate;
    this.airline = airline;
    this.flightNumber = flightNumber;
    this.travelClass = travelClass;
    this.baggage = baggage;
    this.fareBasis = fareBasis;
    this.status = status;
    this.startPoint = startPoint;
    this.endDate = endDate;
    this.endPoint = endPoint;
    this.notValidAfter = notValidAfter;
    this.notValidBefore = notValidBefore;
  }

  @Override
  public LocalDateTime startDate() {
    return startDate;
  }

  @Override
  public String airline() {
    return airline;
  }

  @Override
  public String flightNumber() {
    return flightNumber;
  }

  @Override
  public String travelClass() {
    return travelClass;
  }

  @Override
  public String baggage() {
    return baggage;
  }

  @Override
  public String fareBasis() {
    return fareBasis;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public FlightsOrderData.TicketReceiptPoint startPoint() {
    return startPoint;
  }

  @Override
  public LocalDateTime endDate() {
    return endDate;
  }

  @Override
  public FlightsOrderData.TicketReceiptPoint endPoint() {
    return endPoint;
  }

  @Override
  public LocalDateTime notValidAfter() {
    return notValidAfter;
  }

  @Override
  public LocalDateTime notValidBefore() {
    return notValidBefore;
  }

  /**
   * Nested points appear through their own toString, e.g.
   * "startPoint=TicketReceiptPoint{cityName=...}", and null fields print as "null".
   */
  @Override
  public String toString() {
    return "TicketReceiptTrip{"
        + "startDate=" + startDate
        + ", airline=" + airline
        + ", flightNumber=" + flightNumber
        + ", travelClass=" + travelClass
        + ", baggage=" + baggage
        + ", fareBasis=" + fareBasis
        + ", status=" + status
        + ", startPoint=" + startPoint
        + ", endDate=" + endDate
        + ", endPoint=" + endPoint
        + ", notValidAfter=" + notValidAfter
        + ", notValidBefore=" + notValidBefore
        + "}";
  }

  /**
   * Returns true at once for the same instance. For any other object it must be a
   * TicketReceiptTrip, and all twelve fields must match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsOrderData.TicketReceiptTrip) {
      FlightsOrderData.TicketReceiptTrip that = (FlightsOrderData.TicketReceiptTrip) o;
      // The comparison runs field by field and stops at the first mismatch. Each field is
      // null-safe, so two nulls count as equal. The nested points and dates are compared with
      // their own equals, not by reference.
      return ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
           && ((this.airline == null) ? (that.airline() == null) : this.airline.equals(that.airline()))
           && ((this.flightNumber == null) ? (that.flightNumber() == null) : this.flightNumber.equals(that.flightNumber()))
           && ((this.travelClass == null) ? (that.travelClass() == null) : this.travelClass.equals(that.travelClass()))
           && ((this.baggage == null) ? (that.baggage() == null) : this.baggage.equals(that.baggage()))
           && ((this.fareBasis == null) ? (that.fareBasis() == null) : this.fareBasis.equals(that.fareBasis()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.startPoint == null) ? (that.startPoint() == null) : this.startPoint.equals(that.startPoint()))
           && ((this.endDate == null) ? (that.endDate() == null) : this.endDate.equals(that.endDate()))
           && ((this.endPoint == null) ? (that.endPoint() == null) : this.endPoint.equals(that.endPoint()))
           && ((this.notValidAfter == null) ? (that.notValidAfter() == null) : this.notValidAfter.equals(that.notValidAfter()))
           && ((this.notValidBefore == null) ? (that.notValidBefore() == null) : this.notValidBefore.equals(that.notValidBefore()));
    }
    return false;
  }

  /**
   * Uses the same twelve fields as equals, so trips that are equal always produce the same hash.
   */
  @Override
  public int hashCode() {
    // Start from 1, then for each field multiply by 1000003 and XOR in that field's hash, where
    // null adds 0. The first round gives 1000003 when startDate is null. The multiplications wrap
    // on overflow, and swapping two values between fields normally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (startDate == null) ? 0 : this.startDate.hashCode();
    h *= 1000003;
    h ^= (airline == null) ? 0 : this.airline.hashCode();
    h *= 1000003;
    h ^= (flightNumber == null) ? 0 : this.flightNumber.hashCode();
    h *= 1000003;
    h ^= (travelClass == null) ? 0 : this.travelClass.hashCode();
    h *= 1000003;
    h ^= (baggage == null) ? 0 : this.baggage.hashCode();
    h *= 1000003;
    h ^= (fareBasis == null) ? 0 : this.fareBasis.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    // A nested point's hash is computed recursively from its own four fields.
    h ^= (startPoint == null) ? 0 : this.startPoint.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : this.endDate.hashCode();
    h *= 1000003;
    h ^= (endPoint == null) ? 0 : this.endPoint.hashCode();
    h *= 1000003;
    h ^= (notValidAfter == null) ? 0 : this.notValidAfter.hashCode();
    h *= 1000003;
    h ^= (notValidBefore == null) ? 0 : this.notValidBefore.hashCode();
    return h;
  }

  /**
   * Fields start null and none are required, so build() accepts any combination of values,
   * including none at all.
   */
  static final class Builder extends FlightsOrderData.TicketReceiptTrip.Builder {
    private LocalDateTime startDate;
    private String airline;
    private String flightNumber;
    private String travelClass;
    private String baggage;
    private String fareBasis;
    private String status;
    private FlightsOrderData.TicketReceiptPoint startPoint;
    private LocalDateTime endDate;
    private FlightsOrderData.TicketReceiptPoint endPoint;
    private LocalDateTime notValidAfter;
    private LocalDateTime notValidBefore;
    Builder() {
    }
    /**
     * Each setter stores its argument as-is, null included, and returns the same builder so calls
     * can be chained.
     */
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setStartDate(LocalDateTime startDate) {
      this.startDate = startDate;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setAirline(String airline) {
      this.airline = airline;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setFlightNumber(String flightNumber) {
      this.flightNumber = flightNumber;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setTravelClass(String travelClass) {
      this.travelClass = travelClass;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setBaggage(String baggage) {
      this.baggage = baggage;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setFareBasis(String fareBasis) {
      this.fareBasis = fareBasis;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setStatus(String status) {
      this.status = status;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setStartPoint(FlightsOrderData.TicketReceiptPoint startPoint) {
      this.startPoint = startPoint;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setEndDate(LocalDateTime endDate) {
      this.endDate = endDate;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setEndPoint(FlightsOrderData.TicketReceiptPoint endPoint) {
      this.endPoint = endPoint;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setNotValidAfter(LocalDateTime notValidAfter) {
      this.notValidAfter = notValidAfter;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip.Builder setNotValidBefore(LocalDateTime notValidBefore) {
      this.notValidBefore = notValidBefore;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptTrip build() {
      // Each call creates a new trip from the builder's current values. Setters called later do
      // not affect trips that were already built.
      return new AutoValue_FlightsOrderData_TicketReceiptTrip(
          this.startDate,
          this.airline,
          this.flightNumber,
          this.travelClass,
          this.baggage,
          this.fareBasis,
          this.status,
          this.startPoint,
          this.endDate,
          this.endPoint,
          this.notValidAfter,
          this.notValidBefore);
    }
  }

}

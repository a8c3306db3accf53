/*
 * Holds an immutable pair of an exchange request id and its payment date-time, built through a
 * nested builder. Both properties are required. Each setter throws NullPointerException on null,
 * and build() throws IllegalStateException naming whichever was never set. Because of this, equals
 * and hashCode use both fields without null checks.
 */
package com.evtetec.android.main.flights.orders.beans;

import org.threeten.bp.LocalDateTime;

final class AutoValue_FlightsOrderData_PaidExchangeRequest extends FlightsOrderData.PaidExchangeRequest {

  private final String id;

  private final LocalDateTime paymentDateTime;

  private AutoValue_FlightsOrderData_PaidExchangeRequest(
      String id,
      LocalDateTime paymentDateTime) {
    this.id = id;
    this.paymentDateTime = paymentDateTime;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public LocalDateTime paymentDateTime() {
    return paymentDateTime;
  }

  @Override
  public String toString() {
    return "PaidExchangeRequest{"
        + "id=" + id + ", "
        + "paymentDateTime=" + paymentDateTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any PaidExchangeRequest implementation by its accessor values, not only this class.
    if (o instanceof FlightsOrderData.PaidExchangeRequest) {
      FlightsOrderData.PaidExchangeRequest that = (FlightsOrderData.PaidExchangeRequest) o;
      return this.id.equals(that.id())
          && this.paymentDateTime.equals(that.paymentDateTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1 * 1000003) ^ id hash) * 1000003 ^ date-time hash, wrapping on int overflow, in
    // the same order as equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= paymentDateTime.hashCode();
    return h$;
  }

  private static final long serialVersionUID = -5819576218935189308L;

  static final class Builder extends FlightsOrderData.PaidExchangeRequest.Builder {
    private String id;
    private LocalDateTime paymentDateTime;
    Builder() {
    }
    @Override
    public FlightsOrderData.PaidExchangeRequest.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FlightsOrderData.PaidExchangeRequest.Builder setPaymentDateTime(LocalDateTime paymentDateTime) {
      if (paymentDateTime == null) {
        throw new NullPointerException("Null paymentDateTime");
      }
      this.paymentDateTime = paymentDateTime;
      return this;
    }
    @Override
    public FlightsOrderData.PaidExchangeRequest build() {
      // A field can be null here only if its setter was never called, since both setters reject
      // null.
      if (this.id == null
          || this.paymentDateTime == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.paymentDateTime == null) {
          missing.append(" paymentDateTime");
        }
        // Each missing name is preceded by a space, so skipping both setters gives "Missing
        // required properties: id paymentDateTime".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsOrderData_PaidExchangeRequest(
          this.id,
          this.paymentDateTime);
    }
  }

}

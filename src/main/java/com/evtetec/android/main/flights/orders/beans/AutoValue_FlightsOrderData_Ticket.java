/*
 * Holds one ticket of a flight order as an immutable value: an id, a passenger, a start position,
 * and optional ticket number, receipt, exchange-request records and refund date. Instances come
 * only from the nested Builder, whose build method checks that id, passenger and startPosition
 * were set before it calls the private constructor. equals and hashCode walk the fields in
 * declaration order. They treat id and passenger as never null and every other reference field as
 * possibly null. The exchange-request list is kept by reference, so later changes made through
 * that list show in the accessor and change both equality and hash.
 */
package com.evtetec.android.main.flights.orders.beans;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

final class AutoValue_FlightsOrderData_Ticket extends FlightsOrderData.Ticket {

  private static final long serialVersionUID = 1852988616748092006L;

  private final String id;

  private final FlightsOrderData.Passenger passenger;

  private final int startPosition;

  private final String number;

  private final FlightsOrderData.TicketReceipt receipt;

  private final ArrayList<FlightsOrderData.SuccessExchangeRequest> successExchangeRequests;

  private final FlightsOrderData.WaitingForPaymentExchangeRequest waitingForPaymentExchangeRequest;

  private final FlightsOrderData.PaidExchangeRequest paidExchangeRequest;

  private final LocalDate successRefundDate;

  /**
   * Does no null checks of its own. It relies on the Builder to guarantee that id and passenger
   * are non-null, because equals and hashCode dereference those two without a guard.
   */
  private AutoValue_FlightsOrderData_Ticket(
      String id,
      FlightsOrderData.Passenger passenger,
      int startPosition,
      String number,
      FlightsOrderData.TicketReceipt receipt,
      ArrayList<FlightsOrderData.SuccessExchangeRequest> successExchangeRequests,
      FlightsOrderData.WaitingForPaymentExchangeRequest waitingForPaymentExchangeRequest,
      FlightsOrderData.PaidExchangeRequest paidExchangeRequest,
      LocalDate successRefundDate) {
    this.id = id;
    this.passenger = passenger;
    this.startPosition = startPosition;
    this.number = number;
    this.receipt = receipt;
    this.successExchangeRequests = successExchangeRequests;
    this.waitingForPaymentExchangeRequest = waitingForPaymentExchangeRequest;
    this.paidExchangeRequest = paidExchangeRequest;
    this.successRefundDate = successRefundDate;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public FlightsOrderData.Passenger passenger() {
    return passenger;
  }

  @Override
  public int startPosition() {
    return startPosition;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public FlightsOrderData.TicketReceipt receipt() {
    return receipt;
  }

  @Override
  public ArrayList<FlightsOrderData.SuccessExchangeRequest> successExchangeRequests() {
    return successExchangeRequests;
  }

  @Override
  public FlightsOrderData.WaitingForPaymentExchangeRequest waitingForPaymentExchangeRequest() {
    return waitingForPaymentExchangeRequest;
  }

  @Override
  public FlightsOrderData.PaidExchangeRequest paidExchangeRequest() {
    return paidExchangeRequest;
  }

  @Override
  public LocalDate successRefundDate() {
    return successRefundDate;
  }

  @Override
  public String toString() {
    return "Ticket{"
        + "id=" + id + ", "
        + "passenger=" + passenger + ", "
        + "startPosition=" + startPosition + ", "
        + "number=" + number + ", "
        + "receipt=" + receipt + ", "
        + "successExchangeRequests=" + successExchangeRequests + ", "
        + "waitingForPaymentExchangeRequest=" + waitingForPaymentExchangeRequest + ", "
        + "paidExchangeRequest=" + paidExchangeRequest + ", "
        + "successRefundDate=" + successRefundDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Ticket implementation and reads the other side through its accessors, so
    // equality does not depend on both objects being this concrete class.
    if (o instanceof FlightsOrderData.Ticket) {
      FlightsOrderData.Ticket that = (FlightsOrderData.Ticket) o;
      // id and passenger are compared directly because the Builder never lets them be null. Each
      // optional field that follows uses a null-equals-only-null check before delegating to
      // equals.
      return (this.id.equals(that.id()))
           && (this.passenger.equals(that.passenger()))
           && (this.startPosition == that.startPosition())
           && ((this.number == null) ? (that.number() == null) : this.number.equals(that.number()))
           && ((this.receipt == null) ? (that.receipt() == null) : this.receipt.equals(that.receipt()))
           && ((this.successExchangeRequests == null) ? (that.successExchangeRequests() == null) : this.successExchangeRequests.equals(that.successExchangeRequests()))
           && ((this.waitingForPaymentExchangeRequest == null) ? (that.waitingForPaymentExchangeRequest() == null) : this.waitingForPaymentExchangeRequest.equals(that.waitingForPaymentExchangeRequest()))
           && ((this.paidExchangeRequest == null) ? (that.paidExchangeRequest() == null) : this.paidExchangeRequest.equals(that.paidExchangeRequest()))
           && ((this.successRefundDate == null) ? (that.successRefundDate() == null) : this.successRefundDate.equals(that.successRefundDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each field it multiplies by 1000003 and then XORs in that field's hash,
    // with null counting as 0. For example, if id hashes to 0, h is 1000003 after the first pair
    // of steps. The products overflow and wrap as int arithmetic does, which keeps the result
    // consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.passenger.hashCode();
    h *= 1000003;
    // The primitive startPosition is mixed in as its own int value.
    h ^= this.startPosition;
    h *= 1000003;
    h ^= (number == null) ? 0 : this.number.hashCode();
    h *= 1000003;
    h ^= (receipt == null) ? 0 : this.receipt.hashCode();
    h *= 1000003;
    h ^= (successExchangeRequests == null) ? 0 : this.successExchangeRequests.hashCode();
    h *= 1000003;
    h ^= (waitingForPaymentExchangeRequest == null) ? 0 : this.waitingForPaymentExchangeRequest.hashCode();
    h *= 1000003;
    h ^= (paidExchangeRequest == null) ? 0 : this.paidExchangeRequest.hashCode();
    h *= 1000003;
    h ^= (successRefundDate == null) ? 0 : this.successRefundDate.hashCode();
    return h;
  }

  /**
   * Mutable helper that gathers values before build. Every field starts null, and startPosition is
   * a boxed Integer so that "never set" can be told apart from a real 0.
   */
  static final class Builder extends FlightsOrderData.Ticket.Builder {
    private String id;
    private FlightsOrderData.Passenger passenger;
    private Integer startPosition;
    private String number;
    private FlightsOrderData.TicketReceipt receipt;
    private ArrayList<FlightsOrderData.SuccessExchangeRequest> successExchangeRequests;
    private FlightsOrderData.WaitingForPaymentExchangeRequest waitingForPaymentExchangeRequest;
    private FlightsOrderData.PaidExchangeRequest paidExchangeRequest;
    private LocalDate successRefundDate;
    Builder() {
    }
    @Override
    public FlightsOrderData.Ticket.Builder setId(String id) {
      // A null id is rejected here, at set time. The missing check in build therefore only catches
      // an id whose setter was never called.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setPassenger(FlightsOrderData.Passenger passenger) {
      if (passenger == null) {
        throw new NullPointerException("Null passenger");
      }
      this.passenger = passenger;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setStartPosition(int startPosition) {
      // Autoboxes the int, so any value, 0 or negative included, marks the property as set.
      this.startPosition = startPosition;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setNumber(String number) {
      // Optional properties such as this one accept null and simply keep it, so a later call with
      // null clears an earlier value.
      this.number = number;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setReceipt(FlightsOrderData.TicketReceipt receipt) {
      this.receipt = receipt;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setSuccessExchangeRequests(ArrayList<FlightsOrderData.SuccessExchangeRequest> successExchangeRequests) {
      this.successExchangeRequests = successExchangeRequests;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setWaitingForPaymentExchangeRequest(FlightsOrderData.WaitingForPaymentExchangeRequest waitingForPaymentExchangeRequest) {
      this.waitingForPaymentExchangeRequest = waitingForPaymentExchangeRequest;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setPaidExchangeRequest(FlightsOrderData.PaidExchangeRequest paidExchangeRequest) {
      this.paidExchangeRequest = paidExchangeRequest;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket.Builder setSuccessRefundDate(LocalDate successRefundDate) {
      this.successRefundDate = successRefundDate;
      return this;
    }
    @Override
    public FlightsOrderData.Ticket build() {
      // Checks the three required properties together so the error can name every one that is
      // absent, not only the first.
      if (this.id == null
          || this.passenger == null
          || this.startPosition == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.passenger == null) {
          missing.append(" passenger");
        }
        if (this.startPosition == null) {
          missing.append(" startPosition");
        }
        // Example: if only setId was called, the message reads "Missing required properties:
        // passenger startPosition", with each name preceded by a space.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder stays usable after build. Each call makes a new ticket, but all tickets built
      // this way share the same exchange-request list object that was last passed in.
      return new AutoValue_FlightsOrderData_Ticket(
          this.id,
          this.passenger,
          this.startPosition,
          this.number,
          this.receipt,
          this.successExchangeRequests,
          this.waitingForPaymentExchangeRequest,
          this.paidExchangeRequest,
          this.successRefundDate);
    }
  }

}

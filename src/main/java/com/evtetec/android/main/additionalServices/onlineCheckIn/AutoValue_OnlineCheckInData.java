/*
 * Holds one immutable online check-in record and creates it through the nested Builder. Callers
 * set values on the Builder, then build() checks that orderNumber, status, directionIndex and
 * openTimeToUtc were set and passes all thirteen collected values to the private constructor. The
 * instance keeps them in final fields and returns them through the overridden accessors. toString,
 * equals and hashCode all walk the same thirteen fields in the same order. equals takes any
 * OnlineCheckInData and reads the other side through its accessors, so it can compare against
 * other subclasses too.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

final class AutoValue_OnlineCheckInData extends OnlineCheckInData {

  private final InsuredData insured;

  private final String orderNumber;

  private final OnlineCheckInData.Status status;

  private final String attachName;

  private final String attachUrl;

  private final FlightsOrderData.CartState cartState;

  private final String ticketId;

  private final String parentCartId;

  /**
   * Stored as the reference the Builder received, not copied, so later changes to that list show
   * through trips() and change the results of equals and hashCode.
   */
  private final ArrayList<OnlineCheckInTripData> trips;

  private final String price;

  /**
   * Primitive, so it can never be null here, even though the Builder keeps it boxed until build().
   */
  private final int directionIndex;

  /**
   * Always non-null once built, because both setOpenTimeToUtc and build() reject null; equals and
   * hashCode rely on this.
   */
  private final LocalDateTime openTimeToUtc;

  private final Currency currency;

  private static final long serialVersionUID = -2789073248946920787L;

  /**
   * Performs no checks of its own, because build() is its only caller and has already rejected a
   * missing orderNumber, status, directionIndex or openTimeToUtc.
   */
  private AutoValue_OnlineCheckInData(
      InsuredData insured,
      String orderNumber,
      OnlineCheckInData.Status status,
      String attachName,
      String attachUrl,
      FlightsOrderData.CartState cartState,
      String ticketId,
      String parentCartId,
      ArrayList<OnlineCheckInTripData> trips,
      String price,
      int directionIndex,
      LocalDateTime openTimeToUtc,
      Currency currency) {
    this.insured = insured;
    this.orderNumber = orderNumber;
    this.status = status;
    this.attachName = attachName;
    this.attachUrl = attachUrl;
    this.cartState = cartState;
    this.ticketId = ticketId;
    this.parentCartId = parentCartId;
    this.trips = trips;
    this.price = price;
    this.directionIndex = directionIndex;
    this.openTimeToUtc = openTimeToUtc;
    this.currency = currency;
  }

  @Override
  public InsuredData insured() {
    return insured;
  }

  @Override
  public String orderNumber() {
    return orderNumber;
  }

  @Override
  public OnlineCheckInData.Status status() {
    return status;
  }

  @Override
  public String attachName() {
    return attachName;
  }

  @Override
  public String attachUrl() {
    return attachUrl;
  }

  @Override
  public FlightsOrderData.CartState cartState() {
    return cartState;
  }

  @Override
  public String ticketId() {
    return ticketId;
  }

  @Override
  public String parentCartId() {
    return parentCartId;
  }

  @Override
  public ArrayList<OnlineCheckInTripData> trips() {
    return trips;
  }

  @Override
  public String price() {
    return price;
  }

  @Override
  public int directionIndex() {
    return directionIndex;
  }

  @Override
  public LocalDateTime openTimeToUtc() {
    return openTimeToUtc;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  /**
   * String concatenation prints an unset optional field as "null" instead of throwing.
   */
  @Override
  public String toString() {
    return "OnlineCheckInData{"
        + "insured=" + insured + ", "
        + "orderNumber=" + orderNumber + ", "
        + "status=" + status + ", "
        + "attachName=" + attachName + ", "
        + "attachUrl=" + attachUrl + ", "
        + "cartState=" + cartState + ", "
        + "ticketId=" + ticketId + ", "
        + "parentCartId=" + parentCartId + ", "
        + "trips=" + trips + ", "
        + "price=" + price + ", "
        + "directionIndex=" + directionIndex + ", "
        + "openTimeToUtc=" + openTimeToUtc + ", "
        + "currency=" + currency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OnlineCheckInData) {
      OnlineCheckInData that = (OnlineCheckInData) o;
      // Optional fields go through a null-aware test, so two nulls count as equal. orderNumber,
      // status and openTimeToUtc call equals directly because build() guarantees they are
      // non-null, and directionIndex is compared as a plain int.
      return ((this.insured == null) ? (that.insured() == null) : this.insured.equals(that.insured()))
           && (this.orderNumber.equals(that.orderNumber()))
           && (this.status.equals(that.status()))
           && ((this.attachName == null) ? (that.attachName() == null) : this.attachName.equals(that.attachName()))
           && ((this.attachUrl == null) ? (that.attachUrl() == null) : this.attachUrl.equals(that.attachUrl()))
           && ((this.cartState == null) ? (that.cartState() == null) : this.cartState.equals(that.cartState()))
           && ((this.ticketId == null) ? (that.ticketId() == null) : this.ticketId.equals(that.ticketId()))
           && ((this.parentCartId == null) ? (that.parentCartId() == null) : this.parentCartId.equals(that.parentCartId()))
           && ((this.trips == null) ? (that.trips() == null) : this.trips.equals(that.trips()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && (this.directionIndex == that.directionIndex())
           && (this.openTimeToUtc.equals(that.openTimeToUtc()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in the next field's hash,
    // using 0 for a null optional. For example, the first step gives 1 * 1000003 = 1000003, and
    // with insured null it stays 1000003 before the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (insured == null) ? 0 : this.insured.hashCode();
    h$ *= 1000003;
    h$ ^= this.orderNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (attachName == null) ? 0 : this.attachName.hashCode();
    h$ *= 1000003;
    h$ ^= (attachUrl == null) ? 0 : this.attachUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (cartState == null) ? 0 : this.cartState.hashCode();
    h$ *= 1000003;
    h$ ^= (ticketId == null) ? 0 : this.ticketId.hashCode();
    h$ *= 1000003;
    h$ ^= (parentCartId == null) ? 0 : this.parentCartId.hashCode();
    h$ *= 1000003;
    h$ ^= (trips == null) ? 0 : this.trips.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : this.price.hashCode();
    h$ *= 1000003;
    // The int is mixed in as it stands, so a directionIndex of 1 only flips the lowest bit of the
    // running value.
    h$ ^= this.directionIndex;
    h$ *= 1000003;
    h$ ^= this.openTimeToUtc.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : this.currency.hashCode();
    return h$;
  }

  /**
   * Every field starts as null and stays null until its setter runs. Setters return this so calls
   * can be chained, and nothing stops the same Builder from calling build() more than once.
   */
  static final class Builder extends OnlineCheckInData.Builder {
    private InsuredData insured;
    private String orderNumber;
    private OnlineCheckInData.Status status;
    private String attachName;
    private String attachUrl;
    private FlightsOrderData.CartState cartState;
    private String ticketId;
    private String parentCartId;
    private ArrayList<OnlineCheckInTripData> trips;
    private String price;
    /**
     * Boxed so that build() can tell "never set" (null) apart from a real index of 0.
     */
    private Integer directionIndex;
    private LocalDateTime openTimeToUtc;
    private Currency currency;
    Builder() {
    }
    @Override
    public OnlineCheckInData.Builder setInsured(InsuredData insured) {
      this.insured = insured;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setOrderNumber(String orderNumber) {
      // Required setters fail at once on null, so a required field can only still be null at
      // build() if its setter was never called.
      if (orderNumber == null) {
        throw new NullPointerException("Null orderNumber");
      }
      this.orderNumber = orderNumber;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setStatus(OnlineCheckInData.Status status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setAttachName(String attachName) {
      this.attachName = attachName;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setAttachUrl(String attachUrl) {
      this.attachUrl = attachUrl;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setCartState(FlightsOrderData.CartState cartState) {
      this.cartState = cartState;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setTicketId(String ticketId) {
      this.ticketId = ticketId;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setParentCartId(String parentCartId) {
      this.parentCartId = parentCartId;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setTrips(ArrayList<OnlineCheckInTripData> trips) {
      this.trips = trips;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setPrice(String price) {
      this.price = price;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setDirectionIndex(int directionIndex) {
      // Autoboxing here is what changes the field from null to a value and marks the index as set.
      this.directionIndex = directionIndex;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setOpenTimeToUtc(LocalDateTime openTimeToUtc) {
      if (openTimeToUtc == null) {
        throw new NullPointerException("Null openTimeToUtc");
      }
      this.openTimeToUtc = openTimeToUtc;
      return this;
    }
    @Override
    public OnlineCheckInData.Builder setCurrency(Currency currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public OnlineCheckInData build() {
      // Only the four required fields are checked. Optional fields may stay null and pass straight
      // through to the instance.
      if (orderNumber == null
          || status == null
          || directionIndex == null
          || openTimeToUtc == null) {
        // Each missing name is added with a leading space. For example, if status and
        // directionIndex were never set, the message reads "Missing required properties: status
        // directionIndex".
        StringBuilder missing = new StringBuilder();
        if (orderNumber == null) {
          missing.append(" orderNumber");
        }
        if (status == null) {
          missing.append(" status");
        }
        if (directionIndex == null) {
          missing.append(" directionIndex");
        }
        if (openTimeToUtc == null) {
          missing.append(" openTimeToUtc");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must keep the constructor's parameter order. Several neighbouring parameters
      // are Strings, so swapping two of them would still compile but would put values in the wrong
      // fields.
      return new AutoValue_OnlineCheckInData(
          this.insured,
          this.orderNumber,
          this.status,
          this.attachName,
          this.attachUrl,
          this.cartState,
          this.ticketId,
          this.parentCartId,
          this.trips,
          this.price,
          this.directionIndex,
          this.openTimeToUtc,
          this.currency);
    }
  }

}

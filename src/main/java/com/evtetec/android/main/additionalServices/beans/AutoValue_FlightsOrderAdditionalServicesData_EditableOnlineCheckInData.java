/*
 * Immutable pair of a cart state and a list of online check-in entries, built only through the
 * nested Builder because the constructor is private. The setters reject null and build throws
 * until both fields are set. Every instance therefore has two non-null fields, which equals and
 * hashCode rely on when they call into them without checks.
 */
package com.evtetec.android.main.additionalServices.beans;

import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

final class AutoValue_FlightsOrderAdditionalServicesData_EditableOnlineCheckInData extends FlightsOrderAdditionalServicesData.EditableOnlineCheckInData {

  private static final long serialVersionUID = 3369855764431442349L;
  private final FlightsOrderData.CartState cartState;
  private final ArrayList<OnlineCheckInData> onlineCheckIn;

  /**
   * Keeps the passed list reference itself, so later changes to that list show up through
   * onlineCheckIn() and in equals and hashCode.
   */
  private AutoValue_FlightsOrderAdditionalServicesData_EditableOnlineCheckInData(
      FlightsOrderData.CartState cartState,
      ArrayList<OnlineCheckInData> onlineCheckIn) {
    this.cartState = cartState;
    this.onlineCheckIn = onlineCheckIn;
  }

  @Override
  public FlightsOrderData.CartState cartState() {
    return cartState;
  }

  @Override
  public ArrayList<OnlineCheckInData> onlineCheckIn() {
    return onlineCheckIn;
  }

  @Override
  public String toString() {
    return "EditableOnlineCheckInData{"
        + "cartState=" + cartState + ", "
        + "onlineCheckIn=" + onlineCheckIn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any implementation of the parent type and compares field by field through its
    // accessors.
    if (o instanceof FlightsOrderAdditionalServicesData.EditableOnlineCheckInData) {
      FlightsOrderAdditionalServicesData.EditableOnlineCheckInData that = (FlightsOrderAdditionalServicesData.EditableOnlineCheckInData) o;
      return (this.cartState.equals(that.cartState()))
           && (this.onlineCheckIn.equals(that.onlineCheckIn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With two fields the result is ((1 * 1000003) ^ cartStateHash) * 1000003 ^ listHash, computed
    // in wrapping int arithmetic.
    h *= 1000003;
    h ^= this.cartState.hashCode();
    h *= 1000003;
    h ^= this.onlineCheckIn.hashCode();
    return h;
  }

  static final class Builder extends FlightsOrderAdditionalServicesData.EditableOnlineCheckInData.Builder {
    private FlightsOrderData.CartState cartState;
    private ArrayList<OnlineCheckInData> onlineCheckIn;
    Builder() {
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableOnlineCheckInData.Builder setCartState(FlightsOrderData.CartState cartState) {
      if (cartState == null) {
        throw new NullPointerException("Null cartState");
      }
      this.cartState = cartState;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableOnlineCheckInData.Builder setOnlineCheckIn(ArrayList<OnlineCheckInData> onlineCheckIn) {
      if (onlineCheckIn == null) {
        throw new NullPointerException("Null onlineCheckIn");
      }
      this.onlineCheckIn = onlineCheckIn;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableOnlineCheckInData build() {
      // If both fields are null, both names are appended, giving "Missing required properties:
      // cartState onlineCheckIn".
      if (this.cartState == null
          || this.onlineCheckIn == null) {
        StringBuilder missing = new StringBuilder();
        if (this.cartState == null) {
          missing.append(" cartState");
        }
        if (this.onlineCheckIn == null) {
          missing.append(" onlineCheckIn");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsOrderAdditionalServicesData_EditableOnlineCheckInData(
          this.cartState,
          this.onlineCheckIn);
    }
  }

}

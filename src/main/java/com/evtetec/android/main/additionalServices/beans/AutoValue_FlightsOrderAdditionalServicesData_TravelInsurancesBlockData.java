/*
 * Immutable value of a policy holder, a list of travel insurances and an optional cart state.
 * Built only through the nested Builder, it requires the first two fields and lets the third stay
 * null. The optional field is handled separately in equals, hashCode and build: comparisons treat
 * two nulls as equal, and hashing counts a null as 0. The fields and the constructor put
 * policyHolder first and cartState last.
 */
package com.evtetec.android.main.additionalServices.beans;

import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

final class AutoValue_FlightsOrderAdditionalServicesData_TravelInsurancesBlockData extends FlightsOrderAdditionalServicesData.TravelInsurancesBlockData {

  private static final long serialVersionUID = -9092544531933814144L;
  private final PolicyHolderData policyHolder;
  private final ArrayList<TravelInsuranceData> travelInsurances;
  /**
   * May be null, since setCartState has no null check and build does not require it.
   */
  private final FlightsOrderData.CartState cartState;

  private AutoValue_FlightsOrderAdditionalServicesData_TravelInsurancesBlockData(
      PolicyHolderData policyHolder,
      ArrayList<TravelInsuranceData> travelInsurances,
      FlightsOrderData.CartState cartState) {
    this.policyHolder = policyHolder;
    this.travelInsurances = travelInsurances;
    this.cartState = cartState;
  }

  @Override
  public PolicyHolderData policyHolder() {
    return policyHolder;
  }

  @Override
  public ArrayList<TravelInsuranceData> travelInsurances() {
    return travelInsurances;
  }

  @Override
  public FlightsOrderData.CartState cartState() {
    return cartState;
  }

  @Override
  public String toString() {
    return "TravelInsurancesBlockData{"
        + "policyHolder=" + policyHolder + ", "
        + "travelInsurances=" + travelInsurances + ", "
        + "cartState=" + cartState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsOrderAdditionalServicesData.TravelInsurancesBlockData) {
      FlightsOrderAdditionalServicesData.TravelInsurancesBlockData that = (FlightsOrderAdditionalServicesData.TravelInsurancesBlockData) o;
      // Only cartState is compared null-aware. Two instances that both lack a cart state are equal
      // when the other fields match, while a null on one side and a value on the other makes them
      // unequal.
      return (this.policyHolder.equals(that.policyHolder()))
          && (this.travelInsurances.equals(that.travelInsurances()))
          && ((this.cartState == null) ? (that.cartState() == null) : this.cartState.equals(that.cartState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.policyHolder.hashCode();
    h *= 1000003;
    h ^= this.travelInsurances.hashCode();
    h *= 1000003;
    // A missing cartState contributes 0 to the XOR, so hashing does not throw on null and stays
    // consistent with equals.
    h ^= (this.cartState == null) ? 0 : this.cartState.hashCode();
    return h;
  }

  static final class Builder extends FlightsOrderAdditionalServicesData.TravelInsurancesBlockData.Builder {
    private PolicyHolderData policyHolder;
    private ArrayList<TravelInsuranceData> travelInsurances;
    private FlightsOrderData.CartState cartState;
    Builder() {
    }
    @Override
    public FlightsOrderAdditionalServicesData.TravelInsurancesBlockData.Builder setPolicyHolder(PolicyHolderData policyHolder) {
      if (policyHolder == null) {
        throw new NullPointerException("Null policyHolder");
      }
      this.policyHolder = policyHolder;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.TravelInsurancesBlockData.Builder setTravelInsurances(ArrayList<TravelInsuranceData> travelInsurances) {
      if (travelInsurances == null) {
        throw new NullPointerException("Null travelInsurances");
      }
      this.travelInsurances = travelInsurances;
      return this;
    }
    /**
     * Unlike the other two setters it accepts null, so a caller can clear a cart state set earlier
     * before calling build.
     */
    @Override
    public FlightsOrderAdditionalServicesData.TravelInsurancesBlockData.Builder setCartState(FlightsOrderData.CartState cartState) {
      this.cartState = cartState;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.TravelInsurancesBlockData build() {
      // Only policyHolder and travelInsurances are required here. A builder with both set and no
      // cartState builds successfully.
      if (this.policyHolder == null
          || this.travelInsurances == null) {
        StringBuilder missing = new StringBuilder();
        if (this.policyHolder == null) {
          missing.append(" policyHolder");
        }
        if (this.travelInsurances == null) {
          missing.append(" travelInsurances");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's order: policyHolder, travelInsurances, cartState.
      return new AutoValue_FlightsOrderAdditionalServicesData_TravelInsurancesBlockData(
          this.policyHolder,
          this.travelInsurances,
          this.cartState);
    }
  }

}

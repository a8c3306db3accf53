/*
 * Immutable value of a cart state, a policy holder and a list of travel insurances, with equality,
 * hashing and text form over all three. It is built only through the nested Builder, since the
 * constructor is private. Each setter throws NullPointerException on null, and build throws
 * IllegalStateException naming every field still unset. Every instance therefore has three
 * non-null fields, so equals and hashCode use them without null checks.
 */
package com.evtetec.android.main.additionalServices.beans;

import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

final class AutoValue_FlightsOrderAdditionalServicesData_EditableTravelInsurancesData extends FlightsOrderAdditionalServicesData.EditableTravelInsurancesData {

  private static final long serialVersionUID = -4134030418426443045L;
  private final FlightsOrderData.CartState cartState;
  private final PolicyHolderData policyHolder;
  private final ArrayList<TravelInsuranceData> travelInsurances;

  /**
   * Stores the references exactly as the builder held them. The travelInsurances list returned by
   * the accessor is the same object that was passed to setTravelInsurances.
   */
  private AutoValue_FlightsOrderAdditionalServicesData_EditableTravelInsurancesData(
      FlightsOrderData.CartState cartState,
      PolicyHolderData policyHolder,
      ArrayList<TravelInsuranceData> travelInsurances) {
    this.cartState = cartState;
    this.policyHolder = policyHolder;
    this.travelInsurances = travelInsurances;
  }

  @Override
  public FlightsOrderData.CartState cartState() {
    return cartState;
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
  public String toString() {
    return "EditableTravelInsurancesData{"
        + "cartState=" + cartState + ", "
        + "policyHolder=" + policyHolder + ", "
        + "travelInsurances=" + travelInsurances
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is by value against any implementation of the parent type, with the fields compared
    // in order cartState, policyHolder, travelInsurances. It stops at the first mismatch.
    if (o instanceof FlightsOrderAdditionalServicesData.EditableTravelInsurancesData) {
      FlightsOrderAdditionalServicesData.EditableTravelInsurancesData that = (FlightsOrderAdditionalServicesData.EditableTravelInsurancesData) o;
      return (this.cartState.equals(that.cartState()))
          && (this.policyHolder.equals(that.policyHolder()))
          && (this.travelInsurances.equals(that.travelInsurances()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiply-then-XOR over the three fields in the same order equals uses, so equal instances
    // always get equal hashes. For example, h is 1000003 just before cartState's hash is XORed in.
    h *= 1000003;
    h ^= this.cartState.hashCode();
    h *= 1000003;
    h ^= this.policyHolder.hashCode();
    h *= 1000003;
    h ^= this.travelInsurances.hashCode();
    return h;
  }

  /**
   * Setters return the builder itself so calls can be chained. A setter called twice keeps only
   * the last value.
   */
  static final class Builder extends FlightsOrderAdditionalServicesData.EditableTravelInsurancesData.Builder {
    private FlightsOrderData.CartState cartState;
    private PolicyHolderData policyHolder;
    private ArrayList<TravelInsuranceData> travelInsurances;
    Builder() {
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableTravelInsurancesData.Builder setCartState(FlightsOrderData.CartState cartState) {
      if (cartState == null) {
        throw new NullPointerException("Null cartState");
      }
      this.cartState = cartState;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableTravelInsurancesData.Builder setPolicyHolder(PolicyHolderData policyHolder) {
      if (policyHolder == null) {
        throw new NullPointerException("Null policyHolder");
      }
      this.policyHolder = policyHolder;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableTravelInsurancesData.Builder setTravelInsurances(ArrayList<TravelInsuranceData> travelInsurances) {
      if (travelInsurances == null) {
        throw new NullPointerException("Null travelInsurances");
      }
      this.travelInsurances = travelInsurances;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableTravelInsurancesData build() {
      // Checks all three fields at once and reports every missing one. With only policyHolder set,
      // the message is "Missing required properties: cartState travelInsurances".
      if (this.cartState == null
          || this.policyHolder == null
          || this.travelInsurances == null) {
        StringBuilder missing = new StringBuilder();
        if (this.cartState == null) {
          missing.append(" cartState");
        }
        if (this.policyHolder == null) {
          missing.append(" policyHolder");
        }
        if (this.travelInsurances == null) {
          missing.append(" travelInsurances");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsOrderAdditionalServicesData_EditableTravelInsurancesData(
          this.cartState,
          this.policyHolder,
          this.travelInsurances);
    }
  }

}

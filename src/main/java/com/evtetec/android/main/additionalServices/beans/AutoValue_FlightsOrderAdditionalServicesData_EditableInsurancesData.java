/*
 * Immutable value holding a cart state, a policy holder and a list of insurances, with equality,
 * hashing and text form defined over all three fields. Instances come only from the nested
 * Builder, because the constructor is private. Callers set each field through setters that reject
 * null, then call build, which refuses to produce an object while any field is unset. Every field
 * is therefore non-null, so equals and hashCode call methods on them directly without null checks.
 */
package com.evtetec.android.main.additionalServices.beans;

import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

final class AutoValue_FlightsOrderAdditionalServicesData_EditableInsurancesData extends FlightsOrderAdditionalServicesData.EditableInsurancesData {

  private static final long serialVersionUID = -9092544531933814144L;
  private final FlightsOrderData.CartState cartState;
  private final PolicyHolderData policyHolder;
  private final ArrayList<InsuranceData> insurances;

  /**
   * Private, so build is the only way in. It stores the given references as they are, so the list
   * held here is the same object the caller passed to setInsurances.
   */
  private AutoValue_FlightsOrderAdditionalServicesData_EditableInsurancesData(
      FlightsOrderData.CartState cartState,
      PolicyHolderData policyHolder,
      ArrayList<InsuranceData> insurances) {
    this.cartState = cartState;
    this.policyHolder = policyHolder;
    this.insurances = insurances;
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
  public ArrayList<InsuranceData> insurances() {
    return insurances;
  }

  @Override
  public String toString() {
    return "EditableInsurancesData{"
        + "cartState=" + cartState + ", "
        + "policyHolder=" + policyHolder + ", "
        + "insurances=" + insurances
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any instance of the parent type, not only this class, and reads the other side
    // through its accessors, so other implementations compare by value too.
    if (o instanceof FlightsOrderAdditionalServicesData.EditableInsurancesData) {
      FlightsOrderAdditionalServicesData.EditableInsurancesData that = (FlightsOrderAdditionalServicesData.EditableInsurancesData) o;
      return (this.cartState.equals(that.cartState()))
          && (this.policyHolder.equals(that.policyHolder()))
          && (this.insurances.equals(that.insurances()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiply-then-XOR in declaration order. h starts at 1, becomes
    // 1000003 after the first multiply, then takes cartState's hash. Later multiplies wrap around
    // under int arithmetic.
    h *= 1000003;
    h ^= this.cartState.hashCode();
    h *= 1000003;
    h ^= this.policyHolder.hashCode();
    h *= 1000003;
    h ^= this.insurances.hashCode();
    return h;
  }

  /**
   * Mutable accumulator whose fields start null and stay null until their setter runs, which is
   * how build tells what was never set.
   */
  static final class Builder extends FlightsOrderAdditionalServicesData.EditableInsurancesData.Builder {
    private FlightsOrderData.CartState cartState;
    private PolicyHolderData policyHolder;
    private ArrayList<InsuranceData> insurances;
    Builder() {
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableInsurancesData.Builder setCartState(FlightsOrderData.CartState cartState) {
      if (cartState == null) {
        throw new NullPointerException("Null cartState");
      }
      this.cartState = cartState;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableInsurancesData.Builder setPolicyHolder(PolicyHolderData policyHolder) {
      if (policyHolder == null) {
        throw new NullPointerException("Null policyHolder");
      }
      this.policyHolder = policyHolder;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableInsurancesData.Builder setInsurances(ArrayList<InsuranceData> insurances) {
      if (insurances == null) {
        throw new NullPointerException("Null insurances");
      }
      this.insurances = insurances;
      return this;
    }
    @Override
    public FlightsOrderAdditionalServicesData.EditableInsurancesData build() {
      // Collects every missing name rather than stopping at the first. With only cartState set,
      // the message reads "Missing required properties: policyHolder insurances", and the leading
      // space in each name supplies the separator.
      if (this.cartState == null
          || this.policyHolder == null
          || this.insurances == null) {
        StringBuilder missing = new StringBuilder();
        if (this.cartState == null) {
          missing.append(" cartState");
        }
        if (this.policyHolder == null) {
          missing.append(" policyHolder");
        }
        if (this.insurances == null) {
          missing.append(" insurances");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsOrderAdditionalServicesData_EditableInsurancesData(
          this.cartState,
          this.policyHolder,
          this.insurances);
    }
  }

}

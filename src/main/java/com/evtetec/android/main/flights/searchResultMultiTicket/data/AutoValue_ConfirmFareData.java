/*
 * A concrete, immutable ConfirmFareData holding an optional price-change bean and an optional list
 * of trips whose time changed. Neither the Builder setters nor build check for null, so a builder
 * with nothing set yields an instance with both fields null. For that reason equals and hashCode
 * handle null on both fields.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.main.flights.beans.TripsWithChangedTimeBean;

import java.util.ArrayList;

final class AutoValue_ConfirmFareData extends ConfirmFareData {

  private static final long serialVersionUID = 4066844778309652071L;

  private final PriceChangeInfoBean priceChangeInfo;

  /**
   * The list is stored and returned by reference, so changes made to it later are visible through
   * the accessor and change equals and hashCode.
   */
  private final ArrayList<TripsWithChangedTimeBean> tripsWithChangedTime;

  private AutoValue_ConfirmFareData(
      PriceChangeInfoBean priceChangeInfo,
      ArrayList<TripsWithChangedTimeBean> tripsWithChangedTime) {
    this.priceChangeInfo = priceChangeInfo;
    this.tripsWithChangedTime = tripsWithChangedTime;
  }

  @Override
  public PriceChangeInfoBean priceChangeInfo() {
    return priceChangeInfo;
  }

  @Override
  public ArrayList<TripsWithChangedTimeBean> tripsWithChangedTime() {
    return tripsWithChangedTime;
  }

  @Override
  public String toString() {
    return "ConfirmFareData{"
        + "priceChangeInfo=" + priceChangeInfo + ", "
        + "tripsWithChangedTime=" + tripsWithChangedTime
        + "}";
  }

  /**
   * Two null fields count as equal, while a null field against a non-null one does not.
   */
  @SuppressWarnings({"EqualsHashCode", "EqualsWhichDoesntCheckParameterClass"})
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfirmFareData) {
      ConfirmFareData that = (ConfirmFareData) o;
      return (this.priceChangeInfo == null ? that.priceChangeInfo() == null : this.priceChangeInfo.equals(that.priceChangeInfo()))
          && (this.tripsWithChangedTime == null ? that.tripsWithChangedTime() == null : this.tripsWithChangedTime.equals(that.tripsWithChangedTime()));
    }
    return false;
  }

  /**
   * A null field contributes 0, so an instance with both fields null hashes to 1000003 * 1000003,
   * which wraps in int arithmetic to -721379959.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode *= 1000003;
    hashCode ^= (priceChangeInfo == null) ? 0 : priceChangeInfo.hashCode();
    hashCode *= 1000003;
    hashCode ^= (tripsWithChangedTime == null) ? 0 : tripsWithChangedTime.hashCode();
    return hashCode;
  }

  static final class Builder extends ConfirmFareData.Builder {
    private PriceChangeInfoBean priceChangeInfo;
    private ArrayList<TripsWithChangedTimeBean> tripsWithChangedTime;
    Builder() {
    }
    @Override
    public ConfirmFareData.Builder setPriceChangeInfo(PriceChangeInfoBean priceChangeInfo) {
      this.priceChangeInfo = priceChangeInfo;
      return this;
    }
    @Override
    public ConfirmFareData.Builder setTripsWithChangedTime(ArrayList<TripsWithChangedTimeBean> tripsWithChangedTime) {
      this.tripsWithChangedTime = tripsWithChangedTime;
      return this;
    }
    /**
     * This never throws, because no value is required.
     */
    @Override
    public ConfirmFareData build() {
      return new AutoValue_ConfirmFareData(
          this.priceChangeInfo,
          this.tripsWithChangedTime);
    }
  }

}

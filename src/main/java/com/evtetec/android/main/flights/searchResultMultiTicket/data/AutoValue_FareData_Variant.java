/*
 * Immutable value holding a fare variant's id, segment and travel time, created only through the
 * nested Builder, which is the only caller of the private constructor. The builder refuses null in
 * each setter and checks in build that every property was set, so a built instance never holds
 * null. equals and hashCode both use all three properties.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.flights.data.SegmentData;

final class AutoValue_FareData_Variant extends FareData.Variant {

  private final String id;

  private final SegmentData segment;

  private final TimeIntervalData travelTime;

  private AutoValue_FareData_Variant(
      String id,
      SegmentData segment,
      TimeIntervalData travelTime) {
    this.id = id;
    this.segment = segment;
    this.travelTime = travelTime;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public SegmentData segment() {
    return segment;
  }

  @Override
  public TimeIntervalData travelTime() {
    return travelTime;
  }

  @Override
  public String toString() {
    return "Variant{"
        + "id=" + id + ", "
        + "segment=" + segment + ", "
        + "travelTime=" + travelTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on the abstract type and reading through its accessors lets this equal any other
    // Variant implementation whose three properties are equal.
    if (o instanceof FareData.Variant) {
      FareData.Variant that = (FareData.Variant) o;
      return this.id.equals(that.id())
          && this.segment.equals(that.segment())
          && this.travelTime.equals(that.travelTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one property hash, so the order of
    // properties matters; with id "a" (hash 97) the first step gives 1 * 1000003 ^ 97 = 999970,
    // and later multiplications overflow and wrap as int arithmetic allows.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= segment.hashCode();
    h$ *= 1000003;
    h$ ^= travelTime.hashCode();
    return h$;
  }

  private static final long serialVersionUID = 8227811452874124188L;

  /**
   * One builder can call build more than once, and each call makes a new instance from the values
   * set so far.
   */
  static final class Builder extends FareData.Variant.Builder {
    private String id;
    private SegmentData segment;
    private TimeIntervalData travelTime;
    Builder() {
    }
    @Override
    public FareData.Variant.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FareData.Variant.Builder setSegment(SegmentData segment) {
      if (segment == null) {
        throw new NullPointerException("Null segment");
      }
      this.segment = segment;
      return this;
    }
    @Override
    public FareData.Variant.Builder setTravelTime(TimeIntervalData travelTime) {
      if (travelTime == null) {
        throw new NullPointerException("Null travelTime");
      }
      this.travelTime = travelTime;
      return this;
    }
    @Override
    public FareData.Variant build() {
      // Setting only id and then calling build throws "Missing required properties: segment
      // travelTime".
      if (this.id == null
          || this.segment == null
          || this.travelTime == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.segment == null) {
          missing.append(" segment");
        }
        if (this.travelTime == null) {
          missing.append(" travelTime");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FareData_Variant(
          this.id,
          this.segment,
          this.travelTime);
    }
  }

}

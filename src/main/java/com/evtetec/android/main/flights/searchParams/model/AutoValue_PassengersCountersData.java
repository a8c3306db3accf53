/*
 * Holds an immutable set of passenger counters and the builder that creates and copies it. The set
 * has three current counts, a minimum and maximum for each, and one overall total limit. Every
 * property is a primitive int, and its default 0 cannot mark it as unset. So the builder tracks
 * which setters were called in a ten-bit mask, and build refuses to construct a value until all
 * ten are set. toBuilder returns a builder with every bit already on, so a caller can change one
 * counter and rebuild. Equality and hashing use all ten ints.
 */
package com.evtetec.android.main.flights.searchParams.model;


final class AutoValue_PassengersCountersData extends PassengersCountersData {

  /**
   * The three current counts. The per-count bounds and the total limit sit next to them, but
   * nothing in this class checks a count against them.
   */
  private final int adtCount;

  private final int cnnCount;

  private final int infCount;

  private final int adtCountMinValue;

  private final int adtCountMaxValue;

  private final int cnnCountMinValue;

  private final int cnnCountMaxValue;

  private final int infCountMinValue;

  private final int infCountMaxValue;

  private final int maxTotalCountValue;

  /**
   * Private, so within this class an instance can be obtained only through Builder.build.
   */
  private AutoValue_PassengersCountersData(
      int adtCount,
      int cnnCount,
      int infCount,
      int adtCountMinValue,
      int adtCountMaxValue,
      int cnnCountMinValue,
      int cnnCountMaxValue,
      int infCountMinValue,
      int infCountMaxValue,
      int maxTotalCountValue) {
    this.adtCount = adtCount;
    this.cnnCount = cnnCount;
    this.infCount = infCount;
    this.adtCountMinValue = adtCountMinValue;
    this.adtCountMaxValue = adtCountMaxValue;
    this.cnnCountMinValue = cnnCountMinValue;
    this.cnnCountMaxValue = cnnCountMaxValue;
    this.infCountMinValue = infCountMinValue;
    this.infCountMaxValue = infCountMaxValue;
    this.maxTotalCountValue = maxTotalCountValue;
  }

  @Override
  public int adtCount() {
    return adtCount;
  }

  @Override
  public int cnnCount() {
    return cnnCount;
  }

  @Override
  public int infCount() {
    return infCount;
  }

  @Override
  public int adtCountMinValue() {
    return adtCountMinValue;
  }

  @Override
  public int adtCountMaxValue() {
    return adtCountMaxValue;
  }

  @Override
  public int cnnCountMinValue() {
    return cnnCountMinValue;
  }

  @Override
  public int cnnCountMaxValue() {
    return cnnCountMaxValue;
  }

  @Override
  public int infCountMinValue() {
    return infCountMinValue;
  }

  @Override
  public int infCountMaxValue() {
    return infCountMaxValue;
  }

  @Override
  public int maxTotalCountValue() {
    return maxTotalCountValue;
  }

  @Override
  public String toString() {
    return "PassengersCountersData{"
        + "adtCount=" + adtCount + ", "
        + "cnnCount=" + cnnCount + ", "
        + "infCount=" + infCount + ", "
        + "adtCountMinValue=" + adtCountMinValue + ", "
        + "adtCountMaxValue=" + adtCountMaxValue + ", "
        + "cnnCountMinValue=" + cnnCountMinValue + ", "
        + "cnnCountMaxValue=" + cnnCountMaxValue + ", "
        + "infCountMinValue=" + infCountMinValue + ", "
        + "infCountMaxValue=" + infCountMaxValue + ", "
        + "maxTotalCountValue=" + maxTotalCountValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PassengersCountersData) {
      PassengersCountersData that = (PassengersCountersData) o;
      // Compares through the accessors, so any PassengersCountersData implementation with the same
      // ten values is equal to this one.
      return this.adtCount == that.adtCount()
          && this.cnnCount == that.cnnCount()
          && this.infCount == that.infCount()
          && this.adtCountMinValue == that.adtCountMinValue()
          && this.adtCountMaxValue == that.adtCountMaxValue()
          && this.cnnCountMinValue == that.cnnCountMinValue()
          && this.cnnCountMaxValue == that.cnnCountMaxValue()
          && this.infCountMinValue == that.infCountMinValue()
          && this.infCountMaxValue == that.infCountMaxValue()
          && this.maxTotalCountValue == that.maxTotalCountValue();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn by multiplying the running value by 1000003 and XOR-ing in the next
    // int. The product overflows and wraps under Java int arithmetic, so the result is still
    // deterministic. Field order matters: adtCount 1 with cnnCount 2 hashes differently from
    // adtCount 2 with cnnCount 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= adtCount;
    h$ *= 1000003;
    h$ ^= cnnCount;
    h$ *= 1000003;
    h$ ^= infCount;
    h$ *= 1000003;
    h$ ^= adtCountMinValue;
    h$ *= 1000003;
    h$ ^= adtCountMaxValue;
    h$ *= 1000003;
    h$ ^= cnnCountMinValue;
    h$ *= 1000003;
    h$ ^= cnnCountMaxValue;
    h$ *= 1000003;
    h$ ^= infCountMinValue;
    h$ *= 1000003;
    h$ ^= infCountMaxValue;
    h$ *= 1000003;
    h$ ^= maxTotalCountValue;
    return h$;
  }

  private static final long serialVersionUID = 6466349437909334644L;

  @Override
  PassengersCountersData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends PassengersCountersData.Builder {
    private int adtCount;
    private int cnnCount;
    private int infCount;
    private int adtCountMinValue;
    private int adtCountMaxValue;
    private int cnnCountMinValue;
    private int cnnCountMaxValue;
    private int infCountMinValue;
    private int infCountMaxValue;
    private int maxTotalCountValue;
    /**
     * Holds one bit per property in declaration order: adtCount 0x1, cnnCount 0x2, infCount 0x4,
     * up to maxTotalCountValue 0x200. All ten bits together make 0x3ff (1023).
     */
    private short set$0;
    Builder() {
    }
    private Builder(PassengersCountersData source) {
      this.adtCount = source.adtCount();
      this.cnnCount = source.cnnCount();
      this.infCount = source.infCount();
      this.adtCountMinValue = source.adtCountMinValue();
      this.adtCountMaxValue = source.adtCountMaxValue();
      this.cnnCountMinValue = source.cnnCountMinValue();
      this.cnnCountMaxValue = source.cnnCountMaxValue();
      this.infCountMinValue = source.infCountMinValue();
      this.infCountMaxValue = source.infCountMaxValue();
      this.maxTotalCountValue = source.maxTotalCountValue();
      // Marks all ten properties as set because they were copied from a complete value, so build
      // succeeds without calling any setter.
      set$0 = (short) 0x3ff;
    }
    @Override
    public PassengersCountersData.Builder setAdtCount(int adtCount) {
      this.adtCount = adtCount;
      // The bit is raised even for 0, so setAdtCount(0) counts as set; only a setter that was
      // never called leaves its bit clear.
      set$0 |= (short) 1;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setCnnCount(int cnnCount) {
      this.cnnCount = cnnCount;
      set$0 |= (short) 2;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setInfCount(int infCount) {
      this.infCount = infCount;
      set$0 |= (short) 4;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setAdtCountMinValue(int adtCountMinValue) {
      this.adtCountMinValue = adtCountMinValue;
      set$0 |= (short) 8;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setAdtCountMaxValue(int adtCountMaxValue) {
      this.adtCountMaxValue = adtCountMaxValue;
      set$0 |= (short) 0x10;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setCnnCountMinValue(int cnnCountMinValue) {
      this.cnnCountMinValue = cnnCountMinValue;
      set$0 |= (short) 0x20;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setCnnCountMaxValue(int cnnCountMaxValue) {
      this.cnnCountMaxValue = cnnCountMaxValue;
      set$0 |= (short) 0x40;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setInfCountMinValue(int infCountMinValue) {
      this.infCountMinValue = infCountMinValue;
      set$0 |= (short) 0x80;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setInfCountMaxValue(int infCountMaxValue) {
      this.infCountMaxValue = infCountMaxValue;
      set$0 |= (short) 0x100;
      return this;
    }
    @Override
    public PassengersCountersData.Builder setMaxTotalCountValue(int maxTotalCountValue) {
      this.maxTotalCountValue = maxTotalCountValue;
      set$0 |= (short) 0x200;
      return this;
    }
    @Override
    public PassengersCountersData build() {
      // Any clear bit fails the build, and each clear bit adds its name in declaration order. For
      // example, after only setAdtCount, setCnnCount and setInfCount, set$0 is 0x7. The message
      // then lists seven names, from adtCountMinValue through maxTotalCountValue.
      if (set$0 != 0x3ff) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" adtCount");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" cnnCount");
        }
        if ((set$0 & 4) == 0) {
          missing.append(" infCount");
        }
        if ((set$0 & 8) == 0) {
          missing.append(" adtCountMinValue");
        }
        if ((set$0 & 0x10) == 0) {
          missing.append(" adtCountMaxValue");
        }
        if ((set$0 & 0x20) == 0) {
          missing.append(" cnnCountMinValue");
        }
        if ((set$0 & 0x40) == 0) {
          missing.append(" cnnCountMaxValue");
        }
        if ((set$0 & 0x80) == 0) {
          missing.append(" infCountMinValue");
        }
        if ((set$0 & 0x100) == 0) {
          missing.append(" infCountMaxValue");
        }
        if ((set$0 & 0x200) == 0) {
          missing.append(" maxTotalCountValue");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only with all ten values set. The counts are passed as given, with no check
      // against their min, max or total limit.
      return new AutoValue_PassengersCountersData(
          this.adtCount,
          this.cnnCount,
          this.infCount,
          this.adtCountMinValue,
          this.adtCountMaxValue,
          this.cnnCountMinValue,
          this.cnnCountMaxValue,
          this.infCountMinValue,
          this.infCountMaxValue,
          this.maxTotalCountValue);
    }
  }

}

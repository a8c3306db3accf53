/*
 * The concrete immutable AirCompanyData. It holds eight final fields and gives them value-based
 * equals, hashCode and toString, plus a mutable Builder. The Builder keeps every value boxed so
 * that null means "not yet set", and build refuses to create an instance until all eight are set.
 * toBuilder seeds a Builder from an existing instance. The linkedFaresIds map is stored and
 * returned by reference at every step, so changing it after build is visible through the accessor
 * and changes equals and hashCode.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

final class AutoValue_AirCompanyData extends AirCompanyData {

  /**
   * Uses the same serialVersionUID as the abstract AirCompanyData.
   */
  private static final long serialVersionUID = 5992592828644524135L;

  private final long minPrice;

  private final double minPriceEurForAnalytic;

  private final CodeNameData info;

  private final TravelClass travelClass;

  private final FareData.Type faresType;

  private final LinkedHashMap<String, LinkedHashSet<String>> linkedFaresIds;

  private final int faresWithOnlyThisAirCompanyCount;

  private final int allFaresCount;

  /**
   * Only Builder.build calls this constructor, and build has already rejected any null value, so
   * no checks are repeated here.
   */
  private AutoValue_AirCompanyData(
      long minPrice,
      double minPriceEurForAnalytic,
      CodeNameData info,
      TravelClass travelClass,
      FareData.Type faresType,
      LinkedHashMap<String, LinkedHashSet<String>> linkedFaresIds,
      int faresWithOnlyThisAirCompanyCount,
      int allFaresCount) {
    this.minPrice = minPrice;
    this.minPriceEurForAnalytic = minPriceEurForAnalytic;
    this.info = info;
    this.travelClass = travelClass;
    this.faresType = faresType;
    this.linkedFaresIds = linkedFaresIds;
    this.faresWithOnlyThisAirCompanyCount = faresWithOnlyThisAirCompanyCount;
    this.allFaresCount = allFaresCount;
  }

  @Override
  public long minPrice() {
    return minPrice;
  }

  @Override
  public double minPriceEurForAnalytic() {
    return minPriceEurForAnalytic;
  }

  @Override
  public CodeNameData info() {
    return info;
  }

  @Override
  public TravelClass travelClass() {
    return travelClass;
  }

  @Override
  public FareData.Type faresType() {
    return faresType;
  }

  @Override
  public LinkedHashMap<String, LinkedHashSet<String>> linkedFaresIds() {
    return linkedFaresIds;
  }

  @Override
  public int faresWithOnlyThisAirCompanyCount() {
    return faresWithOnlyThisAirCompanyCount;
  }

  @Override
  public int allFaresCount() {
    return allFaresCount;
  }

  @Override
  public String toString() {
    return "AirCompanyData{"
        + "minPrice=" + minPrice + ", "
        + "minPriceEurForAnalytic=" + minPriceEurForAnalytic + ", "
        + "info=" + info + ", "
        + "travelClass=" + travelClass + ", "
        + "faresType=" + faresType + ", "
        + "linkedFaresIds=" + linkedFaresIds + ", "
        + "faresWithOnlyThisAirCompanyCount=" + faresWithOnlyThisAirCompanyCount + ", "
        + "allFaresCount=" + allFaresCount
        + "}";
  }

  /**
   * Any AirCompanyData is accepted, and the other object is read only through its accessors. The
   * doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 are unequal, which
   * keeps equals consistent with hashCode. The reference fields are dereferenced without null
   * checks, relying on the builder's rules.
   */
  @SuppressWarnings({"EqualsHashCode", "EqualsWhichDoesntCheckParameterClass"})
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AirCompanyData) {
      AirCompanyData that = (AirCompanyData) o;
      return (this.minPrice == that.minPrice())
          && (Double.doubleToLongBits(this.minPriceEurForAnalytic) == Double.doubleToLongBits(that.minPriceEurForAnalytic()))
          && (this.info.equals(that.info()))
          && (this.travelClass.equals(that.travelClass()))
          && (this.faresType.equals(that.faresType()))
          && (this.linkedFaresIds.equals(that.linkedFaresIds()))
          && (this.faresWithOnlyThisAirCompanyCount == that.faresWithOnlyThisAirCompanyCount())
          && (this.allFaresCount == that.allFaresCount());
    }
    return false;
  }

  /**
   * Starting from 1, the hash is multiplied by 1000003 and then XORed with each field in
   * declaration order, wrapping in int arithmetic. A long is folded by XORing its high and low
   * halves, so minPrice = 2^32 + 5 gives 1 ^ (2^32 + 5), whose low int is 4.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode *= 1000003;
    hashCode ^= (int) ((minPrice >>> 32) ^ minPrice);
    hashCode *= 1000003;
    // The double is hashed through its bit pattern, matching the comparison used in equals.
    hashCode ^= (int) ((Double.doubleToLongBits(minPriceEurForAnalytic) >>> 32) ^ Double.doubleToLongBits(minPriceEurForAnalytic));
    hashCode *= 1000003;
    hashCode ^= info.hashCode();
    hashCode *= 1000003;
    hashCode ^= travelClass.hashCode();
    hashCode *= 1000003;
    hashCode ^= faresType.hashCode();
    hashCode *= 1000003;
    hashCode ^= linkedFaresIds.hashCode();
    hashCode *= 1000003;
    hashCode ^= faresWithOnlyThisAirCompanyCount;
    hashCode *= 1000003;
    hashCode ^= allFaresCount;
    return hashCode;
  }

  /**
   * The new builder starts with every current value, so calling build right away gives an equal
   * instance that shares the same map.
   */
  @Override
  AirCompanyData.Builder toBuilder() {
    return new AutoValue_AirCompanyData.Builder(this);
  }

  /**
   * Boxed fields let build tell an unset primitive apart from a real 0 or 0.0.
   */
  static final class Builder extends AirCompanyData.Builder {
    private Long minPrice;
    private Double minPriceEurForAnalytic;
    private CodeNameData info;
    private TravelClass travelClass;
    private FareData.Type faresType;
    private LinkedHashMap<String, LinkedHashSet<String>> linkedFaresIds;
    private Integer faresWithOnlyThisAirCompanyCount;
    private Integer allFaresCount;
    Builder() {
    }
    /**
     * After this copy all eight fields are non-null, because the source's accessors return
     * primitives or values that were already checked.
     */
    private Builder(AirCompanyData source) {
      this.minPrice = source.minPrice();
      this.minPriceEurForAnalytic = source.minPriceEurForAnalytic();
      this.info = source.info();
      this.travelClass = source.travelClass();
      this.faresType = source.faresType();
      this.linkedFaresIds = source.linkedFaresIds();
      this.faresWithOnlyThisAirCompanyCount = source.faresWithOnlyThisAirCompanyCount();
      this.allFaresCount = source.allFaresCount();
    }
    @Override
    public AirCompanyData.Builder setMinPrice(long minPrice) {
      this.minPrice = minPrice;
      return this;
    }
    @Override
    public AirCompanyData.Builder setMinPriceEurForAnalytic(double minPriceEurForAnalytic) {
      this.minPriceEurForAnalytic = minPriceEurForAnalytic;
      return this;
    }
    @Override
    public AirCompanyData.Builder setInfo(CodeNameData info) {
      // The reference setters reject null as soon as they are called, and the primitive setters
      // can never receive null, so build only fails for properties that were never set.
      if (info == null) {
        throw new NullPointerException("Null info");
      }
      this.info = info;
      return this;
    }
    @Override
    public AirCompanyData.Builder setTravelClass(TravelClass travelClass) {
      if (travelClass == null) {
        throw new NullPointerException("Null travelClass");
      }
      this.travelClass = travelClass;
      return this;
    }
    @Override
    public AirCompanyData.Builder setFaresType(FareData.Type faresType) {
      if (faresType == null) {
        throw new NullPointerException("Null faresType");
      }
      this.faresType = faresType;
      return this;
    }
    @Override
    public AirCompanyData.Builder setLinkedFaresIds(LinkedHashMap<String, LinkedHashSet<String>> linkedFaresIds) {
      if (linkedFaresIds == null) {
        throw new NullPointerException("Null linkedFaresIds");
      }
      this.linkedFaresIds = linkedFaresIds;
      return this;
    }
    @Override
    public AirCompanyData.Builder setFaresWithOnlyThisAirCompanyCount(int faresWithOnlyThisAirCompanyCount) {
      this.faresWithOnlyThisAirCompanyCount = faresWithOnlyThisAirCompanyCount;
      return this;
    }
    @Override
    public AirCompanyData.Builder setAllFaresCount(int allFaresCount) {
      this.allFaresCount = allFaresCount;
      return this;
    }
    /**
     * For a builder where only setMinPrice and setInfo were called, this throws "Missing required
     * properties: minPriceEurForAnalytic travelClass faresType linkedFaresIds
     * faresWithOnlyThisAirCompanyCount allFaresCount". Each name is appended with a leading space,
     * which provides the space after the colon.
     */
    @Override
    public AirCompanyData build() {
      if (this.minPrice == null
          || this.minPriceEurForAnalytic == null
          || this.info == null
          || this.travelClass == null
          || this.faresType == null
          || this.linkedFaresIds == null
          || this.faresWithOnlyThisAirCompanyCount == null
          || this.allFaresCount == null) {
        StringBuilder missing = new StringBuilder();
        if (this.minPrice == null) {
          missing.append(" minPrice");
        }
        if (this.minPriceEurForAnalytic == null) {
          missing.append(" minPriceEurForAnalytic");
        }
        if (this.info == null) {
          missing.append(" info");
        }
        if (this.travelClass == null) {
          missing.append(" travelClass");
        }
        if (this.faresType == null) {
          missing.append(" faresType");
        }
        if (this.linkedFaresIds == null) {
          missing.append(" linkedFaresIds");
        }
        if (this.faresWithOnlyThisAirCompanyCount == null) {
          missing.append(" faresWithOnlyThisAirCompanyCount");
        }
        if (this.allFaresCount == null) {
          missing.append(" allFaresCount");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AirCompanyData(
          this.minPrice,
          this.minPriceEurForAnalytic,
          this.info,
          this.travelClass,
          this.faresType,
          this.linkedFaresIds,
          this.faresWithOnlyThisAirCompanyCount,
          this.allFaresCount);
    }
  }

}

/*
 * Holds one immutable snapshot of fare search data: the request, a fare map keyed by string with
 * linked id sets and an airline index by travel class and fare type, a second optional trio of the
 * same map shapes named filtered, an optional airline lookup by code, currency, two flags, server
 * time, a minimum euro price, two counts and condition tags. The private constructor is reached
 * only through the nested Builder, which starts empty or is seeded from an existing value by
 * toBuilder, and build rejects any required property left unset. equals and hashCode cover all
 * sixteen properties and treat the four optional maps null-aware. Collections are kept as the same
 * references that were passed in, so mutating one after build changes this value's equality and
 * hash.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.threeten.bp.LocalDateTime;

final class AutoValue_FaresData extends FaresData {

  /**
   * Changing this value makes Java serialization reject streams written with the old one.
   */
  private static final long serialVersionUID = -7554213583851627339L;

  private final RequestData request;

  private final LinkedHashMap<String, FareData> baseFares;

  /**
   * Each value set keeps its insertion order, as does the outer map, so iteration order matches
   * the order entries were added.
   */
  private final LinkedHashMap<String, LinkedHashSet<String>> baseLinkedFaresIds;

  /**
   * Three-level index: travel class, then fare type, then a string key to airline data, with
   * insertion-ordered maps at every level.
   */
  private final LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> airCompaniesByCategories;

  /**
   * This field and the next three are the only properties that may be null, because their setters
   * and build do not check them.
   */
  private final LinkedHashMap<String, FareData> filteredFares;

  private final LinkedHashMap<String, LinkedHashSet<String>> filteredLinkedFaresIds;

  private final LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> filteredAirCompaniesByCategories;

  private final HashMap<String, CodeNameData> airCompanyByCode;

  private final Currency currency;

  private final boolean hasGraphPrices;

  private final boolean hasDifferentAirCompaniesInSingleFare;

  private final LocalDateTime serverDateTime;

  /**
   * Kept as a primitive, so equals compares bit patterns rather than using ==.
   */
  private final double minPriceEur;

  private final int totalAirlinesCount;

  private final int totalFaresCount;

  private final HashSet<String> conditionTags;

  /**
   * Does no null checks of its own and depends on build having already rejected missing required
   * values.
   */
  private AutoValue_FaresData(RequestData request, LinkedHashMap<String, FareData> baseFares, LinkedHashMap<String, LinkedHashSet<String>> baseLinkedFaresIds, LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> airCompaniesByCategories, LinkedHashMap<String, FareData> filteredFares, LinkedHashMap<String, LinkedHashSet<String>> filteredLinkedFaresIds, LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> filteredAirCompaniesByCategories, HashMap<String, CodeNameData> airCompanyByCode, Currency currency, boolean hasGraphPrices, boolean hasDifferentAirCompaniesInSingleFare, LocalDateTime serverDateTime, double minPriceEur, int totalAirlinesCount, int totalFaresCount, HashSet<String> conditionTags) {
    this.request = request;
    this.baseFares = baseFares;
    this.baseLinkedFaresIds = baseLinkedFaresIds;
    this.airCompaniesByCategories = airCompaniesByCategories;
    this.filteredFares = filteredFares;
    this.filteredLinkedFaresIds = filteredLinkedFaresIds;
    this.filteredAirCompaniesByCategories = filteredAirCompaniesByCategories;
    this.airCompanyByCode = airCompanyByCode;
    this.currency = currency;
    this.hasGraphPrices = hasGraphPrices;
    this.hasDifferentAirCompaniesInSingleFare = hasDifferentAirCompaniesInSingleFare;
    this.serverDateTime = serverDateTime;
    this.minPriceEur = minPriceEur;
    this.totalAirlinesCount = totalAirlinesCount;
    this.totalFaresCount = totalFaresCount;
    this.conditionTags = conditionTags;
  }

  @Override
  public RequestData request() {
    return request;
  }

  @Override
  public LinkedHashMap<String, FareData> baseFares() {
    return baseFares;
  }

  @Override
  public LinkedHashMap<String, LinkedHashSet<String>> baseLinkedFaresIds() {
    return baseLinkedFaresIds;
  }

  @Override
  public LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> airCompaniesByCategories() {
    return airCompaniesByCategories;
  }

  @Override
  public LinkedHashMap<String, FareData> filteredFares() {
    return filteredFares;
  }

  @Override
  public LinkedHashMap<String, LinkedHashSet<String>> filteredLinkedFaresIds() {
    return filteredLinkedFaresIds;
  }

  @Override
  public LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> filteredAirCompaniesByCategories() {
    return filteredAirCompaniesByCategories;
  }

  @Override
  public HashMap<String, CodeNameData> airCompanyByCode() {
    return airCompanyByCode;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  @Override
  public boolean hasGraphPrices() {
    return hasGraphPrices;
  }

  @Override
  public boolean hasDifferentAirCompaniesInSingleFare() {
    return hasDifferentAirCompaniesInSingleFare;
  }

  @Override
  public LocalDateTime serverDateTime() {
    return serverDateTime;
  }

  @Override
  public double minPriceEur() {
    return minPriceEur;
  }

  @Override
  public int totalAirlinesCount() {
    return totalAirlinesCount;
  }

  @Override
  public int totalFaresCount() {
    return totalFaresCount;
  }

  @Override
  public HashSet<String> conditionTags() {
    return conditionTags;
  }

  @Override
  public String toString() {
    // Prints every property, including whole nested maps, so the text grows with the number of
    // fares and airlines.
    return "FaresData{"
        + "request=" + request + ", "
        + "baseFares=" + baseFares + ", "
        + "baseLinkedFaresIds=" + baseLinkedFaresIds + ", "
        + "airCompaniesByCategories=" + airCompaniesByCategories + ", "
        + "filteredFares=" + filteredFares + ", "
        + "filteredLinkedFaresIds=" + filteredLinkedFaresIds + ", "
        + "filteredAirCompaniesByCategories=" + filteredAirCompaniesByCategories + ", "
        + "airCompanyByCode=" + airCompanyByCode + ", "
        + "currency=" + currency + ", "
        + "hasGraphPrices=" + hasGraphPrices + ", "
        + "hasDifferentAirCompaniesInSingleFare=" + hasDifferentAirCompaniesInSingleFare + ", "
        + "serverDateTime=" + serverDateTime + ", "
        + "minPriceEur=" + minPriceEur + ", "
        + "totalAirlinesCount=" + totalAirlinesCount + ", "
        + "totalFaresCount=" + totalFaresCount + ", "
        + "conditionTags=" + conditionTags
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FaresData, not only this class, and reads the other side through its accessors.
    if (o instanceof FaresData) {
      FaresData that = (FaresData) o;
      // Required properties call equals directly, which build keeps non-null on this side.
      // Optional maps use the ternary so two nulls count as equal. minPriceEur is compared through
      // doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ, which keeps equals
      // consistent with hashCode.
      return (this.request.equals(that.request()))
           && (this.baseFares.equals(that.baseFares()))
           && (this.baseLinkedFaresIds.equals(that.baseLinkedFaresIds()))
           && (this.airCompaniesByCategories.equals(that.airCompaniesByCategories()))
           && ((this.filteredFares == null) ? (that.filteredFares() == null) : this.filteredFares.equals(that.filteredFares()))
           && ((this.filteredLinkedFaresIds == null) ? (that.filteredLinkedFaresIds() == null) : this.filteredLinkedFaresIds.equals(that.filteredLinkedFaresIds()))
           && ((this.filteredAirCompaniesByCategories == null) ? (that.filteredAirCompaniesByCategories() == null) : this.filteredAirCompaniesByCategories.equals(that.filteredAirCompaniesByCategories()))
           && ((this.airCompanyByCode == null) ? (that.airCompanyByCode() == null) : this.airCompanyByCode.equals(that.airCompanyByCode()))
           && (this.currency.equals(that.currency()))
           && (this.hasGraphPrices == that.hasGraphPrices())
           && (this.hasDifferentAirCompaniesInSingleFare == that.hasDifferentAirCompaniesInSingleFare())
           && (this.serverDateTime.equals(that.serverDateTime()))
           && (Double.doubleToLongBits(this.minPriceEur) == Double.doubleToLongBits(that.minPriceEur()))
           && (this.totalAirlinesCount == that.totalAirlinesCount())
           && (this.totalFaresCount == that.totalFaresCount())
           && (this.conditionTags.equals(that.conditionTags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Before folding in each property, the running value is multiplied by 1000003 and then XORed
    // with that property's hash, so property order matters. The first step gives 1 × 1000003 =
    // 1000003 before the request hash is XORed in. Later multiplications overflow and wrap
    // silently in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= this.request.hashCode();
    h *= 1000003;
    h ^= this.baseFares.hashCode();
    h *= 1000003;
    h ^= this.baseLinkedFaresIds.hashCode();
    h *= 1000003;
    h ^= this.airCompaniesByCategories.hashCode();
    h *= 1000003;
    // A null optional map contributes 0, matching how equals treats two nulls as equal.
    h ^= (filteredFares == null) ? 0 : this.filteredFares.hashCode();
    h *= 1000003;
    h ^= (filteredLinkedFaresIds == null) ? 0 : this.filteredLinkedFaresIds.hashCode();
    h *= 1000003;
    h ^= (filteredAirCompaniesByCategories == null) ? 0 : this.filteredAirCompaniesByCategories.hashCode();
    h *= 1000003;
    h ^= (airCompanyByCode == null) ? 0 : this.airCompanyByCode.hashCode();
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.hasGraphPrices ? 1231 : 1237;
    h *= 1000003;
    h ^= this.hasDifferentAirCompaniesInSingleFare ? 1231 : 1237;
    h *= 1000003;
    h ^= this.serverDateTime.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern by XORing its high and low halves, as Double.hashCode does. The
    // compound ^= narrows the long result to int.
    h ^= (Double.doubleToLongBits(this.minPriceEur) >>> 32) ^ Double.doubleToLongBits(this.minPriceEur);
    h *= 1000003;
    // Counts are XORed in as they are, so a count of 0 changes only the multiplication step.
    h ^= this.totalAirlinesCount;
    h *= 1000003;
    h ^= this.totalFaresCount;
    h *= 1000003;
    h ^= this.conditionTags.hashCode();
    return h;
  }

  @Override
  FaresData.Builder toBuilder() {
    // The returned builder has every property already set, including nulls for unset optional
    // maps. It shares this value's collections, so building from it without new setter calls
    // yields an equal value.
    return new AutoValue_FaresData.Builder(this);
  }

  /**
   * A mutable builder whose build may be called repeatedly. Each call creates a new value over the
   * same collection references.
   */
  static final class Builder extends FaresData.Builder {
    private RequestData request;
    private LinkedHashMap<String, FareData> baseFares;
    private LinkedHashMap<String, LinkedHashSet<String>> baseLinkedFaresIds;
    private LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> airCompaniesByCategories;
    private LinkedHashMap<String, FareData> filteredFares;
    private LinkedHashMap<String, LinkedHashSet<String>> filteredLinkedFaresIds;
    private LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> filteredAirCompaniesByCategories;
    private HashMap<String, CodeNameData> airCompanyByCode;
    private Currency currency;
    /**
     * Primitive properties are boxed here so that null can mean "never set". build relies on this
     * to detect a missing flag, price or count.
     */
    private Boolean hasGraphPrices;
    private Boolean hasDifferentAirCompaniesInSingleFare;
    private LocalDateTime serverDateTime;
    private Double minPriceEur;
    private Integer totalAirlinesCount;
    private Integer totalFaresCount;
    private HashSet<String> conditionTags;
    /**
     * All fields start null, so each of the twelve required properties must be set before build.
     */
    Builder() {
    }
    /**
     * Copies every accessor result. Primitives are autoboxed, so they count as set even when they
     * are false or 0.
     */
    private Builder(FaresData source) {
      this.request = source.request();
      this.baseFares = source.baseFares();
      this.baseLinkedFaresIds = source.baseLinkedFaresIds();
      this.airCompaniesByCategories = source.airCompaniesByCategories();
      this.filteredFares = source.filteredFares();
      this.filteredLinkedFaresIds = source.filteredLinkedFaresIds();
      this.filteredAirCompaniesByCategories = source.filteredAirCompaniesByCategories();
      this.airCompanyByCode = source.airCompanyByCode();
      this.currency = source.currency();
      this.hasGraphPrices = source.hasGraphPrices();
      this.hasDifferentAirCompaniesInSingleFare = source.hasDifferentAirCompaniesInSingleFare();
      this.serverDateTime = source.serverDateTime();
      this.minPriceEur = source.minPriceEur();
      this.totalAirlinesCount = source.totalAirlinesCount();
      this.totalFaresCount = source.totalFaresCount();
      this.conditionTags = source.conditionTags();
    }
    @Override
    public FaresData.Builder setRequest(RequestData request) {
      // Required setters fail at once with a NullPointerException naming the property, rather than
      // waiting for build.
      if (request == null) {
        throw new NullPointerException("Null request");
      }
      this.request = request;
      return this;
    }
    @Override
    public FaresData.Builder setBaseFares(LinkedHashMap<String, FareData> baseFares) {
      if (baseFares == null) {
        throw new NullPointerException("Null baseFares");
      }
      this.baseFares = baseFares;
      return this;
    }
    @Override
    public FaresData.Builder setBaseLinkedFaresIds(LinkedHashMap<String, LinkedHashSet<String>> baseLinkedFaresIds) {
      if (baseLinkedFaresIds == null) {
        throw new NullPointerException("Null baseLinkedFaresIds");
      }
      this.baseLinkedFaresIds = baseLinkedFaresIds;
      return this;
    }
    @Override
    public FaresData.Builder setAirCompaniesByCategories(LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> airCompaniesByCategories) {
      if (airCompaniesByCategories == null) {
        throw new NullPointerException("Null airCompaniesByCategories");
      }
      this.airCompaniesByCategories = airCompaniesByCategories;
      return this;
    }
    @Override
    public FaresData.Builder setFilteredFares(LinkedHashMap<String, FareData> filteredFares) {
      // Optional setters accept null, which clears any earlier value for that map.
      this.filteredFares = filteredFares;
      return this;
    }
    @Override
    public FaresData.Builder setFilteredLinkedFaresIds(LinkedHashMap<String, LinkedHashSet<String>> filteredLinkedFaresIds) {
      this.filteredLinkedFaresIds = filteredLinkedFaresIds;
      return this;
    }
    @Override
    public FaresData.Builder setFilteredAirCompaniesByCategories(LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> filteredAirCompaniesByCategories) {
      this.filteredAirCompaniesByCategories = filteredAirCompaniesByCategories;
      return this;
    }
    @Override
    public FaresData.Builder setAirCompanyByCode(HashMap<String, CodeNameData> airCompanyByCode) {
      this.airCompanyByCode = airCompanyByCode;
      return this;
    }
    @Override
    public FaresData.Builder setCurrency(Currency currency) {
      if (currency == null) {
        throw new NullPointerException("Null currency");
      }
      this.currency = currency;
      return this;
    }
    @Override
    public FaresData.Builder setHasGraphPrices(boolean hasGraphPrices) {
      // Autoboxes the argument, so after this call the flag counts as set even if it is false.
      this.hasGraphPrices = hasGraphPrices;
      return this;
    }
    @Override
    public FaresData.Builder setHasDifferentAirCompaniesInSingleFare(boolean hasDifferentAirCompaniesInSingleFare) {
      this.hasDifferentAirCompaniesInSingleFare = hasDifferentAirCompaniesInSingleFare;
      return this;
    }
    @Override
    public FaresData.Builder setServerDateTime(LocalDateTime serverDateTime) {
      if (serverDateTime == null) {
        throw new NullPointerException("Null serverDateTime");
      }
      this.serverDateTime = serverDateTime;
      return this;
    }
    @Override
    public FaresData.Builder setMinPriceEur(double minPriceEur) {
      // Any double is accepted here, including negative values and NaN.
      this.minPriceEur = minPriceEur;
      return this;
    }
    @Override
    public FaresData.Builder setTotalAirlinesCount(int totalAirlinesCount) {
      this.totalAirlinesCount = totalAirlinesCount;
      return this;
    }
    @Override
    public FaresData.Builder setTotalFaresCount(int totalFaresCount) {
      this.totalFaresCount = totalFaresCount;
      return this;
    }
    @Override
    public FaresData.Builder setConditionTags(HashSet<String> conditionTags) {
      if (conditionTags == null) {
        throw new NullPointerException("Null conditionTags");
      }
      this.conditionTags = conditionTags;
      return this;
    }
    @Override
    public FaresData build() {
      // Checks only the twelve required properties. The four optional maps may remain null without
      // failing.
      if (this.request == null
          || this.baseFares == null
          || this.baseLinkedFaresIds == null
          || this.airCompaniesByCategories == null
          || this.currency == null
          || this.hasGraphPrices == null
          || this.hasDifferentAirCompaniesInSingleFare == null
          || this.serverDateTime == null
          || this.minPriceEur == null
          || this.totalAirlinesCount == null
          || this.totalFaresCount == null
          || this.conditionTags == null) {
        // Collects every missing name, not just the first. For example, if only currency and
        // totalFaresCount were never set, the message is "Missing required properties: currency
        // totalFaresCount".
        StringBuilder missing = new StringBuilder();
        if (this.request == null) {
          missing.append(" request");
        }
        if (this.baseFares == null) {
          missing.append(" baseFares");
        }
        if (this.baseLinkedFaresIds == null) {
          missing.append(" baseLinkedFaresIds");
        }
        if (this.airCompaniesByCategories == null) {
          missing.append(" airCompaniesByCategories");
        }
        if (this.currency == null) {
          missing.append(" currency");
        }
        if (this.hasGraphPrices == null) {
          missing.append(" hasGraphPrices");
        }
        if (this.hasDifferentAirCompaniesInSingleFare == null) {
          missing.append(" hasDifferentAirCompaniesInSingleFare");
        }
        if (this.serverDateTime == null) {
          missing.append(" serverDateTime");
        }
        if (this.minPriceEur == null) {
          missing.append(" minPriceEur");
        }
        if (this.totalAirlinesCount == null) {
          missing.append(" totalAirlinesCount");
        }
        if (this.totalFaresCount == null) {
          missing.append(" totalFaresCount");
        }
        if (this.conditionTags == null) {
          missing.append(" conditionTags");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags, price and counts unbox here, which cannot throw because the check above
      // has ruled out null.
      return new AutoValue_FaresData(
          this.request,
          this.baseFares,
          this.baseLinkedFaresIds,
          this.airCompaniesByCategories,
          this.filteredFares,
          this.filteredLinkedFaresIds,
          this.filteredAirCompaniesByCategories,
          this.airCompanyByCode,
          this.currency,
          this.hasGraphPrices,
          this.hasDifferentAirCompaniesInSingleFare,
          this.serverDateTime,
          this.minPriceEur,
          this.totalAirlinesCount,
          this.totalFaresCount,
          this.conditionTags);
    }
  }

}

/*
 * Holds one immutable fare and the builder that creates and copies it. A fare has an id, optional
 * directions, type, long price, travel class, filter data, hub and multiticket flags, a
 * credit-payment JSON string, a bonus-per-level map, optional airline collections and a double
 * analytics price. Required object fields are checked for null as soon as their setters run. The
 * four primitive fields are tracked in a bit mask because their defaults cannot mark them as
 * unset, and build checks both before constructing. Collections are stored and returned as the
 * same mutable objects the builder received, so equality and hash codes follow their current
 * contents.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import androidx.annotation.Nullable;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

final class AutoValue_FareData extends FareData {

  private final String id;

  /**
   * Null is allowed here and in the two airline collections; equals and hashCode treat two nulls
   * as equal and hash null as 0.
   */
  @Nullable
  private final ArrayList<FareData.Direction> directions;

  private final FareData.Type type;

  private final long price;

  private final TravelClass travelClass;

  private final FareData.FilterData filterData;

  private final boolean isHub;

  private final String creditPaymentInfoJson;

  /**
   * Returned as the same HashMap instance, so content changes made through the accessor change
   * this value's equals and hashCode. An instance used as a HashMap key or HashSet element must
   * therefore not have its collections altered afterwards.
   */
  private final HashMap<Integer, Integer> bonusByLevel;

  private final boolean isMultiticket;

  @Nullable
  private final HashSet<CodeNameData> airCompaniesInFlights;

  @Nullable
  private final ArrayList<CodeNameData> airCompanyList;

  private final double priceEurForAnalytic;

  /**
   * Private; Builder.build is its only caller in this class, after the required-field checks have
   * passed.
   */
  private AutoValue_FareData(
      String id,
      @Nullable ArrayList<FareData.Direction> directions,
      FareData.Type type,
      long price,
      TravelClass travelClass,
      FareData.FilterData filterData,
      boolean isHub,
      String creditPaymentInfoJson,
      HashMap<Integer, Integer> bonusByLevel,
      boolean isMultiticket,
      @Nullable HashSet<CodeNameData> airCompaniesInFlights,
      @Nullable ArrayList<CodeNameData> airCompanyList,
      double priceEurForAnalytic) {
    this.id = id;
    this.directions = directions;
    this.type = type;
    this.price = price;
    this.travelClass = travelClass;
    this.filterData = filterData;
    this.isHub = isHub;
    this.creditPaymentInfoJson = creditPaymentInfoJson;
    this.bonusByLevel = bonusByLevel;
    this.isMultiticket = isMultiticket;
    this.airCompaniesInFlights = airCompaniesInFlights;
    this.airCompanyList = airCompanyList;
    this.priceEurForAnalytic = priceEurForAnalytic;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public ArrayList<FareData.Direction> directions() {
    return directions;
  }

  @Override
  public FareData.Type type() {
    return type;
  }

  @Override
  public long price() {
    return price;
  }

  @Override
  public TravelClass travelClass() {
    return travelClass;
  }

  @Override
  public FareData.FilterData filterData() {
    return filterData;
  }

  @Override
  public boolean isHub() {
    return isHub;
  }

  @Override
  public String creditPaymentInfoJson() {
    return creditPaymentInfoJson;
  }

  @Override
  public HashMap<Integer, Integer> bonusByLevel() {
    return bonusByLevel;
  }

  @Override
  public boolean isMultiticket() {
    return isMultiticket;
  }

  @Nullable
  @Override
  public HashSet<CodeNameData> airCompaniesInFlights() {
    return airCompaniesInFlights;
  }

  @Nullable
  @Override
  public ArrayList<CodeNameData> airCompanyList() {
    return airCompanyList;
  }

  @Override
  public double priceEurForAnalytic() {
    return priceEurForAnalytic;
  }

  @Override
  public String toString() {
    return "FareData{"
        + "id=" + id + ", "
        + "directions=" + directions + ", "
        + "type=" + type + ", "
        + "price=" + price + ", "
        + "travelClass=" + travelClass + ", "
        + "filterData=" + filterData + ", "
        + "isHub=" + isHub + ", "
        + "creditPaymentInfoJson=" + creditPaymentInfoJson + ", "
        + "bonusByLevel=" + bonusByLevel + ", "
        + "isMultiticket=" + isMultiticket + ", "
        + "airCompaniesInFlights=" + airCompaniesInFlights + ", "
        + "airCompanyList=" + airCompanyList + ", "
        + "priceEurForAnalytic=" + priceEurForAnalytic
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FareData) {
      FareData that = (FareData) o;
      // Compares through accessors, so any FareData with the same values is equal. id, type,
      // travelClass, filterData, creditPaymentInfoJson and bonusByLevel are dereferenced without
      // null checks because build never stores null in them. priceEurForAnalytic is compared by
      // its raw bits, so two NaN values count as equal while 0.0 and -0.0 do not.
      return this.id.equals(that.id())
          && (this.directions == null ? that.directions() == null : this.directions.equals(that.directions()))
          && this.type.equals(that.type())
          && this.price == that.price()
          && this.travelClass.equals(that.travelClass())
          && this.filterData.equals(that.filterData())
          && this.isHub == that.isHub()
          && this.creditPaymentInfoJson.equals(that.creditPaymentInfoJson())
          && this.bonusByLevel.equals(that.bonusByLevel())
          && this.isMultiticket == that.isMultiticket()
          && (this.airCompaniesInFlights == null ? that.airCompaniesInFlights() == null : this.airCompaniesInFlights.equals(that.airCompaniesInFlights()))
          && (this.airCompanyList == null ? that.airCompanyList() == null : this.airCompanyList.equals(that.airCompanyList()))
          && Double.doubleToLongBits(this.priceEurForAnalytic) == Double.doubleToLongBits(that.priceEurForAnalytic());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the equality fields: multiply the running value by 1000003, then XOR
    // in the next field's hash. Null optional fields contribute 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (directions == null) ? 0 : directions.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit price into 32 bits by XOR-ing its high and low halves, which gives the same
    // result as Long.hashCode. For example, price 4294967297 (high half 1, low half 1) contributes
    // 0, as does price 0.
    h$ ^= (int) ((price >>> 32) ^ price);
    h$ *= 1000003;
    h$ ^= travelClass.hashCode();
    h$ *= 1000003;
    h$ ^= filterData.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= isHub ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= creditPaymentInfoJson.hashCode();
    h$ *= 1000003;
    h$ ^= bonusByLevel.hashCode();
    h$ *= 1000003;
    h$ ^= isMultiticket ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (airCompaniesInFlights == null) ? 0 : airCompaniesInFlights.hashCode();
    h$ *= 1000003;
    h$ ^= (airCompanyList == null) ? 0 : airCompanyList.hashCode();
    h$ *= 1000003;
    // Applies the same high-XOR-low fold as price to the double's raw bits, matching
    // Double.hashCode.
    h$ ^= (int) ((Double.doubleToLongBits(priceEurForAnalytic) >>> 32) ^ Double.doubleToLongBits(priceEurForAnalytic));
    return h$;
  }

  private static final long serialVersionUID = -7000145380392701059L;

  @Override
  FareData.Builder toBuilder() {
    // Returns a fresh builder on each call; building it unchanged gives a fare equal to this one
    // that shares its collections.
    return new Builder(this);
  }

  static final class Builder extends FareData.Builder {
    private String id;
    private ArrayList<FareData.Direction> directions;
    private FareData.Type type;
    private long price;
    private TravelClass travelClass;
    private FareData.FilterData filterData;
    private boolean isHub;
    private String creditPaymentInfoJson;
    private HashMap<Integer, Integer> bonusByLevel;
    private boolean isMultiticket;
    private HashSet<CodeNameData> airCompaniesInFlights;
    private ArrayList<CodeNameData> airCompanyList;
    private double priceEurForAnalytic;
    /**
     * Holds one bit per primitive property: price 0x1, isHub 0x2, isMultiticket 0x4,
     * priceEurForAnalytic 0x8, and all four together make 0xf. Object fields need no bit because
     * null already marks them as unset.
     */
    private byte set$0;
    Builder() {
    }
    /**
     * Copies references, so the builder and the source fare share the same collections, and a
     * change made through either one shows in both.
     */
    private Builder(FareData source) {
      this.id = source.id();
      this.directions = source.directions();
      this.type = source.type();
      this.price = source.price();
      this.travelClass = source.travelClass();
      this.filterData = source.filterData();
      this.isHub = source.isHub();
      this.creditPaymentInfoJson = source.creditPaymentInfoJson();
      this.bonusByLevel = source.bonusByLevel();
      this.isMultiticket = source.isMultiticket();
      this.airCompaniesInFlights = source.airCompaniesInFlights();
      this.airCompanyList = source.airCompanyList();
      this.priceEurForAnalytic = source.priceEurForAnalytic();
      // All four primitive bits are on because the source was complete.
      set$0 = (byte) 0xf;
    }
    @Override
    public FareData.Builder setId(String id) {
      // Each required object field rejects null at its setter, so a bad argument fails at the call
      // site. The optional collections and directions accept null.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FareData.Builder setDirections(@Nullable ArrayList<FareData.Direction> directions) {
      this.directions = directions;
      return this;
    }
    @Override
    public FareData.Builder setType(FareData.Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public FareData.Builder setPrice(long price) {
      this.price = price;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public FareData.Builder setTravelClass(TravelClass travelClass) {
      if (travelClass == null) {
        throw new NullPointerException("Null travelClass");
      }
      this.travelClass = travelClass;
      return this;
    }
    @Override
    public FareData.Builder setFilterData(FareData.FilterData filterData) {
      if (filterData == null) {
        throw new NullPointerException("Null filterData");
      }
      this.filterData = filterData;
      return this;
    }
    @Override
    public FareData.Builder setIsHub(boolean isHub) {
      this.isHub = isHub;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public FareData.Builder setCreditPaymentInfoJson(String creditPaymentInfoJson) {
      if (creditPaymentInfoJson == null) {
        throw new NullPointerException("Null creditPaymentInfoJson");
      }
      this.creditPaymentInfoJson = creditPaymentInfoJson;
      return this;
    }
    @Override
    public FareData.Builder setBonusByLevel(HashMap<Integer, Integer> bonusByLevel) {
      if (bonusByLevel == null) {
        throw new NullPointerException("Null bonusByLevel");
      }
      this.bonusByLevel = bonusByLevel;
      return this;
    }
    @Override
    public FareData.Builder setIsMultiticket(boolean isMultiticket) {
      this.isMultiticket = isMultiticket;
      set$0 |= (byte) 4;
      return this;
    }
    @Override
    public FareData.Builder setAirCompaniesInFlights(HashSet<CodeNameData> airCompaniesInFlights) {
      // Has no null check: null is stored and returned as is, and equals and hashCode handle it.
      this.airCompaniesInFlights = airCompaniesInFlights;
      return this;
    }
    @Override
    public FareData.Builder setAirCompanyList(ArrayList<CodeNameData> airCompanyList) {
      this.airCompanyList = airCompanyList;
      return this;
    }
    @Override
    public FareData.Builder setPriceEurForAnalytic(double priceEurForAnalytic) {
      this.priceEurForAnalytic = priceEurForAnalytic;
      set$0 |= (byte) 8;
      return this;
    }
    @Override
    public FareData build() {
      // Fails if any primitive bit is clear or any required object field is null, listing the
      // missing names in declaration order. For example, with everything set except isHub and
      // bonusByLevel, set$0 is 0xd (1 + 4 + 8). The message is then "Missing required properties:
      // isHub bonusByLevel".
      if (set$0 != 0xf
          || this.id == null
          || this.type == null
          || this.travelClass == null
          || this.filterData == null
          || this.creditPaymentInfoJson == null
          || this.bonusByLevel == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.type == null) {
          missing.append(" type");
        }
        if ((set$0 & 1) == 0) {
          missing.append(" price");
        }
        if (this.travelClass == null) {
          missing.append(" travelClass");
        }
        if (this.filterData == null) {
          missing.append(" filterData");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" isHub");
        }
        if (this.creditPaymentInfoJson == null) {
          missing.append(" creditPaymentInfoJson");
        }
        if (this.bonusByLevel == null) {
          missing.append(" bonusByLevel");
        }
        if ((set$0 & 4) == 0) {
          missing.append(" isMultiticket");
        }
        if ((set$0 & 8) == 0) {
          missing.append(" priceEurForAnalytic");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // directions and the two airline collections may be null here; no check covers them.
      return new AutoValue_FareData(
          this.id,
          this.directions,
          this.type,
          this.price,
          this.travelClass,
          this.filterData,
          this.isHub,
          this.creditPaymentInfoJson,
          this.bonusByLevel,
          this.isMultiticket,
          this.airCompaniesInFlights,
          this.airCompanyList,
          this.priceEurForAnalytic);
    }
  }

}

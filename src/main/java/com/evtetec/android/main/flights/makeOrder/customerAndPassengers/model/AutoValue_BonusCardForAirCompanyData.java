/*
 * Holds a card number together with an air company code and name as one immutable value of three
 * non-null strings, with value-based equality, hashing and text. Instances come only from the
 * nested Builder: set all three properties, then call build, which rejects the set if any is
 * missing. toBuilder copies an existing value back into a Builder, so a caller can change one
 * property and build a new value while the original stays as it was.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

final class AutoValue_BonusCardForAirCompanyData extends BonusCardForAirCompanyData {

  private final String number;
  private final String airCompanyCode;
  private final String airCompanyName;
  private static final long serialVersionUID = -8498598105758370181L;

  /**
   * Private, so build is the only way to create an instance; build passes values that the setters
   * and its own checks have already proved non-null.
   */
  private AutoValue_BonusCardForAirCompanyData(
      String number,
      String airCompanyCode,
      String airCompanyName) {
    this.number = number;
    this.airCompanyCode = airCompanyCode;
    this.airCompanyName = airCompanyName;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String airCompanyCode() {
    return airCompanyCode;
  }

  @Override
  public String airCompanyName() {
    return airCompanyName;
  }

  @Override
  public String toString() {
    return "BonusCardForAirCompanyData{"
        + "number=" + number + ", "
        + "airCompanyCode=" + airCompanyCode + ", "
        + "airCompanyName=" + airCompanyName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The match works against any BonusCardForAirCompanyData through its accessors, not only this
    // class; the fields can be dereferenced without null checks because build never lets a null
    // through.
    if (o instanceof BonusCardForAirCompanyData) {
      BonusCardForAirCompanyData that = (BonusCardForAirCompanyData) o;
      return (this.number.equals(that.number()))
           && (this.airCompanyCode.equals(that.airCompanyCode()))
           && (this.airCompanyName.equals(that.airCompanyName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in turn by multiplying by 1000003 and then XOR-ing the field's hash, so
    // field order matters; with number "A" (hash 65), the first two steps give 1000003 ^ 65 =
    // 999938.
    int h = 1;
    h *= 1000003;
    h ^= this.number.hashCode();
    h *= 1000003;
    h ^= this.airCompanyCode.hashCode();
    h *= 1000003;
    h ^= this.airCompanyName.hashCode();
    return h;
  }

  @Override
  BonusCardForAirCompanyData.Builder toBuilder() {
    return new AutoValue_BonusCardForAirCompanyData.Builder(this);
  }

  static final class Builder extends BonusCardForAirCompanyData.Builder {
    private String number;
    private String airCompanyCode;
    private String airCompanyName;
    Builder() {
    }
    /**
     * Used by toBuilder; the source's values are already non-null, so a Builder made this way can
     * be built again without setting anything.
     */
    private Builder(BonusCardForAirCompanyData source) {
      this.number = source.number();
      this.airCompanyCode = source.airCompanyCode();
      this.airCompanyName = source.airCompanyName();
    }
    @Override
    public BonusCardForAirCompanyData.Builder setNumber(String number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    public BonusCardForAirCompanyData.Builder setAirCompanyCode(String airCompanyCode) {
      if (airCompanyCode == null) {
        throw new NullPointerException("Null airCompanyCode");
      }
      this.airCompanyCode = airCompanyCode;
      return this;
    }
    @Override
    public BonusCardForAirCompanyData.Builder setAirCompanyName(String airCompanyName) {
      if (airCompanyName == null) {
        throw new NullPointerException("Null airCompanyName");
      }
      this.airCompanyName = airCompanyName;
      return this;
    }
    @Override
    public BonusCardForAirCompanyData build() {
      // Collects the name of every unset property so one exception lists them all; with number and
      // airCompanyName unset the message reads "Missing required properties: number
      // airCompanyName".
      String missing = "";
      if (this.number == null) {
        missing += " number";
      }
      if (this.airCompanyCode == null) {
        missing += " airCompanyCode";
      }
      if (this.airCompanyName == null) {
        missing += " airCompanyName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BonusCardForAirCompanyData(
          this.number,
          this.airCompanyCode,
          this.airCompanyName);
    }
  }

}

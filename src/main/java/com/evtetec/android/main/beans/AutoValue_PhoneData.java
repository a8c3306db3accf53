/*
 * Immutable phone entry of three required strings: number, country code and numeric code.
 * Instances come only from the nested Builder, whose setters reject null and whose build() demands
 * all three values, so every field of a built object is non-null. toBuilder copies an instance
 * back into a Builder, so a changed copy can be made from it.
 */
package com.evtetec.android.main.beans;

final class AutoValue_PhoneData extends PhoneData {

  /**
   * Fixed serialization id; changing it stops previously serialized instances from being read
   * back.
   */
  private static final long serialVersionUID = 5747758116067432766L;

  private final String number;
  private final String countryCode;
  private final String numericCode;

  private AutoValue_PhoneData(
      String number,
      String countryCode,
      String numericCode) {
    this.number = number;
    this.countryCode = countryCode;
    this.numericCode = numericCode;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String countryCode() {
    return countryCode;
  }

  @Override
  public String numericCode() {
    return numericCode;
  }

  @Override
  public String toString() {
    return "PhoneData{"
        + "number=" + number + ", "
        + "countryCode=" + countryCode + ", "
        + "numericCode=" + numericCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhoneData) {
      PhoneData that = (PhoneData) o;
      // Compares through the other object's accessors, so any PhoneData holding the same three
      // strings is equal. No null checks are needed because built fields are never null.
      return (this.number.equals(that.number()))
           && (this.countryCode.equals(that.countryCode()))
           && (this.numericCode.equals(that.numericCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in order by multiplying by 1000003 and xoring its hash, with int overflow
    // wrapping silently. Equal objects always get equal values, as equals requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= number.hashCode();
    h$ *= 1000003;
    h$ ^= countryCode.hashCode();
    h$ *= 1000003;
    h$ ^= numericCode.hashCode();
    return h$;
  }

  @Override
  PhoneData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends PhoneData.Builder {
    private String number;
    private String countryCode;
    private String numericCode;
    Builder() {
    }
    /**
     * Copies a built instance so toBuilder can change one field and build again without setting
     * the others anew.
     */
    private Builder(PhoneData source) {
      this.number = source.number();
      this.countryCode = source.countryCode();
      this.numericCode = source.numericCode();
    }
    @Override
    public PhoneData.Builder setNumber(String number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    public PhoneData.Builder setCountryCode(String countryCode) {
      if (countryCode == null) {
        throw new NullPointerException("Null countryCode");
      }
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public PhoneData.Builder setNumericCode(String numericCode) {
      if (numericCode == null) {
        throw new NullPointerException("Null numericCode");
      }
      this.numericCode = numericCode;
      return this;
    }
    @Override
    public PhoneData build() {
      // Collects every unset name, e.g. " countryCode numericCode", so one exception reports all
      // gaps at once.
      String missing = "";
      if (this.number == null) {
        missing += " number";
      }
      if (this.countryCode == null) {
        missing += " countryCode";
      }
      if (this.numericCode == null) {
        missing += " numericCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PhoneData(
          this.number,
          this.countryCode,
          this.numericCode);
    }
  }

}

/*
 * Immutable value for one insurance record: the insured person, the package and rate, the policy,
 * ticket, order and cart identifiers, whether a return is allowed, and an optional price, currency
 * and change-request id. Callers fill a Builder through chained setters, which reject null for
 * required properties straight away. build() then checks that every required property was set
 * before it calls the private constructor, so a built instance never holds null in insured,
 * packageName, rate, status, ticketId, orderNumber or parentCartId. equals and hashCode cover all
 * twelve properties and treat policyNumber, price, currency and changeRequestId as nullable.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.core.common.utils.Currency;

final class AutoValue_InsuranceData extends InsuranceData {

    /**
     * Fixes the serialization identity, so serialized instances stay readable as long as this
     * value and the field layout stay unchanged.
     */
    private static final long serialVersionUID = 3361366578306377761L;
    private final InsuredData insured;
  private final InsurancePackageName packageName;
  private final InsuranceRate rate;
  private final String policyNumber;
  private final Status status;
  private final String ticketId;
  private final String orderNumber;
  private final String parentCartId;
  private final boolean returnAllowed;
  /**
   * Held as text, not a number, and compared as text in equals, so "100" and "100.00" are
   * different prices.
   */
  private final String price;
  private final Currency currency;
  private final String changeRequestId;

  /**
   * Private: instances come only from Builder.build(), which has already checked the required
   * properties, so no checks are repeated here.
   */
  private AutoValue_InsuranceData(
      InsuredData insured,
      InsurancePackageName packageName,
      InsuranceRate rate,
      String policyNumber,
      Status status,
      String ticketId,
      String orderNumber,
      String parentCartId,
      boolean returnAllowed,
      String price,
      Currency currency,
      String changeRequestId) {
    this.insured = insured;
    this.packageName = packageName;
    this.rate = rate;
    this.policyNumber = policyNumber;
    this.status = status;
    this.ticketId = ticketId;
    this.orderNumber = orderNumber;
    this.parentCartId = parentCartId;
    this.returnAllowed = returnAllowed;
    this.price = price;
    this.currency = currency;
    this.changeRequestId = changeRequestId;
  }

  @Override
  public InsuredData insured() {
    return insured;
  }

  @Override
  public InsurancePackageName packageName() {
    return packageName;
  }

  @Override
  public InsuranceRate rate() {
    return rate;
  }

  @Override
  public String policyNumber() {
    return policyNumber;
  }

  @Override
  public Status status() {
    return status;
  }

  @Override
  public String ticketId() {
    return ticketId;
  }

  @Override
  public String orderNumber() {
    return orderNumber;
  }

  @Override
  public String parentCartId() {
    return parentCartId;
  }

  @Override
  public boolean returnAllowed() {
    return returnAllowed;
  }

  @Override
  public String price() {
    return price;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  @Override
  public String changeRequestId() {
    return changeRequestId;
  }

  @Override
  public String toString() {
    // Prints every property, with nulls shown as "null", and nested values appear through their
    // own toString.
    return "InsuranceData{"
        + "insured=" + insured + ", "
        + "packageName=" + packageName + ", "
        + "rate=" + rate + ", "
        + "policyNumber=" + policyNumber + ", "
        + "status=" + status + ", "
        + "ticketId=" + ticketId + ", "
        + "orderNumber=" + orderNumber + ", "
        + "parentCartId=" + parentCartId + ", "
        + "returnAllowed=" + returnAllowed + ", "
        + "price=" + price + ", "
        + "currency=" + currency + ", "
        + "changeRequestId=" + changeRequestId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any InsuranceData, not only this class, and reads the other side through its
    // accessors. Required properties are compared directly because they are never null here, while
    // policyNumber, price, currency and changeRequestId use null-safe checks, so two records that
    // both have a null price can still be equal.
    if (o instanceof InsuranceData) {
      InsuranceData that = (InsuranceData) o;
      return (this.insured.equals(that.insured()))
           && (this.packageName.equals(that.packageName()))
           && (this.rate.equals(that.rate()))
           && ((this.policyNumber == null ? that.policyNumber() == null : this.policyNumber.equals(that.policyNumber())))
           && (this.status.equals(that.status()))
           && (this.ticketId.equals(that.ticketId()))
           && (this.orderNumber.equals(that.orderNumber()))
           && (this.parentCartId.equals(that.parentCartId()))
           && (this.returnAllowed == that.returnAllowed())
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
           && ((this.changeRequestId == null) ? (that.changeRequestId() == null) : this.changeRequestId.equals(that.changeRequestId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the properties into h in the same order as equals: multiply by the prime 1000003, then
    // XOR in the property's hash. A null optional value adds 0, and the boolean adds 1231 or 1237,
    // the same values Boolean.hashCode uses. After the first step, for example, h = 1000003 ^
    // insured.hashCode(). int overflow simply wraps, so the result stays deterministic.
    int h = 1;
    h *= 1000003;
    h ^= this.insured.hashCode();
    h *= 1000003;
    h ^= this.packageName.hashCode();
    h *= 1000003;
    h ^= this.rate.hashCode();
    h *= 1000003;
    h ^= (this.policyNumber == null) ? 0 : this.policyNumber.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.ticketId.hashCode();
    h *= 1000003;
    h ^= this.orderNumber.hashCode();
    h *= 1000003;
    h ^= this.parentCartId.hashCode();
    h *= 1000003;
    h ^= this.returnAllowed ? 1231 : 1237;
    h *= 1000003;
    h ^= (price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (currency == null) ? 0 : this.currency.hashCode();
    h *= 1000003;
    h ^= (changeRequestId == null) ? 0 : this.changeRequestId.hashCode();
    return h;
  }

  /**
   * Mutable collector for one record, with no synchronization. Calls may come in any order and may
   * repeat, and the last value wins. build() copies the current values into a new instance and
   * leaves the builder unchanged, so one builder can produce several records.
   */
  static final class Builder extends InsuranceData.Builder {
    private InsuredData insured;
    private InsurancePackageName packageName;
    private InsuranceRate rate;
    private String policyNumber;
    private Status status;
    private String ticketId;
    private String orderNumber;
    private String parentCartId;
    /**
     * Boxed so that build() can tell "never set" (null) apart from false; the value is unboxed
     * into the primitive field when it is passed to the constructor.
     */
    private Boolean returnAllowed;
    private String price;
    private Currency currency;
    private String changeRequestId;
    Builder() {
    }
    @Override
    public InsuranceData.Builder setInsured(InsuredData insured) {
      // Required setters fail fast with NullPointerException, so a bad value is reported at the
      // call that supplied it rather than later in build().
      if (insured == null) {
        throw new NullPointerException("Null insured");
      }
      this.insured = insured;
      return this;
    }
    @Override
    public InsuranceData.Builder setPackageName(InsurancePackageName packageName) {
      if (packageName == null) {
        throw new NullPointerException("Null packageName");
      }
      this.packageName = packageName;
      return this;
    }
    @Override
    public InsuranceData.Builder setRate(InsuranceRate rate) {
      if (rate == null) {
        throw new NullPointerException("Null rate");
      }
      this.rate = rate;
      return this;
    }
    @Override
    public InsuranceData.Builder setPolicyNumber(String policyNumber) {
      // Accepts null. InsuranceData.builder() presets this to an empty string, so it stays
      // non-null unless a caller clears it.
      this.policyNumber = policyNumber;
      return this;
    }
    @Override
    public InsuranceData.Builder setStatus(Status status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public InsuranceData.Builder setTicketId(String ticketId) {
      if (ticketId == null) {
        throw new NullPointerException("Null ticketId");
      }
      this.ticketId = ticketId;
      return this;
    }
    @Override
    public InsuranceData.Builder setOrderNumber(String orderNumber) {
      if (orderNumber == null) {
        throw new NullPointerException("Null orderNumber");
      }
      this.orderNumber = orderNumber;
      return this;
    }
    @Override
    public InsuranceData.Builder setParentCartId(String parentCartId) {
      if (parentCartId == null) {
        throw new NullPointerException("Null parentCartId");
      }
      this.parentCartId = parentCartId;
      return this;
    }
    @Override
    public InsuranceData.Builder setReturnAllowed(boolean returnAllowed) {
      this.returnAllowed = returnAllowed;
      return this;
    }
    @Override
    public InsuranceData.Builder setPrice(String price) {
      // price, currency and changeRequestId are optional and may stay null in the built object.
      this.price = price;
      return this;
    }
    @Override
    public InsuranceData.Builder setCurrency(Currency currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public InsuranceData.Builder setChangeRequestId(String changeRequestId) {
      this.changeRequestId = changeRequestId;
      return this;
    }
    @Override
    public InsuranceData build() {
      // The record is rejected if any of the seven required references or returnAllowed is still
      // null; the message then names each unset property in declaration order, each with a leading
      // space. For example, a builder from InsuranceData.builder() with only status and ticketId
      // unset throws IllegalStateException("Missing required properties: status ticketId").
      if (this.insured == null
          || this.packageName == null
          || this.rate == null
          || this.status == null
          || this.ticketId == null
          || this.orderNumber == null
          || this.parentCartId == null
          || this.returnAllowed == null) {
        StringBuilder missing = new StringBuilder();
        if (this.insured == null) {
          missing.append(" insured");
        }
        if (this.packageName == null) {
          missing.append(" packageName");
        }
        if (this.rate == null) {
          missing.append(" rate");
        }
        if (this.policyNumber == null) {
          missing.append(" policyNumber");
        }
        if (this.status == null) {
          missing.append(" status");
        }
        if (this.ticketId == null) {
          missing.append(" ticketId");
        }
        if (this.orderNumber == null) {
          missing.append(" orderNumber");
        }
        if (this.parentCartId == null) {
          missing.append(" parentCartId");
        }
        if (this.returnAllowed == null) {
          missing.append(" returnAllowed");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_InsuranceData(
          this.insured,
          this.packageName,
          this.rate,
          this.policyNumber,
          this.status,
          this.ticketId,
          this.orderNumber,
          this.parentCartId,
          this.returnAllowed,
          this.price,
          this.currency,
          this.changeRequestId);
    }
  }

}

/*
 * Holds the state of one promo code applied to a flights order as an immutable value. The nested
 * Builder collects fields through chained setters, and build() insists on id, amount, currency,
 * promoCode and both flags. The percent, group, errors and warnings fields may stay null, and
 * equals and hashCode treat null for those four as a distinct value. Instances are created only
 * through build(), because the constructor is private.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.main.beans.status.PromoCodeStatus;

import java.util.ArrayList;

final class AutoValue_FlightsOrderData_PromoCodeData extends FlightsOrderData.PromoCodeData {

  /**
   * Fixes the stream identifier Java serialization checks when it reads a stored instance back.
   */
  private static final long serialVersionUID = 9082326320239221084L;

  private final String id;
  private final String percent;
  private final PromoCodeGroupType group;
  private final int amount;
  private final Currency currency;
  private final String promoCode;
  /**
   * Holds the list reference exactly as it was passed to the builder. The status lists are
   * compared by content in order, so the same statuses in a different order make two instances
   * unequal.
   */
  private final ArrayList<PromoCodeStatus> errors;
  private final ArrayList<PromoCodeStatus> warnings;
  private final boolean canBeDiscard;
  private final boolean disabled;

  /**
   * Reached only from build(), so id, currency and promoCode are non-null by the time they get
   * here.
   */
  private AutoValue_FlightsOrderData_PromoCodeData(
      String id,
      String percent,
      PromoCodeGroupType group,
      int amount,
      Currency currency,
      String promoCode,
      ArrayList<PromoCodeStatus> errors,
      ArrayList<PromoCodeStatus> warnings,
      boolean canBeDiscard,
      boolean disabled) {
    this.id = id;
    this.percent = percent;
    this.group = group;
    this.amount = amount;
    this.currency = currency;
    this.promoCode = promoCode;
    this.errors = errors;
    this.warnings = warnings;
    this.canBeDiscard = canBeDiscard;
    this.disabled = disabled;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String percent() {
    return percent;
  }

  @Override
  public PromoCodeGroupType group() {
    return group;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  @Override
  public String promoCode() {
    return promoCode;
  }

  @Override
  public ArrayList<PromoCodeStatus> errors() {
    // Returns the stored list itself. Changing it afterwards changes what equals, hashCode and
    // toString report for this instance.
    return errors;
  }

  @Override
  public ArrayList<PromoCodeStatus> warnings() {
    return warnings;
  }

  @Override
  public boolean canBeDiscard() {
    return canBeDiscard;
  }

  @Override
  public boolean disabled() {
    return disabled;
  }

  @Override
  public String toString() {
    return "PromoCodeData{"
        + "id=" + id + ", "
        + "percent=" + percent + ", "
        + "group=" + group + ", "
        + "amount=" + amount + ", "
        + "currency=" + currency + ", "
        + "promoCode=" + promoCode + ", "
        + "errors=" + errors + ", "
        + "warnings=" + warnings + ", "
        + "canBeDiscard=" + canBeDiscard + ", "
        + "disabled=" + disabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsOrderData.PromoCodeData) {
      FlightsOrderData.PromoCodeData that = (FlightsOrderData.PromoCodeData) o;
      // Compares through the other object's accessors. id, currency and promoCode are compared
      // directly because build() never leaves them null, while percent, group, errors and warnings
      // use null-safe checks.
      return (this.id.equals(that.id()))
           && (this.percent == null ? that.percent() == null : this.percent.equals(that.percent()))
           && (this.group == null ? that.group() == null : this.group.equals(that.group()))
           && (this.amount == that.amount())
           && (this.currency.equals(that.currency()))
           && (this.promoCode.equals(that.promoCode()))
           && (this.errors == null ? that.errors() == null : this.errors.equals(that.errors()))
           && (this.warnings == null ? that.warnings() == null : this.warnings.equals(that.warnings()))
           && (this.canBeDiscard == that.canBeDiscard())
           && (this.disabled == that.disabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor over every field in declaration order, so moving a field changes every
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // A null percent contributes 0, and likewise for the other three nullable fields below, in
    // step with equals.
    h ^= (percent == null) ? 0 : this.percent.hashCode();
    h *= 1000003;
    h ^= (group == null) ? 0 : this.group.hashCode();
    h *= 1000003;
    h ^= this.amount;
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    h ^= this.promoCode.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : this.errors.hashCode();
    h *= 1000003;
    h ^= (warnings == null) ? 0 : this.warnings.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: true turns
    // h into h ^ 1231.
    h ^= canBeDiscard ? 1231 : 1237;
    h *= 1000003;
    h ^= disabled ? 1231 : 1237;
    return h;
  }

  /**
   * Keeps Integer and Boolean in place of primitives, so null marks a field whose setter was never
   * called.
   */
  static final class Builder extends FlightsOrderData.PromoCodeData.Builder {
    private String id;
    private String percent;
    private PromoCodeGroupType group;
    private Integer amount;
    private Currency currency;
    private String promoCode;
    private ArrayList<PromoCodeStatus> errors;
    private ArrayList<PromoCodeStatus> warnings;
    /**
     * setCanBeDiscard(false) still counts as set, because only null is treated as missing.
     */
    private Boolean canBeDiscard;
    private Boolean disabled;
    Builder() {
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    /**
     * Accepts null, which leaves percent unset without failing build().
     */
    @Override
    public FlightsOrderData.PromoCodeData.Builder setPercent(String percent) {
      this.percent = percent;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setGroup(PromoCodeGroupType group) {
      this.group = group;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setAmount(int amount) {
      this.amount = amount;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setCurrency(Currency currency) {
      if (currency == null) {
        throw new NullPointerException("Null currency");
      }
      this.currency = currency;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setPromoCode(String promoCode) {
      if (promoCode == null) {
        throw new NullPointerException("Null promoCode");
      }
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setErrors(ArrayList<PromoCodeStatus> errors) {
      this.errors = errors;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setWarnings(ArrayList<PromoCodeStatus> warnings) {
      this.warnings = warnings;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setCanBeDiscard(boolean canBeDiscard) {
      this.canBeDiscard = canBeDiscard;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData.Builder setDisabled(boolean disabled) {
      this.disabled = disabled;
      return this;
    }
    @Override
    public FlightsOrderData.PromoCodeData build() {
      // Checks only the six required fields. Example: a builder with just id and promoCode set
      // fails with "Missing required properties: amount currency canBeDiscard disabled".
      if (this.id == null
          || this.amount == null
          || this.currency == null
          || this.promoCode == null
          || this.canBeDiscard == null
          || this.disabled == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.amount == null) {
          missing.append(" amount");
        }
        if (this.currency == null) {
          missing.append(" currency");
        }
        if (this.promoCode == null) {
          missing.append(" promoCode");
        }
        if (this.canBeDiscard == null) {
          missing.append(" canBeDiscard");
        }
        if (this.disabled == null) {
          missing.append(" disabled");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes amount and both flags, which is safe because the guard above has already rejected
      // null for each of them.
      return new AutoValue_FlightsOrderData_PromoCodeData(
          this.id,
          this.percent,
          this.group,
          this.amount,
          this.currency,
          this.promoCode,
          this.errors,
          this.warnings,
          this.canBeDiscard,
          this.disabled);
    }
  }

}

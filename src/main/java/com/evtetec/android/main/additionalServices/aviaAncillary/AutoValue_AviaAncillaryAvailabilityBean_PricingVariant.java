/*
 * Immutable value holding one pricing option for an avia ancillary: a pricing id, a pay-system
 * tag, a currency and five long amounts. Instances come only from the nested Builder, whose
 * build() checks that all eight properties were supplied and then calls the private constructor.
 * equals compares every property through the PricingVariant accessors, so an instance can equal
 * another PricingVariant implementation with the same values, and hashCode mixes the same eight
 * properties in the same order so equal objects hash alike.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PaySystemTag;

final class AutoValue_AviaAncillaryAvailabilityBean_PricingVariant extends AviaAncillaryAvailabilityBean.PricingVariant {

  /**
   * Same value as the serialVersionUID in AviaAncillaryAvailabilityBean.PricingVariant; changing
   * it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 6397336035753272991L;

  private final String pricingId;
  private final PaySystemTag paySystemTag;
  private final long amount;
  private final Currency currency;
  private final long amountCeiled;
  private final long amountWithoutPayCommission;
  private final long amountWithoutPayCommissionCeiled;
  private final long payCommissionAmount;

  /**
   * Private, so Builder.build() is the only caller, and it passes values already checked non-null;
   * that is why equals and hashCode dereference the object fields without null checks.
   */
  private AutoValue_AviaAncillaryAvailabilityBean_PricingVariant(
      String pricingId,
      PaySystemTag paySystemTag,
      long amount,
      Currency currency,
      long amountCeiled,
      long amountWithoutPayCommission,
      long amountWithoutPayCommissionCeiled,
      long payCommissionAmount) {
    this.pricingId = pricingId;
    this.paySystemTag = paySystemTag;
    this.amount = amount;
    this.currency = currency;
    this.amountCeiled = amountCeiled;
    this.amountWithoutPayCommission = amountWithoutPayCommission;
    this.amountWithoutPayCommissionCeiled = amountWithoutPayCommissionCeiled;
    this.payCommissionAmount = payCommissionAmount;
  }

  @Override
  public String pricingId() {
    return pricingId;
  }

  @Override
  public PaySystemTag paySystemTag() {
    return paySystemTag;
  }

  @Override
  public long amount() {
    return amount;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  @Override
  public long amountCeiled() {
    return amountCeiled;
  }

  @Override
  public long amountWithoutPayCommission() {
    return amountWithoutPayCommission;
  }

  @Override
  public long amountWithoutPayCommissionCeiled() {
    return amountWithoutPayCommissionCeiled;
  }

  @Override
  public long payCommissionAmount() {
    return payCommissionAmount;
  }

  @Override
  public String toString() {
    return "PricingVariant{"
        + "pricingId=" + pricingId + ", "
        + "paySystemTag=" + paySystemTag + ", "
        + "amount=" + amount + ", "
        + "currency=" + currency + ", "
        + "amountCeiled=" + amountCeiled + ", "
        + "amountWithoutPayCommission=" + amountWithoutPayCommission + ", "
        + "amountWithoutPayCommissionCeiled=" + amountWithoutPayCommissionCeiled + ", "
        + "payCommissionAmount=" + payCommissionAmount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AviaAncillaryAvailabilityBean.PricingVariant) {
      AviaAncillaryAvailabilityBean.PricingVariant that = (AviaAncillaryAvailabilityBean.PricingVariant) o;
      // No null guard is needed on this side because the setters reject null and build() rejects
      // unset fields; longs compare by value, so amountCeiled 100 against 101 alone makes two
      // instances unequal.
      return (this.pricingId.equals(that.pricingId()))
           && (this.paySystemTag.equals(that.paySystemTag()))
           && (this.amount == that.amount())
           && (this.currency.equals(that.currency()))
           && (this.amountCeiled == that.amountCeiled())
           && (this.amountWithoutPayCommission == that.amountWithoutPayCommission())
           && (this.amountWithoutPayCommissionCeiled == that.amountWithoutPayCommissionCeiled())
           && (this.payCommissionAmount == that.payCommissionAmount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Per property, h is multiplied by 1000003 and then XORed with that property's hash, so
    // property order affects the result; int overflow in the multiply just wraps.
    int h = 1;
    h *= 1000003;
    h ^= pricingId.hashCode();
    h *= 1000003;
    h ^= paySystemTag.hashCode();
    h *= 1000003;
    // The long is folded by XORing its upper 32 bits onto it, and the compound ^= keeps only the
    // low 32 bits: for amount 4294967301 (2^32 + 5), amount >>> 32 is 1, the XOR gives 2^32 + 4,
    // and 4 is mixed into h.
    h ^= (amount >>> 32) ^ amount;
    h *= 1000003;
    h ^= currency.hashCode();
    h *= 1000003;
    h ^= (amountCeiled >>> 32) ^ amountCeiled;
    h *= 1000003;
    h ^= (amountWithoutPayCommission >>> 32) ^ amountWithoutPayCommission;
    h *= 1000003;
    h ^= (amountWithoutPayCommissionCeiled >>> 32) ^ amountWithoutPayCommissionCeiled;
    h *= 1000003;
    h ^= (payCommissionAmount >>> 32) ^ payCommissionAmount;
    return h;
  }

  /**
   * Amounts are boxed Long so that null can mean never set, keeping an explicit 0 distinct from a
   * missing value; setters return this for chaining, and calling one again replaces the earlier
   * value.
   */
  static final class Builder extends AviaAncillaryAvailabilityBean.PricingVariant.Builder {
    private String pricingId;
    private PaySystemTag paySystemTag;
    private Long amount;
    private Currency currency;
    private Long amountCeiled;
    private Long amountWithoutPayCommission;
    private Long amountWithoutPayCommissionCeiled;
    private Long payCommissionAmount;
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setPricingId(String pricingId) {
      // Object properties are rejected when set, so a null fails here with NullPointerException
      // instead of being reported later by build().
      if (pricingId == null) {
        throw new NullPointerException("Null pricingId");
      }
      this.pricingId = pricingId;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setPaySystemTag(PaySystemTag paySystemTag) {
      if (paySystemTag == null) {
        throw new NullPointerException("Null paySystemTag");
      }
      this.paySystemTag = paySystemTag;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setAmount(long amount) {
      // The argument is autoboxed, so after this call amount counts as set even when 0 is passed.
      this.amount = amount;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setCurrency(Currency currency) {
      if (currency == null) {
        throw new NullPointerException("Null currency");
      }
      this.currency = currency;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setAmountCeiled(long amountCeiled) {
      this.amountCeiled = amountCeiled;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setAmountWithoutPayCommission(long amountWithoutPayCommission) {
      this.amountWithoutPayCommission = amountWithoutPayCommission;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setAmountWithoutPayCommissionCeiled(long amountWithoutPayCommissionCeiled) {
      this.amountWithoutPayCommissionCeiled = amountWithoutPayCommissionCeiled;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant.Builder setPayCommissionAmount(long payCommissionAmount) {
      this.payCommissionAmount = payCommissionAmount;
      return this;
    }
    @Override
    public AviaAncillaryAvailabilityBean.PricingVariant build() {
      // Names every unset property instead of stopping at the first; with only pricingId,
      // paySystemTag and currency set it throws "Missing required properties: amount amountCeiled
      // amountWithoutPayCommission amountWithoutPayCommissionCeiled payCommissionAmount".
      String missing = "";
      if (this.pricingId == null) {
        missing += " pricingId";
      }
      if (this.paySystemTag == null) {
        missing += " paySystemTag";
      }
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.currency == null) {
        missing += " currency";
      }
      if (this.amountCeiled == null) {
        missing += " amountCeiled";
      }
      if (this.amountWithoutPayCommission == null) {
        missing += " amountWithoutPayCommission";
      }
      if (this.amountWithoutPayCommissionCeiled == null) {
        missing += " amountWithoutPayCommissionCeiled";
      }
      if (this.payCommissionAmount == null) {
        missing += " payCommissionAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each Long is unboxed into a long parameter; the checks above guarantee none is null, so
      // the unboxing cannot throw.
      return new AutoValue_AviaAncillaryAvailabilityBean_PricingVariant(
          this.pricingId,
          this.paySystemTag,
          this.amount,
          this.currency,
          this.amountCeiled,
          this.amountWithoutPayCommission,
          this.amountWithoutPayCommissionCeiled,
          this.payCommissionAmount);
    }
  }

}

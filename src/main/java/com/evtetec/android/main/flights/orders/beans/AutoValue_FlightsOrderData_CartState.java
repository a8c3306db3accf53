/*
 * Holds one immutable snapshot of a flights cart's state and builds it through a nested builder.
 * The builder collects sixteen properties. It rejects null at once for the four object properties
 * that must be present, and it tracks whether the primitive price was set in a bit flag. build()
 * checks all of these before calling the private constructor. Because only build() reaches that
 * constructor, status, createdDateTime, paymentMethod and paySystemTagRaw are never null in an
 * instance. So equals and hashCode use them directly, while the other eleven object properties go
 * through null-safe branches.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.core.common.utils.Currency;
import org.threeten.bp.LocalDateTime;

/**
 * Final, and created only through Builder.build below, so every instance has passed the builder's
 * checks.
 */
final class AutoValue_FlightsOrderData_CartState extends FlightsOrderData.CartState {

  private final FlightsOrderData.FlightsOrderStatus status;

  /**
   * Primitive, so an unset price cannot be told apart by null; the builder's set$0 bit records
   * whether it was given.
   */
  private final double price;

  private final LocalDateTime cancelDateTime;

  private final FlightsOrderData.CancelReason cancelReason;

  private final String paymentAccountId;

  private final String cartId;

  /**
   * Boxed Boolean, so it may be null as well as true or false, and equals and hashCode treat null
   * separately.
   */
  private final Boolean isMultiTicket;

  private final LocalDateTime timeLimit;

  private final LocalDateTime createdDateTime;

  private final String cartNumber;

  private final PaymentMethod paymentMethod;

  private final String invoiceNumber;

  private final Currency currency;

  /**
   * The raw pay system tag is required and never null, while the paySystemTag beside it may be
   * null.
   */
  private final String paySystemTagRaw;

  private final PaySystemTag paySystemTag;

  private final FlightsOrderData.ManualModeTag manualModeTag;

  /**
   * Stores the values as given with no checks of its own; its only caller, the builder, keeps the
   * null rules.
   */
  private AutoValue_FlightsOrderData_CartState(
      FlightsOrderData.FlightsOrderStatus status,
      double price,
      LocalDateTime cancelDateTime,
      FlightsOrderData.CancelReason cancelReason,
      String paymentAccountId,
      String cartId,
      Boolean isMultiTicket,
      LocalDateTime timeLimit,
      LocalDateTime createdDateTime,
      String cartNumber,
      PaymentMethod paymentMethod,
      String invoiceNumber,
      Currency currency,
      String paySystemTagRaw,
      PaySystemTag paySystemTag,
      FlightsOrderData.ManualModeTag manualModeTag) {
    this.status = status;
    this.price = price;
    this.cancelDateTime = cancelDateTime;
    this.cancelReason = cancelReason;
    this.paymentAccountId = paymentAccountId;
    this.cartId = cartId;
    this.isMultiTicket = isMultiTicket;
    this.timeLimit = timeLimit;
    this.createdDateTime = createdDateTime;
    this.cartNumber = cartNumber;
    this.paymentMethod = paymentMethod;
    this.invoiceNumber = invoiceNumber;
    this.currency = currency;
    this.paySystemTagRaw = paySystemTagRaw;
    this.paySystemTag = paySystemTag;
    this.manualModeTag = manualModeTag;
  }

  /**
   * Each accessor returns the stored field as is; the threetenbp LocalDateTime values are
   * immutable, so sharing them does not expose mutable state.
   */
  @Override
  public FlightsOrderData.FlightsOrderStatus status() {
    return status;
  }

  @Override
  public double price() {
    return price;
  }

  @Override
  public LocalDateTime cancelDateTime() {
    return cancelDateTime;
  }

  @Override
  public FlightsOrderData.CancelReason cancelReason() {
    return cancelReason;
  }

  @Override
  public String paymentAccountId() {
    return paymentAccountId;
  }

  @Override
  public String cartId() {
    return cartId;
  }

  @Override
  public Boolean isMultiTicket() {
    return isMultiTicket;
  }

  @Override
  public LocalDateTime timeLimit() {
    return timeLimit;
  }

  @Override
  public LocalDateTime createdDateTime() {
    return createdDateTime;
  }

  @Override
  public String cartNumber() {
    return cartNumber;
  }

  @Override
  public PaymentMethod paymentMethod() {
    return paymentMethod;
  }

  @Override
  public String invoiceNumber() {
    return invoiceNumber;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  @Override
  public String paySystemTagRaw() {
    return paySystemTagRaw;
  }

  @Override
  public PaySystemTag paySystemTag() {
    return paySystemTag;
  }

  @Override
  public FlightsOrderData.ManualModeTag manualModeTag() {
    return manualModeTag;
  }

  /**
   * Lists every property in declaration order; string concatenation turns a null property into the
   * text null.
   */
  @Override
  public String toString() {
    return "CartState{"
        + "status=" + status + ", "
        + "price=" + price + ", "
        + "cancelDateTime=" + cancelDateTime + ", "
        + "cancelReason=" + cancelReason + ", "
        + "paymentAccountId=" + paymentAccountId + ", "
        + "cartId=" + cartId + ", "
        + "isMultiTicket=" + isMultiTicket + ", "
        + "timeLimit=" + timeLimit + ", "
        + "createdDateTime=" + createdDateTime + ", "
        + "cartNumber=" + cartNumber + ", "
        + "paymentMethod=" + paymentMethod + ", "
        + "invoiceNumber=" + invoiceNumber + ", "
        + "currency=" + currency + ", "
        + "paySystemTagRaw=" + paySystemTagRaw + ", "
        + "paySystemTag=" + paySystemTag + ", "
        + "manualModeTag=" + manualModeTag
        + "}";
  }

  /**
   * Accepts any CartState implementation and reads it through its accessors, so equal values
   * compare equal whatever the concrete class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsOrderData.CartState) {
      FlightsOrderData.CartState that = (FlightsOrderData.CartState) o;
      // The four required object properties are compared without null checks. Price is compared by
      // its bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
      return this.status.equals(that.status())
          && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price())
          && (this.cancelDateTime == null ? that.cancelDateTime() == null : this.cancelDateTime.equals(that.cancelDateTime()))
          && (this.cancelReason == null ? that.cancelReason() == null : this.cancelReason.equals(that.cancelReason()))
          && (this.paymentAccountId == null ? that.paymentAccountId() == null : this.paymentAccountId.equals(that.paymentAccountId()))
          && (this.cartId == null ? that.cartId() == null : this.cartId.equals(that.cartId()))
          && (this.isMultiTicket == null ? that.isMultiTicket() == null : this.isMultiTicket.equals(that.isMultiTicket()))
          && (this.timeLimit == null ? that.timeLimit() == null : this.timeLimit.equals(that.timeLimit()))
          && this.createdDateTime.equals(that.createdDateTime())
          && (this.cartNumber == null ? that.cartNumber() == null : this.cartNumber.equals(that.cartNumber()))
          && this.paymentMethod.equals(that.paymentMethod())
          && (this.invoiceNumber == null ? that.invoiceNumber() == null : this.invoiceNumber.equals(that.invoiceNumber()))
          && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
          && this.paySystemTagRaw.equals(that.paySystemTagRaw())
          && (this.paySystemTag == null ? that.paySystemTag() == null : this.paySystemTag.equals(that.paySystemTag()))
          && (this.manualModeTag == null ? that.manualModeTag() == null : this.manualModeTag.equals(that.manualModeTag()));
    }
    return false;
  }

  /**
   * Folds the properties in the same order as equals: multiply by 1000003, then XOR the next
   * property's hash, using 0 for a null property. Starting from 1, the first step gives 1000003
   * before status is mixed in, and later int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // Folds the 64 price bits into 32 by XORing the high and low halves. For price 1.0 the bits
    // are 0x3FF0000000000000, which gives 0x3FF00000. For 0.0 the contribution is 0.
    h$ ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
    h$ *= 1000003;
    h$ ^= (cancelDateTime == null) ? 0 : cancelDateTime.hashCode();
    h$ *= 1000003;
    h$ ^= (cancelReason == null) ? 0 : cancelReason.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentAccountId == null) ? 0 : paymentAccountId.hashCode();
    h$ *= 1000003;
    h$ ^= (cartId == null) ? 0 : cartId.hashCode();
    h$ *= 1000003;
    h$ ^= (isMultiTicket == null) ? 0 : isMultiTicket.hashCode();
    h$ *= 1000003;
    h$ ^= (timeLimit == null) ? 0 : timeLimit.hashCode();
    h$ *= 1000003;
    h$ ^= createdDateTime.hashCode();
    h$ *= 1000003;
    h$ ^= (cartNumber == null) ? 0 : cartNumber.hashCode();
    h$ *= 1000003;
    h$ ^= paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (invoiceNumber == null) ? 0 : invoiceNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : currency.hashCode();
    h$ *= 1000003;
    h$ ^= paySystemTagRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (paySystemTag == null) ? 0 : paySystemTag.hashCode();
    h$ *= 1000003;
    h$ ^= (manualModeTag == null) ? 0 : manualModeTag.hashCode();
    return h$;
  }

  /**
   * Fixed serial version, so Java serialization of this class does not depend on a computed
   * default.
   */
  private static final long serialVersionUID = 2389246440004077722L;

  /**
   * Mutable builder; it can be set and built more than once, and each build copies the values
   * current at that moment.
   */
  static final class Builder extends FlightsOrderData.CartState.Builder {
    private FlightsOrderData.FlightsOrderStatus status;
    private double price;
    private LocalDateTime cancelDateTime;
    private FlightsOrderData.CancelReason cancelReason;
    private String paymentAccountId;
    private String cartId;
    private Boolean isMultiTicket;
    private LocalDateTime timeLimit;
    private LocalDateTime createdDateTime;
    private String cartNumber;
    private PaymentMethod paymentMethod;
    private String invoiceNumber;
    private Currency currency;
    private String paySystemTagRaw;
    private PaySystemTag paySystemTag;
    private FlightsOrderData.ManualModeTag manualModeTag;
    /**
     * Bit 1 marks that setPrice was called; it is the only bit used, so a complete builder has
     * set$0 equal to 1.
     */
    private byte set$0;
    /**
     * Package-private, so only code in this package can create a builder directly.
     */
    Builder() {
    }
    @Override
    public FlightsOrderData.CartState.Builder setStatus(FlightsOrderData.FlightsOrderStatus status) {
      // Rejects null in the setter, so the failure points at the caller that passed it rather than
      // surfacing later in build().
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setPrice(double price) {
      this.price = price;
      // Records that price was set, including when it is 0.0, which the default field value alone
      // could not show.
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setCancelDateTime(LocalDateTime cancelDateTime) {
      // Optional property: null is accepted, stored and kept as null in the built instance.
      this.cancelDateTime = cancelDateTime;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setCancelReason(FlightsOrderData.CancelReason cancelReason) {
      this.cancelReason = cancelReason;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setPaymentAccountId(String paymentAccountId) {
      this.paymentAccountId = paymentAccountId;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setCartId(String cartId) {
      this.cartId = cartId;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setIsMultiTicket(Boolean isMultiTicket) {
      this.isMultiTicket = isMultiTicket;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setTimeLimit(LocalDateTime timeLimit) {
      this.timeLimit = timeLimit;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setCreatedDateTime(LocalDateTime createdDateTime) {
      if (createdDateTime == null) {
        throw new NullPointerException("Null createdDateTime");
      }
      this.createdDateTime = createdDateTime;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setCartNumber(String cartNumber) {
      this.cartNumber = cartNumber;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setPaymentMethod(PaymentMethod paymentMethod) {
      if (paymentMethod == null) {
        throw new NullPointerException("Null paymentMethod");
      }
      this.paymentMethod = paymentMethod;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setInvoiceNumber(String invoiceNumber) {
      this.invoiceNumber = invoiceNumber;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setCurrency(Currency currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setPaySystemTagRaw(String paySystemTagRaw) {
      if (paySystemTagRaw == null) {
        throw new NullPointerException("Null paySystemTagRaw");
      }
      this.paySystemTagRaw = paySystemTagRaw;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setPaySystemTag(PaySystemTag paySystemTag) {
      this.paySystemTag = paySystemTag;
      return this;
    }
    @Override
    public FlightsOrderData.CartState.Builder setManualModeTag(FlightsOrderData.ManualModeTag manualModeTag) {
      this.manualModeTag = manualModeTag;
      return this;
    }
    @Override
    public FlightsOrderData.CartState build() {
      // Fails if price was never set or any of the four required object properties is missing.
      // Those can only still be null here if their setters were never called, since each setter
      // rejects null.
      if (set$0 != 1
          || this.status == null
          || this.createdDateTime == null
          || this.paymentMethod == null
          || this.paySystemTagRaw == null) {
        // Collects the names of unset properties, each preceded by a space. For example, with
        // every other property given, a skipped setPrice yields the message "Missing required
        // properties: price".
        StringBuilder missing = new StringBuilder();
        if (this.status == null) {
          missing.append(" status");
        }
        if ((set$0 & 1) == 0) {
          missing.append(" price");
        }
        if (this.cancelDateTime == null) {
          missing.append(" cancelDateTime");
        }
        if (this.cancelReason == null) {
          missing.append(" cancelReason");
        }
        if (this.paymentAccountId == null) {
          missing.append(" paymentAccountId");
        }
        if (this.cartId == null) {
          missing.append(" cartId");
        }
        if (this.isMultiTicket == null) {
          missing.append(" isMultiTicket");
        }
        if (this.timeLimit == null) {
          missing.append(" timeLimit");
        }
        if (this.createdDateTime == null) {
          missing.append(" createdDateTime");
        }
        if (this.cartNumber == null) {
          missing.append(" cartNumber");
        }
        if (this.paymentMethod == null) {
          missing.append(" paymentMethod");
        }
        if (this.invoiceNumber == null) {
          missing.append(" invoiceNumber");
        }
        if (this.currency == null) {
          missing.append(" currency");
        }
        if (this.paySystemTagRaw == null) {
          missing.append(" paySystemTagRaw");
        }
        if (this.paySystemTag == null) {
          missing.append(" paySystemTag");
        }
        if (this.manualModeTag == null) {
          missing.append(" manualModeTag");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All checks passed, so the constructor receives the builder's current values in declaration
      // order.
      return new AutoValue_FlightsOrderData_CartState(
          this.status,
          this.price,
          this.cancelDateTime,
          this.cancelReason,
          this.paymentAccountId,
          this.cartId,
          this.isMultiTicket,
          this.timeLimit,
          this.createdDateTime,
          this.cartNumber,
          this.paymentMethod,
          this.invoiceNumber,
          this.currency,
          this.paySystemTagRaw,
          this.paySystemTag,
          this.manualModeTag);
    }
  }

}

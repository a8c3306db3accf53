/*
 * Holds immutable analytics data for one flights transaction and builds it through a nested
 * builder. The builder rejects null for transactionId, paymentMethod and transactionStatus in
 * their setters, and it tracks the two primitive revenue values in bit flags. build() verifies all
 * of these before calling the private constructor. Only discountId may be null in an instance, so
 * equals and hashCode treat it null-safely and use the other fields directly.
 */
package com.evtetec.android.main.flights.orders.beans;


final class AutoValue_FlightsOrderData_FlightsAnalyticData extends FlightsOrderData.FlightsAnalyticData {

  private final String transactionId;

  private final double transactionRevenue;

  /**
   * Stored independently of transactionRevenue; nothing here derives one from the other, so
   * callers must set both.
   */
  private final int transactionRevenueNumeric;

  private final String paymentMethod;

  /**
   * The only property that may be null; the builder's setter accepts null without complaint.
   */
  private final String discountId;

  private final String transactionStatus;

  private AutoValue_FlightsOrderData_FlightsAnalyticData(
      String transactionId,
      double transactionRevenue,
      int transactionRevenueNumeric,
      String paymentMethod,
      String discountId,
      String transactionStatus) {
    this.transactionId = transactionId;
    this.transactionRevenue = transactionRevenue;
    this.transactionRevenueNumeric = transactionRevenueNumeric;
    this.paymentMethod = paymentMethod;
    this.discountId = discountId;
    this.transactionStatus = transactionStatus;
  }

  @Override
  public String transactionId() {
    return transactionId;
  }

  @Override
  public double transactionRevenue() {
    return transactionRevenue;
  }

  @Override
  public int transactionRevenueNumeric() {
    return transactionRevenueNumeric;
  }

  @Override
  public String paymentMethod() {
    return paymentMethod;
  }

  @Override
  public String discountId() {
    return discountId;
  }

  @Override
  public String transactionStatus() {
    return transactionStatus;
  }

  @Override
  public String toString() {
    return "FlightsAnalyticData{"
        + "transactionId=" + transactionId + ", "
        + "transactionRevenue=" + transactionRevenue + ", "
        + "transactionRevenueNumeric=" + transactionRevenueNumeric + ", "
        + "paymentMethod=" + paymentMethod + ", "
        + "discountId=" + discountId + ", "
        + "transactionStatus=" + transactionStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any FlightsAnalyticData implementation by its accessor values, not only this class.
    if (o instanceof FlightsOrderData.FlightsAnalyticData) {
      FlightsOrderData.FlightsAnalyticData that = (FlightsOrderData.FlightsAnalyticData) o;
      // Revenue is compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0. The
      // integer revenue is compared with ==, discountId null-safely, and the rest directly,
      // because build guarantees they are non-null.
      return this.transactionId.equals(that.transactionId())
          && Double.doubleToLongBits(this.transactionRevenue) == Double.doubleToLongBits(that.transactionRevenue())
          && this.transactionRevenueNumeric == that.transactionRevenueNumeric()
          && this.paymentMethod.equals(that.paymentMethod())
          && (this.discountId == null ? that.discountId() == null : this.discountId.equals(that.discountId()))
          && this.transactionStatus.equals(that.transactionStatus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= transactionId.hashCode();
    h$ *= 1000003;
    // Folds the 64 revenue bits into 32 by XORing the high and low halves, matching the
    // bit-pattern comparison in equals.
    h$ ^= (int) ((Double.doubleToLongBits(transactionRevenue) >>> 32) ^ Double.doubleToLongBits(transactionRevenue));
    h$ *= 1000003;
    // An int property is XORed in as its own value, so a transactionRevenueNumeric of 5 flips the
    // lowest bits by 5.
    h$ ^= transactionRevenueNumeric;
    h$ *= 1000003;
    h$ ^= paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (discountId == null) ? 0 : discountId.hashCode();
    h$ *= 1000003;
    h$ ^= transactionStatus.hashCode();
    return h$;
  }

  private static final long serialVersionUID = 6617528843215539605L;

  static final class Builder extends FlightsOrderData.FlightsAnalyticData.Builder {
    private String transactionId;
    private double transactionRevenue;
    private int transactionRevenueNumeric;
    private String paymentMethod;
    private String discountId;
    private String transactionStatus;
    /**
     * Bit 1 marks transactionRevenue as set and bit 2 marks transactionRevenueNumeric, so a
     * builder with both set holds 3.
     */
    private byte set$0;
    Builder() {
    }
    @Override
    public FlightsOrderData.FlightsAnalyticData.Builder setTransactionId(String transactionId) {
      // Null fails here at the setter, so build() never sees a null transactionId once this setter
      // has been called.
      if (transactionId == null) {
        throw new NullPointerException("Null transactionId");
      }
      this.transactionId = transactionId;
      return this;
    }
    @Override
    public FlightsOrderData.FlightsAnalyticData.Builder setTransactionRevenue(double transactionRevenue) {
      this.transactionRevenue = transactionRevenue;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public FlightsOrderData.FlightsAnalyticData.Builder setTransactionRevenueNumeric(int transactionRevenueNumeric) {
      this.transactionRevenueNumeric = transactionRevenueNumeric;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public FlightsOrderData.FlightsAnalyticData.Builder setPaymentMethod(String paymentMethod) {
      if (paymentMethod == null) {
        throw new NullPointerException("Null paymentMethod");
      }
      this.paymentMethod = paymentMethod;
      return this;
    }
    @Override
    public FlightsOrderData.FlightsAnalyticData.Builder setDiscountId(String discountId) {
      this.discountId = discountId;
      return this;
    }
    @Override
    public FlightsOrderData.FlightsAnalyticData.Builder setTransactionStatus(String transactionStatus) {
      if (transactionStatus == null) {
        throw new NullPointerException("Null transactionStatus");
      }
      this.transactionStatus = transactionStatus;
      return this;
    }
    @Override
    public FlightsOrderData.FlightsAnalyticData build() {
      // Requires set$0 to be exactly 3. With only setTransactionRevenue called it is 1, so build
      // fails and the message names transactionRevenueNumeric.
      if (set$0 != 3
          || this.transactionId == null
          || this.paymentMethod == null
          || this.transactionStatus == null) {
        StringBuilder missing = new StringBuilder();
        if (this.transactionId == null) {
          missing.append(" transactionId");
        }
        // Tests each bit on its own, so the message names exactly the primitive values whose
        // setters were skipped.
        if ((set$0 & 1) == 0) {
          missing.append(" transactionRevenue");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" transactionRevenueNumeric");
        }
        if (this.paymentMethod == null) {
          missing.append(" paymentMethod");
        }
        if (this.discountId == null) {
          missing.append(" discountId");
        }
        if (this.transactionStatus == null) {
          missing.append(" transactionStatus");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All checks passed, so the constructor receives the builder's current values in declaration
      // order.
      return new AutoValue_FlightsOrderData_FlightsAnalyticData(
          this.transactionId,
          this.transactionRevenue,
          this.transactionRevenueNumeric,
          this.paymentMethod,
          this.discountId,
          this.transactionStatus);
    }
  }

}

/*
 * Holds an immutable baggage allowance made of a kind, a weight, an optional weight unit and a
 * quantity. Instances are created only through the nested Builder. build requires the kind, weight
 * and quantity, while the unit may stay null and is compared and hashed null-safely.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

final class AutoValue_FlightsBaggageData extends FlightsBaggageData {

  private static final long serialVersionUID = 5573567411278088346L;

  private final FlightsBaggageData.QuantityAndWeightType type;

  private final int weight;

  private final FlightsBaggageData.WeightMeasureUnit weightType;

  private final int quantity;

  /**
   * Performs no null checks itself; build has already rejected a missing type.
   */
  private AutoValue_FlightsBaggageData(FlightsBaggageData.QuantityAndWeightType type, int weight, FlightsBaggageData.WeightMeasureUnit weightType, int quantity) {
    this.type = type;
    this.weight = weight;
    this.weightType = weightType;
    this.quantity = quantity;
  }

  @Override
  public FlightsBaggageData.QuantityAndWeightType type() {
    return type;
  }

  @Override
  public int weight() {
    return weight;
  }

  @Override
  public FlightsBaggageData.WeightMeasureUnit weightType() {
    return weightType;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "FlightsBaggageData{"
        + "type=" + type + ", "
        + "weight=" + weight + ", "
        + "weightType=" + weightType + ", "
        + "quantity=" + quantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FlightsBaggageData. weightType uses a null-aware check because it is the only
    // optional property.
    if (o instanceof FlightsBaggageData) {
      FlightsBaggageData that = (FlightsBaggageData) o;
      return (this.type.equals(that.type()))
           && (this.weight == that.weight())
           && ((this.weightType == null) ? (that.weightType() == null) : this.weightType.equals(that.weightType()))
           && (this.quantity == that.quantity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each property with XOR. A null weightType adds 0,
    // and ints are XORed in directly.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.weight;
    h *= 1000003;
    h ^= (weightType == null) ? 0 : this.weightType.hashCode();
    h *= 1000003;
    h ^= this.quantity;
    return h;
  }

  static final class Builder extends FlightsBaggageData.Builder {
    private FlightsBaggageData.QuantityAndWeightType type;
    /**
     * Weight and quantity are boxed so that null means never set. A value of 0 still counts as
     * set.
     */
    private Integer weight;
    private FlightsBaggageData.WeightMeasureUnit weightType;
    private Integer quantity;
    Builder() {
    }
    @Override
    public FlightsBaggageData.Builder setType(FlightsBaggageData.QuantityAndWeightType type) {
      // Rejects null immediately, so a missing kind is caught here rather than in equals or
      // hashCode.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public FlightsBaggageData.Builder setWeight(int weight) {
      this.weight = weight;
      return this;
    }
    @Override
    public FlightsBaggageData.Builder setWeightType(FlightsBaggageData.WeightMeasureUnit weightType) {
      // No null check, because the unit is optional.
      this.weightType = weightType;
      return this;
    }
    @Override
    public FlightsBaggageData.Builder setQuantity(int quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public FlightsBaggageData build() {
      // The unit is not part of this check. For example, a builder with only the type set fails
      // with "Missing required properties: weight quantity".
      if (this.type == null
          || this.weight == null
          || this.quantity == null) {
        StringBuilder missing = new StringBuilder();
        if (this.type == null) {
          missing.append(" type");
        }
        if (this.weight == null) {
          missing.append(" weight");
        }
        if (this.quantity == null) {
          missing.append(" quantity");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsBaggageData(
          this.type,
          this.weight,
          this.weightType,
          this.quantity);
    }
  }

}

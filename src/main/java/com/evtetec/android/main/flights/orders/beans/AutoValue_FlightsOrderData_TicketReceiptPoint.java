/*
 * Immutable value object for one end of a ticket receipt, holding a city name, an airport name, an
 * airport code and a terminal, any of which may be null. Instances come only from the nested
 * Builder, whose build() passes its four fields to the private constructor. equals and hashCode
 * use the same four fields, so equal points always hash equally.
 */
package com.evtetec.android.main.flights.orders.beans;

final class AutoValue_FlightsOrderData_TicketReceiptPoint extends FlightsOrderData.TicketReceiptPoint {

  /**
   * Fixed serialization id; changing it stops instances serialized under the old id from
   * deserializing.
   */
  private static final long serialVersionUID = -9092544531933814144L;

  private final String cityName;

  private final String airportName;

  private final String airportCode;

  private final String terminal;

  /**
   * Private and without checks, so each field keeps whatever the Builder held, including null.
   */
  private AutoValue_FlightsOrderData_TicketReceiptPoint(
      String cityName,
      String airportName,
      String airportCode,
      String terminal) {
    this.cityName = cityName;
    this.airportName = airportName;
    this.airportCode = airportCode;
    this.terminal = terminal;
  }

  @Override
  public String cityName() {
    return cityName;
  }

  @Override
  public String airportName() {
    return airportName;
  }

  @Override
  public String airportCode() {
    return airportCode;
  }

  @Override
  public String terminal() {
    return terminal;
  }

  /**
   * Null fields print as the text "null", e.g. "TicketReceiptPoint{cityName=null, ...}".
   */
  @Override
  public String toString() {
    return "TicketReceiptPoint{"
        + "cityName=" + cityName
        + ", airportName=" + airportName
        + ", airportCode=" + airportCode
        + ", terminal=" + terminal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract type and reads the other side through its accessors, so any
    // implementation with the same four values is equal.
    if (o instanceof FlightsOrderData.TicketReceiptPoint) {
      FlightsOrderData.TicketReceiptPoint that = (FlightsOrderData.TicketReceiptPoint) o;
      // Each field is compared null-safely: two nulls match, while null against a value does not.
      return ((this.cityName == null) ? (that.cityName() == null) : this.cityName.equals(that.cityName()))
           && ((this.airportName == null) ? (that.airportName() == null) : this.airportName.equals(that.airportName()))
           && ((this.airportCode == null) ? (that.airportCode() == null) : this.airportCode.equals(that.airportCode()))
           && ((this.terminal == null) ? (that.terminal() == null) : this.terminal.equals(that.terminal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The seed of 1 is multiplied by 1000003 before each field's hash is XORed in, with null
    // adding 0; overflow wraps silently. For an all-null point the first step gives 1000003, and
    // field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (cityName == null) ? 0 : this.cityName.hashCode();
    h *= 1000003;
    h ^= (airportName == null) ? 0 : this.airportName.hashCode();
    h *= 1000003;
    h ^= (airportCode == null) ? 0 : this.airportCode.hashCode();
    h *= 1000003;
    h ^= (terminal == null) ? 0 : this.terminal.hashCode();
    return h;
  }

  /**
   * Every field starts null and nothing is required, so build() with no setters called yields an
   * all-null point.
   */
  static final class Builder extends FlightsOrderData.TicketReceiptPoint.Builder {
    private String cityName;
    private String airportName;
    private String airportCode;
    private String terminal;
    Builder() {
    }
    @Override
    public FlightsOrderData.TicketReceiptPoint.Builder setCityName(String cityName) {
      this.cityName = cityName;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptPoint.Builder setAirportName(String airportName) {
      this.airportName = airportName;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptPoint.Builder setAirportCode(String airportCode) {
      this.airportCode = airportCode;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceiptPoint.Builder setTerminal(String terminal) {
      this.terminal = terminal;
      return this;
    }
    /**
     * The builder stays usable after build(), so later setter calls affect only points built
     * afterwards.
     */
    @Override
    public FlightsOrderData.TicketReceiptPoint build() {
      return new AutoValue_FlightsOrderData_TicketReceiptPoint(
          this.cityName,
          this.airportName,
          this.airportCode,
          this.terminal);
    }
  }

}

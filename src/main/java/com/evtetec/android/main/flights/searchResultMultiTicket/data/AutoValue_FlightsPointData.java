/*
 * Holds an immutable flight location made of three CodeNameData values for airport, city and
 * country, built through the nested Builder. All three are required: each setter rejects null and
 * build lists any that were never set. Because of that guarantee, equals and hashCode use the
 * values without null checks.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.flights.beans.CodeNameData;

final class AutoValue_FlightsPointData extends FlightsPointData {

  private static final long serialVersionUID = 5001956557446644886L;

  private final CodeNameData airport;

  private final CodeNameData city;

  private final CodeNameData country;

  /**
   * Does no checks itself; the builder has already ensured that none of the three values is null.
   */
  private AutoValue_FlightsPointData(CodeNameData airport, CodeNameData city, CodeNameData country) {
    this.airport = airport;
    this.city = city;
    this.country = country;
  }

  @Override
  public CodeNameData airport() {
    return airport;
  }

  @Override
  public CodeNameData city() {
    return city;
  }

  @Override
  public CodeNameData country() {
    return country;
  }

  @Override
  public String toString() {
    return "FlightsPointData{"
        + "airport=" + airport + ", "
        + "city=" + city + ", "
        + "country=" + country
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FlightsPointData and compares all three parts in order, stopping at the first
    // mismatch.
    if (o instanceof FlightsPointData) {
      FlightsPointData that = (FlightsPointData) o;
      return (this.airport.equals(that.airport()))
           && (this.city.equals(that.city()))
           && (this.country.equals(that.country()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XORing in each part's hash. Swapping the airport and city
    // values therefore usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.airport.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    return h;
  }

  static final class Builder extends FlightsPointData.Builder {
    private CodeNameData airport;
    private CodeNameData city;
    private CodeNameData country;
    /**
     * All three fields start null, and build treats null as unset.
     */
    Builder() {
    }
    @Override
    public FlightsPointData.Builder setAirport(CodeNameData airport) {
      // Fails immediately on null, naming the property in the exception message.
      if (airport == null) {
        throw new NullPointerException("Null airport");
      }
      this.airport = airport;
      return this;
    }
    @Override
    public FlightsPointData.Builder setCity(CodeNameData city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }
    @Override
    public FlightsPointData.Builder setCountry(CodeNameData country) {
      if (country == null) {
        throw new NullPointerException("Null country");
      }
      this.country = country;
      return this;
    }
    @Override
    public FlightsPointData build() {
      // Reports every unset part together. For example, a builder with only the airport set fails
      // with "Missing required properties: city country".
      if (this.airport == null
          || this.city == null
          || this.country == null) {
        StringBuilder missing = new StringBuilder();
        if (this.airport == null) {
          missing.append(" airport");
        }
        if (this.city == null) {
          missing.append(" city");
        }
        if (this.country == null) {
          missing.append(" country");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsPointData(
          this.airport,
          this.city,
          this.country);
    }
  }

}

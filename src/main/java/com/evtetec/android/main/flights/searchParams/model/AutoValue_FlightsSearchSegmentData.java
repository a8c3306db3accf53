/*
 * Holds one immutable flight-search segment and the builder that creates and copies it. A segment
 * has an id, a mutable update flag, optional departure and arrival airports and an optional date.
 * Values are made only through Builder.build, which requires id and isUpdated. toBuilder starts a
 * builder from an existing segment, so a caller can change one field and build a new segment.
 * Equality and hashing cover all five fields, and the three optional ones are compared
 * null-safely.
 */
package com.evtetec.android.main.flights.searchParams.model;

import com.evtetec.android.main.flights.beans.SearchAirportBean;
import org.threeten.bp.LocalDate;

final class AutoValue_FlightsSearchSegmentData extends FlightsSearchSegmentData {

  private final String id;

  /**
   * Held by reference, and MarkerClass is mutable, so flipping its flag changes this otherwise
   * immutable segment. Every copy made through toBuilder shares the same flag object.
   */
  private final MarkerClass isUpdated;

  private final SearchAirportBean departureAirport;

  private final SearchAirportBean arrivalAirport;

  private final LocalDate date;

  private AutoValue_FlightsSearchSegmentData(
      String id,
      MarkerClass isUpdated,
      SearchAirportBean departureAirport,
      SearchAirportBean arrivalAirport,
      LocalDate date) {
    this.id = id;
    this.isUpdated = isUpdated;
    this.departureAirport = departureAirport;
    this.arrivalAirport = arrivalAirport;
    this.date = date;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public MarkerClass isUpdated() {
    return isUpdated;
  }

  @Override
  public SearchAirportBean departureAirport() {
    return departureAirport;
  }

  @Override
  public SearchAirportBean arrivalAirport() {
    return arrivalAirport;
  }

  @Override
  public LocalDate date() {
    return date;
  }

  @Override
  public String toString() {
    return "FlightsSearchSegmentData{"
        + "id=" + id + ", "
        + "isUpdated=" + isUpdated + ", "
        + "departureAirport=" + departureAirport + ", "
        + "arrivalAirport=" + arrivalAirport + ", "
        + "date=" + date
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightsSearchSegmentData) {
      FlightsSearchSegmentData that = (FlightsSearchSegmentData) o;
      // MarkerClass does not override equals, so the flag is compared by identity. Two segments
      // with the same id, airports and date but separately created MarkerClass objects are
      // unequal, even when both flags are false.
      return this.id.equals(that.id())
          && this.isUpdated.equals(that.isUpdated())
          && ((this.departureAirport == null) ? (that.departureAirport() == null) : this.departureAirport.equals(that.departureAirport()))
          && ((this.arrivalAirport == null) ? (that.arrivalAirport() == null) : this.arrivalAirport.equals(that.arrivalAirport()))
          && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // MarkerClass also keeps the identity hash, which stays consistent with the identity
    // comparison in equals.
    h$ ^= isUpdated.hashCode();
    h$ *= 1000003;
    h$ ^= (departureAirport == null) ? 0 : departureAirport.hashCode();
    h$ *= 1000003;
    h$ ^= (arrivalAirport == null) ? 0 : arrivalAirport.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : date.hashCode();
    return h$;
  }

  private static final long serialVersionUID = 9082326320239221084L;

  @Override
  FlightsSearchSegmentData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends FlightsSearchSegmentData.Builder {
    private String id;
    private MarkerClass isUpdated;
    private SearchAirportBean departureAirport;
    private SearchAirportBean arrivalAirport;
    private LocalDate date;
    Builder() {
    }
    /**
     * Copies references, not contents, so the new builder and the source segment share the same
     * airport beans, date and MarkerClass.
     */
    private Builder(FlightsSearchSegmentData source) {
      this.id = source.id();
      this.isUpdated = source.isUpdated();
      this.departureAirport = source.departureAirport();
      this.arrivalAirport = source.arrivalAirport();
      this.date = source.date();
    }
    @Override
    public FlightsSearchSegmentData.Builder setId(String id) {
      // Required fields reject null here at the setter, so a bad argument fails at the call site
      // rather than later in build.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FlightsSearchSegmentData.Builder setIsUpdated(MarkerClass isUpdated) {
      if (isUpdated == null) {
        throw new NullPointerException("Null isUpdated");
      }
      this.isUpdated = isUpdated;
      return this;
    }
    @Override
    public FlightsSearchSegmentData.Builder setDepartureAirport(SearchAirportBean departureAirport) {
      this.departureAirport = departureAirport;
      return this;
    }
    @Override
    public FlightsSearchSegmentData.Builder setArrivalAirport(SearchAirportBean arrivalAirport) {
      this.arrivalAirport = arrivalAirport;
      return this;
    }
    @Override
    public FlightsSearchSegmentData.Builder setDate(LocalDate date) {
      this.date = date;
      return this;
    }
    @Override
    public FlightsSearchSegmentData build() {
      // Only the two required fields are checked; the airports and date may stay null. For
      // example, new Builder().setId("a").build() throws IllegalStateException with the message
      // "Missing required properties: isUpdated".
      if (this.id == null
          || this.isUpdated == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.isUpdated == null) {
          missing.append(" isUpdated");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FlightsSearchSegmentData(
          this.id,
          this.isUpdated,
          this.departureAirport,
          this.arrivalAirport,
          this.date);
    }
  }

}

/*
 * Holds one immutable trip record and creates it through the nested Builder. The record covers
 * departure and arrival city, airport and country values with their names, the air company and its
 * name, the flight number, the trip id, and the arrival and departure dates. All sixteen fields
 * are required: each setter throws NullPointerException on null, and build() throws
 * IllegalStateException naming every field never set, so a built instance has no null fields.
 * equals and hashCode depend on that and call methods on each field without null checks, walking
 * the fields in the same order as toString. AutoValue_OnlineCheckInData keeps a list of
 * OnlineCheckInTripData in its trips field.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import org.threeten.bp.LocalDate;

/**
 * Instances come only from Builder.build(), because the constructor is private and build() is the
 * only place that calls it.
 */
final class AutoValue_OnlineCheckInTripData extends OnlineCheckInTripData {

  /**
   * Like every field below it, this is final and non-null in any built instance, so accessors
   * never return null.
   */
  private final String arrivalCity;

  private final String arrivalCityName;

  private final String arrivalAirport;

  private final String arrivalCountry;

  private final String arrivalCountryName;

  private final String departureCity;

  private final String departureCityName;

  private final String departureAirport;

  private final String departureCountry;

  private final String departureCountryName;

  private final String airCompany;

  private final String airCompanyName;

  private final String flightNumber;

  private final String tripId;

  /**
   * Plain calendar dates with no time of day or zone, so equals treats two trips on the same day
   * as having equal dates.
   */
  private final LocalDate arrivalDate;

  private final LocalDate departureDate;

  private static final long serialVersionUID = 2458122860848205601L;

  /**
   * Copies the arguments into fields without checking them, since build() has already verified
   * that all sixteen are non-null.
   */
  private AutoValue_OnlineCheckInTripData(
      String arrivalCity,
      String arrivalCityName,
      String arrivalAirport,
      String arrivalCountry,
      String arrivalCountryName,
      String departureCity,
      String departureCityName,
      String departureAirport,
      String departureCountry,
      String departureCountryName,
      String airCompany,
      String airCompanyName,
      String flightNumber,
      String tripId,
      LocalDate arrivalDate,
      LocalDate departureDate) {
    this.arrivalCity = arrivalCity;
    this.arrivalCityName = arrivalCityName;
    this.arrivalAirport = arrivalAirport;
    this.arrivalCountry = arrivalCountry;
    this.arrivalCountryName = arrivalCountryName;
    this.departureCity = departureCity;
    this.departureCityName = departureCityName;
    this.departureAirport = departureAirport;
    this.departureCountry = departureCountry;
    this.departureCountryName = departureCountryName;
    this.airCompany = airCompany;
    this.airCompanyName = airCompanyName;
    this.flightNumber = flightNumber;
    this.tripId = tripId;
    this.arrivalDate = arrivalDate;
    this.departureDate = departureDate;
  }

  /**
   * Like every accessor in this class, it returns the stored reference unchanged; Strings and
   * LocalDates cannot be modified by the caller.
   */
  @Override
  public String arrivalCity() {
    return arrivalCity;
  }

  @Override
  public String arrivalCityName() {
    return arrivalCityName;
  }

  @Override
  public String arrivalAirport() {
    return arrivalAirport;
  }

  @Override
  public String arrivalCountry() {
    return arrivalCountry;
  }

  @Override
  public String arrivalCountryName() {
    return arrivalCountryName;
  }

  @Override
  public String departureCity() {
    return departureCity;
  }

  @Override
  public String departureCityName() {
    return departureCityName;
  }

  @Override
  public String departureAirport() {
    return departureAirport;
  }

  @Override
  public String departureCountry() {
    return departureCountry;
  }

  @Override
  public String departureCountryName() {
    return departureCountryName;
  }

  @Override
  public String airCompany() {
    return airCompany;
  }

  @Override
  public String airCompanyName() {
    return airCompanyName;
  }

  @Override
  public String flightNumber() {
    return flightNumber;
  }

  @Override
  public String tripId() {
    return tripId;
  }

  @Override
  public LocalDate arrivalDate() {
    return arrivalDate;
  }

  @Override
  public LocalDate departureDate() {
    return departureDate;
  }

  /**
   * Lists every field in declaration order as name=value pairs inside braces. The prefix uses the
   * abstract type's name rather than this class's name.
   */
  @Override
  public String toString() {
    return "OnlineCheckInTripData{"
        + "arrivalCity=" + arrivalCity + ", "
        + "arrivalCityName=" + arrivalCityName + ", "
        + "arrivalAirport=" + arrivalAirport + ", "
        + "arrivalCountry=" + arrivalCountry + ", "
        + "arrivalCountryName=" + arrivalCountryName + ", "
        + "departureCity=" + departureCity + ", "
        + "departureCityName=" + departureCityName + ", "
        + "departureAirport=" + departureAirport + ", "
        + "departureCountry=" + departureCountry + ", "
        + "departureCountryName=" + departureCountryName + ", "
        + "airCompany=" + airCompany + ", "
        + "airCompanyName=" + airCompanyName + ", "
        + "flightNumber=" + flightNumber + ", "
        + "tripId=" + tripId + ", "
        + "arrivalDate=" + arrivalDate + ", "
        + "departureDate=" + departureDate
        + "}";
  }

  /**
   * The identity check returns early for the same object. Otherwise any OnlineCheckInTripData is
   * accepted and compared through its accessors, and anything else, including null, gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OnlineCheckInTripData) {
      OnlineCheckInTripData that = (OnlineCheckInTripData) o;
      // Each comparison calls equals directly on this side, which is valid only because build()
      // allows no null field. The chain stops at the first mismatch, so a different arrivalCity
      // ends the comparison before any other field is read.
      return (this.arrivalCity.equals(that.arrivalCity()))
           && (this.arrivalCityName.equals(that.arrivalCityName()))
           && (this.arrivalAirport.equals(that.arrivalAirport()))
           && (this.arrivalCountry.equals(that.arrivalCountry()))
           && (this.arrivalCountryName.equals(that.arrivalCountryName()))
           && (this.departureCity.equals(that.departureCity()))
           && (this.departureCityName.equals(that.departureCityName()))
           && (this.departureAirport.equals(that.departureAirport()))
           && (this.departureCountry.equals(that.departureCountry()))
           && (this.departureCountryName.equals(that.departureCountryName()))
           && (this.airCompany.equals(that.airCompany()))
           && (this.airCompanyName.equals(that.airCompanyName()))
           && (this.flightNumber.equals(that.flightNumber()))
           && (this.tripId.equals(that.tripId()))
           && (this.arrivalDate.equals(that.arrivalDate()))
           && (this.departureDate.equals(that.departureDate()));
    }
    return false;
  }

  /**
   * Gives equal objects equal hashes by mixing the same fields that equals compares, in a fixed
   * order.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    // The pattern repeats for all sixteen fields: multiply the running value by 1000003, then XOR
    // in the next field's hash. Starting from 1, the first multiply gives 1000003 before
    // arrivalCity's hash is mixed in. The int multiply can overflow, and it simply wraps around.
    h$ *= 1000003;
    h$ ^= this.arrivalCity.hashCode();
    h$ *= 1000003;
    h$ ^= this.arrivalCityName.hashCode();
    h$ *= 1000003;
    h$ ^= this.arrivalAirport.hashCode();
    h$ *= 1000003;
    h$ ^= this.arrivalCountry.hashCode();
    h$ *= 1000003;
    h$ ^= this.arrivalCountryName.hashCode();
    h$ *= 1000003;
    h$ ^= this.departureCity.hashCode();
    h$ *= 1000003;
    h$ ^= this.departureCityName.hashCode();
    h$ *= 1000003;
    h$ ^= this.departureAirport.hashCode();
    h$ *= 1000003;
    h$ ^= this.departureCountry.hashCode();
    h$ *= 1000003;
    h$ ^= this.departureCountryName.hashCode();
    h$ *= 1000003;
    h$ ^= this.airCompany.hashCode();
    h$ *= 1000003;
    h$ ^= this.airCompanyName.hashCode();
    h$ *= 1000003;
    h$ ^= this.flightNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.tripId.hashCode();
    h$ *= 1000003;
    // No null fallback is needed for either date, because both setters reject null and build()
    // requires both.
    h$ ^= this.arrivalDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.departureDate.hashCode();
    return h$;
  }

  /**
   * Collects values through chained setters, each of which returns this. Fields stay null until
   * set, and null is how build() detects a field that was never supplied.
   */
  static final class Builder extends OnlineCheckInTripData.Builder {
    private String arrivalCity;
    private String arrivalCityName;
    private String arrivalAirport;
    private String arrivalCountry;
    private String arrivalCountryName;
    private String departureCity;
    private String departureCityName;
    private String departureAirport;
    private String departureCountry;
    private String departureCountryName;
    private String airCompany;
    private String airCompanyName;
    private String flightNumber;
    private String tripId;
    private LocalDate arrivalDate;
    private LocalDate departureDate;
    /**
     * Package-private, so code outside this package cannot create this Builder directly.
     */
    Builder() {
    }
    /**
     * Rejects null at once with a message naming the property, so the error points at the bad call
     * rather than at a later build().
     */
    @Override
    public OnlineCheckInTripData.Builder setArrivalCity(String arrivalCity) {
      if (arrivalCity == null) {
        throw new NullPointerException("Null arrivalCity");
      }
      this.arrivalCity = arrivalCity;
      return this;
    }
    /**
     * Neither this setter nor build() checks the text itself, so an empty string is accepted and
     * stored like any other value.
     */
    @Override
    public OnlineCheckInTripData.Builder setArrivalCityName(String arrivalCityName) {
      if (arrivalCityName == null) {
        throw new NullPointerException("Null arrivalCityName");
      }
      this.arrivalCityName = arrivalCityName;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setArrivalAirport(String arrivalAirport) {
      if (arrivalAirport == null) {
        throw new NullPointerException("Null arrivalAirport");
      }
      this.arrivalAirport = arrivalAirport;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setArrivalCountry(String arrivalCountry) {
      if (arrivalCountry == null) {
        throw new NullPointerException("Null arrivalCountry");
      }
      this.arrivalCountry = arrivalCountry;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setArrivalCountryName(String arrivalCountryName) {
      if (arrivalCountryName == null) {
        throw new NullPointerException("Null arrivalCountryName");
      }
      this.arrivalCountryName = arrivalCountryName;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setDepartureCity(String departureCity) {
      if (departureCity == null) {
        throw new NullPointerException("Null departureCity");
      }
      this.departureCity = departureCity;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setDepartureCityName(String departureCityName) {
      if (departureCityName == null) {
        throw new NullPointerException("Null departureCityName");
      }
      this.departureCityName = departureCityName;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setDepartureAirport(String departureAirport) {
      if (departureAirport == null) {
        throw new NullPointerException("Null departureAirport");
      }
      this.departureAirport = departureAirport;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setDepartureCountry(String departureCountry) {
      if (departureCountry == null) {
        throw new NullPointerException("Null departureCountry");
      }
      this.departureCountry = departureCountry;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setDepartureCountryName(String departureCountryName) {
      if (departureCountryName == null) {
        throw new NullPointerException("Null departureCountryName");
      }
      this.departureCountryName = departureCountryName;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setAirCompany(String airCompany) {
      if (airCompany == null) {
        throw new NullPointerException("Null airCompany");
      }
      this.airCompany = airCompany;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setAirCompanyName(String airCompanyName) {
      if (airCompanyName == null) {
        throw new NullPointerException("Null airCompanyName");
      }
      this.airCompanyName = airCompanyName;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setFlightNumber(String flightNumber) {
      if (flightNumber == null) {
        throw new NullPointerException("Null flightNumber");
      }
      this.flightNumber = flightNumber;
      return this;
    }
    /**
     * Required like the others. Setting it again before build() simply replaces the earlier value,
     * because none of the setters keep history.
     */
    @Override
    public OnlineCheckInTripData.Builder setTripId(String tripId) {
      if (tripId == null) {
        throw new NullPointerException("Null tripId");
      }
      this.tripId = tripId;
      return this;
    }
    /**
     * Rejects null. Setters accept values in any order and check no relation between fields, so
     * build() never compares this date with departureDate.
     */
    @Override
    public OnlineCheckInTripData.Builder setArrivalDate(LocalDate arrivalDate) {
      if (arrivalDate == null) {
        throw new NullPointerException("Null arrivalDate");
      }
      this.arrivalDate = arrivalDate;
      return this;
    }
    @Override
    public OnlineCheckInTripData.Builder setDepartureDate(LocalDate departureDate) {
      if (departureDate == null) {
        throw new NullPointerException("Null departureDate");
      }
      this.departureDate = departureDate;
      return this;
    }
    /**
     * Only checks that every field was set; it does not validate the values themselves.
     */
    @Override
    public OnlineCheckInTripData build() {
      if (arrivalCity == null
          || arrivalCityName == null
          || arrivalAirport == null
          || arrivalCountry == null
          || arrivalCountryName == null
          || departureCity == null
          || departureCityName == null
          || departureAirport == null
          || departureCountry == null
          || departureCountryName == null
          || airCompany == null
          || airCompanyName == null
          || flightNumber == null
          || tripId == null
          || arrivalDate == null
          || departureDate == null) {
        // The missing-name list is built only on the failure path. Names appear in declaration
        // order, each with a leading space; for example, if only tripId and arrivalDate were left
        // unset, the message reads "Missing required properties: tripId arrivalDate".
        StringBuilder missing = new StringBuilder();
        if (arrivalCity == null) {
          missing.append(" arrivalCity");
        }
        if (arrivalCityName == null) {
          missing.append(" arrivalCityName");
        }
        if (arrivalAirport == null) {
          missing.append(" arrivalAirport");
        }
        if (arrivalCountry == null) {
          missing.append(" arrivalCountry");
        }
        if (arrivalCountryName == null) {
          missing.append(" arrivalCountryName");
        }
        if (departureCity == null) {
          missing.append(" departureCity");
        }
        if (departureCityName == null) {
          missing.append(" departureCityName");
        }
        if (departureAirport == null) {
          missing.append(" departureAirport");
        }
        if (departureCountry == null) {
          missing.append(" departureCountry");
        }
        if (departureCountryName == null) {
          missing.append(" departureCountryName");
        }
        if (airCompany == null) {
          missing.append(" airCompany");
        }
        if (airCompanyName == null) {
          missing.append(" airCompanyName");
        }
        if (flightNumber == null) {
          missing.append(" flightNumber");
        }
        if (tripId == null) {
          missing.append(" tripId");
        }
        if (arrivalDate == null) {
          missing.append(" arrivalDate");
        }
        if (departureDate == null) {
          missing.append(" departureDate");
        }
        // An IllegalStateException here means the Builder was used before all setters ran. A null
        // argument would already have failed earlier in the setter with a NullPointerException.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must match the constructor's parameter order exactly. Fourteen of them are
      // Strings and two are LocalDates, so swapping two neighbours of the same type would still
      // compile but would store values in the wrong fields.
      return new AutoValue_OnlineCheckInTripData(
          this.arrivalCity,
          this.arrivalCityName,
          this.arrivalAirport,
          this.arrivalCountry,
          this.arrivalCountryName,
          this.departureCity,
          this.departureCityName,
          this.departureAirport,
          this.departureCountry,
          this.departureCountryName,
          this.airCompany,
          this.airCompanyName,
          this.flightNumber,
          this.tripId,
          this.arrivalDate,
          this.departureDate);
    }
  }

}

/*
 * Holds the receipt data of one ticket as an immutable value: agency name and code, issue
 * date-time, reservation and ticket numbers, passenger name, a list of trips, fare and tax text, a
 * float agent fee, a total, an endorsement and a currency. Instances come only from the nested
 * Builder. Its build method requires agencyName, agencyIATANum, tripsList and agentFee, and leaves
 * every other property free to be null. equals and hashCode cover all fifteen fields in
 * declaration order, and the float fee is compared and hashed by its bit pattern. Amounts other
 * than the fee are kept as strings, and no arithmetic is done on any of them here.
 */
package com.evtetec.android.main.flights.orders.beans;

import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

final class AutoValue_FlightsOrderData_TicketReceipt extends FlightsOrderData.TicketReceipt {

  private static final long serialVersionUID = -5649048451678210007L;

  private final String agencyName;

  private final String agencyIATANum;

  private final LocalDateTime ticketIssueDate;

  private final String reservationNumber;

  private final String vendorReservationNumber;

  private final String passengerName;

  private final String ticketNumber;

  /**
   * Never null once built, though it may be empty. The Builder's list reference is stored as is,
   * so later changes made through that list show here.
   */
  private final ArrayList<FlightsOrderData.TicketReceiptTrip> tripsList;

  private final String fareCalc;

  private final String fare;

  private final String taxes;

  /**
   * Stored as a primitive, so a built receipt always has a fee. A value of 0.0f is a real setting,
   * not an absent one.
   */
  private final float agentFee;

  private final String totalAmountWithMargins;

  private final String endorsement;

  private final String currency;

  /**
   * Assigns without null checks. It depends on the Builder having verified the four required
   * properties, which equals and hashCode dereference directly.
   */
  private AutoValue_FlightsOrderData_TicketReceipt(
      String agencyName,
      String agencyIATANum,
      LocalDateTime ticketIssueDate,
      String reservationNumber,
      String vendorReservationNumber,
      String passengerName,
      String ticketNumber,
      ArrayList<FlightsOrderData.TicketReceiptTrip> tripsList,
      String fareCalc,
      String fare,
      String taxes,
      float agentFee,
      String totalAmountWithMargins,
      String endorsement,
      String currency) {
    this.agencyName = agencyName;
    this.agencyIATANum = agencyIATANum;
    this.ticketIssueDate = ticketIssueDate;
    this.reservationNumber = reservationNumber;
    this.vendorReservationNumber = vendorReservationNumber;
    this.passengerName = passengerName;
    this.ticketNumber = ticketNumber;
    this.tripsList = tripsList;
    this.fareCalc = fareCalc;
    this.fare = fare;
    this.taxes = taxes;
    this.agentFee = agentFee;
    this.totalAmountWithMargins = totalAmountWithMargins;
    this.endorsement = endorsement;
    this.currency = currency;
  }

  @Override
  public String agencyName() {
    return agencyName;
  }

  @Override
  public String agencyIATANum() {
    return agencyIATANum;
  }

  @Override
  public LocalDateTime ticketIssueDate() {
    return ticketIssueDate;
  }

  @Override
  public String reservationNumber() {
    return reservationNumber;
  }

  @Override
  public String vendorReservationNumber() {
    return vendorReservationNumber;
  }

  @Override
  public String passengerName() {
    return passengerName;
  }

  @Override
  public String ticketNumber() {
    return ticketNumber;
  }

  @Override
  public ArrayList<FlightsOrderData.TicketReceiptTrip> tripsList() {
    return tripsList;
  }

  @Override
  public String fareCalc() {
    return fareCalc;
  }

  @Override
  public String fare() {
    return fare;
  }

  @Override
  public String taxes() {
    return taxes;
  }

  @Override
  public float agentFee() {
    return agentFee;
  }

  @Override
  public String totalAmountWithMargins() {
    return totalAmountWithMargins;
  }

  @Override
  public String endorsement() {
    return endorsement;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Override
  public String toString() {
    // Prints every field, including null ones, which appear as "null". The fee prints through
    // Float's string form, so 12.5f shows as 12.5.
    return "TicketReceipt{"
        + "agencyName=" + agencyName + ", "
        + "agencyIATANum=" + agencyIATANum + ", "
        + "ticketIssueDate=" + ticketIssueDate + ", "
        + "reservationNumber=" + reservationNumber + ", "
        + "vendorReservationNumber=" + vendorReservationNumber + ", "
        + "passengerName=" + passengerName + ", "
        + "ticketNumber=" + ticketNumber + ", "
        + "tripsList=" + tripsList + ", "
        + "fareCalc=" + fareCalc + ", "
        + "fare=" + fare + ", "
        + "taxes=" + taxes + ", "
        + "agentFee=" + agentFee + ", "
        + "totalAmountWithMargins=" + totalAmountWithMargins + ", "
        + "endorsement=" + endorsement + ", "
        + "currency=" + currency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TicketReceipt implementation can be equal to this one, since its values are read through
    // its accessors.
    if (o instanceof FlightsOrderData.TicketReceipt) {
      FlightsOrderData.TicketReceipt that = (FlightsOrderData.TicketReceipt) o;
      // agencyName, agencyIATANum and tripsList are compared without a null guard because the
      // Builder makes sure they are set. All other reference fields treat two nulls as equal and a
      // single null as unequal.
      return (this.agencyName.equals(that.agencyName()))
           && (this.agencyIATANum.equals(that.agencyIATANum()))
           && ((this.ticketIssueDate == null) ? (that.ticketIssueDate() == null) : this.ticketIssueDate.equals(that.ticketIssueDate()))
           && ((this.reservationNumber == null) ? (that.reservationNumber() == null) : this.reservationNumber.equals(that.reservationNumber()))
           && ((this.vendorReservationNumber == null) ? (that.vendorReservationNumber() == null) : this.vendorReservationNumber.equals(that.vendorReservationNumber()))
           && ((this.passengerName == null) ? (that.passengerName() == null) : this.passengerName.equals(that.passengerName()))
           && ((this.ticketNumber == null) ? (that.ticketNumber() == null) : this.ticketNumber.equals(that.ticketNumber()))
           && (this.tripsList.equals(that.tripsList()))
           && ((this.fareCalc == null) ? (that.fareCalc() == null) : this.fareCalc.equals(that.fareCalc()))
           && ((this.fare == null) ? (that.fare() == null) : this.fare.equals(that.fare()))
           && ((this.taxes == null) ? (that.taxes() == null) : this.taxes.equals(that.taxes()))
           && (Float.floatToIntBits(this.agentFee) == Float.floatToIntBits(that.agentFee()))
           && ((this.totalAmountWithMargins == null) ? (that.totalAmountWithMargins() == null) : this.totalAmountWithMargins.equals(that.totalAmountWithMargins()))
           && ((this.endorsement == null) ? (that.endorsement() == null) : this.endorsement.equals(that.endorsement()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the ticket hash, with null optional
    // fields contributing 0 and int overflow wrapping silently.
    int h = 1;
    h *= 1000003;
    h ^= this.agencyName.hashCode();
    h *= 1000003;
    h ^= this.agencyIATANum.hashCode();
    h *= 1000003;
    h ^= (ticketIssueDate == null) ? 0 : this.ticketIssueDate.hashCode();
    h *= 1000003;
    h ^= (reservationNumber == null) ? 0 : this.reservationNumber.hashCode();
    h *= 1000003;
    h ^= (vendorReservationNumber == null) ? 0 : this.vendorReservationNumber.hashCode();
    h *= 1000003;
    h ^= (passengerName == null) ? 0 : this.passengerName.hashCode();
    h *= 1000003;
    h ^= (ticketNumber == null) ? 0 : this.ticketNumber.hashCode();
    h *= 1000003;
    h ^= this.tripsList.hashCode();
    h *= 1000003;
    h ^= (fareCalc == null) ? 0 : this.fareCalc.hashCode();
    h *= 1000003;
    h ^= (fare == null) ? 0 : this.fare.hashCode();
    h *= 1000003;
    h ^= (taxes == null) ? 0 : this.taxes.hashCode();
    h *= 1000003;
    // The fee contributes its raw IEEE bits. For example, 1.0f adds 0x3F800000, which agrees with
    // the bitwise comparison in equals.
    h ^= Float.floatToIntBits(this.agentFee);
    h *= 1000003;
    h ^= (totalAmountWithMargins == null) ? 0 : this.totalAmountWithMargins.hashCode();
    h *= 1000003;
    h ^= (endorsement == null) ? 0 : this.endorsement.hashCode();
    h *= 1000003;
    h ^= (currency == null) ? 0 : this.currency.hashCode();
    return h;
  }

  /**
   * Mutable collector for receipt values. agentFee is a boxed Float, so null here means "never
   * set", which build treats as missing even though the built value is a primitive.
   */
  static final class Builder extends FlightsOrderData.TicketReceipt.Builder {
    private String agencyName;
    private String agencyIATANum;
    private LocalDateTime ticketIssueDate;
    private String reservationNumber;
    private String vendorReservationNumber;
    private String passengerName;
    private String ticketNumber;
    private ArrayList<FlightsOrderData.TicketReceiptTrip> tripsList;
    private String fareCalc;
    private String fare;
    private String taxes;
    private Float agentFee;
    private String totalAmountWithMargins;
    private String endorsement;
    private String currency;
    Builder() {
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setAgencyName(String agencyName) {
      // Rejects null immediately, so build reports agencyName missing only if this setter was
      // never called.
      if (agencyName == null) {
        throw new NullPointerException("Null agencyName");
      }
      this.agencyName = agencyName;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setAgencyIATANum(String agencyIATANum) {
      // Same null rule as the agency name: the IATA number must be a real string, though an empty
      // one passes.
      if (agencyIATANum == null) {
        throw new NullPointerException("Null agencyIATANum");
      }
      this.agencyIATANum = agencyIATANum;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setTicketIssueDate(LocalDateTime ticketIssueDate) {
      this.ticketIssueDate = ticketIssueDate;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setReservationNumber(String reservationNumber) {
      this.reservationNumber = reservationNumber;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setVendorReservationNumber(String vendorReservationNumber) {
      this.vendorReservationNumber = vendorReservationNumber;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setPassengerName(String passengerName) {
      this.passengerName = passengerName;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setTicketNumber(String ticketNumber) {
      this.ticketNumber = ticketNumber;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setTripsList(ArrayList<FlightsOrderData.TicketReceiptTrip> tripsList) {
      // A null list is refused, but an empty list is accepted and counts as set.
      if (tripsList == null) {
        throw new NullPointerException("Null tripsList");
      }
      this.tripsList = tripsList;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setFareCalc(String fareCalc) {
      this.fareCalc = fareCalc;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setFare(String fare) {
      this.fare = fare;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setTaxes(String taxes) {
      this.taxes = taxes;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setAgentFee(float agentFee) {
      // Autoboxes, so any float, including 0.0f or NaN, satisfies the required-property check in
      // build.
      this.agentFee = agentFee;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setTotalAmountWithMargins(String totalAmountWithMargins) {
      this.totalAmountWithMargins = totalAmountWithMargins;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setEndorsement(String endorsement) {
      this.endorsement = endorsement;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt.Builder setCurrency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public FlightsOrderData.TicketReceipt build() {
      // All four required properties are checked together so one exception can list every absent
      // name.
      if (this.agencyName == null
          || this.agencyIATANum == null
          || this.tripsList == null
          || this.agentFee == null) {
        StringBuilder missing = new StringBuilder();
        if (this.agencyName == null) {
          missing.append(" agencyName");
        }
        if (this.agencyIATANum == null) {
          missing.append(" agencyIATANum");
        }
        if (this.tripsList == null) {
          missing.append(" tripsList");
        }
        if (this.agentFee == null) {
          missing.append(" agentFee");
        }
        // Example: if only setAgencyName and setTripsList were called, the message reads "Missing
        // required properties: agencyIATANum agentFee".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.agentFee is unboxed to float in this call. That cannot throw here, because the check
      // above has already ruled out null. Each build shares the builder's current trips list with
      // the new receipt.
      return new AutoValue_FlightsOrderData_TicketReceipt(
          this.agencyName,
          this.agencyIATANum,
          this.ticketIssueDate,
          this.reservationNumber,
          this.vendorReservationNumber,
          this.passengerName,
          this.ticketNumber,
          this.tripsList,
          this.fareCalc,
          this.fare,
          this.taxes,
          this.agentFee,
          this.totalAmountWithMargins,
          this.endorsement,
          this.currency);
    }
  }

}

/*
 * Bundles eleven required properties into one immutable value with value-based equality, hashing
 * and text: request and fare ids, segment ids, the RequestData and FareData, a LocalDate, promo
 * codes, PricingVariantData grouped by ProcessingCategory and by Currency, a server LocalDateTime,
 * and a String-keyed map of CodeNameData. Callers fill a Builder through its setters, which reject
 * null, then call build, which fails if any property was never set; only then is the private
 * constructor reached. The lists and maps are stored as the same references the caller passed, so
 * changes made to them after build show up in the accessors, equals, hashCode and toString.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyInterface;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

 final class AutoValue_FlightsMakeOrderData extends FlightsMakeOrderData {

  private final String fullRequestId;
  private final String fullFareId;
  /**
   * Same list object that was given to setSegmentIds; it is not copied.
   */
  private final ArrayList<String> segmentIds;
  private final RequestData request;
  private final FareData fare;
  private final LocalDate dayAfterLastDayOfJourney;
  private final ArrayList<PromoCodeData> promoCodes;
  /**
   * Each ProcessingCategory key leads to its own list of PricingVariantData; the map is held by
   * reference like the other collections.
   */
  private final HashMap<ProcessingCategory, ArrayList<PricingVariantData>> processingVariants;
  /**
   * Each Currency key leads to a list of pairs of a MultiCurrencyInterface and a
   * PricingVariantData; SerializedPair is the pair type used here, and the map is held by
   * reference.
   */
  private final HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants;
  private final LocalDateTime serverDateTime;
  private final HashMap<String, CodeNameData> allCarriersInFare;
  private static final long serialVersionUID = -8507890538482170757L;

  /**
   * Private and reached only from Builder.build, which has already checked that every argument is
   * non-null, so the constructor itself does no checks.
   */
  private AutoValue_FlightsMakeOrderData(
      String fullRequestId,
      String fullFareId,
      ArrayList<String> segmentIds,
      RequestData request,
      FareData fare,
      LocalDate dayAfterLastDayOfJourney,
      ArrayList<PromoCodeData> promoCodes,
      HashMap<ProcessingCategory, ArrayList<PricingVariantData>> processingVariants,
      HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants,
      LocalDateTime serverDateTime,
      HashMap<String, CodeNameData> allCarriersInFare) {
    this.fullRequestId = fullRequestId;
    this.fullFareId = fullFareId;
    this.segmentIds = segmentIds;
    this.request = request;
    this.fare = fare;
    this.dayAfterLastDayOfJourney = dayAfterLastDayOfJourney;
    this.promoCodes = promoCodes;
    this.processingVariants = processingVariants;
    this.multiCurrencyVariants = multiCurrencyVariants;
    this.serverDateTime = serverDateTime;
    this.allCarriersInFare = allCarriersInFare;
  }

  @Override
  public String fullRequestId() {
    return fullRequestId;
  }

  @Override
  public String fullFareId() {
    return fullFareId;
  }

  /**
   * Returns the stored list itself, so a caller that adds or removes entries changes this value
   * and its hash code.
   */
  @Override
  public ArrayList<String> segmentIds() {
    return segmentIds;
  }

  @Override
  public RequestData request() {
    return request;
  }

  @Override
  public FareData fare() {
    return fare;
  }

  @Override
  public LocalDate dayAfterLastDayOfJourney() {
    return dayAfterLastDayOfJourney;
  }

  @Override
  public ArrayList<PromoCodeData> promoCodes() {
    return promoCodes;
  }

  @Override
  public HashMap<ProcessingCategory, ArrayList<PricingVariantData>> processingVariants() {
    return processingVariants;
  }

  @Override
  public HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants() {
    return multiCurrencyVariants;
  }

  @Override
  public LocalDateTime serverDateTime() {
    return serverDateTime;
  }

  @Override
  public HashMap<String, CodeNameData> allCarriersInFare() {
    return allCarriersInFare;
  }

  /**
   * Relies on each component's own toString, so nested lists and maps print their elements.
   */
  @Override
  public String toString() {
    return "FlightsMakeOrderData{"
        + "fullRequestId=" + fullRequestId + ", "
        + "fullFareId=" + fullFareId + ", "
        + "segmentIds=" + segmentIds + ", "
        + "request=" + request + ", "
        + "fare=" + fare + ", "
        + "dayAfterLastDayOfJourney=" + dayAfterLastDayOfJourney + ", "
        + "promoCodes=" + promoCodes + ", "
        + "processingVariants=" + processingVariants + ", "
        + "multiCurrencyVariants=" + multiCurrencyVariants + ", "
        + "serverDateTime=" + serverDateTime + ", "
        + "allCarriersInFare=" + allCarriersInFare
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any FlightsMakeOrderData through its accessors, field by field in
    // declaration order, stopping at the first mismatch; collections compare by content under the
    // List and Map equals rules, not by identity.
    if (o instanceof FlightsMakeOrderData) {
      FlightsMakeOrderData that = (FlightsMakeOrderData) o;
      return (this.fullRequestId.equals(that.fullRequestId()))
           && (this.fullFareId.equals(that.fullFareId()))
           && (this.segmentIds.equals(that.segmentIds()))
           && (this.request.equals(that.request()))
           && (this.fare.equals(that.fare()))
           && (this.dayAfterLastDayOfJourney.equals(that.dayAfterLastDayOfJourney()))
           && (this.promoCodes.equals(that.promoCodes()))
           && (this.processingVariants.equals(that.processingVariants()))
           && (this.multiCurrencyVariants.equals(that.multiCurrencyVariants()))
           && (this.serverDateTime.equals(that.serverDateTime()))
           && (this.allCarriersInFare.equals(that.allCarriersInFare()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR step for each of the eleven fields in declaration order;
    // collections contribute content-based hashes, so two values equal by equals also hash alike
    // as long as neither is changed in between.
    int h = 1;
    h *= 1000003;
    h ^= this.fullRequestId.hashCode();
    h *= 1000003;
    h ^= this.fullFareId.hashCode();
    h *= 1000003;
    h ^= this.segmentIds.hashCode();
    h *= 1000003;
    h ^= this.request.hashCode();
    h *= 1000003;
    h ^= this.fare.hashCode();
    h *= 1000003;
    h ^= this.dayAfterLastDayOfJourney.hashCode();
    h *= 1000003;
    h ^= this.promoCodes.hashCode();
    h *= 1000003;
    h ^= this.processingVariants.hashCode();
    h *= 1000003;
    h ^= this.multiCurrencyVariants.hashCode();
    h *= 1000003;
    h ^= this.serverDateTime.hashCode();
    h *= 1000003;
    h ^= this.allCarriersInFare.hashCode();
    return h;
  }

  /**
   * Holds properties while they are being set; it has no constructor that takes an existing value,
   * so every property must be set on a fresh Builder before build succeeds.
   */
  static final class Builder extends FlightsMakeOrderData.Builder {
    private String fullRequestId;
    private String fullFareId;
    private ArrayList<String> segmentIds;
    private RequestData request;
    private FareData fare;
    private LocalDate dayAfterLastDayOfJourney;
    private ArrayList<PromoCodeData> promoCodes;
    private HashMap<ProcessingCategory, ArrayList<PricingVariantData>> processingVariants;
    private HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants;
    private LocalDateTime serverDateTime;
    private HashMap<String, CodeNameData> allCarriersInFare;
    /**
     * Each setter throws NullPointerException at once on null, naming the property, and returns
     * this so calls can be chained; calling a setter twice keeps the last value.
     */
    @Override
    public FlightsMakeOrderData.Builder setFullRequestId(String fullRequestId) {
      if (fullRequestId == null) {
        throw new NullPointerException("Null fullRequestId");
      }
      this.fullRequestId = fullRequestId;
      return this;
    }
    @Override
    public FlightsMakeOrderData.Builder setFullFareId(String fullFareId) {
      if (fullFareId == null) {
        throw new NullPointerException("Null fullFareId");
      }
      this.fullFareId = fullFareId;
      return this;
    }
    /**
     * Keeps the caller's list by reference; later edits to that list reach any value built from
     * this Builder.
     */
    @Override
    public FlightsMakeOrderData.Builder setSegmentIds(ArrayList<String> segmentIds) {
      if (segmentIds == null) {
        throw new NullPointerException("Null segmentIds");
      }
      this.segmentIds = segmentIds;
      return this;
    }
    @Override
    public FlightsMakeOrderData.Builder setRequest(RequestData request) {
      if (request == null) {
        throw new NullPointerException("Null request");
      }
      this.request = request;
      return this;
    }
    @Override
    public FlightsMakeOrderData.Builder setFare(FareData fare) {
      if (fare == null) {
        throw new NullPointerException("Null fare");
      }
      this.fare = fare;
      return this;
    }
    @Override
    public FlightsMakeOrderData.Builder setDayAfterLastDayOfJourney(LocalDate dayAfterLastDayOfJourney) {
      if (dayAfterLastDayOfJourney == null) {
        throw new NullPointerException("Null dayAfterLastDayOfJourney");
      }
      this.dayAfterLastDayOfJourney = dayAfterLastDayOfJourney;
      return this;
    }
    @Override
    public FlightsMakeOrderData.Builder setPromoCodes(ArrayList<PromoCodeData> promoCodes) {
      if (promoCodes == null) {
        throw new NullPointerException("Null promoCodes");
      }
      this.promoCodes = promoCodes;
      return this;
    }
    /**
     * The map is stored as passed, including its inner lists; a map with no entries is accepted,
     * because only null is rejected.
     */
    @Override
    public FlightsMakeOrderData.Builder setProcessingVariants(HashMap<ProcessingCategory, ArrayList<PricingVariantData>> processingVariants) {
      if (processingVariants == null) {
        throw new NullPointerException("Null processingVariants");
      }
      this.processingVariants = processingVariants;
      return this;
    }
    /**
     * As with processingVariants, only null is rejected; an empty map or empty inner lists pass
     * through to build.
     */
    @Override
    public FlightsMakeOrderData.Builder setMultiCurrencyVariants(HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants) {
      if (multiCurrencyVariants == null) {
        throw new NullPointerException("Null multiCurrencyVariants");
      }
      this.multiCurrencyVariants = multiCurrencyVariants;
      return this;
    }
    @Override
    public FlightsMakeOrderData.Builder setServerDateTime(LocalDateTime serverDateTime) {
      if (serverDateTime == null) {
        throw new NullPointerException("Null serverDateTime");
      }
      this.serverDateTime = serverDateTime;
      return this;
    }
    @Override
    public FlightsMakeOrderData.Builder setAllCarriersInFare(HashMap<String, CodeNameData> allCarriersInFare) {
      if (allCarriersInFare == null) {
        throw new NullPointerException("Null allCarriersInFare");
      }
      this.allCarriersInFare = allCarriersInFare;
      return this;
    }
    /**
     * A Builder field can be null only when its setter was never called, since every setter
     * rejects null, so build checks for unset properties and nothing else.
     */
    @Override
    public FlightsMakeOrderData build() {
      // Gathers every missing name before failing; with only fare and serverDateTime unset the
      // message is "Missing required properties: fare serverDateTime".
      String missing = "";
      if (this.fullRequestId == null) {
        missing += " fullRequestId";
      }
      if (this.fullFareId == null) {
        missing += " fullFareId";
      }
      if (this.segmentIds == null) {
        missing += " segmentIds";
      }
      if (this.request == null) {
        missing += " request";
      }
      if (this.fare == null) {
        missing += " fare";
      }
      if (this.dayAfterLastDayOfJourney == null) {
        missing += " dayAfterLastDayOfJourney";
      }
      if (this.promoCodes == null) {
        missing += " promoCodes";
      }
      if (this.processingVariants == null) {
        missing += " processingVariants";
      }
      if (this.multiCurrencyVariants == null) {
        missing += " multiCurrencyVariants";
      }
      if (this.serverDateTime == null) {
        missing += " serverDateTime";
      }
      if (this.allCarriersInFare == null) {
        missing += " allCarriersInFare";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the held references straight on, so one Builder can build several values that share
      // the same lists and maps.
      return new AutoValue_FlightsMakeOrderData(
          this.fullRequestId,
          this.fullFareId,
          this.segmentIds,
          this.request,
          this.fare,
          this.dayAfterLastDayOfJourney,
          this.promoCodes,
          this.processingVariants,
          this.multiCurrencyVariants,
          this.serverDateTime,
          this.allCarriersInFare);
    }
  }

}

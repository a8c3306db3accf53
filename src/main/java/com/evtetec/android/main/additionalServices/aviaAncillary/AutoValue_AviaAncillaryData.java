/*
 * Immutable value recording one avia ancillary item tied to a ticket, with optional status,
 * passenger, baggage type, cart details, search id and insured data. The nested Builder gathers
 * values, and build() requires ticketId, id, cachedId, fareNumber and ticketIndex before calling
 * the private constructor; the other properties may stay null. equals, hashCode and toString walk
 * the same twelve properties in declaration order, handling the optional ones null-aware and the
 * required ones as always present.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary;

import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

final class AutoValue_AviaAncillaryData extends AviaAncillaryData {

  /**
   * Same value as the serialVersionUID declared in AviaAncillaryData; changing it makes previously
   * serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1260342899876546341L;

  private final Status status;
  private final String ticketId;
  private final String passengerId;
  private final String baggageType;
  private final String cartItemNumber;
  private final FlightsOrderData.CartState cartState;
  private final String id;
  private final String cachedId;
  private final String searchId;
  private final int fareNumber;
  private final int ticketIndex;
  private final InsuredData insured;

  /**
   * Reached only from Builder.build(), so ticketId, id and cachedId arrive non-null while the
   * remaining object fields may be null.
   */
  private AutoValue_AviaAncillaryData(
      Status status,
      String ticketId,
      String passengerId,
      String baggageType,
      String cartItemNumber,
      FlightsOrderData.CartState cartState,
      String id,
      String cachedId,
      String searchId,
      int fareNumber,
      int ticketIndex,
      InsuredData insured) {
    this.status = status;
    this.ticketId = ticketId;
    this.passengerId = passengerId;
    this.baggageType = baggageType;
    this.cartItemNumber = cartItemNumber;
    this.cartState = cartState;
    this.id = id;
    this.cachedId = cachedId;
    this.searchId = searchId;
    this.fareNumber = fareNumber;
    this.ticketIndex = ticketIndex;
    this.insured = insured;
  }

  @Override
  public Status status() {
    return status;
  }

  @Override
  public String ticketId() {
    return ticketId;
  }

  @Override
  public String passengerId() {
    return passengerId;
  }

  @Override
  public String baggageType() {
    return baggageType;
  }

  @Override
  public String cartItemNumber() {
    return cartItemNumber;
  }

  @Override
  public FlightsOrderData.CartState cartState() {
    return cartState;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String cachedId() {
    return cachedId;
  }

  @Override
  public String searchId() {
    return searchId;
  }

  @Override
  public int fareNumber() {
    return fareNumber;
  }

  @Override
  public int ticketIndex() {
    return ticketIndex;
  }

  @Override
  public InsuredData insured() {
    return insured;
  }

  @Override
  public String toString() {
    // Null optional properties print as the text null through string concatenation, so toString
    // never throws on an instance built by Builder.
    return "AviaAncillaryData{"
        + "status=" + status + ", "
        + "ticketId=" + ticketId + ", "
        + "passengerId=" + passengerId + ", "
        + "baggageType=" + baggageType + ", "
        + "cartItemNumber=" + cartItemNumber + ", "
        + "cartState=" + cartState + ", "
        + "id=" + id + ", "
        + "cachedId=" + cachedId + ", "
        + "searchId=" + searchId + ", "
        + "fareNumber=" + fareNumber + ", "
        + "ticketIndex=" + ticketIndex + ", "
        + "insured=" + insured
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AviaAncillaryData) {
      AviaAncillaryData that = (AviaAncillaryData) o;
      // Optional fields use the null-aware pattern where two nulls match and one null does not;
      // ticketId is handled the same way, although build() never leaves it null, while id and
      // cachedId are compared directly because both their setters and build() exclude null.
      return ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.ticketId == null ? that.ticketId() == null : this.ticketId.equals(that.ticketId())))
           && ((this.passengerId == null) ? (that.passengerId() == null) : this.passengerId.equals(that.passengerId()))
           && ((this.baggageType == null) ? (that.baggageType() == null) : this.baggageType.equals(that.baggageType()))
           && ((this.cartItemNumber == null) ? (that.cartItemNumber() == null) : this.cartItemNumber.equals(that.cartItemNumber()))
           && ((this.cartState == null) ? (that.cartState() == null) : this.cartState.equals(that.cartState()))
           && (this.id.equals(that.id()))
           && (this.cachedId.equals(that.cachedId()))
           && ((this.searchId == null) ? (that.searchId() == null) : this.searchId.equals(that.searchId()))
           && (this.fareNumber == that.fareNumber())
           && (this.ticketIndex == that.ticketIndex())
           && ((this.insured == null) ? (that.insured() == null) : this.insured.equals(that.insured()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null optional property contributes 0, so status null leaves h unchanged after the
    // multiply; ticketId, id and cachedId are hashed directly because build() guarantees them,
    // which keeps hashCode consistent with equals.
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= ticketId.hashCode();
    h *= 1000003;
    h ^= (passengerId == null) ? 0 : passengerId.hashCode();
    h *= 1000003;
    h ^= (baggageType == null) ? 0 : baggageType.hashCode();
    h *= 1000003;
    h ^= (cartItemNumber == null) ? 0 : cartItemNumber.hashCode();
    h *= 1000003;
    h ^= (cartState == null) ? 0 : cartState.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= cachedId.hashCode();
    h *= 1000003;
    h ^= (searchId == null) ? 0 : searchId.hashCode();
    h *= 1000003;
    // Ints are XORed in unchanged: fareNumber 3 flips the two lowest bits of h after the multiply.
    h ^= fareNumber;
    h *= 1000003;
    h ^= ticketIndex;
    h *= 1000003;
    h ^= (insured == null) ? 0 : insured.hashCode();
    return h;
  }

  /**
   * fareNumber and ticketIndex are boxed Integer so that null marks never set; an explicit 0
   * counts as set and passes build().
   */
  static final class Builder extends AviaAncillaryData.Builder {
    private Status status;
    private String ticketId;
    private String passengerId;
    private String baggageType;
    private String cartItemNumber;
    private FlightsOrderData.CartState cartState;
    private String id;
    private String cachedId;
    private String searchId;
    private Integer fareNumber;
    private Integer ticketIndex;
    private InsuredData insured;
    @Override
    public AviaAncillaryData.Builder setStatus(Status status) {
      // Optional setters accept null, which resets the property to unset; build() does not check
      // these.
      this.status = status;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setTicketId(String ticketId) {
      // ticketId accepts null here, yet build() then reports it as missing, so a null surfaces at
      // build() rather than at this call.
      this.ticketId = ticketId;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setPassengerId(String passengerId) {
      this.passengerId = passengerId;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setBaggageType(String baggageType) {
      this.baggageType = baggageType;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setCartItemNumber(String cartItemNumber) {
      this.cartItemNumber = cartItemNumber;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setCartState(FlightsOrderData.CartState cartState) {
      this.cartState = cartState;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setId(String id) {
      // id and cachedId fail fast with NullPointerException; once set they can only be replaced,
      // never cleared.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setCachedId(String cachedId) {
      if (cachedId == null) {
        throw new NullPointerException("Null cachedId");
      }
      this.cachedId = cachedId;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setSearchId(String searchId) {
      this.searchId = searchId;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setFareNumber(int fareNumber) {
      this.fareNumber = fareNumber;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setTicketIndex(int ticketIndex) {
      this.ticketIndex = ticketIndex;
      return this;
    }
    @Override
    public AviaAncillaryData.Builder setInsured(InsuredData insured) {
      this.insured = insured;
      return this;
    }
    @Override
    public AviaAncillaryData build() {
      // Lists every missing required property in declaration order; a builder with only id and
      // cachedId set throws "Missing required properties: ticketId fareNumber ticketIndex".
      String missing = "";
      if (this.ticketId == null) {
        missing += " ticketId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.cachedId == null) {
        missing += " cachedId";
      }
      if (this.fareNumber == null) {
        missing += " fareNumber";
      }
      if (this.ticketIndex == null) {
        missing += " ticketIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // fareNumber and ticketIndex are unboxed into ints; the checks above guarantee neither is
      // null, so this cannot throw.
      return new AutoValue_AviaAncillaryData(
          this.status,
          this.ticketId,
          this.passengerId,
          this.baggageType,
          this.cartItemNumber,
          this.cartState,
          this.id,
          this.cachedId,
          this.searchId,
          this.fareNumber,
          this.ticketIndex,
          this.insured);
    }
  }

}

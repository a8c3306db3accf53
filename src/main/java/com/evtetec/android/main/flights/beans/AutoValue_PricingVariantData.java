/*
 * Holds the immutable price breakdown of one pricing variant: ten integer amounts, two maps of
 * amounts per reference, an id, a currency, a time limit, a list of errors and a pay system tag.
 * The private constructor is called only from the nested Builder. The Builder collects values
 * through chained setters and rejects null for the required objects. It will not build until every
 * required value is set. toBuilder seeds a Builder from an existing instance, so a copy with a few
 * changed values can be made. equals and hashCode cover all seventeen values.
 */
package com.evtetec.android.main.flights.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.status.PricingVariantError;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDateTime;

final class AutoValue_PricingVariantData extends PricingVariantData {

  /**
   * Fixed serialization version id, so the stream identifier stays stable instead of being
   * computed from the class shape.
   */
  private static final long serialVersionUID = 4204520456781253358L;

  /**
   * Amounts are stored as the caller supplies them; none of them is checked against totalPrice or
   * against the others.
   */
  private final int tariffsAndTaxes;
  private final int discounts;
  private final int markup;
  private final int cancelInsurances;
  private final int flyInsurances;
  private final int travelInsurances;
  private final int onlineCheckIn;
  private final int aviaAncillary;
  /**
   * The maps and the errors list are held by reference. Neither the builder nor the accessors copy
   * them, so changing them elsewhere changes this object, its equals result and its hashCode.
   */
  private final HashMap<Integer, Integer> travelInsurancesByReferences;
  private final HashMap<String, Integer> aviaAncillaryByReferences;
  private final int commission;
  private final int totalPrice;
  /**
   * id and timeLimit are the only values that may be null; equals and hashCode handle null for
   * just these two.
   */
  private final String id;
  private final Currency currency;
  private final LocalDateTime timeLimit;
  private final ArrayList<PricingVariantError> errors;
  private final String paySystemTag;

  /**
   * Reached only from build(), which has already made sure every required value is present.
   */
  private AutoValue_PricingVariantData(
      int tariffsAndTaxes,
      int discounts,
      int markup,
      int cancelInsurances,
      int flyInsurances,
      int travelInsurances,
      int onlineCheckIn,
      int aviaAncillary,
      HashMap<Integer, Integer> travelInsurancesByReferences,
      HashMap<String, Integer> aviaAncillaryByReferences,
      int commission,
      int totalPrice,
      String id,
      Currency currency,
      LocalDateTime timeLimit,
      ArrayList<PricingVariantError> errors,
      String paySystemTag) {
    this.tariffsAndTaxes = tariffsAndTaxes;
    this.discounts = discounts;
    this.markup = markup;
    this.cancelInsurances = cancelInsurances;
    this.flyInsurances = flyInsurances;
    this.travelInsurances = travelInsurances;
    this.onlineCheckIn = onlineCheckIn;
    this.aviaAncillary = aviaAncillary;
    this.travelInsurancesByReferences = travelInsurancesByReferences;
    this.aviaAncillaryByReferences = aviaAncillaryByReferences;
    this.commission = commission;
    this.totalPrice = totalPrice;
    this.id = id;
    this.currency = currency;
    this.timeLimit = timeLimit;
    this.errors = errors;
    this.paySystemTag = paySystemTag;
  }

  /**
   * Accessors return the stored values as they are; the collection accessors hand out the live
   * objects.
   */
  @Override
  public int tariffsAndTaxes() {
    return tariffsAndTaxes;
  }

  @Override
  public int discounts() {
    return discounts;
  }

  @Override
  public int markup() {
    return markup;
  }

  @Override
  public int cancelInsurances() {
    return cancelInsurances;
  }

  @Override
  public int flyInsurances() {
    return flyInsurances;
  }

  @Override
  public int travelInsurances() {
    return travelInsurances;
  }

  @Override
  public int onlineCheckIn() {
    return onlineCheckIn;
  }

  @Override
  public int aviaAncillary() {
    return aviaAncillary;
  }

  @Override
  public HashMap<Integer, Integer> travelInsurancesByReferences() {
    return travelInsurancesByReferences;
  }

  @Override
  public HashMap<String, Integer> aviaAncillaryByReferences() {
    return aviaAncillaryByReferences;
  }

  @Override
  public int commission() {
    return commission;
  }

  @Override
  public int totalPrice() {
    return totalPrice;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  @Override
  public LocalDateTime timeLimit() {
    return timeLimit;
  }

  @Override
  public ArrayList<PricingVariantError> errors() {
    return errors;
  }

  @Override
  public String paySystemTag() {
    return paySystemTag;
  }

  @Override
  public String toString() {
    // Lists every value by name in declaration order; collections are printed through their own
    // toString.
    return "PricingVariantData{"
         + "tariffsAndTaxes=" + tariffsAndTaxes + ", "
         + "discounts=" + discounts + ", "
         + "markup=" + markup + ", "
         + "cancelInsurances=" + cancelInsurances + ", "
         + "flyInsurances=" + flyInsurances + ", "
         + "travelInsurances=" + travelInsurances + ", "
         + "onlineCheckIn=" + onlineCheckIn + ", "
         + "aviaAncillary=" + aviaAncillary + ", "
         + "travelInsurancesByReferences=" + travelInsurancesByReferences + ", "
         + "aviaAncillaryByReferences=" + aviaAncillaryByReferences + ", "
         + "commission=" + commission + ", "
         + "totalPrice=" + totalPrice + ", "
         + "id=" + id + ", "
         + "currency=" + currency + ", "
         + "timeLimit=" + timeLimit + ", "
         + "errors=" + errors + ", "
         + "paySystemTag=" + paySystemTag
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PricingVariantData, not just this class, and reads the other object through its
    // accessors, so another implementation is compared on the same terms.
    if (o instanceof PricingVariantData) {
      PricingVariantData that = (PricingVariantData) o;
      // Primitive amounts are compared with == and objects with equals. Only id and timeLimit get
      // a null check, because the builder guarantees the other objects are non-null.
      return (this.tariffsAndTaxes == that.tariffsAndTaxes())
           && (this.discounts == that.discounts())
           && (this.markup == that.markup())
           && (this.cancelInsurances == that.cancelInsurances())
           && (this.flyInsurances == that.flyInsurances())
           && (this.travelInsurances == that.travelInsurances())
           && (this.onlineCheckIn == that.onlineCheckIn())
           && (this.aviaAncillary == that.aviaAncillary())
           && (this.travelInsurancesByReferences.equals(that.travelInsurancesByReferences()))
           && (this.aviaAncillaryByReferences.equals(that.aviaAncillaryByReferences()))
           && (this.commission == that.commission())
           && (this.totalPrice == that.totalPrice())
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && (this.currency.equals(that.currency()))
           && ((this.timeLimit == null) ? (that.timeLimit() == null) : this.timeLimit.equals(that.timeLimit()))
           && (this.errors.equals(that.errors()))
           && (this.paySystemTag.equals(that.paySystemTag()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each value into h in the same order equals uses: multiply by 1000003, then XOR with
    // the next value, letting int overflow wrap. For example, h = 1 becomes 1000003, and XOR with
    // tariffsAndTaxes = 5 gives 1000006 before the next multiply. A null id or timeLimit
    // contributes 0, so equal objects get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= tariffsAndTaxes;
    h *= 1000003;
    h ^= discounts;
    h *= 1000003;
    h ^= markup;
    h *= 1000003;
    h ^= cancelInsurances;
    h *= 1000003;
    h ^= flyInsurances;
    h *= 1000003;
    h ^= travelInsurances;
    h *= 1000003;
    h ^= onlineCheckIn;
    h *= 1000003;
    h ^= aviaAncillary;
    h *= 1000003;
    h ^= travelInsurancesByReferences.hashCode();
    h *= 1000003;
    h ^= aviaAncillaryByReferences.hashCode();
    h *= 1000003;
    h ^= commission;
    h *= 1000003;
    h ^= totalPrice;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= currency.hashCode();
    h *= 1000003;
    h ^= (timeLimit == null) ? 0 : timeLimit.hashCode();
    h *= 1000003;
    h ^= errors.hashCode();
    h *= 1000003;
    h ^= paySystemTag.hashCode();
    return h;
  }

  @Override
  PricingVariantData.Builder toBuilder() {
    return new AutoValue_PricingVariantData.Builder(this);
  }

  /**
   * Boxed Integer fields let null mean "not set yet", so build can tell a missing amount from an
   * amount of zero.
   */
  static final class Builder extends PricingVariantData.Builder {
    private Integer tariffsAndTaxes;
    private Integer discounts;
    private Integer markup;
    private Integer cancelInsurances;
    private Integer flyInsurances;
    private Integer travelInsurances;
    private Integer onlineCheckIn;
    private Integer aviaAncillary;
    private HashMap<Integer, Integer> travelInsurancesByReferences;
    private HashMap<String, Integer> aviaAncillaryByReferences;
    private Integer commission;
    private Integer totalPrice;
    private String id;
    private Currency currency;
    private LocalDateTime timeLimit;
    private ArrayList<PricingVariantError> errors;
    private String paySystemTag;
    /**
     * Empty builder; every required value must be set before build.
     */
    Builder() {
    }
    /**
     * Copies every value through the source's accessors. For a source built by this class, all
     * required fields start out set, so build succeeds with no further calls.
     */
    private Builder(PricingVariantData source) {
      this.tariffsAndTaxes = source.tariffsAndTaxes();
      this.discounts = source.discounts();
      this.markup = source.markup();
      this.cancelInsurances = source.cancelInsurances();
      this.flyInsurances = source.flyInsurances();
      this.travelInsurances = source.travelInsurances();
      this.onlineCheckIn = source.onlineCheckIn();
      this.aviaAncillary = source.aviaAncillary();
      this.travelInsurancesByReferences = source.travelInsurancesByReferences();
      this.aviaAncillaryByReferences = source.aviaAncillaryByReferences();
      this.commission = source.commission();
      this.totalPrice = source.totalPrice();
      this.id = source.id();
      this.currency = source.currency();
      this.timeLimit = source.timeLimit();
      this.errors = source.errors();
      this.paySystemTag = source.paySystemTag();
    }
    /**
     * Each setter stores its value and returns this for chaining. An int setter boxes its
     * argument, which marks that amount as set.
     */
    @Override
    public PricingVariantData.Builder setTariffsAndTaxes(int tariffsAndTaxes) {
      this.tariffsAndTaxes = tariffsAndTaxes;
      return this;
    }
    @Override
    public PricingVariantData.Builder setDiscounts(int discounts) {
      this.discounts = discounts;
      return this;
    }
    @Override
    public PricingVariantData.Builder setMarkup(int markup) {
      this.markup = markup;
      return this;
    }
    @Override
    public PricingVariantData.Builder setCancelInsurances(int cancelInsurances) {
      this.cancelInsurances = cancelInsurances;
      return this;
    }
    @Override
    public PricingVariantData.Builder setFlyInsurances(int flyInsurances) {
      this.flyInsurances = flyInsurances;
      return this;
    }
    @Override
    public PricingVariantData.Builder setTravelInsurances(int travelInsurances) {
      this.travelInsurances = travelInsurances;
      return this;
    }
    @Override
    public PricingVariantData.Builder setOnlineCheckIn(int onlineCheckIn) {
      this.onlineCheckIn = onlineCheckIn;
      return this;
    }
    @Override
    public PricingVariantData.Builder setAviaAncillary(int aviaAncillary) {
      this.aviaAncillary = aviaAncillary;
      return this;
    }
    @Override
    public PricingVariantData.Builder setTravelInsurancesByReferences(HashMap<Integer, Integer> travelInsurancesByReferences) {
      // Null is rejected here rather than in build, so the exception points at the setter call
      // that passed it.
      if (travelInsurancesByReferences == null) {
        throw new NullPointerException("Null travelInsurancesByReferences");
      }
      this.travelInsurancesByReferences = travelInsurancesByReferences;
      return this;
    }
    @Override
    public PricingVariantData.Builder setAviaAncillaryByReferences(HashMap<String, Integer> aviaAncillaryByReferences) {
      if (aviaAncillaryByReferences == null) {
        throw new NullPointerException("Null aviaAncillaryByReferences");
      }
      this.aviaAncillaryByReferences = aviaAncillaryByReferences;
      return this;
    }
    @Override
    public PricingVariantData.Builder setCommission(int commission) {
      this.commission = commission;
      return this;
    }
    @Override
    public PricingVariantData.Builder setTotalPrice(int totalPrice) {
      this.totalPrice = totalPrice;
      return this;
    }
    @Override
    public PricingVariantData.Builder setId(String id) {
      // No null check: id may be left unset or set to null, and build still succeeds.
      this.id = id;
      return this;
    }
    @Override
    public PricingVariantData.Builder setCurrency(Currency currency) {
      if (currency == null) {
        throw new NullPointerException("Null currency");
      }
      this.currency = currency;
      return this;
    }
    @Override
    public PricingVariantData.Builder setTimeLimit(LocalDateTime timeLimit) {
      // Optional like id; null is stored as given.
      this.timeLimit = timeLimit;
      return this;
    }
    @Override
    public PricingVariantData.Builder setErrors(ArrayList<PricingVariantError> errors) {
      if (errors == null) {
        throw new NullPointerException("Null errors");
      }
      this.errors = errors;
      return this;
    }
    @Override
    public PricingVariantData.Builder setPaySystemTag(String paySystemTag) {
      if (paySystemTag == null) {
        throw new NullPointerException("Null paySystemTag");
      }
      this.paySystemTag = paySystemTag;
      return this;
    }
    @Override
    public PricingVariantData build() {
      // The required values are the ten int amounts, both maps, currency, errors and paySystemTag,
      // fifteen in all; id and timeLimit are not checked.
      if (tariffsAndTaxes == null
          || discounts == null
          || markup == null
          || cancelInsurances == null
          || flyInsurances == null
          || travelInsurances == null
          || onlineCheckIn == null
          || aviaAncillary == null
          || travelInsurancesByReferences == null
          || aviaAncillaryByReferences == null
          || commission == null
          || totalPrice == null
          || currency == null
          || errors == null
          || paySystemTag == null) {
        // Collects the name of every missing value, each with a leading space, so a single
        // exception reports all of them. For example, a builder with only currency and errors
        // unset throws "Missing required properties: currency errors".
        StringBuilder missing = new StringBuilder();
        if (tariffsAndTaxes == null) {
          missing.append(" tariffsAndTaxes");
        }
        if (discounts == null) {
          missing.append(" discounts");
        }
        if (markup == null) {
          missing.append(" markup");
        }
        if (cancelInsurances == null) {
          missing.append(" cancelInsurances");
        }
        if (flyInsurances == null) {
          missing.append(" flyInsurances");
        }
        if (travelInsurances == null) {
          missing.append(" travelInsurances");
        }
        if (onlineCheckIn == null) {
          missing.append(" onlineCheckIn");
        }
        if (aviaAncillary == null) {
          missing.append(" aviaAncillary");
        }
        if (travelInsurancesByReferences == null) {
          missing.append(" travelInsurancesByReferences");
        }
        if (aviaAncillaryByReferences == null) {
          missing.append(" aviaAncillaryByReferences");
        }
        if (commission == null) {
          missing.append(" commission");
        }
        if (totalPrice == null) {
          missing.append(" totalPrice");
        }
        if (currency == null) {
          missing.append(" currency");
        }
        if (errors == null) {
          missing.append(" errors");
        }
        if (paySystemTag == null) {
          missing.append(" paySystemTag");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer values are unboxed into the int parameters here; the null check above keeps
      // this from throwing.
      return new AutoValue_PricingVariantData(
          this.tariffsAndTaxes,
          this.discounts,
          this.markup,
          this.cancelInsurances,
          this.flyInsurances,
          this.travelInsurances,
          this.onlineCheckIn,
          this.aviaAncillary,
          this.travelInsurancesByReferences,
          this.aviaAncillaryByReferences,
          this.commission,
          this.totalPrice,
          this.id,
          this.currency,
          this.timeLimit,
          this.errors,
          this.paySystemTag);
    }
  }

}

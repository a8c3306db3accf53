/*
 * Holds one flights order as an immutable value and builds it through the nested Builder. A caller
 * sets fields on the Builder, then calls build(), which checks that all six required fields are
 * set before it calls the private constructor. The instance stores the same list and map objects
 * the Builder held. Changing those collections later therefore changes the order, its equals
 * result and its hashCode. equals and hashCode walk all eleven fields in the same order, and for
 * the five optional fields a null counts as a value.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.flights.beans.PricingVariantData;

import java.util.ArrayList;
import java.util.HashMap;

final class AutoValue_FlightsOrderData extends FlightsOrderData {
    /**
     * Fixes the serialization version identifier, so it is not computed from the class shape.
     */
    private static final long serialVersionUID = -6429011168602506334L;

    /**
     * id, number, email, phone, cartState and airCompanies are never null on a built instance,
     * because build() rejects them when unset. The other five fields may be null.
     */
    private final String id;
    private final String number;
    private final String email;
    private final PhoneData phone;
    private final ArrayList<TripBaggage> tripsBaggage;
    private final CartState cartState;
    private final ArrayList<AirCompany> airCompanies;
    private final HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> processingVariants;
    private final ArrayList<PromoCodeData> promoCodes;
    private final FlightsOrderAdditionalServicesData additionalServices;
    private final FlightsAnalyticData analytic;

    /**
     * Only Builder.build() reaches this constructor. It assigns each reference as given, with no
     * copy and no check of its own.
     */
    private AutoValue_FlightsOrderData(
            String id,
            String number,
            String email,
            PhoneData phone,
            ArrayList<TripBaggage> tripsBaggage,
            CartState cartState,
            ArrayList<AirCompany> airCompanies,
            HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> processingVariants,
            ArrayList<PromoCodeData> promoCodes,
            FlightsOrderAdditionalServicesData additionalServices,
            FlightsAnalyticData analytic) {
        this.id = id;
        this.number = number;
        this.email = email;
        this.phone = phone;
        this.tripsBaggage = tripsBaggage;
        this.cartState = cartState;
        this.airCompanies = airCompanies;
        this.processingVariants = processingVariants;
        this.promoCodes = promoCodes;
        this.additionalServices = additionalServices;
        this.analytic = analytic;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String number() {
        return number;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public PhoneData phone() {
        return phone;
    }

    @Override
    public ArrayList<TripBaggage> tripsBaggage() {
        // Returns the stored list itself, not a copy, so a caller who adds to it also changes what
        // equals and hashCode see.
        return tripsBaggage;
    }

    @Override
    public CartState cartState() {
        return cartState;
    }

    @Override
    public ArrayList<AirCompany> airCompanies() {
        return airCompanies;
    }

    @Override
    public HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> processingVariants() {
        return processingVariants;
    }

    @Override
    public ArrayList<PromoCodeData> promoCodes() {
        return promoCodes;
    }

    @Override
    public FlightsOrderAdditionalServicesData additionalServices() {
        return additionalServices;
    }

    @Override
    public FlightsAnalyticData analytic() {
        return analytic;
    }

    @Override
    public String toString() {
        // Plain string concatenation prints an unset optional field as "null" rather than
        // throwing.
        return "FlightsOrderData{" +
                "id=" + id +
                ", number=" + number +
                ", email=" + email +
                ", phone=" + phone +
                ", tripsBaggage=" + tripsBaggage +
                ", cartState=" + cartState +
                ", airCompanies=" + airCompanies +
                ", processingVariants=" + processingVariants +
                ", promoCodes=" + promoCodes +
                ", additionalServices=" + additionalServices +
                ", analytic=" + analytic +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against the parent type and uses that's accessors, so any FlightsOrderData
        // with equal field values matches, not only this class.
        if (o instanceof FlightsOrderData) {
            FlightsOrderData that = (FlightsOrderData) o;
            // Required fields are dereferenced directly because build() guarantees they are
            // non-null. Optional fields use the ternary, so two nulls match and null never equals
            // a non-null value.
            return (this.id.equals(that.id()))
                    && (this.number.equals(that.number()))
                    && (this.email.equals(that.email()))
                    && (this.phone.equals(that.phone()))
                    && ((this.tripsBaggage == null) ? (that.tripsBaggage() == null) : this.tripsBaggage.equals(that.tripsBaggage()))
                    && (this.cartState.equals(that.cartState()))
                    && (this.airCompanies.equals(that.airCompanies()))
                    && ((this.processingVariants == null) ? (that.processingVariants() == null) : this.processingVariants.equals(that.processingVariants()))
                    && ((this.promoCodes == null) ? (that.promoCodes() == null) : this.promoCodes.equals(that.promoCodes()))
                    && ((this.additionalServices == null) ? (that.additionalServices() == null) : this.additionalServices.equals(that.additionalServices()))
                    && ((this.analytic == null) ? (that.analytic() == null) : this.analytic.equals(that.analytic()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with int overflow wrapping silently. For example, an id hash of 5 gives 1000003 ^ 5 =
        // 1000006 after the first step. A null optional field contributes 0, which matches equals
        // treating two nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.number.hashCode();
        h *= 1000003;
        h ^= this.email.hashCode();
        h *= 1000003;
        h ^= this.phone.hashCode();
        h *= 1000003;
        h ^= (this.tripsBaggage == null) ? 0 : this.tripsBaggage.hashCode();
        h *= 1000003;
        h ^= this.cartState.hashCode();
        h *= 1000003;
        h ^= this.airCompanies.hashCode();
        h *= 1000003;
        h ^= (this.processingVariants == null) ? 0 : this.processingVariants.hashCode();
        h *= 1000003;
        h ^= (this.promoCodes == null) ? 0 : this.promoCodes.hashCode();
        h *= 1000003;
        h ^= (this.additionalServices == null) ? 0 : this.additionalServices.hashCode();
        h *= 1000003;
        h ^= (this.analytic == null) ? 0 : this.analytic.hashCode();
        return h;
    }

    /**
     * A mutable collector whose setters return this so calls can be chained. It is not safe to
     * share between threads, since plain fields are written without synchronization.
     */
    static final class Builder extends FlightsOrderData.Builder {
        private String id;
        private String number;
        private String email;
        private PhoneData phone;
        private ArrayList<TripBaggage> tripsBaggage;
        private CartState cartState;
        private ArrayList<AirCompany> airCompanies;
        private HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> processingVariants;
        private ArrayList<PromoCodeData> promoCodes;
        private FlightsOrderAdditionalServicesData additionalServices;
        private FlightsAnalyticData analytic;
        Builder() {
        }
        @Override
        public FlightsOrderData.Builder setId(String id) {
            // Required setters reject null at once with a NullPointerException naming the field,
            // so a null never reaches build().
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setNumber(String number) {
            if (number == null) {
                throw new NullPointerException("Null number");
            }
            this.number = number;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setEmail(String email) {
            if (email == null) {
                throw new NullPointerException("Null email");
            }
            this.email = email;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setPhone(PhoneData phone) {
            if (phone == null) {
                throw new NullPointerException("Null phone");
            }
            this.phone = phone;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setTripsBaggage(ArrayList<TripBaggage> tripsBaggage) {
            // Optional field: null is accepted and carried into the built order unchanged.
            this.tripsBaggage = tripsBaggage;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setCartState(CartState cartState) {
            if (cartState == null) {
                throw new NullPointerException("Null cartState");
            }
            this.cartState = cartState;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setAirCompanies(ArrayList<AirCompany> airCompanies) {
            if (airCompanies == null) {
                throw new NullPointerException("Null airCompanies");
            }
            this.airCompanies = airCompanies;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setProcessingVariants(HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> processingVariants) {
            this.processingVariants = processingVariants;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setPromoCodes(ArrayList<PromoCodeData> promoCodes) {
            this.promoCodes = promoCodes;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setAdditionalServices(FlightsOrderAdditionalServicesData additionalServices) {
            this.additionalServices = additionalServices;
            return this;
        }
        @Override
        public FlightsOrderData.Builder setAnalytic(FlightsAnalyticData analytic) {
            this.analytic = analytic;
            return this;
        }
        @Override
        public FlightsOrderData build() {
            // Gathers the names of every unset required field before failing, so one exception
            // reports all of them. For example, with id and email unset the message becomes
            // "Missing required properties: id email". The leading space on each name provides the
            // separators.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.number == null) {
                missing += " number";
            }
            if (this.email == null) {
                missing += " email";
            }
            if (this.phone == null) {
                missing += " phone";
            }
            if (this.cartState == null) {
                missing += " cartState";
            }
            if (this.airCompanies == null) {
                missing += " airCompanies";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Builder keeps its values after build(), so later setter calls and further builds
            // are possible. Every build passes the same collection references it holds.
            return new AutoValue_FlightsOrderData(
                    this.id,
                    this.number,
                    this.email,
                    this.phone,
                    this.tripsBaggage,
                    this.cartState,
                    this.airCompanies,
                    this.processingVariants,
                    this.promoCodes,
                    this.additionalServices,
                    this.analytic);
        }
    }

}

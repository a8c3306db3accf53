/*
 * Holds a cart state and a list of avia ancillary entries as a value object whose two properties
 * are both required. The Builder rejects null in each setter, and build refuses to create an
 * instance until both are set, so every instance has non-null fields and equals and hashCode use
 * them without null checks.
 */
package com.evtetec.android.main.additionalServices.beans;

import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

final class AutoValue_FlightsOrderAdditionalServicesData_EditableAviaAncillaryData
        extends
        FlightsOrderAdditionalServicesData.EditableAviaAncillaryData {
    /**
     * Fixes the serialization identifier for Java serialization; changing it makes instances
     * written with the old value unreadable.
     */
    private static final long serialVersionUID = 7695891227046118755L;

    /**
     * Reached only through Builder.build, which has already checked both arguments for null.
     */
    private AutoValue_FlightsOrderAdditionalServicesData_EditableAviaAncillaryData(
            FlightsOrderData.CartState cartState,
            ArrayList<AviaAncillaryData> aviaAncillary) {
        this.cartState = cartState;
        this.aviaAncillary = aviaAncillary;
    }

    private final FlightsOrderData.CartState cartState;

    @Override
    public FlightsOrderData.CartState cartState() {
        return cartState;
    }

    private final ArrayList<AviaAncillaryData> aviaAncillary;

    @Override
    public ArrayList<AviaAncillaryData> aviaAncillary() {
        return aviaAncillary;
    }

    @Override
    public String toString() {
        return "EditableAviaAncillaryData{"
                + "cartState=" + cartState + ", "
                + "aviaAncillary=" + aviaAncillary
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlightsOrderAdditionalServicesData.EditableAviaAncillaryData) {
            FlightsOrderAdditionalServicesData.EditableAviaAncillaryData that = (FlightsOrderAdditionalServicesData.EditableAviaAncillaryData) o;
            // Compares the cart state first and the list second through the other object's
            // accessors; list equality needs the same elements in the same order.
            return (this.cartState.equals(that.cartState()))
                    && (this.aviaAncillary.equals(that.aviaAncillary()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Multiplies by 1000003 and XORs in each field's hash, covering the same fields as equals,
        // so equal instances hash alike.
        h$ ^= cartState.hashCode();
        h$ *= 1000003;
        h$ ^= aviaAncillary.hashCode();
        return h$;
    }

    static final class Builder extends FlightsOrderAdditionalServicesData.EditableAviaAncillaryData.Builder {
        private FlightsOrderData.CartState cartState;
        private ArrayList<AviaAncillaryData> aviaAncillary;
        @Override
        public FlightsOrderAdditionalServicesData.EditableAviaAncillaryData.Builder setCartState(FlightsOrderData.CartState value) {
            // Rejects null at once, so a bad value is reported at the call that passed it rather
            // than later at build.
            if (value == null) {
                throw new NullPointerException("Null cartState");
            }
            this.cartState = value;
            return this;
        }

        @Override
        public FlightsOrderAdditionalServicesData.EditableAviaAncillaryData.Builder setAviaAncillary(ArrayList<AviaAncillaryData> value) {
            if (value == null) {
                throw new NullPointerException("Null aviaAncillary");
            }
            this.aviaAncillary = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.EditableAviaAncillaryData build() {
            // Names every unset property, not only the first: with neither set, the message reads
            // "Missing required properties: cartState aviaAncillary".
            if (this.cartState == null
                    || this.aviaAncillary == null) {
                StringBuilder message = new StringBuilder();
                if (this.cartState == null) {
                    message.append(" cartState");
                }
                if (this.aviaAncillary == null) {
                    message.append(" aviaAncillary");
                }
                throw new IllegalStateException("Missing required properties:" + message);
            }
            return new AutoValue_FlightsOrderAdditionalServicesData_EditableAviaAncillaryData(
                    this.cartState,
                    this.aviaAncillary);
        }
    }

}

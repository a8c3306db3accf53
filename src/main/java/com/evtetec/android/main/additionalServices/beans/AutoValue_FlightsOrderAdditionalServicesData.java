/*
 * Holds the extra services of a flights order as one value object: a cart id, four insurance and
 * travel-insurance maps keyed by policy holder, four online check-in and ancillary lists, and four
 * nested block objects. Callers fill a Builder with setters in any order and call build, which
 * hands every field to the private constructor. After that the instance only exposes the stored
 * references through accessors. Any property left unset is null, and equals, hashCode and toString
 * all tolerate null fields. The collections are held by reference, so changing a map or list after
 * build changes what this object reports and its hash.
 */
package com.evtetec.android.main.additionalServices.beans;

import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

final class AutoValue_FlightsOrderAdditionalServicesData extends FlightsOrderAdditionalServicesData {
    /**
     * Fixes the serialization identifier used when instances go through Java serialization;
     * changing it makes streams written with the old value unreadable.
     */
    private static final long serialVersionUID = -1116758440492965890L;

    /**
     * Each field is final and set once in the constructor; none is checked for null, so any of
     * them may be null when the builder never set it.
     */
    private final String flightsCartId;
    /**
     * Each map groups entries by policy holder; LinkedHashMap keeps the holders in insertion order
     * when iterated or printed, although map equality ignores that order.
     */
    private final LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> completedInsurances;
    private final LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> unRefundedInsurances;
    private final LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> completedTravelInsurances;
    private final LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> unRefundedTravelInsurances;
    private final ArrayList<OnlineCheckInData> completedOnlineCheckIn;
    private final ArrayList<OnlineCheckInData> editableOnlineCheckIn;
    private final ArrayList<AviaAncillaryData> completedAviaAncillary;
    /**
     * This is a plain list, distinct from the editableAviaAncillary block two lines below; each
     * has its own setter, and both take part in equals and hashCode.
     */
    private final ArrayList<AviaAncillaryData> editableAviaAncillaryData;
    private final EditableInsurancesData editableInsurances;
    private final EditableTravelInsurancesData editableTravelInsurances;
    private final TravelInsurancesBlockData travelInsurancesBlock;
    private final EditableAviaAncillaryData editableAviaAncillary;

    /**
     * Private, so instances come only from Builder.build; parameters arrive in field order, and
     * swapping two same-typed arguments such as completedInsurances and unRefundedInsurances would
     * still compile but mix up the data.
     */
    private AutoValue_FlightsOrderAdditionalServicesData(
            String flightsCartId,
            LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> completedInsurances,
            LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> unRefundedInsurances,
            LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> completedTravelInsurances,
            LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> unRefundedTravelInsurances,
            ArrayList<OnlineCheckInData> completedOnlineCheckIn,
            ArrayList<OnlineCheckInData> editableOnlineCheckIn,
            ArrayList<AviaAncillaryData> completedAviaAncillary,
            ArrayList<AviaAncillaryData> editableAviaAncillaryData,
            EditableInsurancesData editableInsurances,
            EditableTravelInsurancesData editableTravelInsurances,
            TravelInsurancesBlockData travelInsurancesBlock,
            EditableAviaAncillaryData editableAviaAncillary) {
        // Stores the caller's references without copying, so the builder and this object share the
        // same map and list instances.
        this.flightsCartId = flightsCartId;
        this.completedInsurances = completedInsurances;
        this.unRefundedInsurances = unRefundedInsurances;
        this.completedTravelInsurances = completedTravelInsurances;
        this.unRefundedTravelInsurances = unRefundedTravelInsurances;
        this.completedOnlineCheckIn = completedOnlineCheckIn;
        this.editableOnlineCheckIn = editableOnlineCheckIn;
        this.completedAviaAncillary = completedAviaAncillary;
        this.editableAviaAncillaryData = editableAviaAncillaryData;
        this.editableInsurances = editableInsurances;
        this.editableTravelInsurances = editableTravelInsurances;
        this.travelInsurancesBlock = travelInsurancesBlock;
        this.editableAviaAncillary = editableAviaAncillary;
    }

    /**
     * Accessors return the stored reference itself, so a caller that modifies a returned map or
     * list changes this object's state, its equals result and its hash.
     */
    @Override
    public String flightsCartId() {
        return flightsCartId;
    }

    @Override
    public LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> completedInsurances() {
        return completedInsurances;
    }

    @Override
    public LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> unRefundedInsurances() {
        return unRefundedInsurances;
    }

    @Override
    public LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> completedTravelInsurances() {
        return completedTravelInsurances;
    }

    @Override
    public LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> unRefundedTravelInsurances() {
        return unRefundedTravelInsurances;
    }

    @Override
    public ArrayList<OnlineCheckInData> completedOnlineCheckIn() {
        return completedOnlineCheckIn;
    }

    @Override
    public ArrayList<OnlineCheckInData> editableOnlineCheckIn() {
        return editableOnlineCheckIn;
    }

    @Override
    public ArrayList<AviaAncillaryData> completedAviaAncillary() {
        return completedAviaAncillary;
    }

    @Override
    public ArrayList<AviaAncillaryData> editableAviaAncillaryData() {
        return editableAviaAncillaryData;
    }

    @Override
    public EditableInsurancesData editableInsurances() {
        return editableInsurances;
    }

    @Override
    public EditableTravelInsurancesData editableTravelInsurances() {
        return editableTravelInsurances;
    }

    @Override
    public TravelInsurancesBlockData travelInsurancesBlock() {
        return travelInsurancesBlock;
    }

    @Override
    public EditableAviaAncillaryData editableAviaAncillary() {
        return editableAviaAncillary;
    }

    @Override
    public String toString() {
        // Prints each field as name=value in declaration order; a null field prints as null, and
        // maps and lists print their elements through the elements' own toString.
        return "FlightsOrderAdditionalServicesData{"
                + "flightsCartId=" + flightsCartId + ", "
                + "completedInsurances=" + completedInsurances + ", "
                + "unRefundedInsurances=" + unRefundedInsurances + ", "
                + "completedTravelInsurances=" + completedTravelInsurances + ", "
                + "unRefundedTravelInsurances=" + unRefundedTravelInsurances + ", "
                + "completedOnlineCheckIn=" + completedOnlineCheckIn + ", "
                + "editableOnlineCheckIn=" + editableOnlineCheckIn + ", "
                + "completedAviaAncillary=" + completedAviaAncillary + ", "
                + "editableAviaAncillaryData=" + editableAviaAncillaryData + ", "
                + "editableInsurances=" + editableInsurances + ", "
                + "editableTravelInsurances=" + editableTravelInsurances + ", "
                + "travelInsurancesBlock=" + travelInsurancesBlock + ", "
                + "editableAviaAncillary=" + editableAviaAncillary
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FlightsOrderAdditionalServicesData, not only this class, and reads the other
        // side through its accessors, so any implementation holding equal values compares equal.
        if (o instanceof FlightsOrderAdditionalServicesData) {
            FlightsOrderAdditionalServicesData that = (FlightsOrderAdditionalServicesData) o;
            // Each field is compared null-safely: two nulls match, a single null fails, otherwise
            // equals decides, and the chain stops at the first mismatch. LinkedHashMap equality
            // ignores insertion order, so maps holding the same holder-to-list pairs in a
            // different order are equal, while ArrayList equality needs the same elements in the
            // same order.
            return (this.flightsCartId == null ? that.flightsCartId() == null : this.flightsCartId.equals(that.flightsCartId()))
                    && (this.completedInsurances == null ? that.completedInsurances() == null : this.completedInsurances.equals(that.completedInsurances()))
                    && (this.unRefundedInsurances == null ? that.unRefundedInsurances() == null : this.unRefundedInsurances.equals(that.unRefundedInsurances()))
                    && (this.completedTravelInsurances == null ? that.completedTravelInsurances() == null : this.completedTravelInsurances.equals(that.completedTravelInsurances()))
                    && (this.unRefundedTravelInsurances == null ? that.unRefundedTravelInsurances() == null : this.unRefundedTravelInsurances.equals(that.unRefundedTravelInsurances()))
                    && (this.completedOnlineCheckIn == null ? that.completedOnlineCheckIn() == null : this.completedOnlineCheckIn.equals(that.completedOnlineCheckIn()))
                    && (this.editableOnlineCheckIn == null ? that.editableOnlineCheckIn() == null : this.editableOnlineCheckIn.equals(that.editableOnlineCheckIn()))
                    && (this.completedAviaAncillary == null ? that.completedAviaAncillary() == null : this.completedAviaAncillary.equals(that.completedAviaAncillary()))
                    && (this.editableAviaAncillaryData == null ? that.editableAviaAncillaryData() == null : this.editableAviaAncillaryData.equals(that.editableAviaAncillaryData()))
                    && (this.editableInsurances == null ? that.editableInsurances() == null : this.editableInsurances.equals(that.editableInsurances()))
                    && (this.editableTravelInsurances == null ? that.editableTravelInsurances() == null : this.editableTravelInsurances.equals(that.editableTravelInsurances()))
                    && (this.travelInsurancesBlock == null ? that.travelInsurancesBlock() == null : this.travelInsurancesBlock.equals(that.travelInsurancesBlock()))
                    && (this.editableAviaAncillary == null ? that.editableAviaAncillary() == null : this.editableAviaAncillary.equals(that.editableAviaAncillary()));
        }
        // Anything that is not a FlightsOrderAdditionalServicesData, including null, is unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same fields, in the same order, that equals compares, so equal objects get
        // equal hashes; each step multiplies the running value by 1000003 and XORs in the field's
        // hash, with null counting as 0. Because the maps and lists are shared references,
        // mutating one after this object has been used as a hash key changes its hash and strands
        // it in the table.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (flightsCartId == null) ? 0 : this.flightsCartId.hashCode();
        h$ *= 1000003;
        h$ ^= (completedInsurances == null) ? 0 : this.completedInsurances.hashCode();
        h$ *= 1000003;
        h$ ^= (unRefundedInsurances == null) ? 0 : this.unRefundedInsurances.hashCode();
        h$ *= 1000003;
        h$ ^= (completedTravelInsurances == null) ? 0 : this.completedTravelInsurances.hashCode();
        h$ *= 1000003;
        h$ ^= (unRefundedTravelInsurances == null) ? 0 : this.unRefundedTravelInsurances.hashCode();
        h$ *= 1000003;
        h$ ^= (completedOnlineCheckIn == null) ? 0 : this.completedOnlineCheckIn.hashCode();
        h$ *= 1000003;
        h$ ^= (editableOnlineCheckIn == null) ? 0 : this.editableOnlineCheckIn.hashCode();
        h$ *= 1000003;
        h$ ^= (completedAviaAncillary == null) ? 0 : this.completedAviaAncillary.hashCode();
        h$ *= 1000003;
        h$ ^= (editableAviaAncillaryData == null) ? 0 : this.editableAviaAncillaryData.hashCode();
        h$ *= 1000003;
        h$ ^= (editableInsurances == null) ? 0 : this.editableInsurances.hashCode();
        h$ *= 1000003;
        h$ ^= (editableTravelInsurances == null) ? 0 : this.editableTravelInsurances.hashCode();
        h$ *= 1000003;
        h$ ^= (travelInsurancesBlock == null) ? 0 : this.travelInsurancesBlock.hashCode();
        h$ *= 1000003;
        h$ ^= (editableAviaAncillary == null) ? 0 : this.editableAviaAncillary.hashCode();
        // With every field null, each XOR adds nothing, so the result is 1000003 raised to the
        // 13th power, wrapped by int overflow.
        return h$;
    }

    /**
     * Collects values through chained setters that each return this builder; fields start as null
     * and build performs no checks, so any property that is never set becomes null in the result.
     */
    static final class Builder extends FlightsOrderAdditionalServicesData.Builder {
        private String flightsCartId;
        private LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> completedInsurances;
        private LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> unRefundedInsurances;
        private LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> completedTravelInsurances;
        private LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> unRefundedTravelInsurances;
        private ArrayList<OnlineCheckInData> completedOnlineCheckIn;
        private ArrayList<OnlineCheckInData> editableOnlineCheckIn;
        private ArrayList<AviaAncillaryData> completedAviaAncillary;
        private ArrayList<AviaAncillaryData> editableAviaAncillaryData;
        private EditableInsurancesData editableInsurances;
        private EditableTravelInsurancesData editableTravelInsurances;
        private TravelInsurancesBlockData travelInsurancesBlock;
        private EditableAviaAncillaryData editableAviaAncillary;

        /**
         * Each setter only overwrites its field, so calling one twice keeps the last value; null
         * is accepted.
         */
        @Override
        public FlightsOrderAdditionalServicesData.Builder setFlightsCartId(String flightsCartId) {
            this.flightsCartId = flightsCartId;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setCompletedInsurances(LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> value) {
            this.completedInsurances = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setUnRefundedInsurances(LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> value) {
            this.unRefundedInsurances = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setCompletedTravelInsurances(LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> value) {
            this.completedTravelInsurances = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setUnRefundedTravelInsurances(LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> value) {
            this.unRefundedTravelInsurances = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setCompletedOnlineCheckIn(ArrayList<OnlineCheckInData> value) {
            this.completedOnlineCheckIn = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setEditableOnlineCheckIn(ArrayList<OnlineCheckInData> value) {
            this.editableOnlineCheckIn = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setCompletedAviaAncillary(ArrayList<AviaAncillaryData> value) {
            this.completedAviaAncillary = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setEditableAviaAncillaryData(ArrayList<AviaAncillaryData> value) {
            this.editableAviaAncillaryData = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setEditableInsurances(EditableInsurancesData value) {
            this.editableInsurances = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setEditableTravelInsurances(EditableTravelInsurancesData value) {
            this.editableTravelInsurances = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setTravelInsurancesBlock(TravelInsurancesBlockData value) {
            this.travelInsurancesBlock = value;
            return this;
        }
        @Override
        public FlightsOrderAdditionalServicesData.Builder setEditableAviaAncillary(EditableAviaAncillaryData value) {
            this.editableAviaAncillary = value;
            return this;
        }
        /**
         * Can be called repeatedly; each call makes a new instance that shares the builder's
         * current collection references, so later edits to one of those maps or lists show up in
         * every instance built from them.
         */
        @Override
        public FlightsOrderAdditionalServicesData build() {
            // Passes the builder fields positionally in the constructor's parameter order; adding
            // a property means extending the fields, the constructor, this call, equals, hashCode
            // and toString together.
            return new AutoValue_FlightsOrderAdditionalServicesData(
                    this.flightsCartId,
                    this.completedInsurances,
                    this.unRefundedInsurances,
                    this.completedTravelInsurances,
                    this.unRefundedTravelInsurances,
                    this.completedOnlineCheckIn,
                    this.editableOnlineCheckIn,
                    this.completedAviaAncillary,
                    this.editableAviaAncillaryData,
                    this.editableInsurances,
                    this.editableTravelInsurances,
                    this.travelInsurancesBlock,
                    this.editableAviaAncillary);
        }
    }

}

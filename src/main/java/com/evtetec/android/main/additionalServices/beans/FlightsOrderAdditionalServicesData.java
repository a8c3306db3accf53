/*
 * Immutable AutoValue snapshot of a flight order's add-on services: insurances, travel insurances,
 * online check-in and air ancillaries. Paid items sit in completed and unrefunded maps keyed by
 * policy holder, and editable items sit in groups that carry a cart state. Query methods compare a
 * group's cart id with flightsCartId() to tell whether the items are in the main flight cart or in
 * a separate additional cart. Other methods scan the paid maps for issued items, resolve the
 * Package1 insurance rate, and total refund prices per currency. Null fields mean the service is
 * absent, and most queries test for that first.
 */
package com.evtetec.android.main.additionalServices.beans;

import androidx.annotation.Nullable;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@AutoValue
public abstract class FlightsOrderAdditionalServicesData implements Serializable {

    /**
     * Each nested class declares its own serialVersionUID because each one is serialized as a
     * separate class.
     */
    private static final long serialVersionUID = -1116758440492965890L;

    /**
     * Insurances still open for change, together with their policy holder. cartState().cartId() is
     * compared with flightsCartId() to decide between the main and the additional cart, so
     * cartState must be set whenever this group is stored.
     */
    @AutoValue
    public static abstract class EditableInsurancesData implements Serializable{
        private static final long serialVersionUID = -9092544531933814144L;

        @Nullable
        public abstract PolicyHolderData policyHolder();

        @Nullable
        public abstract ArrayList<InsuranceData> insurances();

        @Nullable
        public abstract FlightsOrderData.CartState cartState();

        public static Builder builder(){
            return new AutoValue_FlightsOrderAdditionalServicesData_EditableInsurancesData.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder{
            public abstract Builder setPolicyHolder(PolicyHolderData value);

            public abstract Builder setInsurances(ArrayList<InsuranceData> value);

            public abstract Builder setCartState(FlightsOrderData.CartState value);

            public abstract EditableInsurancesData build();
        }

    }

    /**
     * Online check-in items with a shared cart state. The outer class keeps editable check-in as a
     * plain list, and its cart checks read the cart state of that list's first element.
     */
    @AutoValue
    public static abstract class EditableOnlineCheckInData implements Serializable{
        private static final long serialVersionUID = 3369855764431442349L;

        @Nullable
        public abstract ArrayList<OnlineCheckInData> onlineCheckIn();

        @Nullable
        public abstract FlightsOrderData.CartState cartState();

        public static Builder builder(){
            return new AutoValue_FlightsOrderAdditionalServicesData_EditableOnlineCheckInData.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder{
            public abstract Builder setOnlineCheckIn(ArrayList<OnlineCheckInData> value);

            public abstract Builder setCartState(FlightsOrderData.CartState value);

            public abstract EditableOnlineCheckInData build();
        }

    }

    /**
     * Air ancillary items with their cart state. areAnyBookedAviaAncillaryMainCart() calls size()
     * on aviaAncillary() once this group is non-null, so that list must be set whenever the group
     * is.
     */
    @AutoValue
    public static abstract class EditableAviaAncillaryData implements Serializable{
        private static final long serialVersionUID = 7695891227046118755L;

        @Nullable
        public abstract ArrayList<AviaAncillaryData> aviaAncillary();

        @Nullable
        public abstract FlightsOrderData.CartState cartState();

        public static Builder builder(){
            return new AutoValue_FlightsOrderAdditionalServicesData_EditableAviaAncillaryData.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder{
            public abstract Builder setAviaAncillary(ArrayList<AviaAncillaryData> value);

            public abstract Builder setCartState(FlightsOrderData.CartState value);

            public abstract EditableAviaAncillaryData build();
        }

    }

    /**
     * Editable travel insurances for one policy holder. Its cartState decides between main cart
     * and additional cart, in the same way as for EditableInsurancesData.
     */
    @AutoValue
    public static abstract class EditableTravelInsurancesData implements Serializable{
        private static final long serialVersionUID = -4134030418426443045L;

        @Nullable
        public abstract PolicyHolderData policyHolder();

        @Nullable
        public abstract ArrayList<TravelInsuranceData> travelInsurances();

        @Nullable
        public abstract FlightsOrderData.CartState cartState();

        public static Builder builder(){
            return new AutoValue_FlightsOrderAdditionalServicesData_EditableTravelInsurancesData.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder{
            public abstract Builder setPolicyHolder(PolicyHolderData value);

            public abstract Builder setTravelInsurances(ArrayList<TravelInsuranceData> value);

            public abstract Builder setCartState(FlightsOrderData.CartState value);

            public abstract EditableTravelInsurancesData build();
        }

    }

    /**
     * Same shape as EditableTravelInsurancesData, but it is the source for issued-travel-insurance
     * queries and for refund pricing. Those loops iterate travelInsurances() without a null check,
     * so the list must be set whenever the block is.
     */
    @AutoValue
    public static abstract class TravelInsurancesBlockData implements Serializable {
        /**
         * serialVersionUID is scoped to its class, so sharing the number with
         * EditableInsurancesData causes no clash.
         */
        private static final long serialVersionUID = -9092544531933814144L;

        @Nullable
        public abstract PolicyHolderData policyHolder();

        @Nullable
        public abstract ArrayList<TravelInsuranceData> travelInsurances();

        @Nullable
        public abstract FlightsOrderData.CartState cartState();

        public static Builder builder() {
            return new AutoValue_FlightsOrderAdditionalServicesData_TravelInsurancesBlockData.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder setPolicyHolder(PolicyHolderData value);

            public abstract Builder setTravelInsurances(ArrayList<TravelInsuranceData> value);

            public abstract Builder setCartState(FlightsOrderData.CartState value);

            public abstract TravelInsurancesBlockData build();
        }
    }

    /**
     * Cart checks read only element 0's cartState, so when this list and flightsCartId() are both
     * set, the list must hold at least one item.
     */
    @Nullable
    public abstract ArrayList<OnlineCheckInData> editableOnlineCheckIn();

    /**
     * Keyed by policy holder. LinkedHashMap keeps holders in insertion order, and that order
     * carries into the issued-item lists built below.
     */
    @Nullable
    public abstract LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> completedTravelInsurances();

    @Nullable
    public abstract LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> unRefundedTravelInsurances();

    @Nullable
    public abstract LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> completedInsurances();

    /**
     * Scanned together with completedInsurances() by every paid-insurance query, completed first.
     */
    @Nullable
    public abstract LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> unRefundedInsurances();

    @Nullable
    public abstract ArrayList<OnlineCheckInData> completedOnlineCheckIn();

    @Nullable
    public abstract EditableInsurancesData editableInsurances();

    @Nullable
    public abstract EditableTravelInsurancesData editableTravelInsurances();

    @Nullable
    public abstract TravelInsurancesBlockData travelInsurancesBlock();

    /**
     * Wrapper whose cartState places ancillaries in a cart. editableAviaAncillaryData() is a
     * separate flat list, and the main-cart check requires both to be non-empty.
     */
    @Nullable
    public abstract EditableAviaAncillaryData editableAviaAncillary();

    @Nullable
    public abstract ArrayList<AviaAncillaryData> completedAviaAncillary();

    @Nullable
    public abstract ArrayList<AviaAncillaryData> editableAviaAncillaryData();

    /**
     * Id of the main flight cart. When it is null, every main-cart and additional-cart check
     * returns false.
     */
    @Nullable
    public abstract String flightsCartId();

    /**
     * True as soon as either map is present, even if it is empty. This differs from
     * areAnyOnlinePaid(), which also requires at least one item.
     */
    public final boolean areAnyInsurancesPaid(){
        return completedInsurances()!=null||unRefundedInsurances()!=null;
    }

    public final boolean areAnyOnlinePaid(){
        return completedOnlineCheckIn()!=null&&completedOnlineCheckIn().size()>0;
    }

    public static Builder builder() {
        return new AutoValue_FlightsOrderAdditionalServicesData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setEditableOnlineCheckIn(@Nullable ArrayList<OnlineCheckInData> value);

        public abstract Builder setCompletedTravelInsurances(@Nullable LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> value);

        public abstract Builder setUnRefundedTravelInsurances(@Nullable LinkedHashMap<PolicyHolderData, ArrayList<TravelInsuranceData>> value);

        public abstract Builder setCompletedInsurances(@Nullable LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> value);

        public abstract Builder setUnRefundedInsurances(@Nullable LinkedHashMap<PolicyHolderData, ArrayList<InsuranceData>> value);

        public abstract Builder setCompletedOnlineCheckIn(@Nullable ArrayList<OnlineCheckInData> value);

        public abstract Builder setEditableInsurances(@Nullable EditableInsurancesData value);

        public abstract Builder setEditableTravelInsurances(@Nullable EditableTravelInsurancesData value);

        public abstract Builder setTravelInsurancesBlock(@Nullable TravelInsurancesBlockData value);

        public abstract Builder setEditableAviaAncillary(@Nullable EditableAviaAncillaryData value);

        public abstract Builder setCompletedAviaAncillary(@Nullable ArrayList<AviaAncillaryData> value);

        public abstract Builder setFlightsCartId(@Nullable String value);

        /**
         * Sets the flat ancillary list, which is distinct from setEditableAviaAncillary and its
         * cart-state wrapper.
         */
        public abstract Builder setEditableAviaAncillaryData(@Nullable ArrayList<AviaAncillaryData> value);

        public abstract FlightsOrderAdditionalServicesData build();
    }

    /**
     * Presence of either map counts as paid, just as in areAnyInsurancesPaid().
     */
    public final boolean areAnyTravelInsurancesPaid() {
        return completedTravelInsurances()!=null||unRefundedTravelInsurances()!=null;
    }

    /**
     * Only tests that the block exists; its contents are not checked.
     */
    public final boolean areAnyTravelInsurancesWereAddedToMainCart() {
        return travelInsurancesBlock()!=null;
    }

    /**
     * Main cart means the group's cartId equals flightsCartId(). For example, with flightsCartId
     * "A", a cartId of "A" gives true here, while "B" makes
     * areAnyBookedInsurancesInAdditionalCart() true instead.
     */
    public final boolean areAnyBookedInsurancesInMainCart() {
        return editableInsurances()!=null&&flightsCartId()!=null&&flightsCartId().equals(editableInsurances().cartState().cartId());
    }

    /**
     * The whole list is placed by its first item's cart, on the assumption that all items share
     * one cart.
     */
    public final boolean areAnyBookedOnlineCheckInMainCart() {
        return editableOnlineCheckIn()!=null&&flightsCartId()!=null&&flightsCartId().equals(editableOnlineCheckIn().get(0).cartState().cartId());
    }

    /**
     * Every part must be present and non-empty: the flat list, the wrapper and the wrapper's list.
     * Then the wrapper's cartId must equal flightsCartId().
     */
    public final boolean areAnyBookedAviaAncillaryMainCart() {
        return editableAviaAncillaryData()!=null
                &&editableAviaAncillaryData().size()>0
                &&editableAviaAncillary()!=null
                &&editableAviaAncillary().aviaAncillary().size()>0
                &&flightsCartId()!=null
                &&flightsCartId().equals(editableAviaAncillary().cartState().cartId());
    }

    public final boolean areAnyPayAviaAncillaryMainCart() {
        return completedAviaAncillary()!=null
                &&completedAviaAncillary().size()>0;
    }

    /**
     * Unlike the main-cart check, this one does not test list sizes. A wrapper with an empty list
     * and a different cartId still counts as booked in an additional cart.
     */
    public final boolean areAnyBookedAviaAncillaryInAdditionalCart() {
        return editableAviaAncillary()!=null
                &&flightsCartId()!=null
                &&!flightsCartId().equals(editableAviaAncillary().cartState().cartId());
    }

    public final boolean areAnyBookedTravelInsurancesInMainCart() {
        return editableTravelInsurances()!=null&&flightsCartId()!=null&&flightsCartId().equals(editableTravelInsurances().cartState().cartId());
    }

    public final boolean areAnyBookedInsurancesInAdditionalCart() {
        return editableInsurances()!=null&&flightsCartId()!=null&&!flightsCartId().equals(editableInsurances().cartState().cartId());
    }

    public final boolean areAnyBookedOnlineInAdditionalCart(){
        return editableOnlineCheckIn()!=null&&flightsCartId()!=null&&!flightsCartId().equals(editableOnlineCheckIn().get(0).cartState().cartId());
    }

    /**
     * Same condition as areAnyBookedOnlineInAdditionalCart(), plus the first item's cart status
     * must not be InProgress. An additional cart that is still in progress therefore shows no
     * warning.
     */
    public final boolean isShowOnlineWarning(){
        return editableOnlineCheckIn()!=null&&flightsCartId()!=null
                &&!flightsCartId().equals(editableOnlineCheckIn().get(0).cartState().cartId())
                &&editableOnlineCheckIn().get(0).cartState().status() != FlightsOrderData.FlightsOrderStatus.InProgress;
    }

    /**
     * Inverse cart comparison of areAnyBookedTravelInsurancesInMainCart(). Both return false when
     * either id source is null.
     */
    public final boolean areAnyBookedTravelInsurancesInAdditionalCart() {
        return editableTravelInsurances()!=null&&flightsCartId()!=null&&!flightsCartId().equals(editableTravelInsurances().cartState().cartId());
    }

    /**
     * Returns on the first Issued item, checking the completed map before the unrefunded one.
     * Other statuses and empty maps give false.
     */
    public final boolean hasAnyIssuedInsurance() {

        if(completedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> completedInsurances = completedInsurances().values();
            for (ArrayList<InsuranceData> p: completedInsurances ) {
                for (InsuranceData d: p){
                    if(d.status() == InsuranceData.Status.Issued){
                        return true;
                    }
                }
            }
        }

        if(unRefundedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> unRefundedInsurances = unRefundedInsurances().values();
            for (ArrayList<InsuranceData> p: unRefundedInsurances ) {
                for (InsuranceData d: p){
                    if(d.status() == InsuranceData.Status.Issued){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks only at travelInsurancesBlock(), never at editableTravelInsurances(), so issued items
     * held only in the editable group are not found.
     */
    public final boolean hasAnyIssuedTravelInsuranceToRefund(){
        if(travelInsurancesBlock()!=null){
            for (TravelInsuranceData d:travelInsurancesBlock().travelInsurances()){
                if(d.status() == TravelInsuranceData.Status.Issued) return true;
            }
        }
        return false;
    }

    /**
     * Matches any unrefunded insurance whose ticketId equals the argument, whatever its status.
     * equals is called on each item's ticketId, so every unrefunded item needs one.
     */
    public final boolean isExchangedTicketHasUnRefundedInsurance(String ticketId) {
        if(unRefundedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> unRefundedInsurances = unRefundedInsurances().values();
            for (ArrayList<InsuranceData> p: unRefundedInsurances ) {
                for (InsuranceData d: p){
                    if(d.ticketId().equals(ticketId)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Here equals is called on the argument, so items with a null changeRequestId simply do not
     * match, but refundRequestId must be non-null.
     */
    public final boolean isExchangedAfterExchangeTicketHasUnRefundedInsurance(String refundRequestId) {
        if(unRefundedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> unRefundedInsurances = unRefundedInsurances().values();
            for (ArrayList<InsuranceData> p: unRefundedInsurances ) {
                for (InsuranceData d: p){
                    if(refundRequestId.equals(d.changeRequestId())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only Package1 has a stored rate to look up; every other package gets Standart.
     */
    public final InsuranceRate getInsuranceRate(InsurancePackageName packageName) {
        if(packageName == InsurancePackageName.Package1){
            return getInsuranceRateForPackage1FromEditingInsurances();
        }
        return InsuranceRate.Standart;
    }

    /**
     * A reserved editable Package1 insurance wins. If there is none, the rate is taken from the
     * paid maps.
     */
    private InsuranceRate getInsuranceRateForPackage1FromEditingInsurances() {
        if(editableInsurances()!=null){
            for(InsuranceData d:editableInsurances().insurances()){
                if(d.packageName() == InsurancePackageName.Package1&&d.status() == InsuranceData.Status.Reserved){
                    return d.rate();
                }
            }
        }
        return getInsuranceRateForPackage1FromCompletedInsurances();
    }

    /**
     * Takes the first Package1 item in the completed map, then in the unrefunded map, whatever its
     * status. The result falls back to Standart when no such item exists.
     */
    private InsuranceRate getInsuranceRateForPackage1FromCompletedInsurances() {

        if(completedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> completedInsurances = completedInsurances().values();
            for (ArrayList<InsuranceData> p: completedInsurances ) {
                for (InsuranceData d: p){
                    if(d.packageName() == InsurancePackageName.Package1){
                        return d.rate();
                    }
                }
            }
        }

        if(unRefundedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> unRefundedInsurances = unRefundedInsurances().values();
            for (ArrayList<InsuranceData> p: unRefundedInsurances ) {
                for (InsuranceData d: p){
                    if(d.packageName() == InsurancePackageName.Package1){
                        return d.rate();
                    }
                }
            }
        }
        return InsuranceRate.Standart;
    }

    /**
     * Searches only editable insurances and needs both the package and the ticket id to match.
     * Returns null when nothing matches or there is no editable group.
     */
    public final String getInsuranceOrderNumberForTicketId(String ticketId, InsurancePackageName packageName) {

        if(editableInsurances()!=null){
            for(InsuranceData d:editableInsurances().insurances()){
                if(d.packageName() == packageName&&d.ticketId()!=null&&d.ticketId().equals(ticketId)){
                    return d.orderNumber();
                }
            }
        }
        return null;
    }

    /**
     * A new list is built on each call, in holder insertion order and then list order; it is empty
     * when the map is null.
     */
    public final ArrayList<InsuranceData> getIssuedCompletedInsurancesForAllPolicyHolders() {
        ArrayList<InsuranceData> insurances = new ArrayList<>();
        if(completedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> completedInsurances = completedInsurances().values();
            for (ArrayList<InsuranceData> p: completedInsurances ) {
                for (InsuranceData d: p){
                    if(d.status()== InsuranceData.Status.Issued) insurances.add(d);
                }
            }
        }
        return insurances;
    }

    /**
     * Same as the completed variant, but over unRefundedInsurances().
     */
    public final ArrayList<InsuranceData> getIssuedUnRefundedInsurancesForAllPolicyHolders() {
        ArrayList<InsuranceData> insurances = new ArrayList<>();
        if(unRefundedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> completedInsurances = unRefundedInsurances().values();
            for (ArrayList<InsuranceData> p: completedInsurances ) {
                for (InsuranceData d: p){
                    if(d.status()== InsuranceData.Status.Issued) insurances.add(d);
                }
            }
        }
        return insurances;
    }

    /**
     * Returns an empty list rather than null when the block is absent.
     */
    public final ArrayList<TravelInsuranceData> getIssuedTravelInsurances() {
        ArrayList<TravelInsuranceData> result = new ArrayList<>();
        if(travelInsurancesBlock()!=null){
            ArrayList<TravelInsuranceData> travelInsurances = travelInsurancesBlock().travelInsurances();
            for(TravelInsuranceData data:travelInsurances){
                if(data.status()== TravelInsuranceData.Status.Issued){
                    result.add(data);
                }
            }
        }
        return result;
    }

    /**
     * Sums prices per currency for every item, across completed, unrefunded and travel-block
     * sources, whose order number is in orderNumbersToRefund. Example: matching USD "10.5" and
     * "4.5" plus EUR "3" give {USD=15.0, EUR=3.0}. A matching item found in two sources is added
     * twice. Float.parseFloat throws NumberFormatException on a price it cannot parse. Results are
     * float sums, and HashMap gives no key order.
     */
    public final Map<Currency,Float> getPricesForInsurances(ArrayList<String> orderNumbersToRefund) {
        Map<Currency,Float> map = new HashMap<>();
        if(completedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> completedInsurances = completedInsurances().values();
            for (ArrayList<InsuranceData> p: completedInsurances ) {
                for (InsuranceData d: p){
                    if(orderNumbersToRefund.contains(d.orderNumber())){
                        Currency currency = d.currency();
                        // The first price for a currency seeds the entry, and later ones are added
                        // to the stored total.
                        if(map.containsKey(currency)) {
                            map.put(currency, map.get(currency) + Float.parseFloat(d.price()));
                        }else{
                            map.put(currency, Float.parseFloat(d.price()));
                        }
                    }
                }
            }
        }

        if(unRefundedInsurances()!=null){
            Collection<ArrayList<InsuranceData>> completedInsurances = unRefundedInsurances().values();
            for (ArrayList<InsuranceData> p: completedInsurances ) {
                for (InsuranceData d: p){
                    if(orderNumbersToRefund.contains(d.orderNumber())){
                        Currency currency = d.currency();
                        if(map.containsKey(currency)) {
                            map.put(currency, map.get(currency) + Float.parseFloat(d.price()));
                        }else{
                            map.put(currency, Float.parseFloat(d.price()));
                        }
                    }
                }
            }
        }

        // Travel insurances come only from the block, which is a single list and not a map.
        if(travelInsurancesBlock()!=null){
            ArrayList<TravelInsuranceData> travelInsurances = travelInsurancesBlock().travelInsurances();
            for (TravelInsuranceData d: travelInsurances ) {
                if(orderNumbersToRefund.contains(d.orderNumber())){
                    Currency currency = d.currency();
                    if(map.containsKey(currency)) {
                        map.put(currency, map.get(currency) + Float.parseFloat(d.price()));
                    }else{
                        map.put(currency, Float.parseFloat(d.price()));
                    }
                }
            }
        }
        return map;
    }
}

/*
 * Assembles the price-calculation request from order beans instead of a custom serializer: a
 * Gson-annotated set of ServiceInfoType entries, each pairing a ServiceKeyType with an info bean.
 * Each constructor chooses which private builders fill the set, and each builder returns a new
 * HashSet that is merged in. ServiceInfoType does not override equals, so no entry is collapsed,
 * but a HashSet gives no fixed order for the "ServiceInfo" entries. The info beans are built by
 * their own constructors from the order data passed in.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.account.orders.beans.OrderInsuranceBean;
import com.evtetec.android.main.account.orders.beans.OrderTravelInsuranceBean;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceCalculatePriceOrderBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionCreateBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInCalculatePriceBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.PassengerData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceCalculatePriceOrderBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSelectionBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class CalculatePriceParamsOld extends AbstractPostSerializeJsonRequestParams implements Serializable {

    /**
     * Fixed stream id for Java serialization of this class.
     */
    private static final long serialVersionUID = -134012220960838468L;
    /**
     * Serialized as "ServiceInfo"; a new HashSet per instance, filled only by the constructors.
     */
    @SerializedName("ServiceInfo")
    private Set<ServiceInfoType> services = new HashSet<>();

    /**
     * Online check-in only: one entry per passenger in each available direction.
     */
    public CalculatePriceParamsOld(OnlineCheckInBean bean, String orderId) {
        services.addAll(getOnlineCheckInForOrder(orderId, bean));
    }

    /**
     * Travel-abroad insurance only, using one offer for every selected passenger.
     */
    public CalculatePriceParamsOld(TravelOfferAlfaStraBean bean, ArrayList<? extends TravelInsuranceSelectionBean> selectedInsurances, String orderId) {
        services.addAll(getTravelInsuranceForOrder(orderId, bean, selectedInsurances));
    }

    /**
     * Ordinary insurance for a new order, keeping only reserved selections.
     */
    public CalculatePriceParamsOld(String orderId, ArrayList<InsuranceSelectionCreateBean> selectedServices) {
        services.addAll(getInsuranceForNewOrder(orderId, selectedServices));
    }

    /**
     * Full order recalculation: the flight order entry always goes first into the set, and the
     * other groups are added only when they have content. The insurances map and travelInsurances
     * list must be non-null because their sizes are read directly; bean may be null.
     */
    public CalculatePriceParamsOld(
            String orderId,
            HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> insurances,
            List<OrderTravelInsuranceBean> travelInsurances,
            AdditionalServicesAvailabilityBean availability,
            OnlineCheckInBean bean
    ) {

        services.add(getFlightsOrder(orderId));
        if (insurances.size() > 0) {
            services.addAll(getInsuranceForOrder(insurances));
        }
        if (travelInsurances.size() > 0) {
            services.addAll(getTravelInsuranceForOrder(orderId, travelInsurances, availability));
        }
        // Check-in entries need a bean with at least one available direction; a null bean or an
        // empty direction list adds none.
        if (bean != null && bean.availableDirections != null && bean.availableDirections.size() > 0) {
            services.addAll(getOnlineCheckInForOrder(orderId, bean));
        }
    }

    public CalculatePriceParamsOld(HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> insurances) {
        services.addAll(getInsuranceForOrder(insurances));
    }

    /**
     * The Avia entry for an existing order carries only the order id, wrapped in FlightsOrder.
     */
    private ServiceInfoType getFlightsOrder(String orderId) {
        FlightsOrder flightsOrder = new FlightsOrder();
        flightsOrder.setOrderId(orderId);
        ServiceInfoType flightsServiceInfoType = new ServiceInfoType();
        flightsServiceInfoType.setServiceKey(ServiceKeyType.Avia);
        flightsServiceInfoType.setServiceInfo(flightsOrder);
        return flightsServiceInfoType;
    }

    /**
     * Unselected items are dropped. Example: three selections with two selected give two
     * TravelAbroadInsurance entries that share the same offer and order id.
     */
    private Set<ServiceInfoType> getTravelInsuranceForOrder(String orderId, TravelOfferAlfaStraBean bean, List<? extends TravelInsuranceSelectionBean> travelInsurances) {
        Set<ServiceInfoType> travelInsuranceTypes = new HashSet<>();

        for (TravelInsuranceSelectionBean currentSelection : travelInsurances) {
            if (currentSelection.isSelected()) {
                TravelInsuranceCalculatePriceOrderBean insurance = new TravelInsuranceCalculatePriceOrderBean(bean, currentSelection.getTravelInsuranceInfo(), orderId);
                ServiceInfoType insuranceServiceInfoType = new ServiceInfoType();
                insuranceServiceInfoType.setServiceKey(ServiceKeyType.TravelAbroadInsurance);
                insuranceServiceInfoType.setServiceInfo(insurance);
                travelInsuranceTypes.add(insuranceServiceInfoType);
            }
        }
        return travelInsuranceTypes;
    }

    /**
     * Nested loops give one entry per direction and passenger. Example: two directions with two
     * passengers each give four entries, each holding its direction's trip ids.
     */
    private Set<ServiceInfoType> getOnlineCheckInForOrder(String orderId, OnlineCheckInBean bean) {
        Set<ServiceInfoType> onlineCheckInServices = new HashSet<>();

        for (OnlineCheckInBean.AvailableDirection currentDirection : bean.availableDirections) {
            for (PassengerData passengerData : currentDirection.passengerData) {
                OnlineCheckInCalculatePriceBean calculatePriceBean = new OnlineCheckInCalculatePriceBean(orderId, passengerData, currentDirection.tripsIds);
                ServiceInfoType serviceInfoType = new ServiceInfoType();
                serviceInfoType.setServiceKey(ServiceKeyType.OnlineCheckin);
                serviceInfoType.setServiceInfo(calculatePriceBean);
                onlineCheckInServices.add(serviceInfoType);
            }
        }
        return onlineCheckInServices;
    }

    /**
     * A travel offer built from the availability data takes precedence over each insurance's
     * stored offer. That happens only when travel insurance is marked available and its info is
     * non-null; otherwise each insurance uses its own offer.
     */
    private Set<ServiceInfoType> getTravelInsuranceForOrder(String orderId, List<OrderTravelInsuranceBean> travelInsurances, AdditionalServicesAvailabilityBean availability) {
        Set<ServiceInfoType> travelInsuranceTypes = new HashSet<>();
        TravelOfferAlfaStraBean offerAlfaStraBean = null;
        if (availability != null && availability.getTravelInsuranceAvailability() != null && availability.getTravelInsuranceAvailability().isTravelInsuranceAvailable()) {
            if (availability.getTravelInsuranceAvailability().getTravelInsuranceInfo() != null) {
                offerAlfaStraBean = new TravelOfferAlfaStraBean(availability.getTravelInsuranceAvailability().getTravelInsuranceInfo());
            }
        }
        for (OrderTravelInsuranceBean currentInsurance : travelInsurances) {
            TravelInsuranceCalculatePriceOrderBean insurance = new TravelInsuranceCalculatePriceOrderBean(offerAlfaStraBean != null ? offerAlfaStraBean : currentInsurance.getOffer(), currentInsurance.getInsurance(), orderId);
            ServiceInfoType insuranceServiceInfoType = new ServiceInfoType();
            insuranceServiceInfoType.setServiceKey(ServiceKeyType.TravelAbroadInsurance);
            insuranceServiceInfoType.setServiceInfo(insurance);
            travelInsuranceTypes.add(insuranceServiceInfoType);
        }
        return travelInsuranceTypes;
    }

    /**
     * Only the map values are used; the policy-holder keys group the insurances but add nothing to
     * the request. Each OrderInsuranceBean carries its own order and ticket ids.
     */
    private Set<ServiceInfoType> getInsuranceForOrder(HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> insurances) {
        Set<ServiceInfoType> insuranceServiceInfo = new HashSet<>();

        Iterator it = insurances.entrySet().iterator();
        while (it.hasNext()) {
            // The raw iterator needs this unchecked cast back to the map's entry type.
            Map.Entry<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> currentEntry = (Map.Entry) it.next();
            for (OrderInsuranceBean item : currentEntry.getValue()) {
                InsuranceCalculatePriceOrderBean insurance = new InsuranceCalculatePriceOrderBean(item.getChoosenPackageName(), item.getChoosenRate(), item.getAgeType(), item.getOrderId(), item.getTicketId());
                ServiceInfoType insuranceServiceInfoType = new ServiceInfoType();
                insuranceServiceInfoType.setServiceKey(ServiceKeyType.Insurance);
                insuranceServiceInfoType.setServiceInfo(insurance);
                insuranceServiceInfo.add(insuranceServiceInfoType);
            }
        }
        return insuranceServiceInfo;
    }

    private Set<ServiceInfoType> getInsuranceForNewOrder(String orderId, ArrayList<InsuranceSelectionCreateBean> selectedServices) {
        Set<ServiceInfoType> insuranceServiceInfo = new HashSet<>();

        for (InsuranceSelectionCreateBean currentInsurance : selectedServices) {
            // Any other status drops the selection. The order id comes from the argument, not from
            // each selection.
            if (currentInsurance.getStatus() == ServiceAvailabilityStatus.Reserved) {
                InsuranceCalculatePriceOrderBean insurance = new InsuranceCalculatePriceOrderBean(currentInsurance.getPackageName(), currentInsurance.getInsuranceRate(), currentInsurance.getPassengerAgeType(), orderId, currentInsurance.getTicketId());
                ServiceInfoType insuranceServiceInfoType = new ServiceInfoType();
                insuranceServiceInfoType.setServiceKey(ServiceKeyType.Insurance);
                insuranceServiceInfoType.setServiceInfo(insurance);
                insuranceServiceInfo.add(insuranceServiceInfoType);
            }
        }
        return insuranceServiceInfo;
    }

    /**
     * One "ServiceInfo" element: an untyped info bean serialized under "Info" and the service key
     * under "ServiceKey".
     */
    public class ServiceInfoType implements Serializable {
        @SerializedName("Info")
        private Object serviceInfo;

        @SerializedName("ServiceKey")
        private ServiceKeyType serviceKey;

        public void setServiceKey(ServiceKeyType key) {
            this.serviceKey = key;
        }

        public void setServiceInfo(Object info) {
            this.serviceInfo = info;
        }
    }

    /**
     * Info object for the Avia entry, serialized as just an "OrderId" field.
     */
    public class FlightsOrder implements Serializable {
        @SerializedName("OrderId")
        private String orderId;

        public void setOrderId(String id) {
            this.orderId = id;
        }
    }
}

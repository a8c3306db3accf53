/*
 * Collects the add-on services of an order into one set, which Gson writes as the ServiceInfo
 * array of a price-calculation request. Each constructor takes a different shape of selection and
 * turns it into ServiceInfoType wrappers through one of the private builders. It then adds those
 * wrappers to the shared services set. A wrapper pairs a ServiceKeyType with a service-specific
 * bean under Info. The constructors that take both ordinary and travel insurance add an Avia entry
 * for the order only when both collections are non-empty.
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

public class CalculateAdditionalServiceParams extends AbstractPostSerializeJsonRequestParams
        implements Serializable {

    private static final long serialVersionUID = -134012220960838468L;
    /**
     * Because this is a HashSet, the ServiceInfo array follows hash order, not insertion order.
     * ServiceInfoType does not override equals or hashCode, so every wrapper added stays a
     * separate element.
     */
    @SerializedName("ServiceInfo")
    private Set<ServiceInfoType> services = new HashSet<>();

    /**
     * Запрос на визовую страховку
     */
    public CalculateAdditionalServiceParams(TravelOfferAlfaStraBean travelOfferAlfaStraBean,
                                            ArrayList<? extends TravelInsuranceSelectionBean> ardData, String orderId) {
        // Only selections whose isSelected returns true become TravelAbroadInsurance entries, and
        // all of them share the given offer and orderId.
        services.addAll(getTravelInsuranceForOrder(orderId,travelOfferAlfaStraBean, ardData));
    }
    /**
     * Запрос на страховку
     */
    public CalculateAdditionalServiceParams(String orderId, ArrayList<InsuranceSelectionCreateBean> ardData) {
        // Only insurances whose status is Reserved are priced; the others are dropped.
        services.addAll(getInsuranceForNewOrder(orderId, ardData));
    }
    /**
     * Запрос на страхование (обычная страховка, визовая, авиабилет) существующего заказа.
     */
    public CalculateAdditionalServiceParams(String orderId,
                                            HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> insuranceToBuy,
                                            List<OrderTravelInsuranceBean> travelInsuranceToBuy,
                                            AdditionalServicesAvailabilityBean aasBean) {

        // Both collections must be non-null, because size() is called on them directly.
        if (insuranceToBuy.size() > 0) {
            services.addAll(getInsuranceForOrder(insuranceToBuy));
        }

        // Example: one policy holder mapped to two insurance beans plus one travel insurance gives
        // four entries: two Insurance, one Avia for orderId and one TravelAbroadInsurance. With no
        // travel insurance, the Avia entry is omitted.
        if (insuranceToBuy.size() > 0 & travelInsuranceToBuy.size() > 0) {
            services.add(getFlightsOrder(orderId));
        }

        if (travelInsuranceToBuy.size() > 0) {
            services.addAll(getTravelInsuranceForOrder(orderId, travelInsuranceToBuy, aasBean));
        }
    }
    /**
     * Запрос на стракование (обычная страховка, визовая, авиабилет, онлайн регистрация)
     * существующего заказа.
     */
    public CalculateAdditionalServiceParams(String orderId,
                                            HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> insuranceToBuy,
                                            List<OrderTravelInsuranceBean> travelInsuranceToBuy,
                                            AdditionalServicesAvailabilityBean aasBean,
                                            ArrayList<OnlineCheckInBean> onlineCheckInList) {
        // These are the same steps as the previous constructor, with online check-ins appended at
        // the end; onlineCheckInList must also be non-null.
        if (insuranceToBuy.size() > 0) {
            services.addAll(getInsuranceForOrder(insuranceToBuy));
        }

        if (insuranceToBuy.size() > 0 & travelInsuranceToBuy.size() > 0) {
            services.add(getFlightsOrder(orderId));
        }

        if (travelInsuranceToBuy.size() > 0) {
            services.addAll(getTravelInsuranceForOrder(orderId, travelInsuranceToBuy, aasBean));
        }

        if (onlineCheckInList.size() > 0) {
            services.addAll(getOnlineCheckInForOrder(orderId, onlineCheckInList));
        }
    }
    /**
     * Запрос на страховку существующего заказа.
     */
    public CalculateAdditionalServiceParams(HashMap<InsurancePolicyHolder,
            ArrayList<OrderInsuranceBean>> insuranceToBuy) {
        // No emptiness check is done here; an empty map yields no entries and leaves ServiceInfo
        // empty.
        services.addAll(getInsuranceForOrder(insuranceToBuy));
    }

    /**
     * The Avia entry's Info holds the order id and nothing else.
     */
    private ServiceInfoType getFlightsOrder(String orderId) {
        FlightsOrder o = new FlightsOrder();
        o.setOrderId(orderId);
        ServiceInfoType sit = new ServiceInfoType();
        sit.setServiceKey(ServiceKeyType.Avia);
        sit.setServiceInfo(o);
        return sit;
    }

    private Set<ServiceInfoType> getTravelInsuranceForOrder(String orderId, TravelOfferAlfaStraBean travelOfferAlfaStraBean,
                                                            List<? extends TravelInsuranceSelectionBean> data) {
        Set<ServiceInfoType> services = new HashSet<>();

        for (TravelInsuranceSelectionBean travelInsuranceCreateBean : data) {
            if (travelInsuranceCreateBean.isSelected()) {
                TravelInsuranceCalculatePriceOrderBean orderBean = new TravelInsuranceCalculatePriceOrderBean
                        (travelOfferAlfaStraBean,travelInsuranceCreateBean.getTravelInsuranceInfo(),orderId);

                ServiceInfoType sit = new ServiceInfoType();
                sit.setServiceKey(ServiceKeyType.TravelAbroadInsurance);
                sit.setServiceInfo(orderBean);
                services.add(sit);
            }
        }
        return services;
    }

    /**
     * Produces one OnlineCheckin entry per passenger of each available direction, and each entry
     * carries that direction's trip ids. For example, two directions with three passengers each
     * give six entries.
     */
    private Set<ServiceInfoType> getOnlineCheckInForOrder(String orderId,
                                                          ArrayList<OnlineCheckInBean> onlineCheckInToBuy) {
        Set<ServiceInfoType> services = new HashSet<>();

        for (OnlineCheckInBean onlineCheckInBean : onlineCheckInToBuy) {
            for (OnlineCheckInBean.AvailableDirection availableDirection
                    : onlineCheckInBean.availableDirections) {
                for (PassengerData passengerData : availableDirection.passengerData) {
                    // для каждого пассажира создаётся одна регистрация (CheckIn)
                    OnlineCheckInCalculatePriceBean bean = new OnlineCheckInCalculatePriceBean(orderId,
                            passengerData, availableDirection.tripsIds);

                    ServiceInfoType sit = new ServiceInfoType();
                    sit.setServiceKey(ServiceKeyType.OnlineCheckin);
                    sit.setServiceInfo(bean);

                    services.add(sit);
                }

            }
        }
        return services;
    }

    private Set<ServiceInfoType> getTravelInsuranceForOrder(String orderId,
                                                            List<OrderTravelInsuranceBean> travelInsuranceToBuy,
                                                            AdditionalServicesAvailabilityBean aasBean) {
        Set<ServiceInfoType> services = new HashSet<>();

        // The availability bean's offer is built only when the bean, its travel insurance
        // availability and that availability's info are all non-null and
        // isTravelInsuranceAvailable is true. When built, it overrides the offer stored in every
        // travel insurance.
        TravelOfferAlfaStraBean offer = null;
        if (aasBean != null && aasBean.getTravelInsuranceAvailability() != null &&
                aasBean.getTravelInsuranceAvailability().isTravelInsuranceAvailable() &&
                aasBean.getTravelInsuranceAvailability().getTravelInsuranceInfo() != null) {
            offer = new TravelOfferAlfaStraBean(
                    aasBean.getTravelInsuranceAvailability().getTravelInsuranceInfo());
        }

        for (OrderTravelInsuranceBean travelInsurance : travelInsuranceToBuy) {
            // When no availability offer was built, each entry falls back to its own getOffer.
            TravelInsuranceCalculatePriceOrderBean orderBean =
                    new TravelInsuranceCalculatePriceOrderBean(
                            offer != null ? offer : travelInsurance.getOffer(),
                            travelInsurance.getInsurance(), orderId);

            ServiceInfoType sit = new ServiceInfoType();
            sit.setServiceKey(ServiceKeyType.TravelAbroadInsurance);
            sit.setServiceInfo(orderBean);

            services.add(sit);
        }
        return services;
    }

    /**
     * The map keys are never read. Order id, ticket id, package, rate and age type all come from
     * each OrderInsuranceBean.
     */
    private Set<ServiceInfoType> getInsuranceForOrder(HashMap<InsurancePolicyHolder,
            ArrayList<OrderInsuranceBean>> insuranceToBuy) {
        Set<ServiceInfoType> services = new HashSet<>();

        Iterator<Map.Entry<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>>> it =
                insuranceToBuy.entrySet()
                        .iterator();
        while (it.hasNext()) {
            Map.Entry<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> pair = it.next();

            for (OrderInsuranceBean orderInsuranceBean : pair.getValue()) {
                InsuranceCalculatePriceOrderBean orderBean = new InsuranceCalculatePriceOrderBean(
                        orderInsuranceBean.getChoosenPackageName(),
                        orderInsuranceBean.getChoosenRate(),
                        orderInsuranceBean.getAgeType(),
                        orderInsuranceBean.getOrderId(),
                        orderInsuranceBean.getTicketId());

                ServiceInfoType sit = new ServiceInfoType();
                sit.setServiceKey(ServiceKeyType.Insurance);
                sit.setServiceInfo(orderBean);

                services.add(sit);
            }
        }
        return services;
    }

    /**
     * Unlike getInsuranceForOrder, this builder takes the order id from its argument rather than
     * from each item.
     */
    private Set<ServiceInfoType> getInsuranceForNewOrder(String orderId,
                                                         ArrayList<InsuranceSelectionCreateBean> ardData) {
        Set<ServiceInfoType> services = new HashSet<>();

        for (InsuranceSelectionCreateBean data : ardData) {
            if (data.getStatus() == ServiceAvailabilityStatus.Reserved) {
                InsuranceCalculatePriceOrderBean orderBean = new InsuranceCalculatePriceOrderBean(
                        data.getPackageName(),
                        data.getInsuranceRate(),
                        data.getPassengerAgeType(),
                        orderId,
                        data.getTicketId());

                ServiceInfoType sit = new ServiceInfoType();
                sit.setServiceKey(ServiceKeyType.Insurance);
                sit.setServiceInfo(orderBean);

                services.add(sit);
            }
        }
        return services;
    }

    /**
     * This is the Info payload of the Avia entry, written by Gson as an object with the single key
     * OrderId.
     */
    public class FlightsOrder {
        @SerializedName("OrderId")
        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Info is declared as Object, so Gson writes it using the runtime class of the bean that was
     * set; each service therefore contributes its own shape.
     */
    public class ServiceInfoType {
        @SerializedName("Info")
        private Object serviceInfo;
        @SerializedName("ServiceKey")
        private ServiceKeyType serviceKey;

        public void setServiceKey(ServiceKeyType serviceKey) {
            this.serviceKey = serviceKey;
        }

        public void setServiceInfo(Object serviceInfo) {
            this.serviceInfo = serviceInfo;
        }
    }

}

/*
 * Builds one additional-services availability bean from a services availability response. parse
 * starts from AvailableActions.None and fills the available actions and four service sections,
 * each in its own try block, so a failure in one (for example a null result) only leaves that
 * field as the constructor set it. Each helper scans the same service availability list for its
 * own service key and takes the first entry whose availability info says available. When no entry
 * matches, the helper returns the bean made by its no-argument constructor. The helpers share no
 * state and can run in any order.
 */
package com.evtetec.android.network.parser;

import com.evtetec.android.main.additionalServices.aviaAncillary.availability.AviaAncillaryAvailabilityBeanOrder;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceAvailabilityBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInAvailabilityBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceAvailabilityBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.parser.wrappers.AvailableActions;
import com.evtetec.android.network.parser.wrappers.ServicesAvailabilityWrapper;

@Deprecated
public class ServicesAvailabilityParser {

    public static AdditionalServicesAvailabilityBean parse(ServicesAvailabilityWrapper wrapper) {
        // AvailableActions.None stays in place when reading the available action throws.
        AdditionalServicesAvailabilityBean bean = new AdditionalServicesAvailabilityBean(AvailableActions.None);

        try {
            bean.setAvailableActions(wrapper.getResult().getAvailableAction());
        } catch (Exception e) {
        }

        try {
            bean.setInsuranceAvailability(parseInsurances(wrapper));
        } catch (Exception e) {
        }

        try {
            bean.setTravelInsuranceAvailability(parseTravelInsurances(wrapper));
        } catch (Exception e) {
        }

        try {
            bean.setOnlineCheckInAvailability(parseOnlineCheckInBean(wrapper));
        } catch (Exception e) {
        }

        try {
            bean.setAviaAncillaryAvailability(parseAviaAncillary(wrapper));
        } catch (Exception e) {
        }

        return bean;
    }

    /**
     * Entries with the Insurance key but no info, or info that is not available, are skipped and
     * the scan goes on. For example, [Insurance unavailable, Insurance available with packages P]
     * gives a bean built from P, and a null list gives the empty bean.
     */
    private static InsuranceAvailabilityBean parseInsurances(ServicesAvailabilityWrapper wrapper) {
        InsuranceAvailabilityBean availabilityBean = new InsuranceAvailabilityBean();
        // wrapper.getResult() is not null-checked, so a null result throws here and parse drops
        // only this section.
        if (wrapper.getResult().getServiceAvailability() != null) {
            for (ServicesAvailabilityWrapper.ServiceAvailability availability : wrapper.getResult().getServiceAvailability()) {
                if (availability.getServiceKey() == ServiceKeyType.Insurance) {
                    if (availability.getAvailabilityInfo() != null) {
                        if (availability.getAvailabilityInfo().isInsuranceAvailable()) {
                            availabilityBean = new InsuranceAvailabilityBean(availability.getAvailabilityInfo().getActivePackages());
                            break;
                        }
                    }
                }
            }
        }
        return availabilityBean;
    }

    /**
     * Same scan as parseInsurances, keyed on TravelAbroadInsurance and built from the entry's
     * travel insurances.
     */
    private static TravelInsuranceAvailabilityBean parseTravelInsurances(ServicesAvailabilityWrapper wrapper) {
        TravelInsuranceAvailabilityBean availabilityBean = new TravelInsuranceAvailabilityBean();
        if (wrapper.getResult().getServiceAvailability() != null) {
            for (ServicesAvailabilityWrapper.ServiceAvailability availability : wrapper.getResult().getServiceAvailability()) {
                if (availability.getServiceKey() == ServiceKeyType.TravelAbroadInsurance) {
                    if (availability.getAvailabilityInfo() != null) {
                        if (availability.getAvailabilityInfo().isTravelInsuranceAvailable()) {
                            availabilityBean = new TravelInsuranceAvailabilityBean(availability.getAvailabilityInfo().getTravelInsurances());
                            break;
                        }
                    }
                }
            }
        }
        return availabilityBean;
    }

    private static OnlineCheckInAvailabilityBean parseOnlineCheckInBean (ServicesAvailabilityWrapper wrapper){
        OnlineCheckInAvailabilityBean onlineCheckInAvailabilityBean = new OnlineCheckInAvailabilityBean();

        if (wrapper.getResult().getServiceAvailability() != null){
            for (ServicesAvailabilityWrapper.ServiceAvailability serviceAvailability : wrapper.getResult().getServiceAvailability()){
                if (serviceAvailability.getServiceKey() == ServiceKeyType.OnlineCheckin){
                    if (serviceAvailability.getAvailabilityInfo() != null){
                        // The flag set below is always true, because this branch runs only when
                        // isOnlineAvailable() returned true; without a match the flag stays as the
                        // no-argument constructor left it.
                        if (serviceAvailability.getAvailabilityInfo().isOnlineAvailable()){
                            onlineCheckInAvailabilityBean.setOnlineCheckInBeans(serviceAvailability.getAvailabilityInfo().getOnlineCheckInBean());
                            onlineCheckInAvailabilityBean.setOnlineAvailable(serviceAvailability.getAvailabilityInfo().isOnlineAvailable());
                            break;
                        }
                    }
                }
            }
        }
        return onlineCheckInAvailabilityBean;
    }

    private static AviaAncillaryAvailabilityBeanOrder parseAviaAncillary (ServicesAvailabilityWrapper wrapper){
        AviaAncillaryAvailabilityBeanOrder aviaAncillaryAvailabilityBeanOrder = new AviaAncillaryAvailabilityBeanOrder();
        if (wrapper.getResult().getServiceAvailability() != null){
            for (ServicesAvailabilityWrapper.ServiceAvailability serviceAvailability : wrapper.getResult().getServiceAvailability()){
                if (serviceAvailability.getServiceKey() == ServiceKeyType.AviaAncillary){
                    if (serviceAvailability.getAvailabilityInfo() != null){
                        if(serviceAvailability.getAvailabilityInfo().isAviaAncillaryAvailable()) {
                            aviaAncillaryAvailabilityBeanOrder.setTicketAncillaryServices(serviceAvailability.getAvailabilityInfo().getTicketAncillaryServices());

                            // Issued tickets come from the service entry itself, not from its
                            // availability info, and are set only when the list has at least one
                            // item; a null or empty list leaves the field untouched.
                            if(serviceAvailability.getIssuedTicketsInfo() != null && serviceAvailability.getIssuedTicketsInfo().size() > 0) {
                                aviaAncillaryAvailabilityBeanOrder.setIssuedTicketsInfo(serviceAvailability.getIssuedTicketsInfo());
                            }
                            // The first available AviaAncillary entry ends the scan, even if later
                            // entries also match.
                            break;
                        }
                    }
                }
            }
        }
        return aviaAncillaryAvailabilityBeanOrder;
    }

}

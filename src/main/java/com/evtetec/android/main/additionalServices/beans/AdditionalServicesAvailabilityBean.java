/*
 * Gathers the availability state of several extra services for one order into a single
 * serializable object: general insurance, travel insurance, online check-in and flight
 * ancillaries, together with the actions allowed on it. The constructor creates an empty bean for
 * each service so the getters return non-null objects until a setter replaces one. Callers then
 * fill or swap those beans and read them back through the getters.
 */
package com.evtetec.android.main.additionalServices.beans;

import com.evtetec.android.main.additionalServices.aviaAncillary.availability.AviaAncillaryAvailabilityBeanOrder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceAvailabilityBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInAvailabilityBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceAvailabilityBean;
import com.evtetec.android.network.parser.wrappers.AvailableActions;

import java.io.Serializable;

public class AdditionalServicesAvailabilityBean implements Serializable {

    private static final long serialVersionUID = -3859821988821045562L;

    private AvailableActions availableActions;
    private InsuranceAvailabilityBean insuranceAvailability;
    private TravelInsuranceAvailabilityBean travelInsuranceAvailability;
    private OnlineCheckInAvailabilityBean onlineCheckInAvailability;
    private AviaAncillaryAvailabilityBeanOrder aviaAncillaryAvailability;


    /**
     * The given actions are stored as passed, with no null check, while the four service beans
     * always start as fresh, empty instances.
     */
    public AdditionalServicesAvailabilityBean(AvailableActions availableActions) {
        this.availableActions = availableActions;

        insuranceAvailability = new InsuranceAvailabilityBean();
        travelInsuranceAvailability = new TravelInsuranceAvailabilityBean();
        onlineCheckInAvailability = new OnlineCheckInAvailabilityBean();
        // An empty ancillary bean has both lists null, so its availability check returns false
        // until its lists are set.
        aviaAncillaryAvailability = new AviaAncillaryAvailabilityBeanOrder();

    }

    /**
     * Replaces the actions only; the four service beans are left unchanged.
     */
    public void setAvailableActions(AvailableActions availableActions) {
        this.availableActions = availableActions;
    }

    public AvailableActions getAvailableActions() {
        return availableActions;
    }

    public InsuranceAvailabilityBean getInsuranceAvailability() {
        return insuranceAvailability;
    }

    public void setInsuranceAvailability(InsuranceAvailabilityBean insuranceAvailability) {
        this.insuranceAvailability = insuranceAvailability;
    }

    public TravelInsuranceAvailabilityBean getTravelInsuranceAvailability() {
        return travelInsuranceAvailability;
    }

    public void setTravelInsuranceAvailability(TravelInsuranceAvailabilityBean travelInsuranceAvailability) {
        this.travelInsuranceAvailability = travelInsuranceAvailability;
    }

    public void setOnlineCheckInAvailability(OnlineCheckInAvailabilityBean onlineCheckInAvailability) {
        this.onlineCheckInAvailability = onlineCheckInAvailability;
    }

    public void setAviaAncillaryAvailability(AviaAncillaryAvailabilityBeanOrder aviaAncillaryAvailability) {
        this.aviaAncillaryAvailability = aviaAncillaryAvailability;
    }

    public AviaAncillaryAvailabilityBeanOrder getAviaAncillaryAvailability() {
        return aviaAncillaryAvailability;
    }

    public OnlineCheckInAvailabilityBean getOnlineCheckInAvailability() {
        return onlineCheckInAvailability;
    }
}

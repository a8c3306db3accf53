/*
 * Parses a services-availability reply into nested Gson beans: a result holding an
 * available-action value and a list of per-service entries. Each entry has a service key,
 * issued-ticket info and an availability block. The availability block carries the raw lists for
 * insurance packages, route blocks, travel insurance, online check-in and ancillary services, and
 * its is…Available methods turn each into a yes/no answer. The wrapper itself is valid once Result
 * is present, and nothing below it is checked at parse time, so any nested field may still be
 * null.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.additionalServices.aeroExpress.beans.AeroExpressRouteBean;
import com.evtetec.core.beans.payment.availability.IssuedTicketsInfo;
import com.evtetec.android.main.additionalServices.aviaAncillary.availability.TicketAncillaryServices;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceActivePackageBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.parser.errors.ServicesAvailabilityError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ServicesAvailabilityWrapper extends BaseWrapper<ServicesAvailabilityError> {

    private static final long serialVersionUID = 6210225782030670342L;

    @SerializedName("Error")
    private ServicesAvailabilityError error;

    @SerializedName("Result")
    private ServicesAvailabilityResult result;

    @Override
    protected ServicesAvailabilityError getError() {
        return error;
    }

    @Override
    protected ServicesAvailabilityError getUnknownError() {
        return ServicesAvailabilityError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        return result != null;
    }

    public ServicesAvailabilityResult getResult() {
        return result;
    }

    /**
     * Non-static inner classes are used throughout, so each nested instance is tied to an
     * enclosing wrapper instance.
     */
    public class ServicesAvailabilityResult implements Serializable {

        private static final long serialVersionUID = -7104621469490720121L;

        @SerializedName("AvailableAction")
        private AvailableActions availableAction;

        @SerializedName("ServiceAvailability")
        private ArrayList<ServiceAvailability> serviceAvailability;

        public AvailableActions getAvailableAction() {
            return availableAction;
        }

        /**
         * Declared as List though the field is an ArrayList, so callers see only the List
         * interface.
         */
        public List<ServiceAvailability> getServiceAvailability() {
            return serviceAvailability;
        }
    }

    public class ServiceAvailability implements Serializable {

        private static final long serialVersionUID = -2494534864093047631L;

        @SerializedName("ServiceKey")
        private ServiceKeyType serviceKey;

        @SerializedName("IssuedTicketsInfo")
        private ArrayList<IssuedTicketsInfo> issuedTicketsInfo;

        @SerializedName("AvailabilityInfo")
        private AvailabilityInfo availabilityInfo;

        public ServiceKeyType getServiceKey() {
            return serviceKey;
        }

        public ArrayList<IssuedTicketsInfo> getIssuedTicketsInfo() {
            return issuedTicketsInfo;
        }

        public AvailabilityInfo getAvailabilityInfo() {
            return availabilityInfo;
        }
    }

    public class AvailabilityInfo implements Serializable {

        private static final long serialVersionUID = -854930081649152923L;

        @SerializedName("ActivePackages")
        private ArrayList<InsuranceActivePackageBean> activePackages;

        /**
         * The JSON key Blocks fills a list of AeroExpressRouteBean, so renaming either side must
         * keep this mapping.
         */
        @SerializedName("Blocks")
        private ArrayList<AeroExpressRouteBean> routes;

        @SerializedName("AlfaStra")
        private TravelAlfaStraBean travelInsurances;

        @SerializedName("Availability")
        private ArrayList<OnlineCheckInBean> onlineCheckInBean;

        @SerializedName("TicketAncillaryServices")
        private ArrayList<TicketAncillaryServices> ticketAncillaryServices;

        /**
         * Missing and empty both count as unavailable: a null list or an empty [] returns false,
         * and one or more packages returns true.
         */
        public boolean isInsuranceAvailable() {
            return getActivePackages() != null && getActivePackages().size() > 0;
        }

        /**
         * Same rule as insurance: true only for a non-null list with at least one check-in entry.
         */
        public boolean isOnlineAvailable() {
            return onlineCheckInBean != null && getOnlineCheckInBean().size() > 0;
        }

        /**
         * True only when at least one ancillary service entry parsed.
         */
        public boolean isAviaAncillaryAvailable() {
            return ticketAncillaryServices != null && ticketAncillaryServices.size() > 0;
        }

        /**
         * Looks only at the first travel-abroad insurance. For example, two entries where the
         * first has empty coverages give false even if the second has some. Each level is
         * null-checked before the next call, so the chain returns false instead of throwing at any
         * missing level.
         */
        public boolean isTravelInsuranceAvailable() {
            return getTravelInsurances() != null
                    && getTravelInsurances().getTravelAbroadInsurance() != null
                    && getTravelInsurances().getTravelAbroadInsurance().size() > 0
                    && getTravelInsurances().getTravelAbroadInsurance().get(0).getCoverages() != null
                    && getTravelInsurances().getTravelAbroadInsurance().get(0).getCoverages().size() > 0;
        }

        public List<InsuranceActivePackageBean> getActivePackages() {
            return activePackages;
        }

        public List<AeroExpressRouteBean> getRoutes() {
            return routes;
        }

        public TravelAlfaStraBean getTravelInsurances() {
            return travelInsurances;
        }

        public ArrayList<OnlineCheckInBean> getOnlineCheckInBean() {
            return onlineCheckInBean;
        }

        public ArrayList<TicketAncillaryServices> getTicketAncillaryServices() {
            return ticketAncillaryServices;
        }
    }
}

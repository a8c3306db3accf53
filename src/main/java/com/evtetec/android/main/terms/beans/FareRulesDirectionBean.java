/*
 * Gson model of one direction of fare rules: a Header with four flags and departure and arrival
 * Points, plus the rules as a single string. The static isRefundUnavailable scans a list of
 * directions and reports whether any of them has the RBD flag cleared.
 */
package com.evtetec.android.main.terms.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FareRulesDirectionBean implements Serializable {

    private static final long serialVersionUID = 9055487339702150495L;


    /**
     * Maps the JSON keys Header and Rules; the rules text is kept as one string and is not parsed
     * further.
     */
    @SerializedName("Header")

    private Header header;
    @SerializedName("Rules")
    private String rules;

    public Header getHeader() {
        return header;
    }

    public String getRules() {
        return rules;
    }

    /**
     * Проверяет нет ли возможности возврата на каком-либо направлении
     */
    public static boolean isRefundUnavailable(List<FareRulesDirectionBean> description) {
        // Null or empty input gives false. Directions without a Header are skipped, and the first
        // Header with RBD false returns true. Example: headers with RBD true, null, then false
        // give true at the third entry.
        if (description != null && description.size() > 0) {
            for (FareRulesDirectionBean bean : description) {
                if (bean.getHeader() != null && !bean.getHeader().isRBD()) {
                    return true;
                }
            }
        }
        return false;
    }

    public class Header implements Serializable {

        private static final long serialVersionUID = 885478863604147013L;

        /**
         * Flags are read straight from JSON booleans, and a missing key leaves false, which
         * isRefundUnavailable counts as unavailable.
         */
        @SerializedName("CBD")
        private boolean CBD;
        @SerializedName("CAD")
        private boolean CAD;
        @SerializedName("RBD")
        private boolean RBD;
        @SerializedName("RAD")
        private boolean RAD;
        @SerializedName("DeparturePoint")
        private Point departurePoint;
        @SerializedName("ArrivalPoint")
        private Point arrivalPoint;

        public boolean isCBD() {
            return CBD;
        }

        public boolean isCAD() {
            return CAD;
        }

        public boolean isRBD() {
            return RBD;
        }

        public boolean isRAD() {
            return RAD;
        }

        public Point getDeparturePoint() {
            return departurePoint;
        }

        public Point getArrivalPoint() {
            return arrivalPoint;
        }
    }


    public class Point implements Serializable {

        private static final long serialVersionUID = 4216814600494338809L;

        /**
         * Names and code of one end of a direction, copied from JSON without checks.
         */
        @SerializedName("AirportCode")
        private String airportCode;
        @SerializedName("CountryName")
        private String countryName;
        @SerializedName("CityName")
        private String cityName;
        @SerializedName("AirportName")
        private String airportName;

        public String getAirportCode() {
            return airportCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAirportName() {
            return airportName;
        }
    }
}

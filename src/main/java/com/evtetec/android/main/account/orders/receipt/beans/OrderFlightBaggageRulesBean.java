/*
 * Holds the baggage allowance rules for one order, parsed by Gson into a tree of airlines, then
 * regions, then booking classes, each class giving carry-on, first-bag and second-bag text.
 * ORMLite stores it as one row keyed by order number, with the whole airline tree in a single
 * serialized column. The overrides of BaseWrapper report failure through isDataValid, which needs
 * a non-null airline list, and through getError, which turns an empty list with no server error
 * into RULES_EMPTY. isRulesAvailable then checks that every region carries a name.
 */
package com.evtetec.android.main.account.orders.receipt.beans;

import com.evtetec.android.network.parser.errors.OrderFlightBaggageRulesError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = OrderFlightBaggageRulesBean.DB_TABLE_NAME_FLIGHT_BAGGAGE_RULES)
public class OrderFlightBaggageRulesBean extends BaseWrapper<OrderFlightBaggageRulesError> {
    public static final String DB_TABLE_NAME_FLIGHT_BAGGAGE_RULES = "db_table_name_flight_baggage_rules";
    private static final long serialVersionUID = -4438203596010908498L;
    public static final String DB_FLIGHT_BAGGAGE_RULES_ORDER_NUMBER = "db_flight_baggage_rules_order_number";
    public static final String DB_FLIGHT_BAGGAGE_RULES_AIRLINE_LIST = "db_flight_baggage_rules_airline_list";


    @DatabaseField(columnName = DB_FLIGHT_BAGGAGE_RULES_ORDER_NUMBER, id = true)
    private String orderNumber;
    @SerializedName("Detailed")
    private boolean detailed;
    /**
     * DataType.SERIALIZABLE writes the whole list as Java-serialized bytes, so Airline, Region and
     * BookingClass must stay Serializable. Their serialVersionUIDs are fixed so that rows already
     * stored still deserialize.
     */
    @DatabaseField(columnName = DB_FLIGHT_BAGGAGE_RULES_AIRLINE_LIST, dataType = DataType.SERIALIZABLE)
    @SerializedName("Airlines")
    private ArrayList<Airline> airlineList;
    @SerializedName("Error")
    private OrderFlightBaggageRulesError error;

    @Override
    protected OrderFlightBaggageRulesError getError() {
        // A response with no error object but zero airlines counts as an error. For example,
        // {"Airlines":[]} yields RULES_EMPTY, while a present server error is returned as sent.
        if (error == null && airlineList.size() == 0) {
            return OrderFlightBaggageRulesError.RULES_EMPTY;
        }
        return error;
    }

    @Override
    protected OrderFlightBaggageRulesError getUnknownError() {
        return OrderFlightBaggageRulesError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return airlineList != null;
    }

    /**
     * Scans every region of every airline and stops at the first one with a null name, returning
     * false. For example, with two airlines where the second holds a region without a name, the
     * result is false. An empty airline list returns true.
     */
    public boolean isRulesAvailable(){
        for(Airline airline : airlineList){
            for(Region region : airline.getRegionList()) {
                if(region.getRegion() == null){
                    return false;
                }
            }
        }
        return true;
    }

    public static class Airline  implements Serializable {
        private static final long serialVersionUID = -33661743270565125L;
        @SerializedName("Airline")
        private String airline;
        @SerializedName("Regions")
        private ArrayList<Region> regionList;

        public String getAirline() {
            return airline;
        }

        public ArrayList<Region> getRegionList() {
            return regionList;
        }
    }

    public static class Region  implements Serializable {
        private static final long serialVersionUID = 6275371279621380053L;
        @SerializedName("Region")
        private String region;
        @SerializedName("BookingClasses")
        private ArrayList<BookingClass> bookingClassList;

        public String getRegion() {
            return region;
        }

        public ArrayList<BookingClass> getBookingClassList() {
            return bookingClassList;
        }
    }

    /**
     * The allowance fields are kept as the raw strings sent in the JSON, with no parsing into
     * numbers or units.
     */
    public static class BookingClass  implements Serializable {
        private static final long serialVersionUID = -1659679844499950348L;
        @SerializedName("Name")
        private String name;
        @SerializedName("CarryOn")
        private String carryOn;
        @SerializedName("FirstBag")
        private String firstBag;
        @SerializedName("SecondBag")
        private String secondBag;

        public String getName() {
            return name;
        }

        public String getCarryOn() {
            return carryOn;
        }

        public String getFirstBag() {
            return firstBag;
        }

        public String getSecondBag() {
            return secondBag;
        }
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public ArrayList<Airline> getAirlineList() {
        return airlineList;
    }
}

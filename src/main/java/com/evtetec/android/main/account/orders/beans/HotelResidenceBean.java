/*
 * Models a hotel stay of an order as Gson parses it: property details, stay dates, check-in and
 * check-out windows, coordinates and booked rooms. Plain getters return the raw values. Only the
 * arrival and departure dates also have Unix getters, which convert the stored string through
 * DateConverter with the dd.MM.yyyy pattern. Rooms come both as a single Room and as an OrderRooms
 * list, and each Room lists its guests as plain strings and as GuestExtended records.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.DateConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelResidenceBean implements Serializable {

    private static final long serialVersionUID = 3248630713643299894L;

    @SerializedName("Alias")
    private String alias;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private String type;
    @SerializedName("Address")
    private String address;
    @SerializedName("City")
    private String city;
    @SerializedName("Country")
    private String country;
    @SerializedName("Description")
    private String description;
    @SerializedName("MainImage")
    private String mainImage;
    /**
     * Stars, Stories, Built and Reconstructed are primitives, so a missing key reads as 0, the
     * same as an explicit 0.
     */
    @SerializedName("Stars")
    private int stars;
    @SerializedName("Stories")
    private int stories;
    /**
     * Kept as the raw server string. The Unix getters below assume the dd.MM.yyyy layout, so a
     * change in the incoming format must be mirrored there.
     */
    @SerializedName("ArrivalDate")
    private String arrivalDate;
    @SerializedName("DepartureDate")
    private String departureDate;
    @SerializedName("Built")
    private int built;
    @SerializedName("Reconstructed")
    private int reconstructed;
    @SerializedName("CheckInTimeFrom")
    private String checkInTimeFrom;
    @SerializedName("CheckInTimeTo")
    private String checkInTimeTo;
    @SerializedName("CheckOutTimeFrom")
    private String checkOutTimeFrom;
    @SerializedName("CheckOutTimeTo")
    private String checkOutTimeTo;
    /**
     * Latitude and Longitude default to 0.0 when absent, which is also a real coordinate, so
     * absence cannot be detected from the value.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * Room is one booked room and OrderRooms is a list of rooms. Both are parsed independently,
     * and either may be null when its key is absent.
     */
    @SerializedName("Room")
    private Room room;
    @SerializedName("OrderRooms")
    private ArrayList<Room> roomList;

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getStars() {
        return stars;
    }

    public int getStories() {
        return stories;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Parses arrivalDate with the pattern dd.MM.yyyy each time it is called. The result for null
     * or malformed input depends on DateConverter.getUnix.
     */
    public long getArrivalDateUnix() {
        return DateConverter.getUnix(arrivalDate, "dd.MM.yyyy");
    }

    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * Uses the same conversion as getArrivalDateUnix, so both values are on one scale and their
     * difference gives the stay length in the unit getUnix returns.
     */
    public long getDepartureDateUnix() {
        return DateConverter.getUnix(departureDate, "dd.MM.yyyy");
    }

    public int getBuilt() {
        return built;
    }

    public int getReconstructed() {
        return reconstructed;
    }

    public String getCheckInTimeFrom() {
        return checkInTimeFrom;
    }

    public String getCheckInTimeTo() {
        return checkInTimeTo;
    }

    public String getCheckOutTimeFrom() {
        return checkOutTimeFrom;
    }

    public String getCheckOutTimeTo() {
        return checkOutTimeTo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Room getRoom() {
        return room;
    }

    public ArrayList<Room> getRoomList() {
        return roomList;
    }

    /**
     * A non-static inner class, so each Room holds a hidden reference to its enclosing
     * HotelResidenceBean, and Java serialization of a Room also writes that outer object.
     */
    public class Room implements Serializable {

        private static final long serialVersionUID = -7327658142959582022L;

        @SerializedName("Name")
        private String name;
        @SerializedName("ShortDescription")
        private String shortDescription;
        @SerializedName("Amenities")
        private String amenities;
        @SerializedName("Availability")
        private String availability;
        @SerializedName("Dormitory")
        private boolean dormitory;
        @SerializedName("ItineraryId")
        private String itineraryId;
        /**
         * Guests holds guests as plain strings, while GuestsExtended holds structured records with
         * name, surname and employee id.
         */
        @SerializedName("Guests")
        private ArrayList<String> guestList;
        @SerializedName("GuestsExtended")
        private ArrayList<HotelResidenceBean.GuestExtended> guestsExtended;
        @SerializedName("Images")
        private ArrayList<String> imageList;

        public String getName() {
            return name;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getAmenities() {
            return amenities;
        }

        public String getAvailability() {
            return availability;
        }

        public boolean isDormitory() {
            return dormitory;
        }

        public String getItineraryId() {
            return itineraryId;
        }

        public ArrayList<String> getGuestList() {
            return guestList;
        }

        public ArrayList<GuestExtended> getGuestsExtended() {
            return guestsExtended;
        }

        public ArrayList<String> getImageList() {
            return imageList;
        }
    }

    /**
     * Static nested, unlike Room, so it carries no link to an outer instance and can be created on
     * its own.
     */
    public static class GuestExtended implements Serializable {

        private static final long serialVersionUID = 3465306499828770693L;

        @SerializedName("Name")
        private String name;
        @SerializedName("Surname")
        private String surname;
        @SerializedName("EmployeeId")
        private String employeeId;

        public String getName() {
            return name;
        }

        public String getSurname() {
            return surname;
        }

        public String getEmployeeId() {
            return employeeId;
        }
    }
}

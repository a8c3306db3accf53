/*
 * Extends a passenger's insurance selection with an order number for insurance that is being
 * updated. Every constructor first lets the parent build defaults from the passenger and the
 * offer's first coverage, then overwrites start date, end date and sport type where given. The
 * string-date constructor stores dates unchanged, the two LocalDate constructors format them, and
 * only the last sets the blocked flag and leaves the selection off. The order number joins the
 * parent's selected flag and insurance bean in equals and hashCode.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.account.beans.PassengerBean;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class TravelInsuranceSelectionUpdateBean extends TravelInsuranceSelectionBean implements
        Serializable, Cloneable {

    /**
     * Java checks this value per class in the serialized stream, so matching the parent's number
     * does not tie the two classes' versions together.
     */
    private static final long serialVersionUID = 9137926000333650786L;

    private final String travelInsuranceOrderNumber;

    public TravelInsuranceSelectionUpdateBean(PassengerBean passenger,
                                              TravelOfferAlfaStraBean offer, int referenceNumber) {
        super(passenger, offer, referenceNumber);
        // A final field must be assigned in every constructor, so the plain variant sets it to
        // null explicitly.
        this.travelInsuranceOrderNumber = null;
    }

    public TravelInsuranceSelectionUpdateBean(PassengerBean passenger,
                                              TravelOfferAlfaStraBean offer, int referenceNumber,
                                              String travelInsuranceOrderNumber, String startDate, String endDate,
                                              String sportType) {
        super(passenger, offer, referenceNumber);
        this.travelInsuranceOrderNumber = travelInsuranceOrderNumber;
        // The parent constructor always leaves the selection off, so this must come after super to
        // mark the existing insurance as chosen.
        setSelected(true);

        // These strings replace the offer's coverage dates and the None sport type as-is, with no
        // format conversion.
        this.getTravelInsuranceInfo().setStartDate(startDate);
        this.getTravelInsuranceInfo().setEndDate(endDate);
        this.getTravelInsuranceInfo().setSportType(sportType);
    }

    public TravelInsuranceSelectionUpdateBean(PassengerBean passenger,
                                              TravelOfferAlfaStraBean offer, int referenceNumber,
                                              String travelInsuranceOrderNumber, LocalDate startDate, LocalDate endDate,
                                              String sportType) {
        super(passenger, offer, referenceNumber);
        this.travelInsuranceOrderNumber = travelInsuranceOrderNumber;
        setSelected(true);

        // Only the date part of each LocalDate is formatted, and a fixed "T00:00:00" time is
        // appended, so both dates denote midnight.
        this.getTravelInsuranceInfo().setStartDate(TimeAkaJava8.formatToString(startDate,
                TimeAkaJava8.Format.yyyy_dash_MM_dash_dd) + "T00:00:00");
        this.getTravelInsuranceInfo().setEndDate(TimeAkaJava8.formatToString(endDate,
                TimeAkaJava8.Format.yyyy_dash_MM_dash_dd) + "T00:00:00");
        this.getTravelInsuranceInfo().setSportType(sportType);
    }

    public TravelInsuranceSelectionUpdateBean(PassengerBean passenger,
                                              TravelOfferAlfaStraBean offer, int referenceNumber,
                                              String travelInsuranceOrderNumber, LocalDate startDate, LocalDate endDate,
                                              String sportType, boolean isBlocked) {
        super(passenger, offer, referenceNumber);
        this.travelInsuranceOrderNumber = travelInsuranceOrderNumber;
        // Unlike the other LocalDate constructor, this one keeps the passenger unselected and
        // stores the given blocked state.
        setSelected(false);
        setBlocked(isBlocked);

        this.getTravelInsuranceInfo().setStartDate(TimeAkaJava8.formatToString(startDate,
                TimeAkaJava8.Format.yyyy_dash_MM_dash_dd) + "T00:00:00");
        this.getTravelInsuranceInfo().setEndDate(TimeAkaJava8.formatToString(endDate,
                TimeAkaJava8.Format.yyyy_dash_MM_dash_dd) + "T00:00:00");
        this.getTravelInsuranceInfo().setSportType(sportType);
    }

    /**
     * The parent clone already copies the insurance bean, and Object.clone keeps the runtime class
     * and the order number reference, so only the cast is needed here.
     */
    @Override
    public TravelInsuranceSelectionUpdateBean clone() throws CloneNotSupportedException {
        return (TravelInsuranceSelectionUpdateBean) super.clone();
    }

    /**
     * Requires the other object to be an update bean, then applies the parent's checks, then
     * compares order numbers null-safely; isBlocked still plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TravelInsuranceSelectionUpdateBean)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        TravelInsuranceSelectionUpdateBean other = (TravelInsuranceSelectionUpdateBean) o;

        return travelInsuranceOrderNumber !=
                null ? travelInsuranceOrderNumber.equals(other.travelInsuranceOrderNumber)
                : other.travelInsuranceOrderNumber == null;

    }

    @Override
    public int hashCode() {
        // Extends the parent's hash with the order number so beans that differ only in order
        // number usually land in different buckets.
        int result = super.hashCode();
        result = 31 * result + (travelInsuranceOrderNumber != null ?
                travelInsuranceOrderNumber.hashCode() : 0);
        return result;
    }

    public String getTravelInsuranceOrderNumber() {
        return travelInsuranceOrderNumber;
    }
}

/*
 * Search and filter state for a hotel list request, serialized with Gson under capitalized keys
 * and also read back by the UI through getters. Filter state is split into cost (stars and price),
 * accommodation (HotelType) and amenities (Amenities and OffersMask). clearFilters resets all
 * three groups to the values that isApplied treats as not applied. clone gives a copy whose masks
 * can be changed without touching the original.
 */
package com.evtetec.android.network.requests.params;

import android.text.format.DateUtils;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.BitMask;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelListParams extends RequestParamsWrapper implements Serializable, Cloneable {

    private static final long serialVersionUID = -3860736358399797242L;
    @SerializedName("CityID") private String CityID;
    @SerializedName("Currency") private Currency Currency;
    @SerializedName("Language") private AwadLanguage Language;
    @SerializedName("SearchMode") private SearchMode SearchMode;
    @SerializedName("SortOrder") private SortOrder SortOrder;
    @SerializedName("PageSize") private Integer PageSize;
    @SerializedName("PageNumber") private Integer PageNumber;
    /**
     * Expected in dd-MM-yyyy form, since getFromDateUnix parses it with that pattern; ToDate
     * follows the same rule.
     */
    @SerializedName("FromDate") private String FromDate;
    @SerializedName("ToDate") private String ToDate;
    @SerializedName("FromStars") private Integer FromStars;
    @SerializedName("ToStars") private Integer ToStars;
    @SerializedName("FromPrice") private Integer FromPrice;
    @SerializedName("ToPrice") private Integer ToPrice;
    @SerializedName("HotelName") private String HotelName;
    @SerializedName("IsPaged") private Integer IsPaged;
    @SerializedName("Favourites") private Integer Favourites;
    @SerializedName("PromoCode") private Integer PromoCode;
    @SerializedName("HotelId") private Integer HotelId;
    @SerializedName("FirstCornerLatitude") private Double FirstCornerLatitude;
    @SerializedName("FirstCornerLongitude") private Double FirstCornerLongitude;
    @SerializedName("SecondCornerLatitude") private Double SecondCornerLatitude;
    @SerializedName("SecondCornerLongitude") private Double SecondCornerLongitude;

    /**
     * Kept as an Integer so it can stay null; there are no accessors for it.
     */
    @SerializedName("Gds") private Integer Gds;

    @SerializedName("Amenities") private BitMask Amenities;
    @SerializedName("OffersMask") private BitMask OffersMask;
    @SerializedName("HotelType") private BitMask HotelType;

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        this.CityID = cityID;
    }

    public Currency getCurrency() {
        return Currency;
    }

    public void setCurrency(Currency currency) {
        this.Currency = currency;
    }

    public AwadLanguage getLanguage() {
        return Language;
    }

    public void setLanguage(AwadLanguage language) {
        this.Language = language;
    }

    public void setSearchMode(SearchMode searchMode) {
        SearchMode = searchMode;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }

    public void setPageNumber(Integer pageNumber) {
        PageNumber = pageNumber;
    }

    public String getFromDate() {
        return FromDate;
    }
    public long getFromDateUnix(){
        return DateConverter.getUnix(getFromDate(), "dd-MM-yyyy");
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public long getToDateUnix(){
        return DateConverter.getUnix(getToDate(), "dd-MM-yyyy");
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    /**
     * Divides the difference of the two getUnix results by DateUtils.DAY_IN_MILLIS with integer
     * division, so a gap shorter than one full day gives 0 and three whole days give 3.
     */
    public int getDaysBetween(){
        return (int) ((getToDateUnix() - getFromDateUnix()) / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * A null field reads as 1 star, just as a null ToStars reads as 5, matching the values
     * clearCostFilters writes.
     */
    public Integer getFromStars() {
        return FromStars == null ? 1 : FromStars;
    }

    public void setFromStars(Integer fromStars) {
        FromStars = fromStars;
    }

    public Integer getToStars() {
        return ToStars == null ? 5 : ToStars;
    }

    public void setToStars(Integer toStars) {
        ToStars = toStars;
    }

    public Integer getFromPrice() {
        return FromPrice;
    }

    public void setFromPrice(Integer fromPrice) {
        FromPrice = fromPrice;
    }

    public Integer getToPrice() {
        return ToPrice;
    }

    public void setToPrice(Integer toPrice) {
        ToPrice = toPrice;
    }

    public BitMask getAmenities() {
        return Amenities;
    }

    public void setAmenities(BitMask amenities) {
        this.Amenities = amenities;
    }

    public BitMask getOffersMask() {
        return OffersMask;
    }

    public void setOffersMask(BitMask offersMask) {
        this.OffersMask = offersMask;
    }

    /**
     * Turns the lowest set flag among bits 0 to 2 into a position from 1 to 3, and returns 0 when
     * none is set. If bits 0 and 2 are both set, the result is 1. OffersMask must be non-null.
     */
    public int getOfferMaskPosition(){
        if(OffersMask.checkFlag(0)) return 1;
        if(OffersMask.checkFlag(1)) return 2;
        if(OffersMask.checkFlag(2)) return 3;
        else return 0;
    }

    /**
     * Clears bits 0 to 2 first so that at most one of them ends up set. Positions 1 to 3 set bits
     * 0 to 2, the reverse of getOfferMaskPosition. Any other position leaves all three cleared,
     * and higher bits are left alone.
     */
    public void setOfferMaskByPosition(int pos){
        OffersMask.setFlag(0, false);
        OffersMask.setFlag(1, false);
        OffersMask.setFlag(2, false);
        switch (pos){
            case 1:
                OffersMask.setFlag(0, true);
                break;
            case 2:
                OffersMask.setFlag(1, true);
                break;
            case 3:
                OffersMask.setFlag(2, true);
                break;
            case 0:
            default:
                //ничего не надо делать
                break;
        }
    }

    public BitMask getHotelType() {
        return HotelType;
    }

    public void setHotelType(BitMask hotelType) {
        HotelType = hotelType;
    }

    public void clearFilters(){
        clearCostFilters();
        clearAccommodationFilters();
        clearAmenitiesFilters();
    }

    /**
     * Writes the same star limits the getters return for null, and nulls both price bounds.
     */
    public void clearCostFilters(){
        FromStars = 1;
        ToStars = 5;
        FromPrice = null;
        ToPrice = null;
    }

    public void clearAccommodationFilters(){
        HotelType = new BitMask();
    }

    public void clearAmenitiesFilters(){
        Amenities = new BitMask();
        OffersMask = new BitMask();
    }

    /**
     * FromStars and ToStars are unboxed for comparison and isZero is called on each mask, so all
     * five must be non-null; clearFilters sets every one of them. Any star limit other than 1 to
     * 5, any price bound, or any non-zero mask counts as an applied filter.
     */
    public boolean isApplied(){
        return FromStars != 1 || ToStars != 5 || FromPrice != null || ToPrice != null
                || !Amenities.isZero() || !OffersMask.isZero() || !HotelType.isZero();
    }

    @Override
    public HotelListParams clone() throws CloneNotSupportedException {
        HotelListParams cloned = (HotelListParams) super.clone();
        cloned.Amenities = Amenities == null ? null : (BitMask) Amenities.clone();
        cloned.OffersMask = OffersMask == null ? null : (BitMask) OffersMask.clone();
        cloned.HotelType = HotelType == null ? null : (BitMask) HotelType.clone();
        return cloned;
    }

    /**
     * toString gives the ordinal, so UNKNOWN reads as 0 and ONLY_HOTELS as 3; reordering or
     * inserting constants changes these results.
     */
    public enum SearchMode{
        UNKNOWN,
        ONLY_HOTELS_WITH_OFFERS,
        ALL_HOTELS_FILTERED,
        ONLY_HOTELS;

        @Override
        public String toString() {
            return String.valueOf(ordinal());
        }
    }

    /**
     * toString also gives the ordinal here: ASC_PRICE is 0 and ASC_TYPE is 3.
     */
    public enum SortOrder{
        ASC_PRICE,
        DESC_PRICE,
        ASC_STAR,
        ASC_TYPE;

        @Override
        public String toString() {
            return String.valueOf(ordinal());
        }
    }
}

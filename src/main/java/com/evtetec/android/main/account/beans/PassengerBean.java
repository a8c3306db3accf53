/*
 * Models a saved traveller: names, gender, birth date, nationality, documents and bonus cards.
 * Gson reads it from JSON and ORMLite stores it in one table keyed by passenger id. The birth date
 * is kept as text in the d MMM yyyy pattern, and the converting getters and age methods parse that
 * text, so it must stay in that pattern. A second group of fields holds screen state such as
 * selection and age type. initPassengerAgeTypeToDate sets ageType from the birth date and a
 * reference date, and clone deep-copies the document and card lists so an edited copy leaves the
 * original untouched.
 */
package com.evtetec.android.main.account.beans;

import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.beans.AgeType;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.threeten.bp.LocalDate;

@DatabaseTable(tableName = PassengerBean.DB_TABLE_NAME_PASSENGER)
@Deprecated
public class PassengerBean implements Serializable, Cloneable {

    public static final String DB_TABLE_NAME_PASSENGER = "db_table_name_passenger";

    public static final String DB_PASSENGER_ID = "db_passenger_id";
    public static final String DB_PASSENGER_FIRST_NAME = "db_passenger_first_name";
    public static final String DB_PASSENGER_MIDDLE_NAME = "db_passenger_middle_name";
    public static final String DB_PASSENGER_LAST_NAME = "db_passenger_last_name";
    public static final String DB_PASSENGER_GENDER = "db_passenger_gender";
    public static final String DB_PASSENGER_BIRTHDAY = "db_passenger_birthday";
    public static final String DB_PASSENGER_NATIONALITY = "db_passenger_nationality";
    public static final String DB_PASSENGER_USAGE_COUNT = "db_passenger_usage_count";
    public static final String DB_PASSENGER_PASSPORT_LIST = "db_passenger_passport_list";
    public static final String DB_PASSENGER_BONUS_CARD_LIST = "db_passenger_bonus_card_list";
    public static final String DB_PASSENGER_IS_FIRST_PASSENGER = "db_passenger_is_first_passenger";

    /**
     * Age bounds in whole years: below CHILD_AGE_MIN is infant, from it up to ADULT_AGE_MIN is
     * child, and from ADULT_AGE_MIN up to ADULT_AGE_MAX is adult. TRAVEL_INSURANCE_MAX_AGE is the
     * first age that fails the insurance check.
     */
    public static final int CHILD_AGE_MIN = 2;
    public static final int ADULT_AGE_MIN = 12;
    public static final int ADULT_AGE_MAX = 120;
    public static final int TRAVEL_INSURANCE_MAX_AGE = 80;

    private static final long serialVersionUID = -3873306123253513398L;

    @DatabaseField(id = true, columnName = DB_PASSENGER_ID)
    @SerializedName("PassengerId")
    private String passengerId;
    @DatabaseField(columnName = DB_PASSENGER_FIRST_NAME)
    @SerializedName("FName")
    private String firstName;
    @DatabaseField(columnName = DB_PASSENGER_MIDDLE_NAME)
    @SerializedName("MName")
    private String middleName;
    @DatabaseField(columnName = DB_PASSENGER_LAST_NAME)
    @SerializedName("LName")
    private String lastName;
    @DatabaseField(columnName = DB_PASSENGER_GENDER)
    @SerializedName("Sex")
    private Gender gender;
    /**
     * setBirthDayFromOrder and setBirthDayFromOrderAkaJava8 convert their input into the d MMM
     * yyyy pattern, but setBirthDay stores its argument as given, so callers must pass that
     * pattern themselves.
     */
    @DatabaseField(columnName = DB_PASSENGER_BIRTHDAY)
    @SerializedName("BirthDate")
    private String birthDay;
    @DatabaseField(columnName = DB_PASSENGER_NATIONALITY)
    @SerializedName("Nationality")
    private String nationality;
    @DatabaseField(columnName = DB_PASSENGER_USAGE_COUNT)
    @SerializedName("UsageCount")
    private int usageCount;
    /**
     * Stored as one serialized blob column rather than a related table, so the list is read and
     * written whole. Its element classes must stay Serializable with unchanged serialVersionUID.
     */
    @DatabaseField(columnName = DB_PASSENGER_PASSPORT_LIST, dataType = DataType.SERIALIZABLE)
    @SerializedName("PassportList")
    private ArrayList<PassportBean> passportsList;
    @DatabaseField(columnName = DB_PASSENGER_BONUS_CARD_LIST, dataType = DataType.SERIALIZABLE)
    @SerializedName("BonusCards")
    private ArrayList<BonusCardBean> bonusCardsList;
    @DatabaseField(columnName = DB_PASSENGER_IS_FIRST_PASSENGER)
    @SerializedName("isFirstPassenger")
    private boolean isFirstPassenger;

    /**
     * From here on, fields carry no DatabaseField, so ORMLite does not store them; equals and
     * hashCode ignore them too.
     */
    private PassportBean currentPassport = null;
    private boolean isSelected = false;
    private AgeType ageType = AgeType.Unknown;
    private boolean isShowOnNotebookList = false;
    private boolean isNewPassenger = false;

    public String getPassengerId() {
        return passengerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        // Returns an empty string rather than null, while equals and hashCode read the raw field.
        return middleName == null ? "" : middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public Calendar getBirthDayCalendar() {
        // Parses the stored text into a Unix time and builds a Calendar from it with
        // DateConverter.
        return DateConverter.getCalendar(DateConverter.getUnix(birthDay, "d MMM yyyy"));
    }

    //birthDate в виде yyyy-MM-dd'T'HH:mm:ss
    public String getBirthDayLongFormat() {
        return DateConverter.getString(birthDay, "d MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss");
    }

    //birthDate в виде yyyy-MM-dd
    public String getBirthDayParams() {
        return DateConverter.getString(birthDay, "d MMM yyyy", "yyyy-MM-dd");
    }

    public String getBirthdayWithDotSeparated() {
        // Reformats the stored date; for example, 10 Apr 2000 becomes 10.04.2000.
        return DateConverter.getString(birthDay, "d MMM yyyy", "dd.MM.yyyy");
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthDayFromOrder(String date) {
        // Turns an order date such as 2000-04-10 into the stored pattern, 10 Apr 2000.
        this.birthDay = DateConverter.getString(date, "yyyy-MM-dd", "d MMM yyyy");
    }

    public void setBirthDayFromOrderAkaJava8(LocalDate birthday){
        this.birthDay = TimeAkaJava8.formatToString(birthday, TimeAkaJava8.Format.d_space_MMM_space_yyyy);
    }

    public String getNationality() {
        return nationality;
    }

    public int getUsageCount() {
        return usageCount;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this passenger.
     */
    public ArrayList<PassportBean> getPassportsList() {
        return passportsList;
    }

    public ArrayList<BonusCardBean> getBonusCardsList() {
        return bonusCardsList;
    }

    public boolean isFirstPassenger() {
        return isFirstPassenger;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public void setPassportsList(ArrayList<PassportBean> passportsList) {
        this.passportsList = passportsList;
    }

    public void setBonusCardsList(ArrayList<BonusCardBean> bonusCardsList) {
        this.bonusCardsList = bonusCardsList;
    }

    public void setIsFirstPassenger(boolean isFirstPassenger) {
        this.isFirstPassenger = isFirstPassenger;
    }

    @Override
    public PassengerBean clone() throws CloneNotSupportedException {

        // super.clone copies fields shallowly, so the two lists are rebuilt below with cloned
        // elements. currentPassport is not rebuilt and still points at the same PassportBean as
        // the original.
        PassengerBean clone = (PassengerBean) super.clone();

        //клонируем паспорта
        if (getPassportsList() != null) {
            // Sized to the source list; each passport is cloned so that edits to the copy's
            // documents do not reach the original.
            ArrayList<PassportBean> passportsList = new ArrayList<>(getPassportsList().size());
            for (PassportBean passport : getPassportsList()) {
                passportsList.add(passport.clone());
            }
            clone.setPassportsList(passportsList);
        }

        //клонируем бонусные карты
        if (getBonusCardsList() != null) {
            ArrayList<BonusCardBean> bonusCardsList = new ArrayList<>(getBonusCardsList().size());
            for (BonusCardBean bonusCard : getBonusCardsList()) {
                bonusCardsList.add(bonusCard.clone());
            }
            clone.setBonusCardsList(bonusCardsList);
        }

        return clone;
    }

    @Override
    public boolean equals(Object o) {
        // Compares personal data, documents and cards only, so two records with different ids but
        // the same data are equal. It ignores passengerId, usageCount, isFirstPassenger and the
        // screen-state fields. Lists compare element by element and in order, using the equals of
        // PassportBean and BonusCardBean.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PassengerBean that = (PassengerBean) o;
        return Objects.equals(firstName, that.firstName) &&
                Objects.equals(middleName, that.middleName) &&
                Objects.equals(lastName, that.lastName) &&
                gender == that.gender &&
                Objects.equals(birthDay, that.birthDay) &&
                Objects.equals(nationality, that.nationality) &&
                Objects.equals(passportsList, that.passportsList) &&
                Objects.equals(bonusCardsList, that.bonusCardsList);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal passengers hash alike.
        return Objects.hash(firstName, middleName, lastName, gender, birthDay, nationality, passportsList, bonusCardsList);
    }

    //region Вспомогательные методы
    public PassportBean getCurrentPassport() {
        return currentPassport;
    }

    public void setCurrentPassport(PassportBean currentPassport) {
        this.currentPassport = currentPassport;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public AgeType getAgeType() {
        return ageType;
    }

    public void setAgeType(AgeType ageType) {
        this.ageType = ageType;
    }

    public boolean isShowOnNotebookList() {
        return isShowOnNotebookList;
    }

    public void setIsShowOnNotebookList(boolean showOnNotebookList) {
        isShowOnNotebookList = showOnNotebookList;
    }

    public boolean isNewPassenger() {
        return isNewPassenger;
    }

    public void setIsNewPassenger(boolean newPassenger) {
        isNewPassenger = newPassenger;
    }

    /**
     * Maps full years at nowCalendar to an age type, stores it in ageType and returns it. For
     * example, 1 year gives INF, 11 gives CNN, 12 gives ADT, and 120 or more gives Unknown. A
     * birth date after nowCalendar gives a negative age and therefore INF.
     */
    public AgeType initPassengerAgeTypeToDate(Calendar nowCalendar) {
        int passengerFullYearsForDate = getPassengerFullYearsForDate(nowCalendar);
        if (passengerFullYearsForDate < CHILD_AGE_MIN) {
            ageType = AgeType.INF;
        } else if (passengerFullYearsForDate >= CHILD_AGE_MIN && passengerFullYearsForDate < ADULT_AGE_MIN) {
            ageType = AgeType.CNN;
        } else if (passengerFullYearsForDate >= ADULT_AGE_MIN && passengerFullYearsForDate < ADULT_AGE_MAX) {
            ageType = AgeType.ADT;
        } else {
            ageType = AgeType.Unknown;
        }
        return ageType;
    }

    public boolean isPassengerValidForTravelInsurance(Calendar nowCalendar) {
        // True only below 80 full years: 79 passes and 80 fails.
        return getPassengerFullYearsForDate(nowCalendar) < TRAVEL_INSURANCE_MAX_AGE;
    }

    /**
     * The year difference is reduced by one while this year's birthday, taken as month and day of
     * month, is still ahead. For example, born on 10 April 2000 and checked on 9 April 2020 gives
     * 19 years; checked on 10 April it gives 20.
     */
    private int getPassengerFullYearsForDate(Calendar nowCalendar) {
        int year = nowCalendar.get(Calendar.YEAR);
        int month = nowCalendar.get(Calendar.MONTH);
        int day = nowCalendar.get(Calendar.DAY_OF_MONTH);

        // Only the year, month and day of the parsed birth date are used, so the time of day in
        // either Calendar does not affect the result.
        Calendar birthDayCalendar = DateConverter.getCalendar(DateConverter.getUnix(getBirthDay(), "d MMM yyyy"));
        int birthYear = birthDayCalendar.get(Calendar.YEAR);
        int birthMonth = birthDayCalendar.get(Calendar.MONTH);
        int birthDay = birthDayCalendar.get(Calendar.DAY_OF_MONTH);

        int differenceInYears = year - birthYear;

        if (birthMonth > month || (birthMonth == month && birthDay > day)) {
            differenceInYears--;
        }

        return differenceInYears;
    }

    /**
     * Same check as the Calendar overload, with the reference date given as a LocalDate.
     */
    public boolean isPassengerValidForTravelInsurance(LocalDate yourDateAkaJava8) {
        return getPassengerFullYearsForDate(yourDateAkaJava8) < TRAVEL_INSURANCE_MAX_AGE;
    }

    private int getPassengerFullYearsForDate(LocalDate yourDateAkaJava8) {
        int year = yourDateAkaJava8.getYear();
        int month = yourDateAkaJava8.getMonthValue();
        int day = yourDateAkaJava8.getDayOfMonth();

        Calendar birthDayCalendar = DateConverter.getCalendar(DateConverter.getUnix(getBirthDay(), "d MMM yyyy"));
        int birthYear = birthDayCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based while LocalDate.getMonthValue is one-based, so one is added
        // to compare like with like. Without it, a birth in April would be compared as March.
        int birthMonth = birthDayCalendar.get(Calendar.MONTH) + 1;
        int birthDay = birthDayCalendar.get(Calendar.DAY_OF_MONTH);

        int differenceInYears = year - birthYear;

        if (birthMonth > month || (birthMonth == month && birthDay > day)) {
            differenceInYears--;
        }

        return differenceInYears;
    }
    //endregion
}

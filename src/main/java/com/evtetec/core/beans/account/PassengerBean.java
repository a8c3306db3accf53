/*
 * Passenger record used by an ORMLite table, by Gson JSON and by Java serialization, plus UI state
 * that has no table column. The birth date is kept as a "d MMM yyyy" string. setBirthDayFromOrder
 * and setBirthDayFromOrderAkaJava8 convert into that form, while setBirthDay stores its argument
 * as is. The date getters and age checks parse it back through DateConverter, so a value in any
 * other form breaks them. Age is counted in whole years on a given Calendar or LocalDate and
 * turned into an AgeType or a travel insurance check. clone deep-copies the passport and bonus
 * card lists, and equals compares personal data rather than the id.
 */
package com.evtetec.core.beans.account;

import com.evtetec.core.beans.AgeType;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.core.common.utils.TimeAkaJava8;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.threeten.bp.LocalDate;

/**
 * passengerId is the primary key (id = true). The two lists are stored as Java-serialized blobs,
 * so PassportBean and BonusCardBean must stay Serializable and keep compatible serialized forms.
 */
@DatabaseTable(tableName = PassengerBean.DB_TABLE_NAME_PASSENGER)
@Deprecated
public class PassengerBean implements Serializable, Cloneable {

    public static final String DB_TABLE_NAME_PASSENGER = "db_table_name_passenger";
    public static final String DB_PASSENGER_ID = "db_passenger_id";
    public static final String DB_PASSENGER_FIRST_NAME = "db_passenger_first_name";
    public static final String DB_PASSENGER_LAST_NAME = "db_passenger_last_name";
    public static final String DB_PASSENGER_MIDDLE_NAME = "db_passenger_middle_name";
    public static final String DB_PASSENGER_BIRTHDAY = "db_passenger_birthday";
    public static final String DB_PASSENGER_GENDER = "db_passenger_gender";
    public static final String DB_PASSENGER_NATIONALITY = "db_passenger_nationality";
    public static final String DB_PASSENGER_USAGE_COUNT = "db_passenger_usage_count";
    public static final String DB_PASSENGER_PASSPORT_LIST = "db_passenger_passport_list";
    public static final String DB_PASSENGER_BONUS_CARD_LIST = "db_passenger_bonus_card_list";
    public static final String DB_PASSENGER_IS_FIRST_PASSENGER = "db_passenger_is_first_passenger";

    /**
     * Age thresholds in whole years. initPassengerAgeTypeToDate treats each one as the exclusive
     * upper bound of the band below it, and the insurance checks require an age strictly below
     * TRAVEL_INSURANCE_MAX_AGE.
     */
    public static final int ADULT_AGE_MIN = 12;
    public static final int TRAVEL_INSURANCE_MAX_AGE = 80;
    public static final int ADULT_AGE_MAX = 120;
    public static final int CHILD_AGE_MIN = 2;
    private static final long serialVersionUID = -3873306123253513398L;
    @DatabaseField(columnName = DB_PASSENGER_ID, id = true)
    @SerializedName("PassengerId")
    private String passengerId;
    @DatabaseField(columnName = DB_PASSENGER_FIRST_NAME)
    @SerializedName("FName")
    private String firstName;
    @DatabaseField(columnName = DB_PASSENGER_LAST_NAME)
    @SerializedName("LName")
    private String lastName;
    @DatabaseField(columnName = DB_PASSENGER_MIDDLE_NAME)
    @SerializedName("MName")
    private String middleName;
    @DatabaseField(columnName = DB_PASSENGER_BIRTHDAY)
    @SerializedName("BirthDate")
    private String birthDay;
    @DatabaseField(columnName = DB_PASSENGER_GENDER)
    @SerializedName("Sex")
    private Gender gender;
    @DatabaseField(columnName = DB_PASSENGER_NATIONALITY)
    @SerializedName("Nationality")
    private String nationality;
    @DatabaseField(columnName = DB_PASSENGER_USAGE_COUNT)
    @SerializedName("UsageCount")
    private int usageCount;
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
     * This field and the four below have no column, so they are never written to the table. They
     * are still copied by clone and included in Java serialization.
     */
    private PassportBean currentPassport = null;
    private boolean isSelected = false;
    /**
     * Starts as Unknown and changes only through setAgeType or initPassengerAgeTypeToDate.
     */
    private AgeType ageType = AgeType.Unknown;
    private boolean isShowOnNotebookList = false;

    private boolean isNewPassenger = false;

    //Geters

    public String getPassengerId() {
        return passengerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        // Null comes back as "", but equals and hashCode use the raw field. A null middle name and
        // an empty one therefore make otherwise identical passengers unequal.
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
        // Parses the stored string as "d MMM yyyy" through DateConverter and turns the parsed time
        // into a Calendar, so birthDay must be in that form.
        return DateConverter.getCalendar(DateConverter.getUnix(birthDay, "d MMM yyyy"));
    }

    /**
     * @return "2017-03-09T00:00:00"
     */
    public String getBirthDayLongFormat() {
        return DateConverter.getString(birthDay, "d MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getBirthdayWithDotSeparated() {
        return DateConverter.getString(birthDay, "d MMM yyyy", "dd.MM.yyyy");
    }

    public void setBirthDay(String birthDay) {
        // Stored exactly as given. Callers must pass "d MMM yyyy" for the date getters and age
        // checks to parse it.
        this.birthDay = birthDay;
    }

    /**
     * Дата из заказа: "yyyy-MM-dd" -> "d MMM yyyy"
     */
    public void setBirthDayFromOrder(String birthDay) {
        this.birthDay = DateConverter.getString(birthDay, "yyyy-MM-dd", "d MMM yyyy");
    }

    public void setBirthDayFromOrderAkaJava8(LocalDate birthDay) {
        // Writes the same "d MMM yyyy" form as setBirthDayFromOrder, starting from a LocalDate
        // instead of a string.
        this.birthDay = TimeAkaJava8.formatToString(birthDay, TimeAkaJava8.Format.d_space_MMM_space_yyyy);
    }

    public String getNationality() {
        return nationality;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public ArrayList<PassportBean> getPassportsList() {
        return passportsList;
    }

    public ArrayList<BonusCardBean> getBonusCardsList() {
        return bonusCardsList;
    }

    public boolean isFirstPassenger() {
        return this.isFirstPassenger;
    }

    //Setters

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
        // super.clone copies every field by reference. The lists are then replaced by new lists of
        // cloned elements, so editing a copy's passports or cards leaves the original untouched. A
        // null list stays null.
        PassengerBean passengerBean = (PassengerBean) super.clone();
        if (getPassportsList() != null) {
            ArrayList<PassportBean> passports = new ArrayList<>(getPassportsList().size());
            for (PassportBean passport : getPassportsList()) {
                passports.add(passport.clone());
            }
            passengerBean.setPassportsList(passports);
        }
        if (getBonusCardsList() != null) {
            ArrayList<BonusCardBean> bonusCards = new ArrayList<>(getBonusCardsList().size());
            for (BonusCardBean card : getBonusCardsList()) {
                bonusCards.add(card.clone());
            }
            passengerBean.setBonusCardsList(bonusCards);
        }
        // currentPassport is not remapped, so the copy's current passport is still the original's
        // object, not one from its new list.
        return passengerBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PassengerBean aThat = (PassengerBean) obj;
        // passengerId, usageCount, isFirstPassenger and the UI state are ignored, so the same
        // person saved under two ids compares equal. The lists match element by element, in order,
        // using PassportBean and BonusCardBean equals.
        return Objects.equals(this.firstName, aThat.firstName) &&
                Objects.equals(this.middleName, aThat.middleName) &&
                Objects.equals(this.lastName, aThat.lastName) &&
                this.gender == aThat.gender &&
                Objects.equals(this.birthDay, aThat.birthDay) &&
                Objects.equals(this.nationality, aThat.nationality) &&
                Objects.equals(this.passportsList, aThat.passportsList) &&
                Objects.equals(this.bonusCardsList, aThat.bonusCardsList);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the equals and hashCode
        // contract.
        return Objects.hash(this.firstName, this.middleName, this.lastName, this.gender, this.birthDay, this.nationality, this.passportsList,
                this.bonusCardsList);
    }

    public PassportBean getCurrentPassport() {
        return currentPassport;
    }

    public void setCurrentPassport(PassportBean currentPassport) {
        this.currentPassport = currentPassport;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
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
     * Определяет и сохраняет тип пассажира по полному возрасту на указанную дату
     *
     * @return тип пассажира
     */
    public AgeType initPassengerAgeTypeToDate(final Calendar pTodayCalendar) {

        // For example, born 15 Jun 2010 with a date of 10 Jun 2022: 12 years, minus 1 because the
        // birthday has not yet come, gives 11, which is CNN.
        int age = getPassengerFullYearsForDate(pTodayCalendar);

        // A birth date after the given date yields a negative age, which falls into INF. Unlike
        // AgeType.getAgeTypeFromBirthDateToFlightsEnd, there is no 14-day or 110-year cutoff here;
        // Unknown starts at ADULT_AGE_MAX.
        if (age < CHILD_AGE_MIN) {
            ageType = AgeType.INF;
        } else if (age >= CHILD_AGE_MIN && age < ADULT_AGE_MIN) {
            ageType = AgeType.CNN;
        } else if (age >= ADULT_AGE_MIN && age < ADULT_AGE_MAX) {
            ageType = AgeType.ADT;
        } else {
            ageType = AgeType.Unknown;
        }

        return ageType;
    }

    /**
     * @return true, если на указанную дату пассажиру меньше TRAVEL_INSURANCE_MAX_AGE лет
     */
    public boolean isPassengerValidForTravelInsurance(final Calendar pTodayCalendar) {
        // For example, born 1 Jan 1940: on 31 Dec 2019 the age is 79 and this returns true; on 1
        // Jan 2020 the age is 80 and it returns false.
        int age = getPassengerFullYearsForDate(pTodayCalendar);

        return age < TRAVEL_INSURANCE_MAX_AGE;
    }

    /**
     * @return возраст из даты рождения пассажира
     */
    private int getPassengerFullYearsForDate(final Calendar pTodayCalendar) {

        // Age is the year difference, less one when the birth month and day come later in the
        // year than the given date.
        int currentYear = pTodayCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based on both sides here, so the months compare directly without
        // adjustment.
        int currentMonth = pTodayCalendar.get(Calendar.MONTH);
        int currentDayOfMonth = pTodayCalendar.get(Calendar.DAY_OF_MONTH);

        // The birth date is parsed again from the stored string on every call; nothing is cached.
        Calendar calendarApi = DateConverter.getCalendar(DateConverter.getUnix(getBirthDay(), "d MMM yyyy"));

        int birthYear = calendarApi.get(Calendar.YEAR);
        int birthMonth = calendarApi.get(Calendar.MONTH);
        int birthDayOfMonth = calendarApi.get(Calendar.DAY_OF_MONTH);

        int age = currentYear - birthYear;

        // день рождения в этом году ещё не наступил
        if (birthMonth > currentMonth || (birthMonth == currentMonth && birthDayOfMonth > currentDayOfMonth)) {
            // A 29 Feb birthday counts on 1 Mar in non-leap years. On 28 Feb the day 29 is greater
            // than 28, so one year is taken off.
            age = age - 1;
        }
        return age;
    }

    /**
     * @return true, если на указанную дату пассажиру меньше TRAVEL_INSURANCE_MAX_AGE лет
     */
    public boolean isPassengerValidForTravelInsurance(final LocalDate pDateOfTravel) {
        // Same rule as the Calendar overload, but the age is measured on a LocalDate travel date.
        int age = getPassengerFullYearsForDate(pDateOfTravel);

        return age < TRAVEL_INSURANCE_MAX_AGE;
    }

    /**
     * @return возраст из даты рождения пассажира
     */
    private int getPassengerFullYearsForDate(final LocalDate pDateOfTravel) {

        int currentYear = pDateOfTravel.getYear();
        int currentMonth = pDateOfTravel.getMonthValue();
        int currentDayOfMonth = pDateOfTravel.getDayOfMonth();

        Calendar calendarApi = DateConverter.getCalendar(DateConverter.getUnix(getBirthDay(), "d MMM yyyy"));

        int birthYear = calendarApi.get(Calendar.YEAR);
        // Calendar.MONTH runs 0 to 11 while LocalDate.getMonthValue runs 1 to 12; the +1 puts both
        // on one scale. Without it, a March birthday would compare as February.
        int birthMonth = calendarApi.get(Calendar.MONTH) + 1;
        int birthDayOfMonth = calendarApi.get(Calendar.DAY_OF_MONTH);

        int age = currentYear - birthYear;

        // день рождения в этом году ещё не наступил
        if (birthMonth > currentMonth || (birthMonth == currentMonth && birthDayOfMonth > currentDayOfMonth)) {
            age = age - 1;
        }
        return age;
    }
}

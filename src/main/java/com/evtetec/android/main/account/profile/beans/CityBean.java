/*
 * ORMLite table row for a city, keyed by city code, with its country code and names in several
 * languages. setNames fills the language columns with fallbacks and then derives the uppercase
 * columns for ru, de and uk, so those copies stay consistent only when names are set through it.
 * getName picks one stored name by the app language.
 */
package com.evtetec.android.main.account.profile.beans;

import com.evtetec.android.App;
import com.evtetec.android.common.utils.AwadLanguage;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CityBean.DB_TABLE_NAME_CITIES)
public class CityBean {

    public static final String DB_TABLE_NAME_CITIES             = "db_table_name_cities";

    public static final String DB_CITY_CODE                     = "db_city_code";
    public static final String DB_COUNTRY_CODE                  = "db_country_code";
    public static final String DB_CITY_NAME_RU                  = "db_city_name_ru";
    public static final String DB_CITY_NAME_DE                  = "db_city_name_de";
    public static final String DB_CITY_NAME_EN                  = "db_city_name_en";
    public static final String DB_CITY_NAME_UA                  = "db_city_name_uk";
    public static final String DB_CITY_NAME_RU_UPPER_CASE       = "db_city_name_ru_upper_case";
    public static final String DB_CITY_NAME_DE_UPPER_CASE       = "db_city_name_de_upper_case";
    public static final String DB_CITY_NAME_UA_UPPER_CASE       = "db_city_name_uk_upper_case";

    /**
     * The city code is the primary key, so each code maps to at most one row.
     */
    @DatabaseField(id = true, columnName = DB_CITY_CODE)
    private String cityCode;

    @DatabaseField(columnName = DB_COUNTRY_CODE)
    private String countryCode;

    @DatabaseField(columnName = DB_CITY_NAME_RU)
    private String nameRu;

    @DatabaseField(columnName = DB_CITY_NAME_DE)
    private String nameDe;

    @DatabaseField(columnName = DB_CITY_NAME_EN)
    private String nameEn;

    @DatabaseField(columnName = DB_CITY_NAME_UA)
    private String nameUk;

    @DatabaseField(columnName = DB_CITY_NAME_RU_UPPER_CASE)
    private String nameRuUpperCase;

    @DatabaseField(columnName = DB_CITY_NAME_DE_UPPER_CASE)
    private String nameDeUpperCase;

    @DatabaseField(columnName = DB_CITY_NAME_UA_UPPER_CASE)
    private String nameUkUpperCase;

    /**
     * ORMLite needs a no-argument constructor to build rows read from the table.
     */
    public CityBean() {
    }

    /**
     * Lowercases the language string and compares it with enum constant names: only "ru" gives the
     * Russian name, and every other language, German and Ukrainian included, gives nameEn.
     */
    public String getName(){
        String appLanguage = App.Companion.getInstance().getDeviceData().getLanguageString().toLowerCase();

        if(appLanguage.equals(AwadLanguage.ru.name()))
            return nameRu;
        else if(appLanguage.equals(AwadLanguage.en.name()))
            return nameEn;
        else
            return nameEn;
    }

    /**
     * nameRu, nameDe and nameUa must be non-null, since equals is called on each. Empty ru and de
     * fall back to English; for example setNames("Kyiv", "", "", "") stores "Kyiv" in all four.
     */
    public void setNames(String nameEn, String nameRu, String nameDe, String nameUa){
        this.nameEn = nameEn;
        this.nameRu = nameRu.equals("") ? nameEn : nameRu;
        this.nameDe = nameDe.equals("") ? nameEn : nameDe;
        // Ukrainian falls back to the Russian parameter first, then English: ("Kyiv", "Kiev", "",
        // "") gives nameUk "Kiev".
        this.nameUk = nameUa.equals("") ? (nameRu.equals("") ? nameEn : nameRu) : nameUa ;

        // This is the only caller that refreshes the uppercase columns after a name change.
        setNamesUpperCase();
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * English gets no uppercase column. toUpperCase uses the default locale, so the result can
     * vary by device locale.
     */
    private void setNamesUpperCase(){
        nameRuUpperCase = nameRu.toUpperCase();
        nameDeUpperCase = nameDe.toUpperCase();
        nameUkUpperCase = nameUk.toUpperCase();
    }


}

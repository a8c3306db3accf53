/*
 * Manages the app's local SQLite database through OrmLite: it creates one table per entity class
 * in CLASSES and migrates those tables when the stored schema version is older than
 * DATABASE_VERSION. Android calls onCreate for a new database and onUpgrade when the version
 * number rises, and both use TableUtils on the helper's connection source. onUpgrade first drops
 * and recreates every listed table not marked for keeping, then runs a chain of version blocks,
 * each rebuilding certain tables and advancing oldVersion so the next block also runs. onCreate,
 * and upgrades from the oldest versions, also start a background thread that parses a bundled city
 * list and inserts it through DatabaseFactory.
 */
package com.evtetec.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.refactor.NewPassengersCache;
import com.evtetec.android.main.account.notebook.refactor.PassengerCache;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.beans.OrderListHotelBean;
import com.evtetec.android.main.account.orders.receipt.beans.OrderFlightBaggageRulesBean;
import com.evtetec.android.main.account.orders.utils.OrderAutoLoadBean;
import com.evtetec.android.main.account.profile.beans.CityBean;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.main.account.profile.refactor.ProfilePhysicCache;
import com.evtetec.android.main.account.support.SupportBean;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.android.main.bonus.bean.BonusOperationInfoBean;
import com.evtetec.android.main.buy.beans.AllianceBean;
import com.evtetec.android.main.calendar.model.DatesWithPricesCache;
import com.evtetec.android.main.flights.beans.FlightsOrderDataCache;
import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchParamsData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsSearchResultCache;
import com.evtetec.android.main.hotels.beans.FilterInfoBean;
import com.evtetec.android.main.hotels.beans.HotelCitiesBean;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;
import com.evtetec.android.main.hotels.beans.OfferDetailsWrapper;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.main.hotels.beans.PromoCitiesWrapper;
import com.evtetec.android.main.hotels.beans.SearchSuggestBean;
import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.wrappers.BaseWrapperVolley;
import com.evtetec.android.network.parser.wrappers.FareRulesWrapper;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.evtetec.core.common.utils.PreferenceManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Raw and unchecked warnings are suppressed for the whole helper because it passes wildcard Class
 * objects to TableUtils; the base class supplies the connectionSource field that deleteTable uses.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // Log tag shared by every log call in this helper, including those made from the city-loading
    // thread.
    public static final String TAG = DatabaseHelper.class.getSimpleName();

    // Schema version numbers, one per app release, are compared against the oldVersion that
    // Android reads from the database file, so each value must stay as it is once released.
    private static final int VERSION_4_4_1 = 5;
    private static final int VERSION_4_5 = 6;
    private static final int VERSION_4_6 = 7;
    private static final int VERSION_4_6_2 = 8;
    private static final int VERSION_4_7 = 9;
    private static final int VERSION_4_7_2 = 10;
    private static final int VERSION_4_7_3 = 11;
    private static final int VERSION_4_8 = 12;
    private static final int VERSION_4_8_1 = 13;
    private static final int VERSION_4_9_2 = 14;
    private static final int VERSION_4_9_3 = 15;
    private static final int VERSION_4_9_4 = 16;
    private static final int VERSION_4_10 = 17;
    private static final int VERSION_4_11 = 18;
    private static final int VERSION_5_0 = 19;
    private static final int VERSION_5_1_0 = 20;
    private static final int VERSION_5_1_1 = 21;
    // Shares the value 21 with VERSION_5_1_1, so a stored version of 21 matches either name.
    private static final int VERSION_5_1_2 = 21;
    private static final int VERSION_5_1_3 = 22;
    private static final int VERSION_5_1_4 = 23;

    // Raising this value is what makes Android call onUpgrade on existing installs; at 23, any
    // stored version from 22 upward is handled only by the generic rebuild loop, because no chain
    // block is keyed to 22 or 23.
    private static final int DATABASE_VERSION = VERSION_5_1_4;
    // File name of the database; changing it would make the helper open a new, empty file instead
    // of migrating the existing one.
    private static final String DATABASE_NAME = "awad";

    // Every entity with a table; onCreate builds all of them, and onUpgrade rebuilds those not
    // listed in its keep sets, so a new entity must be added here to get a table at all.
    private static final Class<?>[] CLASSES = {LikeAppData.class, BaseWrapperVolley.class,
            BaseWrapperDeserialization.class, PassengerBean.class, PassengerCache.class,
            NewPassengersCache.class, ProfilePhysicCache.class, ProfileCorporatorBean.class,
            CityBean.class, OrderListFlightBean.class, OrderListHotelBean.class,
            BonusCardAirlineBean.class, TermsBean.class, SupportBean.class, PaymentCardBean.class,
            OrderFlightBaggageRulesBean.class, FlightsOrderDataCache.class, OrderBean.class,
            BonusOperationInfoBean.class, OrderAutoLoadBean.class,
            FlightsSearchParamsData.class, FareRulesWrapper.class, SearchAirportBean.class,
            AllianceBean.class, FlightsSearchResultCache.class, DatesWithPricesCache.class,
            ConditionData.class, PromoCitiesWrapper.class, SearchSuggestBean.class,
            HotelListWrapper.Result.Item.class, FilterInfoBean.class, HotelCitiesBean.class,
            HotelDetailsWrapper.Result.class, OfferListWrapper.Result.Item.class,
            OfferDetailsWrapper.Result.class, HotelRepriceWrapper.Result.class};

    // A null cursor factory means SQLite's default cursors are used.
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        CommonUtils.logD(TAG, "Создание новой структуры таблиц БД");
        try {

            // createTableIfNotExists makes a repeated call harmless if a table already exists.
            for (Class<?> ormClass : CLASSES) {
                TableUtils.createTableIfNotExists(connectionSource, ormClass);
            }

            // Runs after all tables exist, since the background thread inserts into the CityBean
            // table; onCreate does not wait for it.
            saveCitiesToDatabaseAsync();

        } catch (SQLException e) {
            // The exception is rethrown, so a failed table creation aborts opening the database
            // instead of leaving a half-built schema.
            CommonUtils.logE(TAG, "Ошибка при создании БД " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        CommonUtils.logD(TAG, "Старт апдейта базы с " + oldVersion + " до " + newVersion);

        // Tables in this set, and in synchronizedKeys below, survive the generic rebuild loop with
        // their rows intact; only the version blocks further down may drop them.
        Set<Class<?>> saveKeys = new HashSet<>();
        saveKeys.add(LikeAppData.class);
        saveKeys.add(PaymentCardBean.class);
        saveKeys.add(SearchAirportBean.class);
        saveKeys.add(SearchSuggestBean.class);
        saveKeys.add(CityBean.class);
        saveKeys.add(FlightsOrderDataCache.class);
        saveKeys.add(OrderBean.class);
        saveKeys.add(OrderListFlightBean.class);
        saveKeys.add(OrderListHotelBean.class);

        Set<Class<?>> synchronizedKeys = new HashSet<>();
        // PassengerBean and PassengerCache go into saveKeys, so the generic loop keeps them just
        // like the entries above.
        saveKeys.add(PassengerBean.class);
        saveKeys.add(PassengerCache.class);
        synchronizedKeys.add(SupportBean.class);
        synchronizedKeys.add(ProfilePhysicCache.class);
        synchronizedKeys.add(ProfileCorporatorBean.class);
        synchronizedKeys.add(OrderAutoLoadBean.class);
        synchronizedKeys.add(BonusCardAirlineBean.class);

        try {

            // Every listed class outside both keep sets is dropped and recreated on every upgrade,
            // whatever the old version, so those tables lose their rows and pick up the current
            // column layout.
            for (Class<?> ormClass : CLASSES) {
                if (!saveKeys.contains(ormClass) && !synchronizedKeys.contains(ormClass)) {
                    deleteTable(ormClass);
                    CommonUtils.logD(TAG, "создание таблицы после удаления - " + ormClass.getSimpleName());
                    TableUtils.createTableIfNotExists(connectionSource, ormClass);
                }
            }

            // Uses <= so that any version of 5 or older enters the chain here; each block then
            // sets oldVersion to the next value, so the later == checks run one after another in a
            // single call.
            if (oldVersion <= VERSION_4_4_1) {

                TableUtils.createTableIfNotExists(connectionSource, ProfileCorporatorBean.class);

                // Upgrades from these oldest versions fill the city table again on a background
                // thread, the same way onCreate does.
                saveCitiesToDatabaseAsync();

                // The jump from 5 to 6 makes the next block match; for example, oldVersion 5 runs
                // this block, then the blocks for 6, 7, 8 and onward down to 21.
                oldVersion = VERSION_4_5;
            }


            if (oldVersion == VERSION_4_5) {
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                // Cleared whenever the order tables are rebuilt, so the stored value under this
                // key is not kept alongside tables that were just emptied.
                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                // OrderBean is in saveKeys, so the generic loop leaves it alone and it must be
                // dropped here explicitly to be rebuilt.
                deleteTable(OrderBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderBean.class);

                oldVersion = VERSION_4_6;
            }

            if (oldVersion == VERSION_4_6) {

                deleteTable(OrderListFlightBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderListFlightBean.class);

                deleteTable(OrderListHotelBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderListHotelBean.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                // A no-op for stored versions that already have this table; otherwise it adds it.
                TableUtils.createTableIfNotExists(connectionSource, LikeAppData.class);

                oldVersion = VERSION_4_6_2;
            }

            if (oldVersion == VERSION_4_6_2) {
                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                oldVersion = VERSION_4_7;
            }

            // These three classes are created only if missing; for a class the generic loop
            // already rebuilt, the call does nothing.
            if (oldVersion == VERSION_4_7) {

                TableUtils.createTableIfNotExists(connectionSource, PassengerCache.class);
                TableUtils.createTableIfNotExists(connectionSource, ProfilePhysicCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsSearchParamsData.class);

                oldVersion = VERSION_4_7_2;
            }
            // Blocks that only advance oldVersion keep the chain connected for releases with no
            // schema change.
            if (oldVersion == VERSION_4_7_2) {

                oldVersion = VERSION_4_7_3;
            }

            if (oldVersion == VERSION_4_7_3) {

                oldVersion = VERSION_4_8;
            }

            if (oldVersion == VERSION_4_8) {

                oldVersion = VERSION_4_8_1;
            }

            // Moves straight from 13 to 14, since VERSION_4_9_2 follows VERSION_4_8_1 directly.
            if (oldVersion == VERSION_4_8_1) {

                // FlightsOrderDataCache and OrderAutoLoadBean are in the keep sets, so the generic
                // loop preserves them; this repeated drop and recreate step is the only thing that
                // rebuilds them, and it runs for every stored version of 21 or lower.
                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                oldVersion = VERSION_4_9_2;
            }

            // PassengerCache is kept by the generic loop, so upgrades that pass through version 14
            // need this explicit rebuild.
            if (oldVersion == VERSION_4_9_2) {

                deleteTable(PassengerCache.class);
                TableUtils.createTableIfNotExists(connectionSource, PassengerCache.class);

                oldVersion = VERSION_4_9_3;
            }

            if (oldVersion == VERSION_4_9_3) {

                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                oldVersion = VERSION_4_9_4;
            }

            if (oldVersion == VERSION_4_9_4) {

                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                oldVersion = VERSION_4_10;
            }

            if (oldVersion == VERSION_4_10) {

                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                oldVersion = VERSION_4_11;
            }

            if (oldVersion == VERSION_4_11) {

                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                oldVersion = VERSION_5_0;
            }

            if (oldVersion == VERSION_5_0) {

                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");

                oldVersion = VERSION_5_1_0;
            }
            // Advances 20 to 21, which makes the VERSION_5_1_1 block below run as well.
            if (oldVersion == VERSION_5_1_0) {

                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");
                oldVersion = VERSION_5_1_1;
            }
            // Last block in the chain; it does not change oldVersion, since no later block reads
            // it.
            if (oldVersion == VERSION_5_1_1) {

                deleteTable(FlightsOrderDataCache.class);
                TableUtils.createTableIfNotExists(connectionSource, FlightsOrderDataCache.class);

                deleteTable(OrderAutoLoadBean.class);
                TableUtils.createTableIfNotExists(connectionSource, OrderAutoLoadBean.class);

                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");
            }

        } catch (Exception e) {
            // Any failure in the loop or the chain is rethrown, so the upgrade does not complete
            // and the database is not opened.
            CommonUtils.logE(TAG, "ошибка в методе обновления базы данных - " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    // Drops the table for the given entity. OrmLite's ignoreErrors flag is set and any
    // SQLException is only logged, so a missing table never stops an upgrade, and callers always
    // recreate the table right afterwards.
    private void deleteTable(Class<?> cacheClass) {

        try {
            CommonUtils.logD(TAG, "удаление таблицы - " + cacheClass.getSimpleName());
            TableUtils.dropTable(connectionSource, cacheClass, true);
        } catch (SQLException e) {
            CommonUtils.logE(TAG, "ошибка при удалении таблицы - " + cacheClass.getSimpleName());
        }

    }

    /**
     * Сохранение городов в БД из файла
     */
    private void saveCitiesToDatabaseAsync() {

        // A plain Thread is used, so the parsing and insert run apart from the caller that is
        // opening the database and are not tied to any lifecycle.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                InputStreamReader inputStreamReader = null;
                BufferedReader bufferedReader = null;
                List<CityBean> beans = new ArrayList<>();

                try {
                    // The app-wide context is used, not the one passed to the constructor, since
                    // this code runs inside the anonymous Runnable.
                    inputStream = App.Companion.getAppContext().getResources().openRawResource(R.raw.cities);
                    inputStreamReader = new InputStreamReader(inputStream);
                    bufferedReader = new BufferedReader(inputStreamReader);

                    StringBuilder stringBuilder = new StringBuilder();
                    String line;

                    // The whole resource is read into memory first; readLine drops line endings,
                    // so each line is followed by "\n" again for the split below.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }

                    bufferedReader.close();
                    bufferedReader = null;
                    inputStreamReader.close();
                    inputStreamReader = null;
                    inputStream.close();
                    inputStream = null;

                    // String.split drops trailing empty strings, so a final newline in the file
                    // does not produce an extra empty entry.
                    String[] cities = stringBuilder.toString().split("\n");
                    stringBuilder = null;
                    CityBean cityBean;

                    // Each line is handled in its own try, so one bad line is skipped while the
                    // rest are still collected.
                    for (String item : cities) {
                        try {
                            cityBean = new CityBean();
                            // A line needs at least six semicolon-separated fields: city code,
                            // country code, then four names; with fewer fields, the index lookups
                            // below throw and the line is dropped.
                            String[] names = item.split(";");

                            cityBean.setCityCode(names[0]);
                            cityBean.setCountryCode(names[1]);
                            cityBean.setNames(names[2], names[3], names[4], names[5]);

                            beans.add(cityBean);

                        } catch (Exception e) {
                            // Empty lines and short lines end up here, because split returns a
                            // single element and names[1] is out of range.
                            CommonUtils.logD(TAG, "DatabaseHelper empty city: " + e.getMessage());
                        }
                    }

                    // All parsed cities are written in one call after the file has been fully
                    // processed, so nothing is inserted if reading fails.
                    DatabaseFactory.INSTANCE.insert(beans, CityBean.class);

                } catch (IOException e) {
                    // A read failure is only logged; no cities are inserted, and nothing reports
                    // the failure back to onCreate or onUpgrade.
                    CommonUtils.logD(TAG, "DatabaseHelper IOException: " + e.getMessage());
                }
            }
        });

        thread.start();
    }
}

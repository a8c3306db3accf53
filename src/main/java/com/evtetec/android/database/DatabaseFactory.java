/*
 * Wraps an ORMLite DatabaseHelper in a single enum instance. It offers generic insert, delete and
 * query helpers keyed by entity class, searches over cities and orders, and two recent-search
 * histories capped at ten entries. init must run before any other method, because every helper
 * uses mDatabaseHelper. Failure handling differs by method: some print and swallow the error, some
 * return 0 or null, and the rest rethrow it wrapped in RuntimeException.
 */
package com.evtetec.android.database;

import android.content.Context;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.account.orders.abstracts.BaseOrderListBean;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.beans.OrderListHotelBean;
import com.evtetec.android.main.account.orders.utils.OrderCategories;
import com.evtetec.android.main.account.profile.beans.CityBean;
import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.main.hotels.beans.SearchSuggestBean;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public enum DatabaseFactory {
    INSTANCE;

    private DatabaseHelper mDatabaseHelper;
    private final static String TAG = "DatabaseFactory";

    public void init(Context context) {
        mDatabaseHelper = new DatabaseHelper(context);
    }

    public void closeConnection() {
        // The connection is closed only when it is open.
        if (mDatabaseHelper.getConnectionSource().isOpen(null)) {
            mDatabaseHelper.getConnectionSource().closeQuietly();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> Dao<T, ?> getDao(Class<T> tClass) {
        try {
            // The key type is unknown here, so the getObject overloads cast the DAO to a String or
            // Long key themselves.
            return (Dao<T, ?>) mDatabaseHelper.getDao(tClass);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private <T> QueryBuilder<T, ?> getQueryBuilder(Class<T> tClass) {
        try {
            return getDao(tClass).queryBuilder();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Errors are printed and swallowed, so a failed clear leaves the rows in place without telling
     * the caller.
     */
    public <T> void clearTable(Class<T> tClass) {
        try {
            TableUtils.clearTable(mDatabaseHelper.getConnectionSource(), tClass);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public <T> void insert(T object, Class<T> tClass) {
        try {
            CommonUtils.logD(TAG, "Insert object to " + tClass.getSimpleName() + " table");
            // createOrUpdate updates the row if its id already exists and inserts it otherwise.
            // Any failure is printed and dropped.
            getDao(tClass).createOrUpdate(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void insert(final List<T> data, Class<T> tClass) {
        try {
            CommonUtils.logD(TAG, "Insert list of " + data.size() + " objects to " + tClass.getSimpleName() + " table");
            final Dao<T, ?> dao = getDao(tClass);
            // Every element is written inside one batch task. An exception from any element ends
            // the batch and is rethrown wrapped.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T object : data) {
                        dao.createOrUpdate(object);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T> void delete(T object, Class<T> tClass) {
        try {
            getDao(tClass).delete(object);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T> void delete(List<T> data, Class<T> tClass) {
        try {
            getDao(tClass).delete(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the Iterable overload, this one swallows errors.
     */
    public <T> void deleteByField(String field, Object value, Class<T> tClass) {
        try {
            DeleteBuilder<T, ?> dq = getDao(tClass).deleteBuilder();
            dq.where().eq(field, value);
            dq.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void deleteByField(String field, Iterable<?> values, Class<T> tClass) {
        try {
            DeleteBuilder<T, ?> dq = getDao(tClass).deleteBuilder();
            dq.where().in(field, values);
            dq.delete();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T> void deleteByNotEqualsField(String field, Object value, Class<T> tClass) {
        try {
            DeleteBuilder<T, ?> dq = getDao(tClass).deleteBuilder();
            dq.where().ne(field, value);
            dq.delete();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A failure also returns 0, which cannot be told apart from an empty table.
     */
    public <T> long getCount(Class<T> tClass) {
        try {
            return getDao(tClass).countOf();
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject(String id, Class<T> tClass) {
        try {
            return ((Dao<T, String>) mDatabaseHelper.getDao(tClass)).queryForId(id);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject(long id, Class<T> tClass) {
        try {
            return ((Dao<T, Long>) mDatabaseHelper.getDao(tClass)).queryForId(id);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> T getObjectFirst(Class<T> tClass) {
        try {
            // The whole table is loaded just to return its first row. An empty table gives null.
            List list = getDao(tClass).queryForAll();
            if (list.size() == 0) return null;

            T object = (T) list.get(0);
            return object;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null on failure. The history methods below call methods on this result, so for them
     * a failure becomes a NullPointerException.
     */
    public <T> List<T> getList(Class<T> tClass) {
        try {
            return getDao(tClass).queryForAll();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * value is used as a LIKE pattern, so the caller must supply any wildcards.
     */
    public <T> List<T> getListByField(String value, String field, Class<T> tClass) {
        try {
            return getQueryBuilder(tClass).where().like(field, value).query();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T> List<T> getListByField(Iterable<?> values, String field, Class<T> tClass) {
        try {
            return getQueryBuilder(tClass).where().in(field, values).query();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T> List<T> getListWithOrder(String field, boolean isAscending, Class<T> tClass) {
        try {
            return getQueryBuilder(tClass).orderBy(field, isAscending).query();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <T> List<T> getListByFieldBetweenWithOrder(String field, Object min, Object max, boolean isAscending, Class<T> tClass) {
        try {
            return getQueryBuilder(tClass).orderBy(field, isAscending).where().between(field, min, max).query();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public List<CityBean> getCitiesFilteredList(String filter) {
        try {
            // A filter of "mos" becomes "MOS%", a prefix match. An empty filter stays empty and
            // matches only empty values.
            String prefix = filter.length() > 0 ? filter.toUpperCase() + "%" : filter;
            // The five like clauses are added one after another, and or(5) folds them into one OR
            // condition.
            Where where = getQueryBuilder(CityBean.class).where();
            where.like("db_city_name_ru_upper_case", prefix);
            where.like("db_city_name_en", prefix);
            where.like("db_city_name_de_upper_case", prefix);
            where.like("db_city_name_uk_upper_case", prefix);
            where.like("db_city_code", prefix);
            where.or(5);
            return where.query();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public List<OrderListFlightBean> getOrdersFlightsSorted(String filter) {
        try {
            // The first character is upper-cased and the text is wrapped in %, so "abc" becomes
            // "%Abc%", a substring match on route or order number. An empty filter gives "%%".
            String prefix = "%" + filter.substring(0, filter.length() > 0 ? 1 : 0).toUpperCase() + filter.substring(filter.length() > 0 ? 1 : 0) + "%";
            Where where = getQueryBuilder(OrderListFlightBean.class).where();
            where.like("db_order_info_route", prefix);
            where.like("db_order_info_order_number", prefix);

            where.or(2);

            return where.query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public List<OrderListHotelBean> getOrdersHotelSorted(String filter) {
        try {
            String prefix = "%" + filter.substring(0, filter.length() > 0 ? 1 : 0).toUpperCase() + filter.substring(filter.length() > 0 ? 1 : 0) + "%";
            Where where = getQueryBuilder(OrderListHotelBean.class).where();
            where.like("db_order_info_route", prefix);
            where.like("db_order_info_order_number", prefix);

            where.or(2);

            return where.query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * All adds the flight results before the hotel results, with no reordering here. Any other
     * category returns an empty list.
     */
    public List<BaseOrderListBean> getOrdersSorted(OrderCategories category, String filter) {
        List<BaseOrderListBean> result = new ArrayList<>();
        if (category == OrderCategories.All) {
            result.addAll(getOrdersFlightsSorted(filter));
            result.addAll(getOrdersHotelSorted(filter));
        } else if (category == OrderCategories.FLIGHT) {
            result.addAll(getOrdersFlightsSorted(filter));
        } else if (category == OrderCategories.HOTEL) {
            result.addAll(getOrdersHotelSorted(filter));
        }
        return result;
    }


    /**
     * Point codes are set to the city code before merging, so the equality used by removeAll sees
     * the same values. Matching old entries are removed, the new set is put in front, only the
     * first ten are kept, and the table is rewritten. Example: 9 stored entries and 3 new ones, 1
     * of them already stored, gives 8 + 3 = 11, trimmed to 10.
     */
    public void insertLastFlight(Set<SearchAirportBean> list) {
        for (SearchAirportBean data : list) {
            data.setPointCode(data.getCityCode());
        }
        List<SearchAirportBean> history = getList(SearchAirportBean.class);
        history.removeAll(list);
        history.addAll(0, list);
        List<SearchAirportBean> newData = history.size() > 10 ? history.subList(0, 10) : history;
        // The clear and the insert are two separate calls. A clear that fails is swallowed, and
        // the insert still runs.
        DatabaseFactory.INSTANCE.clearTable(SearchAirportBean.class);
        DatabaseFactory.INSTANCE.insert(newData, SearchAirportBean.class);
    }

    public void addToHotelHistory(SearchSuggestBean data) {
        List<SearchSuggestBean> history = DatabaseFactory.INSTANCE.getList(SearchSuggestBean.class);
        // Removing an equal entry first means a repeated search moves to the front instead of
        // appearing twice.
        history.remove(data);
        history.add(0, data);
        List<SearchSuggestBean> newData = history.size() > 10 ? history.subList(0, 10) : history;
        DatabaseFactory.INSTANCE.clearTable(SearchSuggestBean.class);
        DatabaseFactory.INSTANCE.insert(newData, SearchSuggestBean.class);
    }


}

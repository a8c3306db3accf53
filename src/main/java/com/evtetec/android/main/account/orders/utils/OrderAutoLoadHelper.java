/*
 * Keeps the auto-load table in step with fetched orders. save reduces a fetched list to active
 * flight and hotel orders whose last date falls within the past month and inserts them.
 * ordersForUpdate reads the table back and deletes rows that have since aged past the month, and
 * removeById drops a single row. All three methods are static synchronized on the class, so they
 * never interleave with each other.
 */
package com.evtetec.android.main.account.orders.utils;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.orders.status.OrderListStatus;
import com.evtetec.android.network.parser.wrappers.OrdersListWrapper;
import com.evtetec.core.common.utils.PreferenceManager;
import com.evtetec.core.common.utils.TimeAkaJava8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class OrderAutoLoadHelper {

    public static synchronized void save(final OrdersListWrapper ordersListWrapper) {
        List<OrdersListWrapper.Order> ordersList = ordersListWrapper.getOrders();

        if (ordersList.size() > 0) {

            // Sorts the returned list in place, ascending by the first item's first date-time, so
            // rows are built earliest first. Every order needs at least one item with a parseable
            // date, or the comparator fails.
            Collections.sort(ordersList, new Comparator<OrdersListWrapper.Order>() {
                @Override
                public int compare(OrdersListWrapper.Order order1, OrdersListWrapper.Order order2) {
                    LocalDateTime origin = TimeAkaJava8.parseToDateTime(order1.getOrderItems().get(0).getOrderInfo().getFirstDateFormattedForDateTime(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);
                    LocalDateTime target = TimeAkaJava8.parseToDateTime(order2.getOrderItems().get(0).getOrderInfo().getFirstDateFormattedForDateTime(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);
                    return origin.compareTo(target);
                }
            });

            // Orders whose last date is older than a month are not auto-loaded
            LocalDate date = LocalDate.now().minusMonths(1);

            List<OrderAutoLoadBean> ordersForAutoLoad = new ArrayList<>();

            for (int i = 0; i < ordersList.size(); i++) {
                // Only the first item of each order is checked. Its service key must be Avia or
                // Hotels, and it must not be archived. The order's status must be neither Canceled
                // nor Failed.
                if ((((OrdersListWrapper.OrderItem) ordersList.get(i).getOrderItems().get(0)).getServiceKey() == OrderServiceKey.Avia || ((OrdersListWrapper.OrderItem) ordersList.get(i).getOrderItems().get(0)).getServiceKey() == OrderServiceKey.Hotels)
                        && !((OrdersListWrapper.OrderItem) ordersList.get(i).getOrderItems().get(0)).getOrderInfo().isArchive()
                        && ordersList.get(i).getStatus() != OrderListStatus.Canceled
                        && ordersList.get(i).getStatus() != OrderListStatus.Failed) {
                    LocalDate lastDate = TimeAkaJava8.parseToDate(((OrdersListWrapper.OrderItem) ordersList.get(i).getOrderItems().get(0)).getOrderInfo().getLastDate(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);

                    // The !isBefore test keeps a last date equal to the cutoff day; only strictly
                    // older dates are skipped.
                    if (!lastDate.isBefore(date)) {
                        OrderAutoLoadBean bean = new OrderAutoLoadBean();
                        bean.setOrderId(((OrdersListWrapper.OrderItem) ordersList.get(i).getOrderItems().get(0)).getOrderInfo().getOrderId());
                        bean.setOrderLastDate(lastDate);
                        ordersForAutoLoad.add(bean);
                    }
                }
            }

            DatabaseFactory.INSTANCE.insert(ordersForAutoLoad, OrderAutoLoadBean.class);
        }

        // The update timestamp is written even when the fetched list is empty and nothing is
        // inserted.
        PreferenceManager.INSTANCE.put("key_preference_last_update_orders", System.currentTimeMillis());
    }

    public static synchronized ArrayList<OrderAutoLoadBean> ordersForUpdate() {
        LocalDate date = LocalDate.now().minusMonths(1);
        ArrayList<OrderAutoLoadBean> list = new ArrayList<>();
        // The cast relies on getList returning an ArrayList. A null result gives back an empty
        // list.
        ArrayList<OrderAutoLoadBean> orders = (ArrayList<OrderAutoLoadBean>) DatabaseFactory.INSTANCE.getList(OrderAutoLoadBean.class);
        if (orders != null) {
            for (OrderAutoLoadBean order : orders) {
                // The same one-month cutoff as save applies. Stale rows are deleted while they are
                // read, so calling this method changes the table.
                if (order.getOrderLastDate().isBefore(date)) {
                    DatabaseFactory.INSTANCE.delete(order, OrderAutoLoadBean.class);
                } else {
                    list.add(order);
                }
            }
        }
        return list;
    }

    /**
     * Deletes by the primary-key column, so at most one row matches the id.
     */
    public static synchronized void removeById(String id) {
        DatabaseFactory.INSTANCE.deleteByField(OrderAutoLoadBean.DB_ORDER_ID, id, OrderAutoLoadBean.class);
    }
}

/*
 * Converts an orders-list response into flight and hotel list beans, stores both lists through
 * DatabaseFactory and then passes the wrapper to OrderAutoLoadHelper.save. The first item of each
 * order decides its kind: Avia orders become flight beans, Hotels orders become hotel beans, and
 * orders starting with any other service are skipped. getBean fills the fields common to both
 * kinds. An exception during conversion stops the method before any insert, and any exception
 * makes it return null.
 */
package com.evtetec.android.network.parser;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.orders.abstracts.BaseOrderListBean;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.beans.OrderListHotelBean;
import com.evtetec.android.main.account.orders.status.OrderListStatus;
import com.evtetec.android.main.account.orders.utils.OrderAutoLoadHelper;
import com.evtetec.android.main.account.orders.utils.OrderServiceKey;
import com.evtetec.android.network.parser.wrappers.OrdersListWrapper;

import java.util.ArrayList;
import java.util.List;

public class OrdersListParser {
    /**
     * The method is synchronized on the class, so concurrent list refreshes run one at a time.
     */
    public synchronized static OrdersListWrapper parseAndSave(OrdersListWrapper wrapper) {
        try {
            List<OrderListFlightBean> filesBeans = new ArrayList<>();
            List<OrderListHotelBean> hotelsBeans = new ArrayList<>();
            for (OrdersListWrapper.Order order : wrapper.getOrders()) {
                // Each order needs at least one item; an empty item list throws here and the whole
                // call returns null.
                OrdersListWrapper.OrderItem firstItem = order.getOrderItems().get(0);
                if (firstItem.getServiceKey() == OrderServiceKey.Avia) {
                    OrderListFlightBean bean = getBean(order, OrderListFlightBean.class);
                    boolean isInsurance = false;
                    boolean isAeroExpress = false;
                    for (OrdersListWrapper.OrderItem servicesItem : order.getOrderItems()) {
                        // Any extra service of insurance, travel insurance, online check-in or
                        // ancillary kind sets the insurance flag, so the flag covers all four
                        // add-on kinds.
                        if (servicesItem.getServiceKey() == OrderServiceKey.Insurance || servicesItem.getServiceKey() == OrderServiceKey.TravelAbroadInsurance
                                || servicesItem.getServiceKey() == OrderServiceKey.Onlinecheckin || servicesItem.getServiceKey() == OrderServiceKey.AviaAncillary) {
                            isInsurance = true;
                        } else if (servicesItem.getServiceKey() == OrderServiceKey.AeroExpress) {
                            isAeroExpress = true;
                        }
                    }
                    if (bean != null) {
                        bean.setIsInsurance(isInsurance);
                        bean.setIsAeroExpress(isAeroExpress);
                        filesBeans.add(bean);
                    }
                } else if (firstItem.getServiceKey() == OrderServiceKey.Hotels) {
                    OrderListHotelBean bean = getBean(order, OrderListHotelBean.class);
                    if (bean != null) {
                        bean.setCanTryAgain(order.getOrderItems().get(0).getOrderInfo().getCanTryAgain());
                        hotelsBeans.add(bean);
                    }
                }
            }
            DatabaseFactory.INSTANCE.insert(filesBeans, OrderListFlightBean.class);
            DatabaseFactory.INSTANCE.insert(hotelsBeans, OrderListHotelBean.class);
            OrderAutoLoadHelper.save(wrapper);
            return wrapper;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Creates the bean reflectively, so each bean class needs an accessible no-argument
     * constructor.
     */
    private static <T extends BaseOrderListBean> T getBean(OrdersListWrapper.Order order, Class<T> cls) throws Exception {
        OrdersListWrapper.OrderItem firstItem = order.getOrderItems().get(0);
        T bean = cls.newInstance();
        // Combo orders take id and currency from the cart; single orders use the first item's
        // order id and currency.
        if (order.isComboOrder()) {
            bean.setCartId(order.getCartId());
            bean.setCurrency(order.getCurrency());
        } else {
            bean.setCartId(firstItem.getOrderInfo().getOrderId());
            bean.setCurrency(firstItem.getOrderInfo().getPriceCurrency());
        }
        // A missing or Failed order-level status is replaced by the first item's status.
        bean.setStatus(order.getStatus() == null || order.getStatus() == OrderListStatus.Failed ? firstItem.getOrderInfo().getStatus() : order.getStatus());
        bean.setArchive(firstItem.getOrderInfo().isArchive());
        // The order amount is parsed as a float. A zero amount such as "0.00" falls back to the
        // first item's price, and a non-numeric amount throws.
        if (Float.valueOf(order.getAmount()).floatValue() == 0) {
            bean.setPrice(firstItem.getOrderInfo().getPrice());
        } else {
            bean.setPrice(order.getAmount());
        }
        bean.setOrderId(firstItem.getOrderInfo().getOrderId());
        bean.setOrderNumber(firstItem.getOrderInfo().getOrderNumber());
        bean.setRoute(firstItem.getOrderInfo().getRoute());
        bean.setServiceKey(firstItem.getServiceKey());
        bean.setFirstDate(firstItem.getOrderInfo().getFirstDate());
        bean.setDateCreated(firstItem.getOrderInfo().getDateCreated());
        bean.setChangeIndicator(firstItem.getOrderInfo().getChangeIndicator());
        // Bonus points are truncated to an int, so 12.9 is stored as "12", and a value that
        // truncates to zero, such as 0.4, becomes null.
        int bonusPoints = (int) firstItem.getOrderInfo().getBonusPoints();
        bean.setBonusPoints(bonusPoints != 0 ? String.valueOf(bonusPoints) : null);
        return bean;
    }
}

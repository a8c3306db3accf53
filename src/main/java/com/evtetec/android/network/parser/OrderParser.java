/*
 * Turns server order wrappers into OrderBean objects, saves each one to the database and removes
 * its order id from OrderAutoLoadHelper. The list method calls the single-order method for each
 * wrapper. The single-order method takes the order total from the first cart, then visits every
 * service of every cart. Flight and hotel services fill the bean directly. Insurance, travel
 * insurance, aeroexpress and online check-in are split into a completed bucket and a waiting
 * bucket. Any blank waiting fields are then filled from the first cart and the order totals. Both
 * parse methods catch every exception and return null.
 */
package com.evtetec.android.network.parser;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.orders.beans.AdditionalServicesBean;
import com.evtetec.android.main.account.orders.beans.OrderAeroExpressBean;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.orders.beans.OrderFlightBean;
import com.evtetec.android.main.account.orders.beans.OrderHotelBean;
import com.evtetec.android.main.account.orders.beans.OrderInsuranceBean;
import com.evtetec.android.main.account.orders.beans.OrderTravelInsuranceBean;
import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.main.account.orders.status.OrderFlightStatus;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatus;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatusTag;
import com.evtetec.android.main.account.orders.utils.OrderAutoLoadHelper;
import com.evtetec.android.main.account.orders.utils.OrderServiceKey;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceAvailabilityBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.network.parser.wrappers.FareRulesWrapper;
import com.evtetec.android.network.parser.wrappers.OrderWrapper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members. Only the list overload is synchronized; it locks OrderParser.class, so
 * calls to the single-order overload made directly from elsewhere do not take that lock.
 */
@Deprecated
public class OrderParser
{
    /**
     * Returns null when the input list is null, when it is empty, or when anything thrown escapes
     * the loop. The single-order overload catches its own failures and returns null, so a bad
     * wrapper adds a null entry to the result instead of stopping the loop.
     */
    public static synchronized ArrayList<OrderBean> parseAndSave(List<OrderWrapper> orderWrapperList)
    {
        try
        {
            // Sized to the input because the loop adds exactly one entry per wrapper, including
            // null entries.
            ArrayList<OrderBean> listOrderBean = new ArrayList<>(orderWrapperList.size());

            for (OrderWrapper orderWrapper : orderWrapperList)
            {
                listOrderBean.add(parseAndSave(orderWrapper));
            }
            // An empty input gives the same null result as a failure, so callers cannot tell the
            // two apart.
            return listOrderBean.size() == 0 ? null : listOrderBean;

        }
        catch (Exception ignore)
        {
        }
        return null;
    }

    /**
     * Expects at least one cart whose first service exists. Otherwise get(0) throws, the exception
     * is caught and null is returned. On success the bean is inserted into the database before it
     * is returned, so this method has a side effect as well as a result.
     */
    public static OrderBean parseAndSave(OrderWrapper orderWrapper)
    {
        try
        {
            float amount;
            Currency currency;

            // The total depends on the first cart. A combo order sums every cart's amount string,
            // for example "100.5" and "20" give 120.5, and uses the first cart's currency.
            // Otherwise, a flight as the first service supplies the flight order's amount and
            // currency. Any other first service is read as a hotel order's total price.
            if (orderWrapper.getCartsList().get(0).isComboOrder())
            {
                amount = 0;
                currency = orderWrapper.getCartsList().get(0).getCurrency();

                for (OrderWrapper.Cart cart : orderWrapper.getCartsList())
                {
                    // Float.parseFloat throws on a null or non-numeric amount. That exception is
                    // caught below and makes the whole order null.
                    amount += Float.parseFloat(cart.getAmount());
                }
            }
            else if (orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getServiceKey() == OrderServiceKey.Avia)
            {
                amount = Float.parseFloat(orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo().getAmount());
                currency = orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo().getCurrency();
            }
            else
            {
                // This branch handles every first service key other than Avia in a non-combo
                // order. It reads the hotel order path, so the first service must carry a hotel
                // order.
                amount = Float.parseFloat(orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getHotelOrder().getTotalPrice().getAmount());
                currency = orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getHotelOrder().getTotalPrice().getCurrency();
            }

            OrderBean orderBean = new OrderBean();

            orderBean.orderStatus = orderWrapper.getStatus();
            orderBean.setCombo(orderWrapper.getCartsList().get(0).isComboOrder());
            // The float is stored as text, for example 120.5f becomes "120.5" and 100f becomes
            // "100.0". Later code reads it back as the fallback amount for waiting services.
            orderBean.setAmount(String.valueOf(amount));
            orderBean.setCurrency(currency);
            orderBean.setCartId(orderWrapper.getCartsList().get(0).getCartId());

            // The wrapper's own order id wins. If it is absent, the first service's flight order
            // id is used, and only when that flight info and its id are present. If neither
            // exists, no order id is set.
            if (orderWrapper.getOrderId() != null)
            {
                orderBean.setOrderId(orderWrapper.getOrderId());
            }
            else if (orderWrapper
                    .getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo() != null &&
                    orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo().getOrderId() != null)
            {
                orderBean.setOrderId(orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo().getOrderId());
            }

            // Services of carts that are Completed, Issued or Captured go into completedServices.
            // Services in any other cart status go into waitingServices. Both beans are attached
            // to the order at the end, even when nothing was added to them.
            AdditionalServicesBean completedServices = new AdditionalServicesBean();
            AdditionalServicesBean waitingServices = new AdditionalServicesBean();

            for (OrderWrapper.Cart cart : orderWrapper.getCartsList())
            {
                // isMainCart depends only on the cart's first service, so every service in one
                // cart gets the same value.
                for (OrderWrapper.OrderServicesInfo orderServicesInfo : cart.getOrderServicesInfoList())
                {
                    // a cart whose first service is a flight is the main cart
                    boolean isMainCart = cart.getOrderServicesInfoList().get(0).getServiceKey() == OrderServiceKey.Avia;
                    switch (orderServicesInfo.getServiceKey())
                    {
                        case Hotels:
                            // If an order has several hotel or flight services, each later one
                            // overwrites the hotel or flight, the created date and the cart id, so
                            // the last one visited is kept.
                            OrderHotelBean hotelBean = getHotel(orderServicesInfo.getOrderInfo().getHotelOrder());
                            orderBean.setHotel(getHotel(orderServicesInfo.getOrderInfo().getHotelOrder()));
                            orderBean.setCreateData(hotelBean.getCreatedDate());
                            orderBean.setCartId(orderWrapper.getCartsList().get(0).getCartId());
                            break;
                        case Avia:
                            OrderFlightBean flightBean = getFlight(orderServicesInfo.getOrderInfo(), cart);
                            orderBean.setCartId(orderWrapper.getCartsList().get(0).getCartId());
                            orderBean.setFlight(flightBean);
                            orderBean.setCreateData(flightBean.getCreatedDate());
                            // A combo cart keeps its own cart status. Otherwise the first
                            // service's flight status is mapped with convertToCartStatus, for
                            // example AwaitingPayment becomes WaitingForPayment.
                            orderBean.setStatus(cart.isComboOrder() ? cart.getStatus() : convertToCartStatus(cart.getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo().getStatus()));
                            break;
                        case Insurance:
                            // Insurance is dropped entirely when its cart is canceling or
                            // canceled, or when the insurance itself is Canceled.
                            if (cart.getStatus() != OrderCartStatus.Canceling && cart.getStatus() != OrderCartStatus.Canceled &&
                                    orderServicesInfo.getOrderInfo().getStatus() != OrderInsuranceStatus.Canceled)
                            {
                                if (cart.getStatus() == OrderCartStatus.Completed || cart.getStatus() == OrderCartStatus.Issued || cart.getStatus() == OrderCartStatus.Captured)
                                {
                                    // The flight info always comes from the first cart's first
                                    // service, so an insurance in another cart is tied to the main
                                    // flight's order id and tickets.
                                    OrderWrapper.FlightOrderInfo flightOrderInfo = orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo();
                                    OrderInsuranceBean insurance = getInsurance(orderServicesInfo.getOrderInfo(), flightOrderInfo, cart, isMainCart);
                                    if (insurance.getStatus() != OrderInsuranceStatus.Canceled)
                                    {
                                        completedServices.addInsurance(insurance);
                                    }
                                    // Cart status, currency and pay-system tag are overwritten by
                                    // each completed service, so the last completed service
                                    // visited decides them.
                                    completedServices.setCartStatus(cart.getStatus());
                                    completedServices.setCurrency(insurance.getCurrency());
                                    // Keeps a running total as a double. The first insurance sets
                                    // the amount to its own price, for example "350" becomes
                                    // "350.0". The next adds to it, so "150" gives "500.0". A null
                                    // or non-numeric price throws and fails the whole order.
                                    completedServices.setAmount(String.valueOf(completedServices.getAmount() == null ?
                                            Double.parseDouble(insurance.getPrice()) :
                                            Double.parseDouble(completedServices.getAmount()) + Double.parseDouble(insurance.getPrice())));
                                    completedServices.setPaySystemTag(cart.getPaySystemTag());


                                }
                                else
                                {
                                    OrderWrapper.FlightOrderInfo flightOrderInfo = orderWrapper.getCartsList().get(0).getOrderServicesInfoList().get(0).getOrderInfo().getFlightOrderInfo();
                                    OrderInsuranceBean insurance = getInsurance(orderServicesInfo.getOrderInfo(), flightOrderInfo, cart, isMainCart);
                                    if (insurance.getStatus() != OrderInsuranceStatus.Canceled)
                                    {
                                        waitingServices.addInsurance(insurance);
                                    }
                                    // Each waiting service overwrites these cart-level fields. The
                                    // waiting amount is the whole cart amount, not a sum of
                                    // insurance prices.
                                    waitingServices.setInvoiceNumber(cart.getInvoiceNumber());
                                    waitingServices.setIsMainCart(isMainCart);
                                    waitingServices.setCartStatus(cart.getStatus());


                                    waitingServices.setCartId(cart.getCartId());
                                    waitingServices.setCartNumber(cart.getCartNumber());
                                    // This uses the pattern-to-pattern converter, while the travel
                                    // insurance and aeroexpress branches use the time-zone-aware
                                    // converter for the same cart date.
                                    waitingServices.setCreateData(TimeConverters.getStringFromPatternByPattern(cart.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                                            "d MMMM yyyy HH:mm"));
                                    waitingServices.setTimeLimit(TimeConverters.getStringFromPatternByTypeWithTimeZone(cart.getTimeLimit(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
                                    waitingServices.setAmount(cart.getAmount());
                                    waitingServices.setCurrency(cart.getCurrency());
                                    waitingServices.setPaySystemTag(cart.getPaySystemTag());
                                }
                            }
                            break;
                        case TravelAbroadInsurance:
                            if (cart.getStatus() != OrderCartStatus.Canceling && cart.getStatus() != OrderCartStatus.Canceled &&
                                    orderServicesInfo.getOrderInfo().getStatus() != OrderInsuranceStatus.Canceled)
                            {
                                // The travel insurance bean is built before the status test, so it
                                // is created the same way for either bucket.
                                OrderTravelInsuranceBean travelInsurance = getTravelInsurance(orderServicesInfo);
                                if (cart.getStatus() == OrderCartStatus.Completed || cart.getStatus() == OrderCartStatus.Issued || cart.getStatus() == OrderCartStatus.Captured)
                                {
                                    completedServices.addTravelInsuranceList(travelInsurance);
                                    completedServices.setCartStatus(cart.getStatus());
                                    completedServices.setCurrency(travelInsurance.getCurrency());
                                    // The completed amount is set to this policy's own amount and
                                    // does not add to the running total kept by the insurance and
                                    // aeroexpress branches.
                                    completedServices.setAmount(travelInsurance.getAmount());
                                    completedServices.setPaySystemTag(cart.getPaySystemTag());
                                }
                                else
                                {
                                    // No amount or currency is set here. If no other waiting
                                    // service sets them, the fallbacks after the loop use the
                                    // order's amount and currency.
                                    waitingServices.setInvoiceNumber(cart.getInvoiceNumber());
                                    waitingServices.addTravelInsuranceList(travelInsurance);
                                    waitingServices.setIsMainCart(isMainCart);

                                    waitingServices.setCartStatus(cart.getStatus());
                                    waitingServices.setCartId(cart.getCartId());
                                    waitingServices.setCartNumber(cart.getCartNumber());
                                    waitingServices.setCreateData(TimeConverters.getStringFromPatternByTypeWithTimeZone(cart.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                                            TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
                                    waitingServices.setTimeLimit(TimeConverters.getStringFromPatternByTypeWithTimeZone(cart.getTimeLimit(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                                            TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
                                    waitingServices.setPaySystemTag(cart.getPaySystemTag());

                                }
                            }
                            break;
                        case AeroExpress:
                            // Aeroexpress has one extra exclusion compared with insurance: a
                            // Returned ticket is also skipped.
                            if (cart.getStatus() != OrderCartStatus.Canceling && cart.getStatus() != OrderCartStatus.Canceled &&
                                    orderServicesInfo.getOrderInfo().getStatus() != OrderInsuranceStatus.Canceled &&
                                    orderServicesInfo.getOrderInfo().getStatus() != OrderInsuranceStatus.Returned)
                            {
                                if (cart.getStatus() == OrderCartStatus.Completed || cart.getStatus() == OrderCartStatus.Issued || cart.getStatus() == OrderCartStatus.Captured)
                                {
                                    // getAeroExpress also starts loading the ticket QR images, so
                                    // each call here triggers image requests.
                                    OrderAeroExpressBean aeroExpress = getAeroExpress(orderServicesInfo);
                                    completedServices.addAeroExpress(aeroExpress);
                                    completedServices.setCartStatus(cart.getStatus());
                                    completedServices.setCurrency(aeroExpress.getCurrency());
                                    // Uses the same running-sum rule as insurance, based on the
                                    // aeroexpress price with markup.
                                    completedServices.setAmount(String.valueOf(completedServices.getAmount() == null ?
                                            Double.parseDouble(aeroExpress.getAmount()) :
                                            Double.parseDouble(completedServices.getAmount()) + Double.parseDouble(aeroExpress.getAmount())));
                                    completedServices.setPaySystemTag(cart.getPaySystemTag());
                                }
                                else
                                {
                                    // Unlike the completed branch, no amount or currency is set
                                    // here, so the cart-level amount comes from another service or
                                    // from the fallbacks.
                                    waitingServices.addAeroExpress(getAeroExpress(orderServicesInfo));
                                    waitingServices.setIsMainCart(isMainCart);

                                    waitingServices.setCartStatus(cart.getStatus());
                                    waitingServices.setCartId(cart.getCartId());
                                    waitingServices.setCartNumber(cart.getCartNumber());
                                    waitingServices.setCreateData(TimeConverters.getStringFromPatternByTypeWithTimeZone(cart.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                                            TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
                                    waitingServices.setTimeLimit(TimeConverters.getStringFromPatternByTypeWithTimeZone(cart.getTimeLimit(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                                            TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
                                    waitingServices.setPaySystemTag(cart.getPaySystemTag());
                                }
                            }
                            break;
                        // An online check-in sets the flag only when it is Issued or Reserved.
                        // Whatever the cart status, it always overwrites the waiting bucket's cart
                        // fields, amount and currency with this cart's values.
                        case Onlinecheckin:
                            OrderWrapper.OrderInfo orderOnlineCheckin = orderServicesInfo.getOrderInfo();
                            // Calling equals on the status throws if the status is null, which
                            // fails the whole order.
                            if (orderOnlineCheckin.getStatus().equals(OrderInsuranceStatus.Issued) ||
                                    orderOnlineCheckin.getStatus().equals(OrderInsuranceStatus.Reserved))
                            {
                                waitingServices.setContainsOnlineCheckIn(true);
                            }
                            waitingServices.setInvoiceNumber(cart.getInvoiceNumber());
                            waitingServices.setIsMainCart(isMainCart);
                            waitingServices.setCartStatus(cart.getStatus());
                            waitingServices.setCartId(cart.getCartId());
                            waitingServices.setCartNumber(cart.getCartNumber());
                            waitingServices.setCreateData(TimeConverters.getStringFromPatternByPattern(cart.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                                    "d MMMM yyyy HH:mm"));
                            waitingServices.setTimeLimit(TimeConverters.getStringFromPatternByTypeWithTimeZone(cart.getTimeLimit(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
                            waitingServices.setAmount(cart.getAmount());
                            waitingServices.setCurrency(cart.getCurrency());
                            waitingServices.setPaySystemTag(cart.getPaySystemTag());
                            break;

                    }
                }
            }

            // Each of these fallbacks fills only a field that no waiting service set, using the
            // first cart or the order-level values computed above.
            if (waitingServices.getInvoiceNumber() == null)
            {
                waitingServices.setInvoiceNumber(orderWrapper.getCartsList().get(0).getInvoiceNumber());
            }
            // With no waiting service, the bucket is marked as the main cart with the order's
            // status. The unpaid-services flag below then comes out false. For example, a waiting
            // insurance in a non-main cart with status WaitingForPayment would make it true.
            if (waitingServices.getCartStatus() == null)
            {
                waitingServices.setIsMainCart(true);
                waitingServices.setCartStatus(orderBean.getStatus());
            }
            if (waitingServices.getCartId() == null)
            {
                waitingServices.setCartId(orderWrapper.getCartsList().get(0).getCartId());
            }
            if (waitingServices.getCartNumber() == null)
            {
                waitingServices.setCartNumber(orderWrapper.getCartsList().get(0).getCartNumber());
            }
            if (waitingServices.getAmount() == null)
            {
                waitingServices.setAmount(orderBean.getAmount());

            }
            if (waitingServices.getCurrency() == null)
            {
                waitingServices.setCurrency(orderBean.getCurrency());
            }
            //check whether order contains unpaid additional services outside the main cart or not
            orderBean.setIsContainUnpaidServices(!waitingServices.isMainCart() &&
                    waitingServices.getCartStatus() == OrderCartStatus.WaitingForPayment);
            orderBean.setCompletedServices(completedServices);
            orderBean.setWaitingServices(waitingServices);

            // The insert runs before the auto-load entry is removed. If the insert throws, removal
            // is skipped and null is returned.
            DatabaseFactory.INSTANCE.insert(orderBean, OrderBean.class);

            // Removal uses the order id chosen above, which stays unset when neither the wrapper
            // nor the first flight info had one.
            OrderAutoLoadHelper.removeById(orderBean.getOrderId());

            return orderBean;
        }
        catch (Exception ignore)
        {
        }
        return null;
    }

    /**
     * Copies flight order details together with the cart's id and invoice number. Fare rule
     * directions are copied only when the list is non-null and non-empty.
     */
    private static OrderFlightBean getFlight(OrderWrapper.OrderInfo flight, OrderWrapper.Cart cart)
    {
        OrderWrapper.FlightOrderInfo flightOrderInfo = flight.getFlightOrderInfo();
        OrderFlightBean flightBean = new OrderFlightBean();
        flightBean.setOrderId(flightOrderInfo.getOrderId());
        flightBean.setOrderNumber(flightOrderInfo.getOrderNumber());
        flightBean.setCartId(cart.getCartId());
        flightBean.setFareId(flightOrderInfo.getFareId());
        flightBean.setStatus(flightOrderInfo.getStatus());
        flightBean.setPaymentMethod(flightOrderInfo.getPaymentMethod());
        flightBean.setPaySystemTag(flightOrderInfo.getPaySystemTag());
        flightBean.setProcessingVariantsList(flightOrderInfo.getProcessingVariantsList());
        FareRulesWrapper fareRules = flight.getFlightFareRules();
        if (fareRules != null &&
                fareRules.getDirections() != null &&
                fareRules.getDirections().size() > 0)
        {

            flightBean.setFareRulesDirections(fareRules.getDirections());
        }
        flightBean.setAmount(flightOrderInfo.getAmount());
        flightBean.setCurrency(flightOrderInfo.getCurrency());
        flightBean.setPromoCodes(flightOrderInfo.getPromoCodes());
        flightBean.setInvoiceNumber(cart.getInvoiceNumber());
        flightBean.setPhone(flightOrderInfo.getPhone());

        // The cart time limit is preferred, parsed with milliseconds. Otherwise the flight's UTC
        // time limit is parsed with a pattern without milliseconds. Both are shown as day, month
        // name, year and time.
        flightBean.setTimeLimit(cart.getTimeLimit() != null ? TimeConverters.getStringFromPatternByTypeWithTimeZone(cart.getTimeLimit(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm) :
                TimeConverters.getStringFromPatternByTypeWithTimeZone(flightOrderInfo.getTimeLimitUTC(), "yyyy-MM-dd'T'HH:mm:ssZZZ",
                        TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));


        // Follows the same preference as the time limit, but outputs only the date, for example "d
        // MMMM yyyy" with no time.
        flightBean.setCreatedDate(cart.getCreatedDate() != null ? TimeConverters.getStringFromPatternByPattern(cart.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ",
                "d MMMM yyyy") :
                TimeConverters.getStringFromPatternByPattern(flightOrderInfo.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ssZZZ",
                        "d MMMM yyyy"));

        return flightBean;
    }

    /**
     * Copies the hotel order field by field. Price and currency come from the total price, which
     * must be present.
     */
    private static OrderHotelBean getHotel(OrderWrapper.HotelOrder hotelOrder)
    {
        OrderHotelBean hotelBean = new OrderHotelBean();
        hotelBean.setCurrency(hotelOrder.getTotalPrice().getCurrency());
        hotelBean.setAmount(hotelOrder.getTotalPrice().getAmount());
        hotelBean.setBonus(hotelOrder.getBonus());
        hotelBean.setCancellationAllowed(hotelOrder.isCancellationAllowed());
        hotelBean.setCreateDate(hotelOrder.getDateCreated());
        hotelBean.setOrderId(hotelOrder.getId());
        hotelBean.setItineraryId(hotelOrder.getItineraryId());
        hotelBean.setOrderNumber(hotelOrder.getNumber());
        hotelBean.setOrderStatusTag(hotelOrder.getOrderStatusTag());
        hotelBean.setPolicy(hotelOrder.getPolicy());
        hotelBean.setRoomCount(hotelOrder.getRoomCount());
        hotelBean.setResidence(hotelOrder.getResidence());
        hotelBean.setOrderStatus(hotelOrder.getOrderStatus());
        hotelBean.setCanTryAgain(hotelOrder.isCanTryAgain());
        // The hotel time limit is parsed without a zone and through the non-time-zone converter,
        // unlike the cart and flight time limits.
        hotelBean.setTimeLimit(TimeConverters.getStringFromPatternByType(hotelOrder.getTimeLimit(), "yyyy-MM-dd'T'HH:mm:ss", TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm));
        hotelBean.setPreOrderId(hotelOrder.getPreOrderId());
        hotelBean.setPromoCodes(hotelOrder.getPromoCodes());
        return hotelBean;
    }

    /**
     * Builds an insurance bean from the insurance info. The order id and the passenger age come
     * from the given flight info, and the cart id and currency come from the cart.
     */
    private static OrderInsuranceBean getInsurance(OrderWrapper.OrderInfo orderInfo, OrderWrapper.FlightOrderInfo orderFlightInfo, OrderWrapper.Cart cart, boolean isMainCart)
    {
        OrderInsuranceBean insuranceBean = new OrderInsuranceBean();
        insuranceBean.setOrderNumber(orderInfo.getOrderNumber());
        insuranceBean.setPolicyNumber(orderInfo.getPolicyNumber());
        // A ManualMode insurance whose tag is WrongStatusForReturn or AnnulPolicyFailed is shown
        // as ReturnedManual. Every other status is copied unchanged.
        if (orderInfo.getStatus() == OrderInsuranceStatus.ManualMode && (orderInfo.getStatusTag() == OrderInsuranceStatusTag.WrongStatusForReturn ||
                orderInfo.getStatusTag() == OrderInsuranceStatusTag.AnnulPolicyFailed))
        {
            insuranceBean.setStatus(OrderInsuranceStatus.ReturnedManual);
        }
        else
        {
            insuranceBean.setStatus(orderInfo.getStatus());
        }
        insuranceBean.setOrderId(orderFlightInfo.getOrderId());
        insuranceBean.setStatusTag(orderInfo.getStatusTag());
        insuranceBean.setChoosenPackageName(orderInfo.getChoosenPackageName());
        insuranceBean.setChoosenRate(orderInfo.getChoosenRate());
        insuranceBean.setTicketId(orderInfo.getTicketId());
        insuranceBean.setCancellationAllowed(orderInfo.isCancellationAllowed());
        insuranceBean.setReturnRequired(orderInfo.isReturnRequired());

        insuranceBean.setReturnAllowed(orderInfo.isReturnAllowed());

        insuranceBean.setChangeStatusDate(orderInfo.getChangeStatusDate());

        insuranceBean.setChangeRequestId(orderInfo.getChangeRequestId());
        insuranceBean.setPolicyHolder(orderInfo.getPolicyHolder());
        insuranceBean.setInsured(orderInfo.getInsured());
        insuranceBean.setIsMainCart(isMainCart);
        insuranceBean.setCartId(cart.getCartId());
        insuranceBean.setCurrency(cart.getCurrency());

        // The age type is taken from the first flight ticket whose id matches. With no match, the
        // age type is never set. A null insurance ticket id throws, which fails the whole order.
        for (OrderWrapper.Ticket ticket : orderFlightInfo.getTicketsList())
        {
            if (orderInfo.getTicketId().equals(ticket.getTicketId()))
            {
                insuranceBean.setAgeType(ticket.getAge().getAgeType());
                break;
            }
        }
        return insuranceBean;
    }

    /**
     * Copies aeroexpress ticket data and uses the price with markup as the amount.
     */
    private static OrderAeroExpressBean getAeroExpress(OrderWrapper.OrderServicesInfo orderAeroExpress)
    {
        OrderWrapper.OrderInfo orderAeroInfo = orderAeroExpress.getOrderInfo();
        OrderAeroExpressBean aeroExpressBean = new OrderAeroExpressBean();
        aeroExpressBean.setId(orderAeroInfo.getAeroExpressTicketId());
        aeroExpressBean.setOrderNumber(orderAeroInfo.getOrderNumber());
        aeroExpressBean.setAirportCode(orderAeroInfo.getAeroExpressPoint());
        aeroExpressBean.setDepartureDate(orderAeroInfo.getDepartureDate());
        aeroExpressBean.setIsArrival(orderAeroInfo.isArrival());
        aeroExpressBean.setReserveDate(orderAeroInfo.getReserveDate());
        aeroExpressBean.setStatus(orderAeroInfo.getStatus());
        aeroExpressBean.setTicketCount(orderAeroInfo.getTicketCount());
        aeroExpressBean.setTicketType(orderAeroInfo.getTicketType());
        aeroExpressBean.setCurrency(orderAeroInfo.getCurrency());
        aeroExpressBean.setAmount(orderAeroInfo.getPriceWithMarkup());
        aeroExpressBean.setAeroExpressTicketInfoList(orderAeroInfo.getAeroExpressTicketInfoList());

        // Each QR url is handed to Universal Image Loader's loadImage with the AirlineLogos
        // display options and no listener. The loading runs in the background, and nothing here
        // waits for it or keeps the result.
        if (orderAeroInfo.getAeroExpressTicketInfoList() != null && orderAeroInfo.getAeroExpressTicketInfoList().size() > 0)
        {
            for (OrderWrapper.AeroExpressTicketInfo tickets : orderAeroInfo.getAeroExpressTicketInfoList())
            {
                ImageLoader.getInstance().loadImage(tickets.getTicketQrUrl(), DisplayOptions.AirlineLogos.get(), null);
            }

        }
        return aeroExpressBean;
    }

    /**
     * Copies the travel policy fields into a new bean. The offer must be non-null, or the call on
     * it throws and fails the whole order.
     */
    private static OrderTravelInsuranceBean getTravelInsurance(OrderWrapper.OrderServicesInfo orderAeroExpress)
    {
        OrderWrapper.OrderInfo orderTravelInfo = orderAeroExpress.getOrderInfo();
        OrderTravelInsuranceBean travelInsuranceBean = new OrderTravelInsuranceBean();
        travelInsuranceBean.setOrderNumber(orderTravelInfo.getOrderNumber());
        travelInsuranceBean.setPolicyId(orderTravelInfo.getPolicyId());
        travelInsuranceBean.setAmount(orderTravelInfo.getAmount());
        travelInsuranceBean.setCurrency(orderTravelInfo.getCurrency());
        travelInsuranceBean.setInsurance(orderTravelInfo.getInsuranceTravel());
        TravelOfferAlfaStraBean offer = orderTravelInfo.getOffer();
        // Filters out external risks and coverages in the offer's data before the offer is stored
        // on the bean.
        offer.setAlfaStra(TravelInsuranceAvailabilityBean.removeExternalRisksAndCoverages(offer.getAlfaStra()));
        travelInsuranceBean.setOffer(orderTravelInfo.getOffer());
        travelInsuranceBean.setPolicyHolder(orderTravelInfo.getPolicyHolderTravel());
        travelInsuranceBean.setStatus(orderTravelInfo.getStatus());
        travelInsuranceBean.setUrlPolicy(orderTravelInfo.getUrlPolicy());
        // Return is allowed only when the policy is Issued and its allowed actions contain the
        // exact string "Return". A null action list gives false.
        travelInsuranceBean.setReturnAllowed(orderTravelInfo.getActionsAllowed() != null && orderTravelInfo.getStatus() == OrderInsuranceStatus.Issued &&
                orderTravelInfo.getActionsAllowed().contains("Return"));
        return travelInsuranceBean;
    }

    /**
     * Maps a flight status to a cart status. Captured and Completed become Completed. Canceled
     * becomes Canceled. WaitingCustomerConfirm and AwaitingPayment become WaitingForPayment.
     * ManualMode becomes ManualMode. Any other value becomes Unknown. A null status makes the
     * switch throw, and the caller's catch turns that into a null order.
     */
    private static OrderCartStatus convertToCartStatus(OrderFlightStatus flightStatus)
    {
        switch (flightStatus)
        {
            case Captured:
            case Completed:
                return OrderCartStatus.Completed;
            case Canceled:
                return OrderCartStatus.Canceled;
            case WaitingCustomerConfirm:
            case AwaitingPayment:
                return OrderCartStatus.WaitingForPayment;
            case ManualMode:
                return OrderCartStatus.ManualMode;
            default:
                return OrderCartStatus.Unknown;
        }
    }
}

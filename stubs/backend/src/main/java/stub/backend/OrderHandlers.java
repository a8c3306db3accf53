// Stand-in for the backend's orders area: order list, order details built from the stored orders, cancel, hide, reprice, baggage rules.
package stub.backend;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.Json.obj;

/**
 * Orders live in {@link State.Account#orders} (keys of the api/v1/orderlist/orders element plus CartId and what the
 * creator adds). Read here besides the list keys: "Fare" (a fare as api2/Fares2 serves it; without it the trips come
 * from the 3-letter codes of "Route" at FirstDate/LastDate), "Passengers" ([{FirstName, LastName, BirthDate
 * yyyy-MM-dd, Gender M/F, Passport, Nationality, AgeType}]; without it one adult with the account's name), "Phone"
 * ({CountryCode, NumericCode, Number}), "PaymentMethod" and "PaySystemTag" (how an unpaid order is paid, read by
 * AfterSaleHandlers; without them by card), "Hidden" (true after HideOrder), "CustomerRequests" (GetCustomerRequestsList
 * entries), "Hotel" (for a hotel order: {Id (the hotels host's hotel id), Name, City, CheckIn, CheckOut yyyy-MM-dd, Rooms, Address,
 * Offer (the booked room)}), "Guests" (a hotel order's booked guests: [{Name, Surname}]; without it the account holder).
 */
final class OrderHandlers {

    private static final Pattern CODE = Pattern.compile("\\b[A-Z]{3}\\b");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final State state;

    private OrderHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        OrderHandlers h = new OrderHandlers(s);
        r.add("GET", "/api/v1/orderlist/orders", h::orderList);
        r.add("GET", "/api/v1/cart/GetServicesInfoFullDetails", h::fullDetails);
        r.add("GET", "/Cart/Reprice", h::reprice);
        r.add(null, "/Cart/CancelCart", h::cancelCart);
        r.add(null, "/awad/Cart/CancelCart", h::cancelCart);
        r.add("GET", "/UserFuncs/BackOffice/CancelPreReservation", h::cancelPreReservation);
        r.add("GET", "/UserFuncs/BackOffice/HideOrder", h::hideOrder);
        r.add("GET", "/Controller/Baggage/GetOrderInfo", h::baggageRules);
    }

    /** {Orders:[...]}: the account's shown orders updated on or after lastUpdate (yyyy-MM-dd). */
    private void orderList(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(401, obj("Error", "NotAuthorized"));
            return;
        }
        String since = req.query("lastUpdate") == null ? "" : req.query("lastUpdate");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : a.orders) {
            if (Boolean.TRUE.equals(o.get("Hidden")) || String.valueOf(o.get("DateUpdated")).compareTo(since) < 0) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : new String[]{"OrderId", "OrderNumber", "DateCreated", "DateUpdated", "Status", "Route", "FirstDate",
                    "LastDate", "PriceCurrency", "IsChangeIndicatorActive", "Price"}) item.put(k, o.get(k));
            // The app tells order kinds apart by the lower-case type ("avia", "hotel", "train").
            item.put("OrderType", String.valueOf(o.get("OrderType")).toLowerCase());
            list.add(item);
        }
        req.json(200, obj("Orders", list));
    }

    /** The session account's order named by OrderIds ("a+b"), OrderNumber or CartId; null when none. */
    private Map<String, Object> find(Req req, State.Account a) {
        String ids = req.query("OrderIds") != null ? req.query("OrderIds") : req.query("OrderId");
        for (Map<String, Object> o : a.orders) {
            if (ids != null && List.of(ids.split("[ +;]")).contains(String.valueOf(o.get("OrderId")))) return o;
            if (ids == null && req.query("OrderNumber") != null && req.query("OrderNumber").equals(String.valueOf(o.get("OrderNumber")))) return o;
            if (ids == null && req.query("OrderNumber") == null && String.valueOf(o.get("CartId")).equals(req.query("CartId"))) return o;
        }
        return null;
    }

    private void fullDetails(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> o = a == null ? null : find(req, a);
        if (o == null) {
            req.json(200, List.of(obj("Error", a == null ? "NotAuthorized" : "OrderNotFound")));
            return;
        }
        String status = String.valueOf(o.get("Status"));
        Map<String, Object> service = hotelService(a, o);
        // An unpaid order is paid by card through the payment area's invoice for its cart (made here when it keeps none).
        Map<String, Object> paying = !"WaitingForPayment".equals(cartStatus(status)) ? null : state.carts.computeIfAbsent(String.valueOf(o.get("CartId")),
                id -> new java.util.concurrent.ConcurrentHashMap<>(obj("CartId", id, "CartNumber", String.valueOf(o.get("OrderNumber")),
                        "Status", "WaitingForPayment", "InvoiceNumber", "INV" + o.get("OrderNumber"), "Amount", ((Number) o.get("Price")).doubleValue(),
                        "Currency", String.valueOf(o.get("PriceCurrency")), "PaySystemTag", "BankCardRub", "IsPrereservation", false, "Email", a.email)));
        Map<String, Object> cart = obj("CartId", o.get("CartId"), "CartNumber", o.get("OrderNumber"),
                "InvoiceNumber", paying == null ? o.get("OrderNumber") : paying.get("InvoiceNumber"),
                "Status", cartStatus(status), "TimeLimit", timeLimit(o), "CreatedDate", created(o).substring(0, 19), "Amount", o.get("Price"),
                "Currency", o.get("PriceCurrency"), "IsPrereservation", false, "PaymentType", "Card",
                "PaySystemTag", paying == null ? "Card" : paying.get("PaySystemTag"), "ServicesInfo", List.of(service));
        req.json(200, List.of(obj("OrderId", o.get("OrderId"), "ProfileId", a.userProfileId, "Status", status, "IsOldOrder", false,
                "Carts", List.of(cart))));
    }

    /** The list status as the cart's FlightsOrderStatus. */
    private static String cartStatus(String status) {
        switch (status) {
            case "Completed": case "Issued": case "OrderIssued": case "Captured": case "MoneyGuaranteed": return "Completed";
            case "WaitingForPayment": case "AwaitingPayment": case "WaitingCustomerConfirm": case "WaitingForAdditionalPayment": return "WaitingForPayment";
            case "Canceled": case "OrderCanceled": case "ReservationCanceled": return "Canceled";
            case "Failed": case "ManualMode": return status;
            default: return "InProgress";
        }
    }

    private static String created(Map<String, Object> o) {
        return LocalDateTime.parse(String.valueOf(o.get("DateCreated")).substring(0, 16), MINUTES).format(SECONDS) + "+00:00";
    }

    /** Unpaid orders hold for a day after creation. */
    private static String timeLimit(Map<String, Object> o) {
        return LocalDateTime.parse(String.valueOf(o.get("DateCreated")).substring(0, 16), MINUTES).plusDays(1).format(SECONDS);
    }

    /** Trips of the order: the legs of its "Fare", or one flight per pair of Route codes. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> trips(Map<String, Object> o) {
        List<Map<String, Object>> trips = new ArrayList<>();
        LocalDateTime first = LocalDateTime.parse(String.valueOf(o.get("FirstDate")).substring(0, 16), MINUTES);
        Object fare = o.get("Fare");
        if (fare instanceof Map) {
            List<Object> directions = (List<Object>) ((Map<String, Object>) fare).get("Directions");
            for (int d = 0; d < directions.size(); d++) {
                Map<String, Object> dir = (Map<String, Object>) directions.get(d);
                List<Object> points = (List<Object>) dir.get("Points");
                List<Object> legs = (List<Object>) ((Map<String, Object>) ((List<Object>) dir.get("Variants")).get(0)).get("Legs");
                for (int l = 0; l < legs.size(); l++) {
                    Map<String, Object> leg = (Map<String, Object>) legs.get(l);
                    Map<String, Object> p0 = (Map<String, Object>) points.get(l), p1 = (Map<String, Object>) points.get(l + 1);
                    String from = String.valueOf(p0.get("DepartureCode")), to = String.valueOf(p1.get("ArrivalCode"));
                    Map<String, Object> baggage = (Map<String, Object>) leg.get("Baggage");
                    trips.add(trip(d, l, String.valueOf(leg.get("Id")), from, to, legTime(first, leg.get("DepartureDate")),
                            legTime(first, leg.get("ArrivalDate")), String.valueOf(leg.get("Carrier")), String.valueOf(leg.get("FlightNumber")),
                            String.valueOf(leg.get("Class")), baggage == null ? null : baggage.get("ADT"), (String) leg.get("FlightDuration")));
                }
            }
            return trips;
        }
        List<String> codes = new ArrayList<>();
        Matcher m = CODE.matcher(String.valueOf(o.get("Route")));
        while (m.find()) codes.add(m.group());
        Object last = o.get("LastDate");
        LocalDateTime back = last == null || String.valueOf(last).isEmpty() ? first : LocalDateTime.parse(String.valueOf(last).substring(0, 16), MINUTES);
        for (int d = 0; d + 1 < codes.size(); d++) {
            State.City from = state.city(codes.get(d)), to = state.city(codes.get(d + 1));
            long minutes = from == null || to == null ? 120 : 40 + Math.round(State.distanceKm(from, to) / 800 * 60);
            LocalDateTime dep = d == 0 ? first : back;
            trips.add(trip(d, 0, o.get("OrderId") + "" + d, codes.get(d), codes.get(d + 1), dep, dep.plusMinutes(minutes), "ZA",
                    "ZA" + (100 + State.mix(codes.get(d) + codes.get(d + 1)) % 800), "E",
                    obj("QuantityAndWeightType", "QW", "Quantity", 1, "Weight", 23, "WeightMeasureUnit", "K"),
                    minutes / 60 + ":" + String.format("%02d", minutes % 60)));
        }
        return trips;
    }

    /** ddMMHHmm of a leg in the year of the order's first date (the next year when the month is earlier). */
    static LocalDateTime legTime(LocalDateTime first, Object ddMMHHmm) {
        String s = String.valueOf(ddMMHHmm);
        LocalDateTime t = LocalDateTime.of(first.getYear(), Integer.parseInt(s.substring(2, 4)), Integer.parseInt(s.substring(0, 2)),
                Integer.parseInt(s.substring(4, 6)), Integer.parseInt(s.substring(6, 8)));
        return t.getMonthValue() < first.getMonthValue() ? t.plusYears(1) : t;
    }

    private Map<String, Object> trip(int direction, int part, String id, String from, String to, LocalDateTime dep, LocalDateTime arr,
                                     String carrier, String flightNumber, String travelClass, Object baggage, String duration) {
        State.City f = state.city(from), t = state.city(to);
        return obj("TripId", id, "Direction", direction, "SearchDirectionIndex", direction, "SearchDirectionPartIndex", part,
                "StartTime", dep.format(SECONDS), "EndTime", arr.format(SECONDS),
                "StartCity", obj("Name", f == null ? from : f.nameRu), "StartCountry", obj("Name", f == null ? "" : f.countryRu),
                "StartAirp", obj("Code", from, "Name", f == null ? from : f.nameRu), "StartTerminal", "A",
                "EndCity", obj("Name", t == null ? to : t.nameRu), "EndCountry", obj("Name", t == null ? "" : t.countryRu),
                "EndAirp", obj("Code", to, "Name", t == null ? to : t.nameRu), "EndTerminal", "B",
                "AirCompany", obj("Code", carrier, "Name", carrier), "Airplane", obj("Name", ""), "FlightNumber", flightNumber,
                "FlightTime", duration, "Class", obj("ServiceClass", travelClass), "Carrier", carrier, "StopList", new ArrayList<>(),
                "BaggageInfo", baggage == null ? null : obj("ADT", baggage));
    }

    /** A hotel order as OrderWrapper reads it: HotelOrder with its price, status, policy and residence (stay dates dd.MM.yyyy). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> hotelService(State.Account a, Map<String, Object> o) {
        Map<String, Object> h = o.get("Hotel") instanceof Map ? (Map<String, Object>) o.get("Hotel") : new LinkedHashMap<>();
        String status = cartStatus(String.valueOf(o.get("Status")));
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        Object last = o.get("LastDate");
        LocalDateTime in = LocalDateTime.parse(String.valueOf(o.get("FirstDate")).substring(0, 16), MINUTES);
        LocalDateTime out = last == null ? in.plusDays(1) : LocalDateTime.parse(String.valueOf(last).substring(0, 16), MINUTES);
        State.City city = h.get("City") == null ? null : state.city(String.valueOf(h.get("City")));
        int rooms = h.get("Rooms") instanceof Number ? ((Number) h.get("Rooms")).intValue() : 1;
        List<Map<String, Object>> booked = o.get("Guests") instanceof List ? (List<Map<String, Object>>) o.get("Guests") : List.of(obj("Surname", a.lastName, "Name", a.firstName));
        List<Object> guests = new ArrayList<>();
        for (Map<String, Object> g : booked) guests.add(g.get("Surname") + " " + g.get("Name"));
        List<Object> roomList = new ArrayList<>();
        for (int i = 0; i < rooms; i++) roomList.add(obj("Name", h.getOrDefault("Offer", "Standard " + (i + 1)), "ShortDescription", "", "Amenities", "",
                "Guests", guests));
        Map<String, Object> residence = obj("Name", h.getOrDefault("Name", o.get("Route")), "Alias", h.getOrDefault("Id", h.getOrDefault("Name", o.get("Route"))),
                "Type", "Hotel", "Address", h.getOrDefault("Address", ""), "City", city == null ? "" : city.nameRu,
                "Country", city == null ? "" : city.countryRu, "Stars", h.getOrDefault("Stars", 3),
                "Latitude", city == null ? 0 : city.latitude, "Longitude", city == null ? 0 : city.longitude,
                "ArrivalDate", in.format(day), "DepartureDate", out.format(day), "CheckInTimeFrom", "14:00", "CheckOutTimeTo", "12:00",
                "Room", roomList.get(0), "OrderRooms", roomList);
        String hotelStatus = "Completed".equals(status) ? "OrderIssued" : "Canceled".equals(status) ? "OrderCanceled" : "Processing";
        return obj("ServiceKey", "Hotels", "OrderStatus", o.get("Status"), "OrderNumber", o.get("OrderNumber"),
                "OrderInfo", obj("OrderId", o.get("OrderId"), "OrderNumber", o.get("OrderNumber"), "HotelOrder", obj(
                        "Id", o.get("OrderId"), "Number", o.get("OrderNumber"), "ItineraryId", o.get("CartId"), "DateCreated", LocalDateTime.parse(String.valueOf(o.get("DateCreated")).substring(0, 16), MINUTES).format(day),
                        "TotalPrice", obj("Amount", String.valueOf(o.get("Price")), "Currency", o.get("PriceCurrency")),
                        "CancellationAllowed", !"Canceled".equals(status), "OrderStatus", hotelStatus, "RoomCount", rooms, "Bonus", 0,
                        "CanTryAgain", "WaitingForPayment".equals(status), "PayTill", timeLimit(o), "PreOrderId", o.get("CartId"),
                        "Policy", obj("Meal", "", "Cancellation", "", "Include", "", "Exclude", "", "Taxes", ""), "Residence", residence,
                        "PromoCodes", new ArrayList<>())));
    }

    /** {Result:{IsChanged, NewPrice}}: the stored price of the cart's order; an unknown cart is an error. */
    private void reprice(Req req) throws IOException {
        Map<String, Object> o = byCart(req, req.query("cartId"));
        if (o == null) {
            req.json(200, obj("Error", "CartNotFound"));
            return;
        }
        req.json(200, obj("Result", obj("IsChanged", false, "NewPrice", o.get("Price"))));
    }

    private Map<String, Object> byCart(Req req, String cartId) {
        State.Account a = state.sessionAccount(req);
        if (a == null || cartId == null) return null;
        for (Map<String, Object> o : a.orders) if (cartId.equals(String.valueOf(o.get("CartId")))) return o;
        return null;
    }

    /** JSON or query CartId: an unpaid cart's order (a hotel order also when booked) becomes Canceled; {Result} or {Error}. */
    private void cancelCart(Req req) throws IOException {
        Object id = req.jsonObject().get("CartId");
        if (id == null) id = req.query("CartId");
        if (state.sessionAccount(req) == null) {
            req.json(200, obj("Error", "NotAuthorized"));
            return;
        }
        Map<String, Object> o = byCart(req, id == null ? null : String.valueOf(id));
        boolean hotel = o != null && String.valueOf(o.get("OrderType")).toLowerCase().startsWith("hotel");
        if (o == null || !"WaitingForPayment".equals(cartStatus(String.valueOf(o.get("Status"))))
                && !(hotel && !"Canceled".equals(cartStatus(String.valueOf(o.get("Status")))))) {
            req.json(200, obj("Error", o == null ? "BadRequest" : "Canceled".equals(cartStatus(String.valueOf(o.get("Status"))))
                    ? "CartAlreadyCanceled" : "WrongCartStatus"));
            return;
        }
        cancel(o);
        req.json(200, obj("Result", "Canceled"));
    }

    /** {Result:"OK"} after cancelling an unpaid reservation, else a CancelOrderError. */
    private void cancelPreReservation(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> o = a == null ? null : find(req, a);
        if (o == null || !"WaitingForPayment".equals(cartStatus(String.valueOf(o.get("Status"))))) {
            req.json(200, obj("Result", a == null ? "UNKNOWN" : "ERROR"));
            return;
        }
        cancel(o);
        req.json(200, obj("Result", "OK"));
    }

    /** The order and its payment cart (if the payment area keeps one) become Canceled. */
    private void cancel(Map<String, Object> o) {
        Map<String, Object> cart = state.carts.get(String.valueOf(o.get("CartId")));
        if (cart != null) cart.put("Status", "Canceled");
        o.put("Status", "Canceled");
        o.put("DateUpdated", OffsetDateTime.now().withNano(0).toString());
    }

    /** {Error:"None"}: the order leaves the account's list; only the owner may hide it, and not while it is being paid. */
    private void hideOrder(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "ActionRequiresAuthorization"));
            return;
        }
        Map<String, Object> o = find(req, a);
        if (o == null) {
            req.json(200, obj("Error", "UserIsNotOwner"));
            return;
        }
        a.orders.remove(o);
        req.json(200, obj("Error", "None"));
    }

    /** {Detailed, Airlines[{Airline, Regions[{Region, BookingClasses[{Name, CarryOn, FirstBag, SecondBag}]}]}]} from the order's trips. */
    @SuppressWarnings("unchecked")
    private void baggageRules(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> o = a == null ? null : find(req, a);
        if (o == null) {
            req.json(200, obj("Error", a == null ? "NotAuthorized" : "OrderNotFound"));
            return;
        }
        Map<String, List<Object>> byAirline = new LinkedHashMap<>();
        for (Map<String, Object> t : trips(o)) {
            String from = String.valueOf(((Map<String, Object>) t.get("StartAirp")).get("Code"));
            String to = String.valueOf(((Map<String, Object>) t.get("EndAirp")).get("Code"));
            State.City f = state.city(from), e = state.city(to);
            String region = f != null && e != null && f.countryCode.equals(e.countryCode) ? "Domestic" : "International";
            Map<String, Object> bag = t.get("BaggageInfo") == null ? null : (Map<String, Object>) ((Map<String, Object>) t.get("BaggageInfo")).get("ADT");
            String first = bag == null || bag.get("Weight") == null ? "—" : bag.get("Quantity") + " x " + bag.get("Weight") + " kg";
            List<Object> regions = byAirline.computeIfAbsent(String.valueOf(t.get("Carrier")), k -> new ArrayList<>());
            Map<String, Object> r = obj("Region", region + " " + from + "-" + to, "BookingClasses", List.of(obj("Name",
                    ((Map<String, Object>) t.get("Class")).get("ServiceClass"), "CarryOn", "1 x 10 kg", "FirstBag", first, "SecondBag", "—")));
            regions.add(r);
        }
        List<Object> airlines = new ArrayList<>();
        byAirline.forEach((k, v) -> airlines.add(obj("Airline", k, "Regions", v)));
        req.json(200, obj("Detailed", true, "Airlines", airlines));
    }
}

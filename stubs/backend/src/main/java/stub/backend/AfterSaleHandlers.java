// Stand-in for the backend's after-sale area: flight order details with added services, their prices, carts, refunds, policies, support requests and files.
package stub.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.Json.obj;

final class AfterSaleHandlers {

    /** Price of one insurance policy (Package1, Standart) and of online check-in per passenger and direction, RUB. */
    static final int INSURANCE_PRICE = 350, CHECKIN_PRICE = 290, BAGGAGE_PRICE = 1500, TRAVEL_DAY_PRICE = 120;
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final State state;
    private final AtomicLong ids = new AtomicLong(500000);
    private final Map<String, Map<String, Object>> requests;
    private final Map<String, Object[]> files;

    private AfterSaleHandlers(State state) {
        this.state = state;
        this.requests = state.customerRequests;
        this.files = state.files;
    }

    static void register(Router r, State s) {
        AfterSaleHandlers h = new AfterSaleHandlers(s);
        r.add("GET", "/api/v1/cart/GetServicesInfoFullDetails/?", h::details);
        r.add("GET", "/api/v1/cart/GetServicesAvailability/?", h::availability);
        r.add("POST", "/CartReader/CalculatePrice/?", h::calculatePrice);
        r.add("POST", "/Cart/SaveCart/?", h::saveCart);
        r.add("POST", "/Cart/CreateCartV2/?", h::createCart);
        r.add("POST", "/Cart/Return/(\\w+)", h::refundOne);
        r.add("POST", "/Cart/ReturnV2/?", h::refundMany);
        r.add("GET", "/GetSmallInsurancePolicyTerms/?", h::policyTerms);
        r.add("GET", "/api/v1/cart/Print/?", h::print);
        r.add("GET", "/UserFuncs/BackOffice/GetCustomerRequestsList/?", h::requestsList);
        r.add("GET", "/UserFuncs/BackOffice/GetCustomerRequest/?", h::request);
        r.add("POST", "/Controller/UserFuncs/BackOffice/AddCustomerRequest/?", h::addRequest);
        r.add("POST", "/Controller/UserFuncs/BackOffice/AddReply/?", h::addReply);
        r.add("POST", "/Controller/UserFuncs/FileManager/AddFile/?", h::addFile);
        r.add("GET", "/Controller/UserFuncs/FileManager/GetFileInfo/?", h::fileInfo);
        r.add("GET", "/Controller/UserFuncs/FileManager/GetFile/?", h::file);
    }

    // --- orders ---

    private Map<String, Object> order(State.Account a, String orderId) {
        if (a == null || orderId == null) return null;
        for (Map<String, Object> o : a.orders) {
            if (orderId.equals(String.valueOf(o.get("OrderId"))) || orderId.equals(o.get("OrderNumber"))
                    || orderId.equals(o.get("CartId"))) return o;
            for (Map<String, Object> c : carts(o)) if (orderId.equals(c.get("CartId"))) return o;
        }
        return null;
    }

    /** The order holding the added-service order number (an item of one of its carts or bought with the flight). */
    private Map<String, Object> orderOfItem(State.Account a, String itemNumber) {
        if (a == null) return null;
        for (Map<String, Object> o : a.orders) {
            for (Map<String, Object> s : items(o)) {
                if (itemNumber.equals(s.get("OrderNumber"))) return o;
            }
        }
        return null;
    }

    /** The service items of the order: those of its after-sale carts and those bought with the flight (its "Extras"). */
    private static List<Map<String, Object>> items(Map<String, Object> o) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> cart : carts(o)) for (Object s : (List<?>) cart.get("ServicesInfo")) items.add(castMap(s));
        for (Map<String, Object> d : list(o.get("Extras"))) if (d.get("Item") != null) items.add(castMap(d.get("Item")));
        return items;
    }

    /** A paid item is issued (a refunded one stays refunded); an insurance policy gets its number and may be refunded. */
    private static void issue(Map<String, Object> item) {
        Map<String, Object> info = castMap(item.get("OrderInfo"));
        if ("Returned".equals(info.get("Status"))) return;
        item.put("OrderStatus", "Issued");
        info.put("Status", "Issued");
        if ("Insurance".equals(item.get("ServiceKey")) && info.get("PolicyNumber") == null) {
            info.put("PolicyNumber", "P-" + item.get("OrderNumber"));
            info.put("ReturnAllowed", true);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> carts(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.computeIfAbsent("AdditionalCarts", k -> new CopyOnWriteArrayList<>());
    }

    /** Passengers of the order: its "Passengers" key, else the account holder. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> passengers(State.Account a, Map<String, Object> order) {
        Object p = order.get("Passengers");
        if (p instanceof List && !((List<?>) p).isEmpty()) return (List<Map<String, Object>>) p;
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(obj("FirstName", a.firstName.isEmpty() ? "IVAN" : a.firstName.toUpperCase(),
                "LastName", a.lastName.isEmpty() ? "PETROV" : a.lastName.toUpperCase(),
                "BirthDate", "1990-01-01", "Gender", "M", "Passport", "4500123456", "Nationality", "RU"));
        return list;
    }

    /** Airport codes of the order's Route ("MOW - LED - MOW", "MOW-IST, IST-MOW": a code repeated where a direction ends counts once). */
    private static List<String> route(Map<String, Object> order) {
        List<String> codes = new ArrayList<>();
        Matcher m = Pattern.compile("[A-Z]{3}").matcher(String.valueOf(order.get("Route")));
        while (m.find()) if (codes.isEmpty() || !codes.get(codes.size() - 1).equals(m.group())) codes.add(m.group());
        return codes;
    }

    private static LocalDateTime dateTime(Object value, LocalDateTime otherwise) {
        String s = value == null ? "" : value.toString();
        if (s.length() >= 19) return LocalDateTime.parse(s.substring(0, 19));
        if (s.length() >= 16) return LocalDateTime.parse(s.substring(0, 16));
        if (s.length() >= 10) return LocalDate.parse(s.substring(0, 10)).atTime(10, 0);
        return otherwise;
    }

    private static String ticketId(Map<String, Object> order, int i) {
        return order.get("OrderId") + "-T" + (i + 1);
    }

    private Map<String, Object> city(String code) {
        State.City c = state.city(code);
        return c == null ? obj("Code", code, "Name", code, "Country", "") : obj("Code", c.code, "Name", c.nameEn, "Country", c.countryEn);
    }

    /** Trip id of the fare direction's leg (one trip a leg; a direction's first leg keeps the direction's id). */
    private static String tripId(Map<String, Object> order, int direction, int leg) {
        return order.get("OrderId") + "-S" + (direction + 1) + (leg == 0 ? "" : "-" + (leg + 1));
    }

    /** Name of the carrier as the flight search's answers list it. */
    @SuppressWarnings("unchecked")
    private String carrierName(String code) {
        for (Map<String, Object> answer : state.searchAnswers.values()) {
            for (Map<String, Object> c : list(castMap(answer.get("References")).get("Carriers"))) if (code.equals(c.get("Code"))) return String.valueOf(c.get("Name"));
        }
        return code;
    }

    /** The trips of the order's booked "Fare": one a leg, with its carrier, flight number (without the carrier's code), times and baggage. */
    private List<Object> fareTrips(Map<String, Object> order, LocalDateTime first) {
        List<Object> trips = new ArrayList<>();
        List<Map<String, Object>> directions = list(castMap(order.get("Fare")).get("Directions"));
        for (int d = 0; d < directions.size(); d++) {
            List<Map<String, Object>> points = list(directions.get(d).get("Points"));
            List<Map<String, Object>> legs = list(list(directions.get(d).get("Variants")).get(0).get("Legs"));
            for (int l = 0; l < legs.size(); l++) {
                Map<String, Object> leg = legs.get(l);
                Map<String, Object> from = city(String.valueOf(points.get(l).get("DepartureCode"))), to = city(String.valueOf(points.get(l + 1).get("ArrivalCode")));
                String carrier = String.valueOf(leg.get("Carrier")), number = String.valueOf(leg.get("FlightNumber"));
                trips.add(obj("TripId", tripId(order, d, l), "Direction", d, "SearchDirectionPartIndex", l, "SearchDirectionIndex", d,
                        "StartTime", DT.format(OrderHandlers.legTime(first, leg.get("DepartureDate"))), "EndTime", DT.format(OrderHandlers.legTime(first, leg.get("ArrivalDate"))),
                        "StartCity", obj("Name", from.get("Name")), "StartCountry", obj("Name", from.get("Country")),
                        "StartAirp", obj("Code", from.get("Code"), "Name", from.get("Name")), "StartTerminal", points.get(l).get("DepartureTerminal"),
                        "EndCity", obj("Name", to.get("Name")), "EndCountry", obj("Name", to.get("Country")),
                        "EndAirp", obj("Code", to.get("Code"), "Name", to.get("Name")), "EndTerminal", points.get(l + 1).get("ArrivalTerminal"),
                        "AirCompany", obj("Code", carrier, "Name", carrierName(carrier)), "Airplane", obj("Name", ""),
                        "FlightNumber", number.startsWith(carrier) ? number.substring(carrier.length()) : number,
                        "FlightTime", leg.get("FlightDuration"), "TimeOnEarth", leg.get("DurationOfChange"),
                        "Class", obj("ServiceClass", leg.get("Class")), "Carrier", carrier, "BaggageInfo", leg.get("Baggage")));
            }
        }
        return trips;
    }

    private List<Object> trips(Map<String, Object> order) {
        List<String> codes = route(order);
        LocalDateTime first = dateTime(order.get("FirstDate"), LocalDateTime.now().plusDays(30).withHour(10).withMinute(0).withSecond(0).withNano(0));
        if (order.get("Fare") instanceof Map) return fareTrips(order, first);
        LocalDateTime last = dateTime(order.get("LastDate"), first);
        List<Object> trips = new ArrayList<>();
        for (int i = 0; i + 1 < codes.size(); i++) {
            Map<String, Object> from = city(codes.get(i)), to = city(codes.get(i + 1));
            LocalDateTime start = i == 0 ? first : (last.isAfter(first) ? last : first.plusDays(i));
            trips.add(obj("TripId", order.get("OrderId") + "-S" + (i + 1), "Direction", i, "SearchDirectionPartIndex", 0,
                    "SearchDirectionIndex", i, "StartTime", DT.format(start), "EndTime", DT.format(start.plusHours(2)),
                    "StartCity", obj("Name", from.get("Name")), "StartCountry", obj("Name", from.get("Country")),
                    "StartAirp", obj("Code", from.get("Code"), "Name", from.get("Name")),
                    "EndCity", obj("Name", to.get("Name")), "EndCountry", obj("Name", to.get("Country")),
                    "EndAirp", obj("Code", to.get("Code"), "Name", to.get("Name")),
                    "AirCompany", obj("Code", "SU", "Name", "Aeroflot"), "Airplane", obj("Name", "Airbus A320"),
                    "FlightNumber", String.valueOf(1000 + State.mix(codes.get(i) + codes.get(i + 1)) % 9000), "FlightTime", "2:00",
                    "Class", obj("ServiceClass", "E"),
                    "BaggageInfo", obj("ADT", obj("QuantityAndWeightType", "Q", "Quantity", 1))));
        }
        return trips;
    }

    /** Cart status of the flights cart from the order's Status (as the order list shows it). */
    private static String cartStatus(Map<String, Object> order) {
        String s = String.valueOf(order.get("Status"));
        for (String known : new String[]{"InProgress", "Completed", "Returning", "ManualMode", "WaitingForPayment", "Canceled", "Failed"}) {
            if (known.equalsIgnoreCase(s)) return known;
        }
        return s.toLowerCase().contains("cancel") ? "Canceled" : s.toLowerCase().contains("wait") ? "WaitingForPayment" : "Completed";
    }

    private static String withOffset(Object date) {
        return DT.format(dateTime(date, LocalDateTime.now())) + "+03:00";
    }

    /** GetServicesInfoFullDetails (read by FlightOrderRequest): [{OrderId, Status, Carts[flights cart, then the carts added after sale]}]. */
    private void details(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        String key = req.query("OrderIds") != null ? req.query("OrderIds").split("[+; ]")[0]
                : req.query("OrderNumber") != null ? req.query("OrderNumber") : req.query("CartId");
        Map<String, Object> o = order(a, key);
        if (o == null || !"Avia".equals(o.get("OrderType"))) return; // a hotel order's details: OrderHandlers
        req.json(200, List.of(details(a, o)));
    }

    private Map<String, Object> details(State.Account a, Map<String, Object> o) {
        String status = cartStatus(o);
        List<Object> trips = trips(o);
        List<Object> tripIds = new ArrayList<>();
        for (Object t : trips) tripIds.add(((Map<?, ?>) t).get("TripId"));
        List<Object> tickets = new ArrayList<>();
        List<Object> receipts = new ArrayList<>();
        List<Map<String, Object>> pax = passengers(a, o);
        Object plating = trips.isEmpty() ? obj("Code", "SU", "Name", "Aeroflot") : ((Map<?, ?>) trips.get(0)).get("AirCompany");
        for (int i = 0; i < pax.size(); i++) {
            Map<String, Object> p = pax.get(i);
            tickets.add(obj("TicketId", ticketId(o, i), "TicketNumber", "555" + o.get("OrderId") + i, "Number", i,
                    "TripIds", tripIds, "Age", obj("AgeType", "ADT", "Years", 30),
                    "PlatingCarrier", plating,
                    "LName", p.get("LastName"), "FName", p.get("FirstName"), "BirthDate", p.get("BirthDate"),
                    "Gender", p.get("Gender"), "Passport", p.get("Passport"), "Nationality", p.get("Nationality"),
                    "DocumentType", "RussianInternalPassport"));
            if ("Completed".equals(status)) receipts.add(obj("TicketId", ticketId(o, i), "TicketReceipt", obj("AgencyName", "Stand-in agency", "AgencyIATANum", "92200000",
                    "IssueDateStr", withOffset(o.get("DateCreated")), "PNR", "P" + o.get("OrderId"), "VendorPNR", "V" + o.get("OrderId"),
                    "Passenger", p.get("LastName") + "/" + p.get("FirstName"), "TicketNumber", "555" + o.get("OrderId") + i, "Trips", List.of(),
                    "FareCalc", o.get("Route") + " " + o.getOrDefault("Price", 0), "BaseAmount", String.valueOf(o.getOrDefault("Price", 0)), "Taxes", "0",
                    "TotalAmountWithMargins", String.valueOf(o.getOrDefault("Price", 0)), "Endorsment", "NONREF", "Currency", o.getOrDefault("PriceCurrency", "RUB"))));
        }
        changeRequests(o, tickets);
        Object price = o.getOrDefault("Price", 0);
        String currency = String.valueOf(o.getOrDefault("PriceCurrency", "RUB"));
        Map<String, Object> avia = obj("OrderId", String.valueOf(o.get("OrderId")), "OrderNumber", o.get("OrderNumber"),
                "CreatedDate", withOffset(o.get("DateCreated")), "Status", status, "Email", a.email,
                "Amount", price, "AmountEur", 0, "Currency", currency,
                "Phone", obj("CountryCode", "RU", "NumericCode", "7", "Number", "79001234567"),
                "ProcessingVariants", List.of(obj("Name", "PreOrderCardPay", "PricingVariants", List.of(obj(
                        "Id", "1", "TotalBaseAndTaxesCeiled", price, "PaySystemMarkupCeiled", 0, "TotalFullAmountCeiled", price,
                        "Currency", currency, "PaySystemTag", "BankCardRub")))),
                "Trips", trips, "Tickets", tickets, "PaySystem", "BankCardRub", "MultiTicket", false,
                "TimeLimitUTC", DT.format(dateTime(o.get("DateCreated"), LocalDateTime.now()).plusHours(1)),
                "PaymentMethod", o.getOrDefault("PaymentMethod", "CreditCard"), "PaymentAccountId", "INV" + o.get("OrderId"));
        Map<String, Object> flightsCart = obj("CartId", String.valueOf(o.get("CartId")), "CartNumber", o.get("OrderNumber"),
                "InvoiceNumber", "INV" + o.get("OrderId"), "Status", status, "CreatedDate", withOffset(o.get("DateCreated")),
                "Amount", price, "Currency", currency, "IsPrereservation", false, "PaymentType", "CreditCard", "PaySystemTag", "BankCardRub",
                "ServicesInfo", List.of(obj("ServiceKey", "Avia", "OrderStatus", status, "OrderNumber", o.get("OrderNumber"),
                        "OrderInfo", obj("AviaOrderInfo", avia, "AviaFareRules", obj("Directions", List.of()), "AviaTicketInfos", receipts))));
        flightsCart.put("ServicesInfo", withExtras(a, o, status, castList(flightsCart.get("ServicesInfo"))));
        if ("WaitingForPayment".equals(o.get("Status"))) PaymentHandlers.booked(state, o, avia, flightsCart);
        if (o.get("PaySystemTag") != null) flightsCart.put("PaySystemTag", o.get("PaySystemTag")); // an order's own pay system (not the card)
        List<Object> all = new ArrayList<>();
        all.add(flightsCart);
        for (Map<String, Object> cart : carts(o)) {
            if (!"Paid".equals(cart.get("Status"))) continue; // paid through the payment area: issued
            cart.put("Status", "Completed");
            for (Object item : castList(cart.get("ServicesInfo"))) issue(castMap(item));
        }
        all.addAll(carts(o));
        return obj("OrderId", String.valueOf(o.get("OrderId")), "ProfileId", a.userProfileId, "Status", status, "IsOldOrder", false, "Carts", all);
    }

    /** The flights cart's items and the services bought with the flight (the order's "Extras": CreateCartV2 entries), issued once it is paid. */
    private List<Object> withExtras(State.Account a, Map<String, Object> o, String status, List<Object> services) {
        List<Object> all = new ArrayList<>(services);
        for (Map<String, Object> d : list(o.get("Extras"))) {
            Map<String, Object> item = castMap(d.computeIfAbsent("Item", k -> {
                Map<String, Object> in = castMap(d.get("InputDetails"));
                if ("OnlineCheckin".equals(d.get("ServiceKey"))) in.put("DirectionTripIds", tripsOfLegs(o, castList(in.get("DirectionTripIds"))));
                return item(a, o, String.valueOf(d.get("ServiceKey")), in, "Reserved");
            }));
            if ("Completed".equals(status)) issue(item);
            else if (!"Returned".equals(item.get("OrderStatus"))) castMap(item.get("OrderInfo")).put("Status", "Reserved");
            all.add(item);
        }
        return all;
    }

    /** The order's trips of the fare legs named (online check-in bought with the flight names the fare's legs). */
    private static List<Object> tripsOfLegs(Map<String, Object> o, List<Object> legs) {
        List<Object> ids = new ArrayList<>();
        List<Map<String, Object>> directions = list(castMap(o.get("Fare")).get("Directions"));
        for (int i = 0; i < directions.size(); i++) {
            List<Map<String, Object>> fareLegs = list(list(directions.get(i).get("Variants")).get(0).get("Legs"));
            for (int l = 0; l < fareLegs.size(); l++) if (legs.contains(String.valueOf(fareLegs.get(l).get("Id")))) ids.add(tripId(o, i, l));
        }
        return ids;
    }

    // --- services offered after sale ---

    /** Tickets of the order that already hold an active item of the service. */
    private List<String> covered(Map<String, Object> o, String serviceKey) {
        List<String> list = new ArrayList<>();
        for (Map<String, Object> cart : carts(o)) {
            if ("Canceled".equals(cart.get("Status"))) continue;
            for (Object s : (List<?>) cart.get("ServicesInfo")) {
                Map<?, ?> service = (Map<?, ?>) s;
                Map<?, ?> info = (Map<?, ?>) service.get("OrderInfo");
                if (serviceKey.equals(service.get("ServiceKey")) && !"Returned".equals(info.get("Status"))) list.add(String.valueOf(info.get("TicketId")));
            }
        }
        return list;
    }

    /** GetServicesAvailability (ServicesAvailabilityWrapper) for MasterOrderId: insurance per ticket, online check-in for uncovered passengers. */
    private void availability(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> o = order(a, req.query("MasterOrderId"));
        if (o == null) {
            req.json(200, obj("Error", a == null ? "Forbidden" : "OrderNotFound"));
            return;
        }
        List<Map<String, Object>> pax = passengers(a, o);
        List<String> insured = covered(o, "Insurance"), checkedIn = covered(o, "OnlineCheckin");
        List<Object> ticketStates = new ArrayList<>();
        List<Object> checkInPax = new ArrayList<>();
        for (int i = 0; i < pax.size(); i++) {
            String id = ticketId(o, i);
            ticketStates.add(obj("TicketId", id, "Status", insured.contains(id) ? "Issued" : "Available"));
            if (!checkedIn.contains(id)) checkInPax.add(obj("FirstName", pax.get(i).get("FirstName"), "LastName", pax.get(i).get("LastName"),
                    "BirthDate", pax.get(i).get("BirthDate") + "T00:00:00", "DocumentNumber", pax.get(i).get("Passport")));
        }
        List<Object> tripIds = new ArrayList<>();
        for (Object t : trips(o)) tripIds.add(((Map<?, ?>) t).get("TripId"));
        List<Object> services = new ArrayList<>();
        services.add(obj("ServiceKey", "Insurance", "AvailabilityInfo", obj("ActivePackages", List.of(obj("PackageName", "Package1",
                "Availability", ticketStates, "LevelPrices", List.of(obj("Rate", "Standart", "Prices", List.of(obj("Currency", "RUB",
                        "AgeTypePrices", List.of(obj("AgeType", "ADT", "Price", INSURANCE_PRICE)),
                        "PassengerPrices", List.of(obj("AgeType", "ADT", "Price", INSURANCE_PRICE)))))))))));
        List<String> bagged = covered(o, "AviaAncillary");
        List<Object> ancillary = new ArrayList<>();
        for (int i = 0; i < pax.size(); i++) {
            String id = ticketId(o, i);
            if (bagged.contains(id)) continue;
            List<Object> tripRefs = new ArrayList<>();
            for (Object t : trips(o)) {
                Map<?, ?> trip = (Map<?, ?>) t;
                tripRefs.add(obj("TripId", trip.get("TripId"), "SegmentNumber", 0, "DirectionIndex", trip.get("Direction"),
                        "SearchDirectionIndex", trip.get("SearchDirectionIndex"), "SearchDirectionPartIndex", 0, "Date", trip.get("StartTime"),
                        "DepartureAirport", ((Map<?, ?>) trip.get("StartAirp")).get("Code"), "ArrivalAirport", ((Map<?, ?>) trip.get("EndAirp")).get("Code")));
            }
            ancillary.add(obj("TicketRefs", List.of(obj("TicketId", id)), "AncillaryServices", obj("BaggageServices", List.of(obj(
                    "Number", 1, "Id", "BAG-" + id, "CacheId", "BAGC-" + id, "Free", false, "CartItemNumber", "",
                    "Pricing", obj("Variants", List.of(obj("PricingId", "BAGP-" + id, "Currency", "RUB", "PaySystemTag", "BankCardRub",
                            "AmountCeiled", BAGGAGE_PRICE, "AmountWithoutPayCommissionCeiled", BAGGAGE_PRICE))),
                    "FareRefs", List.of(obj("FareNumber", 0, "SearchId", "S" + o.get("OrderId"), "TicketIndex", i + 1)), "TripRefs", tripRefs,
                    "AvailableForPassengers", obj("PassengerIds", List.of(id), "PassengerTypes", List.of("ADT")))))));
        }
        if (!ancillary.isEmpty()) {
            services.add(obj("ServiceKey", "AviaAncillary", "AvailabilityInfo", obj("TicketAncillaryServices", ancillary)));
        }
        if (covered(o, "TravelAbroadInsurance").size() < pax.size()) {
            LocalDate since = dateTime(o.get("FirstDate"), LocalDateTime.now().plusDays(30)).toLocalDate();
            services.add(obj("ServiceKey", "TravelAbroadInsurance", "AvailabilityInfo", obj("AlfaStra", obj("TravelAbroadInsurance",
                    List.of(obj("Class", "Standard", "Risks", List.of("Medical"), "Coverages", List.of(obj("ParValue", 50000, "Currency", "EUR",
                            "DailyRate", String.valueOf(TRAVEL_DAY_PRICE), "DailyRateEur", "1.5", "Zone", "1", "OfferId", "TA" + o.get("OrderId"),
                            "Since", since.toString(), "TillLo", since.plusDays(7).toString(), "TillHi", since.plusYears(1).toString(),
                            "ExtraDuration", "0"))))))));
        }
        if (!checkInPax.isEmpty()) {
            services.add(obj("ServiceKey", "OnlineCheckin", "AvailabilityInfo", obj("Availability", List.of(obj("FareId", o.get("OrderId"),
                    "AvailableDirections", List.of(obj("TripIds", tripIds, "Passengers", checkInPax,
                            "Prices", obj("ADT", List.of(obj("Currency", "RUB", "Amount", CHECKIN_PRICE)),
                            "CNN", List.of(obj("Currency", "RUB", "Amount", CHECKIN_PRICE)), "INF", List.of(obj("Currency", "RUB", "Amount", 0))))))))));
        }
        boolean open = false;
        for (Map<String, Object> c : carts(o)) open |= "WaitingForPayment".equals(c.get("Status"));
        req.json(200, obj("Result", obj("AvailableAction", open ? "EditAdditional" : "AddNew", "ServiceAvailability", services)));
    }

    /**
     * Price of an added service, RUB, from a CalculatePrice entry's Info or a SaveCart/CreateCartV2 entry's InputDetails: baggage per
     * bag, insurance per policy, travel insurance for each day it covers, online check-in per entry (a passenger's, for the direction
     * GetServicesAvailability offers: CalculatePrice names only its first trip, the carts all its trips).
     */
    private static long price(String serviceKey, Map<String, Object> in) {
        switch (serviceKey) {
            case "Insurance": return INSURANCE_PRICE;
            case "OnlineCheckin": return CHECKIN_PRICE;
            case "AviaAncillary": return (long) BAGGAGE_PRICE * list(castMap(in.get("AncillaryServices")).get("BaggageServices")).size();
            case "TravelAbroadInsurance": {
                Map<String, Object> insurance = castMap(in.get("Insurance"));
                return TRAVEL_DAY_PRICE * (java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(String.valueOf(insurance.get("Since")).substring(0, 10)),
                        LocalDate.parse(String.valueOf(insurance.get("Till")).substring(0, 10))) + 1);
            }
            default: return 0;
        }
    }

    /** What a cart's items come to: the sum of their prices. */
    private static long amount(List<Object> services) {
        long sum = 0;
        for (Object x : services) sum += Long.parseLong(String.valueOf(castMap(castMap(x).get("OrderInfo")).get("Price")));
        return sum;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object v) {
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    /** CalculatePrice: per ServiceKey the sum of its ServiceInfo entries (each bag and travel insurance listed, the check-in as one item), one card variant. */
    private void calculatePrice(Req req) throws IOException {
        Map<String, Object> body = req.jsonObject();
        List<Map<String, Object>> entries = list(body.get("ServiceInfo"));
        if (entries.isEmpty()) {
            req.json(200, obj("Error", "InternalServiceError"));
            return;
        }
        long total = 0;
        Map<String, Map<String, Object>> byKey = new java.util.LinkedHashMap<>();
        for (Map<String, Object> e : entries) {
            e = BookingHandlers.serviceInfo(e);
            String serviceKey = String.valueOf(e.get("ServiceKey"));
            Map<String, Object> item = byKey.computeIfAbsent(serviceKey, k -> obj("ServiceKey", k, "PricingVariantId", "1", "Price", 0L, "Items", new ArrayList<>()));
            Map<String, Object> info = castMap(e.get("Info"));
            long p = price(serviceKey, info);
            List<Map<String, Object>> bags = list(castMap(info.get("AncillaryServices")).get("BaggageServices"));
            if (!bags.isEmpty()) {
                Map<String, Object> priced = castMap(item.computeIfAbsent("AncillaryServices", k -> obj("BaggageServices", new ArrayList<>())));
                for (Map<String, Object> bag : bags) {
                    castList(priced.get("BaggageServices")).add(obj("Id", bag.get("Id"), "Price", obj("AmountWithoutPayCommissionCeiled", BAGGAGE_PRICE)));
                }
            }
            if ("TravelAbroadInsurance".equals(serviceKey)) castList(item.get("Items")).add(obj("Insurance", info.get("Insurance"), "Price", String.valueOf(p)));
            total += p;
            item.put("Price", (Long) item.get("Price") + p);
        }
        for (Map<String, Object> item : byKey.values()) {
            // The payment screen reads the check-in's price from its one item.
            if ("OnlineCheckin".equals(item.get("ServiceKey"))) item.put("Items", List.of(obj("Price", item.get("Price"))));
            item.put("TotalBaseCeiled", item.get("Price"));
            item.put("TotalTaxesCeiled", 0);
            item.put("TotalAmountCeiled", item.get("Price"));
            item.put("Price", String.valueOf(item.get("Price")));
        }
        req.json(200, obj("Result", List.of(obj("PaymentMethod", "CreditCard", "PaySystemTag", "BankCardRub", "Currency", "RUB",
                "TotalAmountCeiled", total, "PaySystemMarkupCeiled", 0, "TotalFullAmountCeiled", total,
                "TimeLimit", DT.format(LocalDateTime.now().plusHours(1)), "Items", new ArrayList<>(byKey.values()), "CreditPaymentVariants", List.of()))));
    }

    /** SaveCart: OrderDetails entries New add an item, Update replace and Delete remove the item ItemNumber, in the named added-services cart (a new one when the flights cart is named); Result is the cart id. */
    private void saveCart(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> body = req.jsonObject();
        String cartId = String.valueOf(body.get("CartId"));
        Map<String, Object> o = order(a, cartId);
        if (o == null) {
            req.json(200, obj("Error", a == null ? "NotAuthorized" : "BadRequest"));
            return;
        }
        Map<String, Object> cart = null;
        for (Map<String, Object> c : carts(o)) if (cartId.equals(c.get("CartId"))) cart = c;
        if (cart == null) cart = openCart(o);
        if (!"WaitingForPayment".equals(cart.get("Status"))) {
            req.json(200, obj("Error", "WrongCartStatus"));
            return;
        }
        List<Object> services = castList(cart.get("ServicesInfo"));
        for (Map<String, Object> d : list(body.get("OrderDetails"))) {
            String serviceKey = String.valueOf(d.get("ServiceKey")), number = String.valueOf(d.get("ItemNumber"));
            if (!"New".equals(d.get("Action"))) services.removeIf(x -> number.equals(((Map<?, ?>) x).get("OrderNumber")));
            if (!"Delete".equals(d.get("Action"))) services.add(item(a, o, serviceKey, castMap(d.get("InputDetails")), "Reserved"));
        }
        cart.put("Amount", amount(services));
        req.json(200, obj("Result", cart.get("CartId")));
    }

    /**
     * CreateCartV2 for services bought for a paid order (PrimaryCartId its flights cart, OrderDetails the items): a new added-services
     * cart of the order, also kept with the payment area's carts (Created, then paid through its invoice); Result {CartId, OrderNumber}.
     */
    private void createCart(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> body = req.jsonObject();
        Map<String, Object> o = body.get("PrimaryCartId") == null ? null : order(a, String.valueOf(body.get("PrimaryCartId")));
        List<Map<String, Object>> details = list(body.get("OrderDetails"));
        if (o == null || details.isEmpty()) {
            req.json(200, obj("Result", null, "Error", a == null ? "NotAuthorized" : "BadRequest"));
            return;
        }
        long id = ids.incrementAndGet();
        List<Object> services = new CopyOnWriteArrayList<>();
        for (Map<String, Object> d : details) services.add(item(a, o, String.valueOf(d.get("ServiceKey")), castMap(d.get("InputDetails")), "Reserved"));
        Map<String, Object> cart = new java.util.concurrent.ConcurrentHashMap<>(obj("CartId", "C" + id, "CartNumber", String.valueOf(id),
                "Status", "Created", "CreatedDate", DT.format(LocalDateTime.now()), "Amount", (double) amount(services), "Currency", "RUB",
                "PaySystemTag", String.valueOf(body.get("PaySystemTag")), "IsPrereservation", false, "Email", a.email,
                "TimeLimit", DT.format(LocalDateTime.now().plusHours(1)), "ServicesInfo", services));
        carts(o).add(cart);
        state.carts.put("C" + id, cart);
        req.json(200, obj("Result", obj("CartId", "C" + id, "IsFirstCart", false, "OrderNumber", String.valueOf(id)), "Error", null));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : obj();
    }

    /** The order's added-services cart waiting for payment, created when there is none. */
    private Map<String, Object> openCart(Map<String, Object> o) {
        for (Map<String, Object> c : carts(o)) {
            if ("WaitingForPayment".equals(c.get("Status"))) return c;
        }
        long id = ids.incrementAndGet();
        Map<String, Object> c = obj("CartId", "C" + id, "CartNumber", String.valueOf(id), "Status", "WaitingForPayment",
                "CreatedDate", DT.format(LocalDateTime.now()), "Amount", 0, "Currency", "RUB", "PaySystemTag", "BankCardRub",
                "TimeLimit", DT.format(LocalDateTime.now().plusHours(1)), "ServicesInfo", new CopyOnWriteArrayList<>());
        carts(o).add(c);
        return c;
    }

    /** Ticket of the order's passenger with the last name (the first ticket when none matches). */
    private String ticketOf(State.Account a, Map<String, Object> o, Object lastName) {
        List<Map<String, Object>> pax = passengers(a, o);
        for (int i = 0; i < pax.size(); i++) {
            if (String.valueOf(pax.get(i).get("LastName")).equalsIgnoreCase(String.valueOf(lastName))) return ticketId(o, i);
        }
        return ticketId(o, 0);
    }

    /** One added-service item as GetServicesInfoFullDetails lists it, from a SaveCart entry's InputDetails. */
    private Map<String, Object> item(State.Account a, Map<String, Object> o, String serviceKey, Map<String, Object> in, String status) {
        String number = String.valueOf(ids.incrementAndGet());
        String price = String.valueOf(price(serviceKey, in));
        Map<String, Object> info = obj("Status", status, "OrderNumber", number, "Price", price);
        if ("Insurance".equals(serviceKey)) {
            Map<String, Object> policy = castMap(in.get("Policy")), insured = castMap(policy.get("Insured"));
            insured.put("BirthDate", String.valueOf(insured.get("BirthDate")).substring(0, 10));
            Map<String, Object> holder = castMap(policy.get("PolicyHolder"));
            holder.put("BirthDate", String.valueOf(holder.get("BirthDate")).substring(0, 10));
            info.putAll(obj("TicketId", ticketOf(a, o, insured.get("LastName")), "Insured", insured, "PolicyHolder", holder,
                    "ChoosenPackageName", policy.get("ChoosenPackageName"), "ChoosenRate", policy.get("ChoosenRate"),
                    "ReturnAllowed", false, "ReturnRequired", true));
        } else if ("OnlineCheckin".equals(serviceKey)) {
            Map<String, Object> p = castMap(in.get("Passenger"));
            List<Object> trips = new ArrayList<>();
            for (Object t : trips(o)) {
                Map<?, ?> trip = (Map<?, ?>) t;
                if (!castList(in.get("DirectionTripIds")).contains(trip.get("TripId"))) continue;
                Map<?, ?> from = (Map<?, ?>) trip.get("StartAirp"), to = (Map<?, ?>) trip.get("EndAirp"), air = (Map<?, ?>) trip.get("AirCompany");
                trips.add(obj("TripId", trip.get("TripId"), "DepartureAirport", from.get("Code"), "DepartureCity", from.get("Code"),
                        "DepartureCityName", from.get("Name"), "DepartureCountry", "", "DepartureCountryName", ((Map<?, ?>) trip.get("StartCountry")).get("Name"),
                        "ArrivalAirport", to.get("Code"), "ArrivalCity", to.get("Code"), "ArrivalCityName", to.get("Name"), "ArrivalCountry", "",
                        "ArrivalCountryName", ((Map<?, ?>) trip.get("EndCountry")).get("Name"), "AirCompany", air.get("Code"),
                        "AirCompanyName", air.get("Name"), "FlightNumber", trip.get("FlightNumber"),
                        "DepartureDate", trip.get("StartTime"), "ArrivalDate", trip.get("EndTime")));
            }
            String start = trips.isEmpty() ? DT.format(LocalDateTime.now()) : String.valueOf(((Map<?, ?>) trips.get(0)).get("DepartureDate"));
            info.putAll(obj("TicketId", ticketOf(a, o, p.get("LastName")), "Trips", trips, "DirectionIndex", 0,
                    "CheckinOpenToUtc", DT.format(LocalDateTime.parse(start).minusHours(24)), "FirstName", p.get("FirstName"),
                    "LastName", p.get("LastName"), "DocumentNumber", p.get("DocumentNumber"),
                    "BirthDate", String.valueOf(p.get("BirthDate")).substring(0, 10) + "T00:00:00"));
        } else {
            info.putAll(in);
        }
        if ("TravelAbroadInsurance".equals(serviceKey)) info.putAll(obj("PolicyId", "TA" + number, "IsStale", false, "Amount", price));
        return obj("ServiceKey", serviceKey, "OrderStatus", status, "OrderNumber", number, "OrderInfo", info);
    }

    // --- refunds ---

    /** Refunds one added-service item by its order number (/proxy/?action=/Cart/Return/{n}). */
    private void refundOne(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "Forbidden"));
            return;
        }
        req.json(200, returnItem(a, req.group(1)) ? obj("Result", "Ok") : obj("Error", "WrongStatusForReturn"));
    }

    /** Refunds every listed order number: {OrderNumbers[]} -> {Result} or {Error}. */
    private void refundMany(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "Forbidden"));
            return;
        }
        boolean all = true;
        for (Object n : castList(req.jsonObject().getOrDefault("OrderNumbers", new ArrayList<>()))) all &= returnItem(a, String.valueOf(n));
        req.json(200, all ? obj("Result", true) : obj("Error", "WrongStatusForReturn"));
    }

    @SuppressWarnings("unchecked")
    private boolean returnItem(State.Account a, String number) {
        Map<String, Object> o = orderOfItem(a, number);
        if (o == null) return false;
        for (Map<String, Object> service : items(o)) {
            Map<String, Object> info = (Map<String, Object>) service.get("OrderInfo");
            if (!number.equals(service.get("OrderNumber"))) continue;
            if (!"Issued".equals(info.get("Status")) || Boolean.FALSE.equals(info.get("ReturnAllowed"))) return false;
            info.put("Status", "Returned");
            info.put("ReturnAllowed", false);
            info.put("ReturnRequired", false);
            service.put("OrderStatus", "Returned");
            return true;
        }
        return false;
    }

    // --- policies ---

    /** Short policy terms for the package: a JSON string of HTML. */
    private void policyTerms(Req req) throws IOException {
        String pkg = req.query("Package");
        if (pkg == null || pkg.isEmpty()) {
            req.text(400, "");
            return;
        }
        String cls = req.query("ClassName");
        req.json(200, "<h3>" + pkg + (cls == null ? "" : " " + cls) + "</h3><p>Cover for the flight of the insured passenger: "
                + "delay, baggage loss and accident, for the whole route of the order.</p>");
    }

    /** Print: the policy PDF address of the order's issued item, {Result:url} or {Error}. */
    private void print(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        String number = req.query("OrderNumber");
        if (a == null || number == null || orderOfItem(a, number) == null) {
            req.json(200, obj("Error", a == null ? "Forbidden" : "NotFound"));
            return;
        }
        String host = "http://" + req.header("Host");
        req.json(200, obj("Result", host + "/Controller/UserFuncs/FileManager/GetFile/?FileID=policy-" + number));
    }

    // --- support requests ---

    private static Map<String, Object> date(LocalDateTime t) {
        return obj("Date", DT.format(t));
    }

    /** The order's requests ("CustomerRequests" of the order, CustomerRequestInfoData entries). */
    private void requestsList(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> o = order(a, req.query("OrderId"));
        if (o == null) {
            req.json(200, obj("Error", a == null ? "NEED_AUTHORIZATION" : "OrderNotFound"));
            return;
        }
        req.json(200, obj("CustomerRequestSummaryList", o.getOrDefault("CustomerRequests", new ArrayList<>())));
    }

    private Map<String, Object> ownRequest(State.Account a, String id) {
        Map<String, Object> r = id == null ? null : requests.get(id);
        return r != null && a != null && a.email.equals(r.get("Email")) ? r : null;
    }

    private void request(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, Object> r = ownRequest(a, req.query("RequestId"));
        if (r == null) {
            req.json(200, obj("Error", a == null ? "NEED_AUTHORIZATION" : "NotFound"));
            return;
        }
        req.json(200, view(r));
    }

    private static Map<String, Object> view(Map<String, Object> r) {
        return obj("CustomerRequestInfoData", r.get("Info"), "Replies", r.get("Replies"));
    }

    /** AddCustomerRequest: a new request of Type for the order with the customer's text and files, answered by the support desk. */
    @SuppressWarnings("unchecked")
    private void addRequest(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, List<String>> form = req.form();
        String orderId = first(form, "OrderId"), type = first(form, "Type");
        if (a == null) {
            req.json(200, obj("Error", "NEED_AUTHORIZATION"));
            return;
        }
        Map<String, Object> o = order(a, orderId);
        if (o == null || !("CHANGE".equals(type) || "RETURN".equals(type)) || form.getOrDefault("Tickets", List.of()).isEmpty()) {
            req.json(200, obj("Error", "BadRequest"));
            return;
        }
        String id = String.valueOf(ids.incrementAndGet());
        LocalDateTime now = LocalDateTime.now().withNano(0);
        Map<String, Object> info = obj("RequestID", id, "RequestType", type, "Status", "REQUESTED", "DateCreated", date(now),
                "Files", new CopyOnWriteArrayList<>());
        Map<String, Object> r = obj("Email", a.email, "OrderId", orderId, "Info", info, "Replies", new CopyOnWriteArrayList<>());
        requests.put(id, r);
        r.put("Tickets", form.get("Tickets"));
        castList(o.computeIfAbsent("CustomerRequests", k -> new CopyOnWriteArrayList<>())).add(info);
        reply(r, first(form, "Text"), true, "REQUESTED", form.getOrDefault("Files", List.of()));
        // The desk answers with its offer at once: the surcharge or the refund sum for the chosen tickets.
        int tickets = form.get("Tickets").size();
        reply(r, ("CHANGE".equals(type) ? "Exchange offer: surcharge " + 2500 * tickets : "Refund offer: " + 3000 * tickets)
                + " RUB. Please confirm.", false, "AWAITING_CONFIRM", List.of());
        info.put("Status", "AWAITING_CONFIRM");
        req.json(200, view(r));
    }

    @SuppressWarnings("unchecked")
    private void reply(Map<String, Object> r, String text, boolean fromClient, String status, List<String> fileIds) {
        List<Object> replies = (List<Object>) r.get("Replies");
        long id = ids.incrementAndGet();
        replies.add(obj("ID", id, "Text", text == null ? "" : text, "IsClientSayed", fromClient,
                "Date", date(LocalDateTime.now().withNano(0)), "Status", status));
        List<Object> files = (List<Object>) ((Map<String, Object>) r.get("Info")).get("Files");
        for (String f : fileIds) files.add(obj("ReplyID", id, "FileID", f));
    }

    /** AddReply: the customer's text and files; Status CONFIRMED accepts the offer, CANCELED closes the request. */
    @SuppressWarnings("unchecked")
    private void addReply(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        Map<String, List<String>> form = req.form();
        Map<String, Object> r = ownRequest(a, first(form, "CustomerRequestId"));
        if (r == null) {
            req.json(200, obj("Error", a == null ? "NEED_AUTHORIZATION" : "NotFound"));
            return;
        }
        Map<String, Object> info = (Map<String, Object>) r.get("Info");
        String status = first(form, "Status");
        String current = String.valueOf(info.get("Status"));
        if ("FINISHED".equals(current) || "CANCELED".equals(current)) {
            req.json(200, obj("Error", "RequestClosed"));
            return;
        }
        if ("CONFIRMED".equals(status) && !"AWAITING_CONFIRM".equals(current)) {
            req.json(200, obj("Error", "NothingToConfirm"));
            return;
        }
        String next = status == null ? "REQUESTED" : status;
        reply(r, first(form, "Text"), true, "CONFIRMED".equals(next) ? "AWAITING_CONFIRM_CONFIRMED" : next, form.getOrDefault("Files", List.of()));
        info.put("Status", next);
        if (!"REQUESTED".equals(next)) info.put("DateFinished", date(LocalDateTime.now().withNano(0)));
        if ("CONFIRMED".equals(next)) invoiceExchange(a, r);
        if ("REQUESTED".equals(next) && "AWAITING_CONFIRM".equals(current)) {
            // The desk answers a reply to its open offer at once, with the offer again.
            Object offer = castList(r.get("Replies")).stream().map(AfterSaleHandlers::castMap)
                    .filter(m -> "AWAITING_CONFIRM".equals(m.get("Status"))).reduce((x, y) -> y).get().get("Text");
            reply(r, String.valueOf(offer), false, "AWAITING_CONFIRM", List.of());
            info.put("Status", "AWAITING_CONFIRM");
        }
        req.json(200, view(r));
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    // --- exchange surcharges ---

    /** The surcharge a ticket's exchange costs (the desk's offer in addRequest). */
    private static final int EXCHANGE_SURCHARGE = 2500;

    /** An accepted exchange offer: each ticket of the request gets a change request waiting for payment and an invoice of its surcharge. */
    private void invoiceExchange(State.Account a, Map<String, Object> r) {
        Map<String, Object> o = order(a, String.valueOf(r.get("OrderId")));
        if (o == null || !"CHANGE".equals(castMap(r.get("Info")).get("RequestType"))) return;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Object ticket : castList(r.get("Tickets"))) {
            String id = String.valueOf(ids.incrementAndGet()), invoice = "EXC" + id;
            state.carts.put(invoice, new java.util.concurrent.ConcurrentHashMap<>(obj("CartId", invoice, "CartNumber", id,
                    "Status", "WaitingForPayment", "InvoiceNumber", invoice, "Amount", (double) EXCHANGE_SURCHARGE, "Currency", "RUB",
                    "PaySystemTag", "BankCardRub")));
            castList(o.computeIfAbsent("ChangeRequests", k -> new CopyOnWriteArrayList<>())).add(obj("Id", id, "TicketId", ticket,
                    "InvoiceNumber", invoice, "CreatedDate", DT.format(now), "TimeLimit", DT.format(now.plusDays(1))));
        }
    }

    /** Each ticket's change requests as FlightOrderRequest reads them: waiting for payment of the invoice, then paid (PaymentComplete). */
    private void changeRequests(Map<String, Object> o, List<Object> tickets) {
        for (Object t : tickets) {
            Map<String, Object> ticket = castMap(t);
            List<Object> shown = new ArrayList<>();
            for (Map<String, Object> c : list(o.get("ChangeRequests"))) {
                Map<String, Object> cart = state.carts.get(String.valueOf(c.get("InvoiceNumber")));
                if (cart == null || !ticket.get("TicketId").equals(c.get("TicketId"))) continue;
                if ("Paid".equals(cart.get("Status"))) {
                    c.putIfAbsent("PaymentDate", DT.format(LocalDateTime.now()));
                    shown.add(obj("Id", c.get("Id"), "Status", "PaymentComplete", "CreatedDate", c.get("CreatedDate"), "PaymentDate", c.get("PaymentDate")));
                } else {
                    shown.add(obj("Id", c.get("Id"), "Status", "WaitingForPayment", "TotalAmountCeiled", Math.round(((Number) cart.get("Amount")).doubleValue()), "Currency", cart.get("Currency"),
                            "CreatedDate", withOffset(c.get("CreatedDate")), "RapidaTimeLimitUTC", c.get("TimeLimit"),
                            "InvoiceNumber", c.get("InvoiceNumber"), "PaySystemTag", cart.get("PaySystemTag")));
                }
            }
            if (!shown.isEmpty()) ticket.put("ChangeRequests", shown);
        }
    }

    // --- files ---

    /** AddFile: multipart/form-data with one part (name "File", filename); stores its bytes, answers {ID}. */
    private void addFile(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        String type = String.valueOf(req.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (a == null || b < 0) {
            req.json(200, obj("Error", a == null ? "NEED_AUTHORIZATION" : "BadRequest"));
            return;
        }
        byte[] body = req.bodyBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        int start = text.indexOf(boundary), headEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = headEnd < 0 ? -1 : text.indexOf("\r\n" + boundary, headEnd + 4);
        if (end < 0) {
            req.json(200, obj("Error", "BadRequest"));
            return;
        }
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(start, headEnd));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(body, headEnd + 4, end - headEnd - 4);
        String id = "F" + ids.incrementAndGet();
        files.put(id, new Object[]{name.find() ? name.group(1) : "file", data.toByteArray()});
        req.json(200, obj("ID", id));
    }

    /** GetFileInfo: raw "name:size" of a stored file. */
    private void fileInfo(Req req) throws IOException {
        Object[] f = files.get(String.valueOf(req.query("FileID")));
        if (f == null) {
            req.text(404, "");
            return;
        }
        req.text(200, "\"" + f[0] + "\":" + ((byte[]) f[1]).length);
    }

    /** GetFile: the stored bytes; "policy-<number>" is the policy PDF of an added-service item. */
    private void file(Req req) throws IOException {
        String id = String.valueOf(req.query("FileID"));
        if (id.startsWith("policy-")) {
            req.send(200, "application/pdf", ("%PDF-1.4\n% Policy " + id.substring(7) + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
            return;
        }
        Object[] f = files.get(id);
        if (f == null) {
            req.text(404, "");
            return;
        }
        String name = String.valueOf(f[0]).toLowerCase();
        req.send(200, name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "image/jpeg", (byte[]) f[1]);
    }
}

// Stand-in for the backend's booking area: one fare for ordering (OneFare2), airline alliances, extra services on offer (insurances; travel insurance and online check-in on international routes), order validation and price calculation.
package stub.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.obj;

final class BookingHandlers {

    private static final DateTimeFormatter DOTTED = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /** Roubles to the euro, for the travel insurance's daily rate in euros. */
    private static final double EUR_RATE = 100;
    /** Carriers flying together (the search's carriers), as alliance members. */
    private static final Object[][] ALLIANCES = {{"Sky Circle", new String[][]{{"ZA", "Zenith Air"}, {"NB", "Northbound Airways"}, {"SN", "Sunline"}}}};

    /** An offer made by OneFare2: the fare as ordered, its price, passengers and route, keyed by its full fare id. */
    static final class Offer {
        String requestId, fareId, currency;
        long total;
        int adults, children, infants;
        boolean domestic;
        List<String> segments;
        /** Each direction's date (yyyy-MM-dd) and the ids of its legs (the trips online check-in is sold for). */
        final List<String> dates = new ArrayList<>();
        final List<List<String>> trips = new ArrayList<>();
    }

    private final State state;

    private BookingHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        BookingHandlers h = new BookingHandlers(s);
        r.add("GET", "/static/AviaAlliances\\.json", h::alliances);
        r.add("GET", "/api/v1/cart/GetServicesAvailability", h::servicesAvailability);
        r.add("POST", "/CartReader/Validate", h::validate);
        r.add("POST", "/CartReader/CalculatePrice", h::calculatePrice);
    }

    /**
     * Keeps a fare OneFare2 (FareHandlers) answers as the offer that the booking steps price and check, under the
     * fare's full FareId; Russian domestic flights need the passenger's middle name (a patronymic on Russian documents).
     */
    @SuppressWarnings("unchecked")
    static void offer(State state, String r, Map<String, Object> answer, Map<String, Object> fare, long total, List<String> segments, String currency) {
        Map<String, Object> request = (Map<String, Object>) answer.get("Request");
        Offer o = new Offer();
        o.requestId = r;
        o.fareId = (String) fare.get("FareId");
        o.currency = currency;
        o.total = total;
        o.adults = ((Number) request.get("ADTCount")).intValue();
        o.children = ((Number) request.get("CNNCount")).intValue();
        o.infants = ((Number) request.get("INFCount")).intValue();
        o.segments = segments;
        o.domestic = true;
        for (Object a : (List<Object>) ((Map<String, Object>) answer.get("References")).get("Airports")) {
            o.domestic &= "RU".equals(((Map<String, Object>) a).get("CountryCode"));
        }
        for (Object d : (List<Object>) request.get("Directions")) o.dates.add(String.valueOf(((Map<String, Object>) d).get("Date")));
        state.offers.put(o.fareId, o);
        for (Object d : (List<Object>) fare.get("Directions")) {
            List<String> legs = new ArrayList<>();
            for (Object l : (List<Object>) ((Map<String, Object>) ((List<Object>) ((Map<String, Object>) d).get("Variants")).get(0)).get("Legs")) {
                legs.add(String.valueOf(((Map<String, Object>) l).get("Id")));
            }
            o.trips.add(legs);
            for (Object v : (List<Object>) ((Map<String, Object>) d).get("Variants")) {
                if (o.domestic) ((Map<String, Object>) v).put("AdditionalInformations", new ArrayList<>(List.of("NeedMiddleName")));
            }
        }
    }

    /** AlliancesWrapper {Alliances[{Name, Companies[{Code, Name}]}]}. */
    private void alliances(Req req) throws IOException {
        List<Object> list = new ArrayList<>();
        for (Object[] a : ALLIANCES) {
            List<Object> companies = new ArrayList<>();
            for (String[] c : (String[][]) a[1]) companies.add(obj("Code", c[0], "Name", c[1]));
            list.add(obj("Name", a[0], "Companies", companies));
        }
        req.json(200, obj("Alliances", list));
    }

    /**
     * {Result{AvailableAction, ServiceAvailability[Insurance{ActivePackages[Package1 Standart/Premium, Package2]}]}} for an offer;
     * an international route also gets TravelAbroadInsurance {AlfaStra{TravelAbroadInsurance[{Class, Risks, Coverages[{...,
     * Since, TillLo, TillHi}]}]}} covering the journey, and OnlineCheckin {Availability[{FareId, AvailableDirections[{Prices, TripIds}]}]}.
     */
    private void servicesAvailability(Req req) throws IOException {
        if (req.query("fareId") == null) return; // an order's services (AfterSaleHandlers)
        Offer o = state.offers.get(req.query("fareId"));
        if (o == null) {
            req.json(200, obj("Error", "FareNotFound"));
            return;
        }
        List<Object> packages = List.of(
                obj("PackageName", "Package1", "LevelPrices", List.of(
                        obj("Rate", "Standart", "Prices", prices(o, "Package1", "Standart")),
                        obj("Rate", "Premium", "Prices", prices(o, "Package1", "Premium")))),
                obj("PackageName", "Package2", "LevelPrices", List.of(obj("Rate", "Standart", "Prices", prices(o, "Package2", "Standart")))));
        List<Object> services = new ArrayList<>(List.of(obj("ServiceKey", "Insurance", "AvailabilityInfo", obj("ActivePackages", packages))));
        if (!o.domestic) {
            LocalDate since = LocalDate.parse(o.dates.get(0)), last = LocalDate.parse(o.dates.get(o.dates.size() - 1));
            // A one-way journey is covered for two weeks by default; the policy may run up to a year.
            LocalDate till = o.dates.size() == 1 ? since.plusDays(14) : last;
            long rate = dailyRate(o);
            Map<String, Object> coverage = obj("ParValue", 50000, "Currency", "EUR", "DailyRate", String.valueOf(rate),
                    "DailyRateEur", String.valueOf(Math.round(rate * 100.0 / EUR_RATE) / 100.0), "Zone", "1", "OfferId", "TI-" + o.fareId,
                    "Since", since.toString(), "TillLo", till.toString(), "TillHi", since.plusDays(364).toString(), "ExtraDuration", "0");
            services.add(obj("ServiceKey", "TravelAbroadInsurance", "AvailabilityInfo", obj("AlfaStra", obj("TravelAbroadInsurance",
                    List.of(obj("Class", "Standard", "Risks", List.of("Medical", "Baggage"), "Coverages", List.of(coverage)))))));
            List<Object> directions = new ArrayList<>();
            for (List<String> trips : o.trips) {
                Map<String, Object> prices = new LinkedHashMap<>();
                for (String age : new String[]{"ADT", "CNN", "INF"}) prices.put(age, List.of(obj("Currency", o.currency, "Amount", onlineCheckIn(o, age))));
                directions.add(obj("Prices", prices, "TripIds", trips, "Passengers", List.of()));
            }
            services.add(obj("ServiceKey", "OnlineCheckin", "AvailabilityInfo", obj("Availability", List.of(obj("FareId", o.fareId, "AvailableDirections", directions)))));
        }
        req.json(200, obj("Result", obj("AvailableAction", "AddNew", "ServiceAvailability", services)));
    }

    /** An adult's share of the offer's fare (a child counts 3/4, an infant 1/10). */
    private static double adultShare(Offer o) {
        return o.total / (o.adults + o.children * 0.75 + o.infants * 0.1);
    }

    /** Travel insurance per day: half a percent of an adult's share of the fare, at least 50. */
    private static long dailyRate(Offer o) {
        return Math.max(50, Math.round(adultShare(o) * 0.005));
    }

    /** Online check-in per trip: 1% of an adult's share of the fare (at least 100), children 3/4, infants free. */
    private static long onlineCheckIn(Offer o, String age) {
        long adult = Math.max(100, Math.round(adultShare(o) * 0.01 / 10) * 10);
        return "INF".equals(age) ? 0 : "CNN".equals(age) ? Math.round(adult * 0.75) : adult;
    }

    /** The age type on the journey's last day of someone born on the given yyyy-MM-dd day. */
    private static String ageType(Offer o, Object birthDate) {
        long years = java.time.temporal.ChronoUnit.YEARS.between(LocalDate.parse(String.valueOf(birthDate)), LocalDate.parse(o.dates.get(o.dates.size() - 1)));
        return years >= 12 ? "ADT" : years >= 2 ? "CNN" : "INF";
    }

    private static List<Object> prices(Offer o, String pack, String rate) {
        List<Object> ages = new ArrayList<>();
        for (String age : new String[]{"ADT", "CNN", "INF"}) ages.add(obj("AgeType", age, "Price", String.valueOf(insurance(o, pack, rate, age))));
        return List.of(obj("Currency", o.currency, "AgeTypePrices", ages));
    }

    /** Insurance per person: flight insurance 3% of an adult's share of the fare (premium twice that), cancellation 5%; children 3/4, infants 1/10. */
    private static long insurance(Offer o, String pack, String rate, String age) {
        double p = adultShare(o) * ("Package2".equals(pack) ? 0.05 : "Premium".equals(rate) ? 0.06 : 0.03);
        p *= "CNN".equals(age) ? 0.75 : "INF".equals(age) ? 0.1 : 1;
        return Math.max(100, Math.round(p / 10) * 10);
    }

    /**
     * ValidateResultBean: the order's contacts and each passenger's names and document checked; warnings (short name,
     * short or expired document, empty middle name on a Russian document of a domestic flight) and errors (bad e-mail,
     * empty name, no document number, passengers not matching the fare's counts) with the highest level as MaxLevel.
     */
    @SuppressWarnings("unchecked")
    private void validate(Req req) throws IOException {
        Map<String, Object> body = req.jsonObject();
        Map<String, Object> item = body.get("OrderDetails") instanceof List && !((List<Object>) body.get("OrderDetails")).isEmpty()
                ? (Map<String, Object>) ((Map<String, Object>) ((List<Object>) body.get("OrderDetails")).get(0)).get("InputDetails") : null;
        Offer o = item == null ? null : state.offers.get(String.valueOf(item.get("fareId")));
        if (o == null) {
            req.json(200, obj("Error", "FareNotFound"));
            return;
        }
        Map<String, Object> order = (Map<String, Object>) item.get("order");
        List<Object> orderErrors = new ArrayList<>(), passengerErrors = new ArrayList<>();
        String email = String.valueOf(order.get("Email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) orderErrors.add(error("Email", email, "Error", "IncorrectEmail"));
        List<Object> passengers = order.get("Passengers") instanceof List ? (List<Object>) order.get("Passengers") : new ArrayList<>();
        if (passengers.size() != o.adults + o.children + o.infants) orderErrors.add(error("Unknown", String.valueOf(passengers.size()), "Error", "PaxTypesCountProblem"));
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> p = (Map<String, Object>) passengers.get(i);
            List<Object> errors = new ArrayList<>(), documentErrors = new ArrayList<>();
            for (String field : new String[]{"LastName", "FirstName"}) {
                String v = p.get(field) == null ? "" : p.get(field).toString().trim();
                if (v.isEmpty()) errors.add(error(field, v, "Error", "EmptyName"));
                else if (v.length() < 2) errors.add(error(field, v, "Warning", "ShortName"));
            }
            List<Object> docs = p.get("Documents") instanceof List ? (List<Object>) p.get("Documents") : new ArrayList<>();
            for (int d = 0; d < docs.size(); d++) {
                Map<String, Object> doc = (Map<String, Object>) docs.get(d);
                List<Object> e = new ArrayList<>();
                String number = doc.get("DocumentNumber") == null ? "" : doc.get("DocumentNumber").toString();
                if (number.isEmpty()) e.add(error("DocumentNumber", number, "Error", "NoDocsSpecified"));
                else if (number.length() < 6) e.add(error("DocumentNumber", number, "Warning", "ShortDocNumber"));
                LocalDate expires = date(doc.get("DocumentExpirationDate"));
                if (expires != null && expires.isBefore(LocalDate.now())) e.add(error("DocumentExpirationDate", doc.get("DocumentExpirationDate"), "Warning", "ExpiredDoc"));
                String middle = p.get("MiddleName") == null ? "" : p.get("MiddleName").toString().trim();
                if (o.domestic && "RU".equals(doc.get("DocumentCountryCode")) && middle.isEmpty()) e.add(error("MiddleName", middle, "Warning", "EmptyMiddleNameForForeigner"));
                if (!e.isEmpty()) documentErrors.add(obj("DocumentIndex", d, "Errors", e, "MaxLevel", level(e)));
            }
            if (!errors.isEmpty() || !documentErrors.isEmpty()) {
                List<Object> all = new ArrayList<>(errors);
                for (Object de : documentErrors) all.add(obj("Level", ((Map<String, Object>) de).get("MaxLevel")));
                passengerErrors.add(obj("PassengerNumber", i, "Errors", errors, "MaxLevel", level(all), "DocumentErrors", documentErrors));
            }
        }
        List<Object> everything = new ArrayList<>(orderErrors);
        for (Object pe : passengerErrors) everything.add(obj("Level", ((Map<String, Object>) pe).get("MaxLevel")));
        String max = level(everything);
        req.json(200, obj("Result", obj("MaxLevel", max, "ValidationResults", List.of(obj("ServiceKey", "Avia",
                "Result", obj("MaxLevel", max, "Errors", orderErrors, "PassengersErrors", passengerErrors))))));
    }

    private static Map<String, Object> error(String field, Object value, String level, String rule) {
        return obj("FieldName", field, "Value", value, "Level", level, "Rule", rule);
    }

    @SuppressWarnings("unchecked")
    private static String level(List<Object> errors) {
        String max = "None";
        for (Object e : errors) {
            Object l = ((Map<String, Object>) e).get("Level");
            if ("Error".equals(l)) return "Error";
            if ("Warning".equals(l)) max = "Warning";
        }
        return max;
    }

    private static LocalDate date(Object dotted) {
        try {
            return dotted == null ? null : LocalDate.parse(dotted.toString(), DOTTED);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * {Result[{PaymentMethod, Currency, PaySystemTag, PaySystemMarkupCeiled, TotalFullAmountCeiled, CreditPaymentVariants, Items[Avia
     * {TotalBaseCeiled, TotalTaxesCeiled, TotalAmountCeiled, PricingVariantId}, Insurance{Price, Items[{PackageName, Price}]},
     * TravelAbroadInsurance{Price, Items[{Price, Insurance}]}, OnlineCheckin{Price, Items[{Price}]}]}]}: the offer's fare plus each
     * chosen insurance at its offered price, each travel insurance for its days (Since..Till) at the daily rate (sport 1.5 or 2.5
     * times), each online check-in per trip by the passenger's age, in each pay system PaymentHandlers prices with, plus its markup.
     */
    @SuppressWarnings("unchecked")
    private void calculatePrice(Req req) throws IOException {
        Object list = req.jsonObject().get("ServiceInfo");
        Offer offer = null;
        long insurances = 0;
        Map<String, Long> byPackage = new LinkedHashMap<>();
        List<Object> travelItems = new ArrayList<>();
        long travel = 0, checkIn = 0;
        boolean avia = false;
        long promo = 0; // a promo code applied to the fare lowers the flight's amount (as in OneFare2 and the cart)
        for (Object s : list instanceof List ? (List<Object>) list : new ArrayList<>()) {
            Map<String, Object> service = serviceInfo(s);
            Map<String, Object> info = service.get("Info") instanceof Map ? (Map<String, Object>) service.get("Info") : new LinkedHashMap<>();
            if ("Avia".equals(service.get("ServiceKey"))) {
                avia = true;
                promo = PaymentHandlers.promoAmount(state, info.get("RequestIdSynonym") + "|" + info.get("FareIdSynonym"));
                for (Offer o : state.offers.values()) {
                    if (o.requestId.equals(String.valueOf(info.get("RequestIdSynonym"))) && o.fareId.endsWith("/" + info.get("FareIdSynonym"))) offer = o;
                }
            } else if ("Insurance".equals(service.get("ServiceKey"))) {
                Offer o = state.offers.get(String.valueOf(info.get("FareId")));
                if (o == null) continue;
                offer = offer == null ? o : offer;
                long p = insurance(o, String.valueOf(info.get("ChoosenPackageName")), String.valueOf(info.get("ChoosenRate")), String.valueOf(info.get("ChosenAgeType")));
                byPackage.merge(String.valueOf(info.get("ChoosenPackageName")), p, Long::sum);
                insurances += p;
            } else if ("TravelAbroadInsurance".equals(service.get("ServiceKey")) || "OnlineCheckin".equals(service.get("ServiceKey"))) {
                Offer o = state.offers.get(String.valueOf(info.get("FareId")));
                if (o == null) continue;
                offer = offer == null ? o : offer;
                if ("OnlineCheckin".equals(service.get("ServiceKey"))) {
                    String age = ageType(o, ((Map<String, Object>) info.get("Passenger")).get("BirthDate"));
                    checkIn += onlineCheckIn(o, age) * ((List<Object>) info.get("DirectionTripIds")).size();
                    continue;
                }
                Map<String, Object> insurance = (Map<String, Object>) info.get("Insurance");
                long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(String.valueOf(insurance.get("Since"))), LocalDate.parse(String.valueOf(insurance.get("Till")))) + 1;
                double sport = "Dangerous".equals(insurance.get("Sport")) ? 2.5 : "Common".equals(insurance.get("Sport")) ? 1.5 : 1;
                long p = Math.round(days * dailyRate(o) * sport);
                travelItems.add(obj("Price", p, "Insurance", insurance));
                travel += p;
            }
        }
        if (offer == null) return; // not a booking's services: an order's (AfterSaleHandlers)
        List<Object> items = new ArrayList<>();
        long amount = insurances + travel + checkIn + (avia ? Math.max(offer.total - promo, 0) : 0);
        if (avia) {
            long taxes = Math.round(offer.total * 0.15);
            items.add(obj("ServiceKey", "Avia", "PricingVariantId", offer.fareId + "-card", "TotalBaseCeiled", offer.total - taxes,
                    "TotalTaxesCeiled", taxes, "TotalAmountCeiled", Math.max(offer.total - promo, 0)));
        }
        if (!byPackage.isEmpty()) {
            List<Object> packageItems = new ArrayList<>();
            byPackage.forEach((k, v) -> packageItems.add(obj("PackageName", k, "Price", v)));
            items.add(obj("ServiceKey", "Insurance", "Price", insurances, "Items", packageItems));
        }
        if (!travelItems.isEmpty()) items.add(obj("ServiceKey", "TravelAbroadInsurance", "Price", travel, "Items", travelItems));
        // The payment screen shows the price of one check-in item: one item holds every passenger's and trip's check-in.
        if (checkIn > 0) items.add(obj("ServiceKey", "OnlineCheckin", "Price", checkIn, "Items", List.of(obj("Price", checkIn))));
        req.json(200, obj("Result", PaymentHandlers.pricedOptions(offer.fareId, offer.currency, amount, items)));
    }

    /** A CalculatePrice ServiceInfo entry: the payment screen sends online check-in by its field names (serviceKey, info), the other items by their JSON names. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> serviceInfo(Object entry) {
        Map<String, Object> service = new LinkedHashMap<>((Map<String, Object>) entry);
        service.putIfAbsent("ServiceKey", service.get("serviceKey"));
        service.putIfAbsent("Info", service.get("info"));
        return service;
    }

    /**
     * The price of a service CreateCartV2 carries with a booked fare (an OrderDetails entry other than the flight), as
     * CalculatePrice priced it: an insurance policy for the insured's age, travel insurance for its days, online check-in per trip.
     */
    @SuppressWarnings("unchecked")
    static long cartItemPrice(State state, Map<String, Object> entry) {
        Map<String, Object> in = entry.get("InputDetails") instanceof Map ? (Map<String, Object>) entry.get("InputDetails") : Map.of();
        Offer o = state.offers.get(String.valueOf(in.get("FareId")));
        if (o == null) return 0;
        switch (String.valueOf(entry.get("ServiceKey"))) {
            case "Insurance": {
                Map<String, Object> policy = in.get("Policy") instanceof Map ? (Map<String, Object>) in.get("Policy") : Map.of();
                Object insured = policy.get("Insured") instanceof Map ? ((Map<String, Object>) policy.get("Insured")).get("BirthDate") : null;
                return insurance(o, String.valueOf(policy.get("ChoosenPackageName")), String.valueOf(policy.get("ChoosenRate")),
                        insured == null ? "ADT" : ageType(o, day(insured)));
            }
            case "TravelAbroadInsurance": {
                Map<String, Object> insurance = (Map<String, Object>) in.get("Insurance");
                long days = java.time.temporal.ChronoUnit.DAYS.between(day(insurance.get("Since")), day(insurance.get("Till"))) + 1;
                double sport = "Dangerous".equals(insurance.get("Sport")) ? 2.5 : "Common".equals(insurance.get("Sport")) ? 1.5 : 1;
                return Math.round(days * dailyRate(o) * sport);
            }
            case "OnlineCheckin": {
                String age = ageType(o, day(((Map<String, Object>) in.get("Passenger")).get("BirthDate")));
                return onlineCheckIn(o, age) * ((List<Object>) in.get("DirectionTripIds")).size();
            }
            default:
                return 0;
        }
    }

    /** A day written yyyy-MM-dd (maybe with a time) or dd.MM.yyyy. */
    private static LocalDate day(Object value) {
        String s = String.valueOf(value);
        return s.matches("\\d{2}\\.\\d{2}\\.\\d{4}.*") ? LocalDate.parse(s.substring(0, 10), DOTTED) : LocalDate.parse(s.substring(0, 10));
    }
}

// Stand-in for the backend's flight search area: airport names, nearest airports, search requests with progress, fares, condition data.
package stub.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.Json.obj;

/**
 * Serves seven routes, registered on one Router, that share one State: airport lookups filter
 * State's cities by name prefix or by distance, and dynamics prices each departure day of a ddMM
 * window from State.lowestFare. NewRequest3 parses the Route query into a Search kept in a
 * concurrent map under a random 12-character id. Each RequestState poll for that id adds 40 to its
 * progress, capped at 100, so Fares2 answers with fares only after the third poll and reports
 * SearchNotCompleted before that. Fares are built from State.lowestFare, with times and ids
 * derived from State.mix, so the same search gives the same fares, and each answer is stored in
 * state.searchAnswers for later confirming and booking. GetConditionData returns whatever
 * FareHandlers.condition gives for each of the keys it is sent.
 */
final class FlightSearchHandlers {

    private static final Pattern SEGMENT = Pattern.compile("(\\d{2})(\\d{2})([A-Z]{3})([A-Z]{3})");
    private static final Pattern PASSENGERS = Pattern.compile("AD(\\d+)CN(\\d+)IN(\\d+)SC([A-Z])");
    /** Search progress added by each RequestState poll. */
    private static final int PROGRESS_STEP = 40;
    private static final DateTimeFormatter LEG_TIME = DateTimeFormatter.ofPattern("ddMMHHmm");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    /** Carriers: code, name, price factor, lowcost (no baggage). */
    private static final Object[][] CARRIERS = {
            {"ZA", "Zenith Air", 1.0, false}, {"NB", "Northbound Airways", 1.15, false}, {"KV", "Kestrel Avia", 0.85, true}};
    private static final String[][] PLANES = {{"320", "Airbus A320"}, {"738", "Boeing 737-800"}, {"SU9", "Superjet 100"}};

    /** A search started by NewRequest3: its segments, passengers, class and progress. */
    static final class Search {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        final List<State.City[]> segments = new ArrayList<>();
        final List<LocalDate> dates = new ArrayList<>();
        int adults, children, infants;
        String travelClass;
        volatile int completed;
    }

    private final State state;
    private final Map<String, Search> searches = new ConcurrentHashMap<>();

    private FlightSearchHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        FlightSearchHandlers h = new FlightSearchHandlers(s);
        r.add("GET", "/AirportNames", h::airportNames);
        r.add("GET", "/AirportFinder", h::airportFinder);
        r.add("GET", "/api2/NewRequest3", h::newRequest);
        r.add("GET", "/api2/RequestState", h::requestState);
        r.add("GET", "/api2/Fares2", h::fares);
        r.add("POST", "/\\w+/cmsapi/node/GetConditionData", h::conditionData);
        r.add("GET", "/Subscriptions/Api/GetDynamics/(\\w{3})/(\\w{3})/(\\d{4})/(\\d{4})/(\\w+)/(\\w+)/null/(\\w+)/(true|false)/(\\w+)", h::dynamics);
    }

    /** SearchAirportWrapper / AirportNamesResponse {Count, Array[{Code, City, CityCode, Country, Alias, Data, Airports}]}. */
    private void airportNames(Req req) throws IOException {
        String filter = req.query("filter") == null ? "" : req.query("filter").trim().toLowerCase();
        boolean ru = !"EN".equalsIgnoreCase(req.query("Language"));
        List<Object> found = new ArrayList<>();
        for (State.City c : state.cities) {
            if (filter.isEmpty() || c.code.toLowerCase().startsWith(filter) || c.nameEn.toLowerCase().startsWith(filter)
                    || c.nameRu.toLowerCase().startsWith(filter)) {
                String name = ru ? c.nameRu : c.nameEn, country = ru ? c.countryRu : c.countryEn;
                found.add(obj("Code", c.code, "City", name, "CityCode", c.code, "Country", country, "Alias", name,
                        "Data", name + ", " + country, "Airport", null, "Airports", List.of(obj("Code", c.code, "Name", name))));
            }
        }
        req.json(200, obj("Count", found.size(), "Array", found));
    }

    /** AirportFinderResponse {Countries[{Code, Name*, Cities[{City, Latitude, Longitude, Name*, Airports[...]}]}]} within Radius km. */
    private void airportFinder(Req req) throws IOException {
        double lat, lon, radius;
        try {
            lat = Double.parseDouble(req.query("Latitude"));
            lon = Double.parseDouble(req.query("Longitude"));
            radius = Double.parseDouble(req.query("Radius"));
        } catch (NumberFormatException | NullPointerException e) {
            req.text(400, "BadRequest");
            return;
        }
        State.City here = new State.City("", "", "", "", "", "", "", lat, lon, false);
        Map<String, Map<String, Object>> countries = new LinkedHashMap<>();
        for (State.City c : state.cities) {
            double d = State.distanceKm(here, c);
            if (d > radius) continue;
            Map<String, Object> country = countries.computeIfAbsent(c.countryCode, k -> obj("Code", k,
                    "NameDe", c.countryEn, "NameEn", c.countryEn, "NameRu", c.countryRu, "NameUa", c.countryRu,
                    "Cities", new ArrayList<>()));
            Map<String, Object> airport = obj("Code", c.code, "Distance", Math.round(d * 10) / 10.0, "Latitude", c.latitude,
                    "Longitude", c.longitude, "Name", obj("NameDe", c.nameEn, "NameEn", c.nameEn, "NameRu", c.nameRu, "NameUa", c.nameRu),
                    "RadiusFoundOn", radius);
            @SuppressWarnings("unchecked") List<Object> cities = (List<Object>) country.get("Cities");
            cities.add(obj("City", c.code, "Latitude", c.latitude, "Longitude", c.longitude, "NameDe", c.nameEn,
                    "NameEn", c.nameEn, "NameRu", c.nameRu, "NameUa", c.nameRu, "Airports", List.of(airport)));
        }
        req.json(200, obj("Countries", new ArrayList<>(countries.values())));
    }

    /** Route "ddMM FROM TO ... ADnCNnINnSCx" -> {IdSynonym} or {Error}. */
    private void newRequest(Req req) throws IOException {
        String route = req.query("Route") == null ? "" : req.query("Route").toUpperCase();
        Matcher p = PASSENGERS.matcher(route);
        if (!p.find()) {
            req.json(200, obj("Error", "WrongRouteParams"));
            return;
        }
        Search s = new Search();
        s.adults = Integer.parseInt(p.group(1));
        s.children = Integer.parseInt(p.group(2));
        s.infants = Integer.parseInt(p.group(3));
        s.travelClass = p.group(4);
        LocalDate today = LocalDate.now();
        Matcher m = SEGMENT.matcher(route.substring(0, p.start()));
        int end = 0;
        while (m.find() && m.start() == end) {
            end = m.end();
            State.City from = state.city(m.group(3)), to = state.city(m.group(4));
            LocalDate date;
            try {
                date = LocalDate.of(today.getYear(), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
            } catch (java.time.DateTimeException e) {
                date = null;
            }
            if (from == null || to == null || from == to || date == null) {
                req.json(200, obj("Error", "WrongRouteParams"));
                return;
            }
            // ddMM carries no year: a day already gone is next year's.
            if (date.isBefore(today)) date = date.plusYears(1);
            s.segments.add(new State.City[]{from, to});
            s.dates.add(date);
        }
        if (s.segments.isEmpty() || end != p.start()) {
            req.json(200, obj("Error", "WrongRouteParams"));
            return;
        }
        if (s.adults < 1 || s.infants > s.adults || s.adults + s.children + s.infants > 9) {
            req.json(200, obj("Error", "WrongPassengersCount"));
            return;
        }
        searches.put(s.id, s);
        req.json(200, obj("IdSynonym", s.id));
    }

    /** {Completed:"0".."100"}: each poll moves the search forward. */
    private void requestState(Req req) throws IOException {
        Search s = req.query("R") == null ? null : searches.get(req.query("R"));
        if (s == null) {
            req.json(200, obj("Error", "InvalidRequest"));
            return;
        }
        synchronized (s) {
            s.completed = Math.min(100, s.completed + PROGRESS_STEP);
        }
        req.json(200, obj("Completed", String.valueOf(s.completed)));
    }

    /** Fares for the search's route, dates, passengers and class; every carrier flies it direct, the first also via a hub. */
    private void fares(Req req) throws IOException {
        Search s = req.query("R") == null ? null : searches.get(req.query("R"));
        if (s == null || s.completed < 100) {
            req.json(200, obj("Error", s == null ? "InvalidRequest" : "SearchNotCompleted"));
            return;
        }
        String currency = req.query("Currency") == null || req.query("Currency").isEmpty() ? "RUB" : req.query("Currency");
        boolean ru = !"en".equalsIgnoreCase(req.query("Language"));
        Map<String, State.City> airports = new LinkedHashMap<>();
        List<Object> directions = new ArrayList<>();
        for (int i = 0; i < s.segments.size(); i++) {
            State.City[] seg = s.segments.get(i);
            airports.put(seg[0].code, seg[0]);
            airports.put(seg[1].code, seg[1]);
            directions.add(obj("Departure", obj("Code", seg[0].code, "City", seg[0].code), "Arrival", obj("Code", seg[1].code, "City", seg[1].code),
                    "Date", s.dates.get(i).toString()));
        }
        List<Object> airlines = new ArrayList<>();
        for (int c = 0; c < CARRIERS.length; c++) {
            List<Object> fares = new ArrayList<>();
            fares.add(fare(s, CARRIERS[c], c, false, airports, null));
            if (c == 0) fares.add(fare(s, CARRIERS[c], c, true, airports, null));
            airlines.add(obj("Code", CARRIERS[c][0], "Fares", fares));
        }
        // A round trip is also sold as two tickets of their own, there with the first carrier and back with the next: such
        // fares are listed under no airline, each direction naming its carrier.
        if (s.segments.size() == 2 && s.segments.get(0)[0] == s.segments.get(1)[1] && s.segments.get(0)[1] == s.segments.get(1)[0]) {
            airlines.add(obj("Code", "", "Fares", List.of(fare(s, CARRIERS[0], 0, false, airports, CARRIERS[1]))));
        }
        List<Object> refAirports = new ArrayList<>(), planes = new ArrayList<>(), carriers = new ArrayList<>();
        for (State.City a : airports.values()) {
            refAirports.add(obj("Code", a.code, "Name", ru ? a.nameRu : a.nameEn, "CityCode", a.code, "City", ru ? a.nameRu : a.nameEn,
                    "CountryCode", a.countryCode, "Country", ru ? a.countryRu : a.countryEn));
        }
        for (String[] p : PLANES) planes.add(obj("Code", p[0], "Name", p[1]));
        for (Object[] k : CARRIERS) carriers.add(obj("Code", k[0], "Name", k[1]));
        Map<String, Object> answer = obj("Currency", currency, "CurrentTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")),
                "References", obj("Airports", refAirports, "Planes", planes, "Carriers", carriers),
                "Request", obj("SynonymId", s.id, "Class", s.travelClass, "Directions", directions,
                        "ADTCount", s.adults, "CNNCount", s.children, "INFCount", s.infants),
                "Airlines", airlines);
        // The fares area confirms and books the fares of this answer.
        state.searchAnswers.put(s.id, answer);
        req.json(200, answer);
    }

    /** A fare of [carrier]; with [back], a multi-ticket fare whose later directions [back] flies on tickets of its own. */
    private Map<String, Object> fare(Search s, Object[] carrier, int carrierIndex, boolean viaHub, Map<String, State.City> airports, Object[] back) {
        boolean lowcost = (Boolean) carrier[3];
        String id = numericId(s.id + carrier[0] + (back != null ? back[0] + "M" : viaHub ? "H" : "D"));
        double price = 0;
        List<Object> directions = new ArrayList<>(), filterDirections = new ArrayList<>();
        for (int i = 0; i < s.segments.size(); i++) {
            State.City from = s.segments.get(i)[0], to = s.segments.get(i)[1];
            LocalDate day = s.dates.get(i);
            Object[] flies = back != null && i > 0 ? back : carrier;
            String code = (String) flies[0];
            State.City hub = null;
            for (State.City c : state.cities) {
                if (viaHub && c != from && c != to && (hub == null
                        || State.distanceKm(from, c) + State.distanceKm(c, to) < State.distanceKm(from, hub) + State.distanceKm(hub, to))) hub = c;
            }
            if (hub != null) airports.put(hub.code, hub);
            State.City[] stops = hub == null ? new State.City[]{from, to} : new State.City[]{from, hub, to};
            price += State.lowestFare(from, to, day) * (hub == null ? 1.0 : 0.85) * (Double) flies[2] / (Double) carrier[2];
            int h = State.mix(code + from.code + to.code + day);
            LocalDateTime dep = day.atTime(6 + h % 16, (h / 16 % 4) * 15), first = dep;
            List<Object> legs = new ArrayList<>(), points = new ArrayList<>();
            points.add(obj("DepartureCode", from.code, "DepartureTerminal", "A"));
            for (int l = 0; l + 1 < stops.length; l++) {
                long minutes = 40 + Math.round(State.distanceKm(stops[l], stops[l + 1]) / 800 * 60);
                LocalDateTime arr = dep.plusMinutes(minutes);
                boolean change = l + 2 < stops.length;
                legs.add(obj("Id", numericId(id + "L" + i + l), "DepartureDate", dep.format(LEG_TIME), "ArrivalDate", arr.format(LEG_TIME),
                        "FlightNumber", code + (100 + h % 800 + l), "Plane", PLANES[(h + l) % PLANES.length][0],
                        "FlightDuration", hm(minutes), "Class", s.travelClass, "Carrier", code,
                        "DurationOfChange", change ? hm(90) : null, "StopList", new ArrayList<>(),
                        "Baggage", obj("ADT", lowcost ? obj("QuantityAndWeightType", "N")
                                : obj("QuantityAndWeightType", "QW", "Quantity", 1, "Weight", 23, "WeightMeasureUnit", "K")),
                        "FareFamily", obj("Name", lowcost ? "Light" : "Standard", "Description", lowcost ? "Hand luggage only" : "One bag up to 23 kg"),
                        "AdditionalInformations", List.of(code + (lowcost ? "-LIGHT" : "-STANDARD"))));
                points.add(change ? obj("DepartureCode", stops[l + 1].code, "ArrivalCode", stops[l + 1].code) : obj("ArrivalCode", to.code, "ArrivalTerminal", "B"));
                dep = arr.plusMinutes(90);
            }
            LocalDateTime last = dep.minusMinutes(90);
            String travel = hm(java.time.Duration.between(first, last).toMinutes());
            directions.add(obj("PlatingCarrier", code, "Points", points, "SearchDirectionIndex", i,
                    "Variants", List.of(obj("Id", numericId(id + "V" + i), "UpsellSupported", false, "TravelTime", travel,
                            "AdditionalInformations", new ArrayList<>(), "Legs", legs))));
            filterDirections.add(obj("BoardChange", stops.length - 2, "DepartureAirport", from.code, "ArrivalAirport", to.code,
                    "DepartureTimes", List.of(first.format(CLOCK)), "ArrivalTimes", List.of(last.format(CLOCK)),
                    "JourneyDurationMin", travel, "JourneyDurationMax", travel));
        }
        double passengers = s.adults + s.children * 0.75 + s.infants * 0.1;
        long total = Math.round(price * (Double) carrier[2] * passengers * ("B".equals(s.travelClass) ? 3 : 1) / 10) * 10;
        return obj("Id", id, "TotalAmount", total, "TotalAmountEur", Math.round(total / 100.0 * 100) / 100.0,
                "MultiTicket", back != null, "Hub", false, "CreditPaymentInfo", null, "MarketingProperties", new ArrayList<>(),
                "FilterData", obj("Lowcost", lowcost, "Baggage", !lowcost, "Directions", filterDirections),
                "BonusLevel", List.of(obj("Index", 1, "Name", "Awad", "Amount", total / 100)),
                "Directions", directions);
    }

    /** {success, result:{family:[{type, code, data:{Name, ShortText, Text}}]}}: the conditions of the asked fare brands the fares are filed with. */
    private void conditionData(Req req) throws IOException {
        List<Object> family = new ArrayList<>();
        Object keys = req.jsonObject().get("keys");
        if (keys instanceof List) {
            for (Object k : (List<?>) keys) {
                Map<String, Object> condition = FareHandlers.condition(String.valueOf(k));
                if (condition != null) family.add(condition);
            }
        }
        req.json(200, obj("success", true, "result", obj("family", family)));
    }

    /** The app reads fare, variant and leg ids as numbers: nine digits, the same for the same search. */
    private static String numericId(String key) {
        return String.valueOf(100000000 + State.mix(key) % 900000000);
    }

    private static String hm(long minutes) {
        return minutes / 60 + ":" + String.format("%02d", minutes % 60);
    }

    /** Price per departure day in the asked ddMM window: {Error, Data:{Cells[{RequestId, DateLeave, DateReturn, Transfers, Price{RUB}}]}}. */
    private void dynamics(Req req) throws IOException {
        State.City from = state.city(req.group(1)), to = state.city(req.group(2));
        LocalDate first = dayOf(req.group(3)), last = dayOf(req.group(4));
        if (from == null || to == null || from == to || first == null || last == null) {
            req.json(200, obj("Error", "InvalidRequest"));
            return;
        }
        LocalDate returnFirst = dayOf(req.group(5));
        List<Object> cells = new ArrayList<>();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            long price = State.lowestFare(from, to, d) * ("B".equals(req.group(9)) ? 3L : 1L);
            LocalDate back = returnFirst == null ? null : d.plusDays(java.time.temporal.ChronoUnit.DAYS.between(first, returnFirst));
            if (back != null) price += State.lowestFare(to, from, back) * ("B".equals(req.group(9)) ? 3L : 1L);
            cells.add(obj("RequestId", from.code + to.code + d, "DateLeave", d + "T00:00:00",
                    "DateReturn", back == null ? "" : back + "T00:00:00", "Transfers", new ArrayList<>(), "Price", obj("RUB", price)));
        }
        req.json(200, obj("Error", "", "Data", obj("Cells", cells)));
    }

    /** ddMM without a year: the next such day from today; null for "null" or no such day. */
    private static LocalDate dayOf(String ddMM) {
        try {
            LocalDate today = LocalDate.now(), d = LocalDate.of(today.getYear(), Integer.parseInt(ddMM.substring(2)), Integer.parseInt(ddMM.substring(0, 2)));
            return d.isBefore(today) ? d.plusYears(1) : d;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

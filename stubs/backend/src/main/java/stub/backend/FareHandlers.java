// Stand-in for the backend's fare area and the translate host: fare check, fare rules, one fare with its fare families, rules translation.
package stub.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.Json.obj;

final class FareHandlers {

    /** Fare families a carrier sells on a fare: code suffix, name, description, price factor, bags of 23 kg. */
    private static final Object[][] LOWCOST_FAMILIES = {
            {"LIGHT", "Light", "Hand luggage only", 1.0, 0}, {"STANDARD", "Standard", "One bag up to 23 kg", 1.2, 1}};
    private static final Object[][] FAMILIES = {
            {"STANDARD", "Standard", "One bag up to 23 kg", 1.0, 1}, {"FLEX", "Flex", "Two bags up to 23 kg, free changes", 1.35, 2}};
    /** The rule texts the fares are filed with (in English, as carriers file them) and their Russian. */
    private static final String[][] PHRASES = {
            {"CHANGES BEFORE DEPARTURE", "ИЗМЕНЕНИЯ ДО ВЫЛЕТА"}, {"CHANGES AFTER DEPARTURE", "ИЗМЕНЕНИЯ ПОСЛЕ ВЫЛЕТА"},
            {"REFUNDS BEFORE DEPARTURE", "ВОЗВРАТ ДО ВЫЛЕТА"}, {"REFUNDS AFTER DEPARTURE", "ВОЗВРАТ ПОСЛЕ ВЫЛЕТА"},
            {"ARE PERMITTED FOR A FEE OF", "РАЗРЕШЕНЫ ЗА СБОР"}, {"ARE PERMITTED FREE OF CHARGE", "РАЗРЕШЕНЫ БЕСПЛАТНО"},
            {"ARE NOT PERMITTED", "НЕ РАЗРЕШЕНЫ"}, {"FARE FAMILY", "СЕМЕЙСТВО ТАРИФОВ"}, {"PENALTIES", "ШТРАФЫ"}};

    private final State state;

    private FareHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        FareHandlers h = new FareHandlers(s);
        r.add("GET", "/api2/ConfirmFare2", h::confirmFare);
        r.add("GET", "/api2/FareRules2", h::fareRules);
        r.add("GET", "/api2/OneFare2", h::oneFare);
        r.add("POST", "/api/v1\\.5/tr\\.json/translate", h::translate);
    }

    /** A fare of a search: the search's Fares2 answer, its airline code, the fare as searched and its fare family. */
    private static final class Found {
        Map<String, Object> answer, fare;
        String carrier;
        int family;
    }

    /** The searched fare with this id, or the fare family with this id of a searched fare; null if none. */
    @SuppressWarnings("unchecked")
    private Found find(String requestId, String fareId) {
        Map<String, Object> answer = requestId == null ? null : state.searchAnswers.get(requestId);
        if (answer == null || fareId == null) return null;
        for (Object a : (List<Object>) answer.get("Airlines")) {
            for (Object f : (List<Object>) ((Map<String, Object>) a).get("Fares")) {
                Map<String, Object> fare = (Map<String, Object>) f;
                for (int k = 0; k < familyCount(answer, fare); k++) {
                    if (fareId.equals(familyId(fare, k))) {
                        Found found = new Found();
                        found.answer = answer;
                        found.fare = fare;
                        found.carrier = (String) ((Map<String, Object>) a).get("Code");
                        found.family = k;
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** Business class is sold in one family; economy in a base family and an upgrade. */
    @SuppressWarnings("unchecked")
    private static int familyCount(Map<String, Object> answer) {
        return "B".equals(((Map<String, Object>) answer.get("Request")).get("Class")) ? 1 : 2;
    }

    /** Fare families of a fare: a multi-ticket fare's tickets each have their families, so one per combination of them. */
    private static int familyCount(Map<String, Object> answer, Map<String, Object> fare) {
        return Boolean.TRUE.equals(fare.get("MultiTicket")) ? (int) Math.pow(familyCount(answer), ((List<?>) fare.get("Directions")).size()) : familyCount(answer);
    }

    /** The family a direction of fare family [k] is flown in: on a multi-ticket fare each direction's own, one digit of [k]. */
    private static int directionFamily(Found f, int k, int direction) {
        if (!Boolean.TRUE.equals(f.fare.get("MultiTicket"))) return k;
        for (int i = 0; i < direction; i++) k /= familyCount(f.answer);
        return k % familyCount(f.answer);
    }

    /** The carrier flying a direction of the fare. */
    @SuppressWarnings("unchecked")
    private static String carrier(Found f, int direction) {
        return (String) ((Map<String, Object>) ((List<Object>) f.fare.get("Directions")).get(direction)).get("PlatingCarrier");
    }

    /** The first family is the searched fare itself; the upgrade gets an id of its own. */
    private static String familyId(Map<String, Object> fare, int family) {
        String id = (String) fare.get("Id");
        return family == 0 ? id : String.valueOf(100000000 + State.mix(id + "F" + family) % 900000000);
    }

    private static Object[] family(Found f, int k) {
        return (Boolean) ((Map<?, ?>) f.fare.get("FilterData")).get("Lowcost") ? LOWCOST_FAMILIES[k] : FAMILIES[k];
    }

    /**
     * GetConditionData's entry for a fare brand the fares are filed with, "carrier-FAMILY": the family's name, what it includes and
     * its baggage, change and refund terms (as FareRules2 files them); null for a code that is none of them.
     */
    static Map<String, Object> condition(String brand) {
        String suffix = brand.substring(brand.indexOf('-') + 1);
        for (Object[][] families : new Object[][][]{LOWCOST_FAMILIES, FAMILIES}) {
            for (Object[] family : families) {
                if (!brand.contains("-") || !family[0].equals(suffix)) continue;
                int bags = (Integer) family[4];
                String text = "Baggage: " + (bags == 0 ? "hand luggage only" : bags + " x 23 kg") + ". "
                        + "Changes before departure: " + (bags == 2 ? "free of charge" : "for a fee") + ". "
                        + "Refunds before departure: " + (bags == 0 ? "not permitted" : "for a fee") + ".";
                return obj("type", "family", "code", brand, "data", obj("Name", family[1], "ShortText", family[2], "Text", text));
            }
        }
        return null;
    }

    /** The searched fare's price now: the carrier's new price if it changed it. */
    private long price(Found f) {
        long[] change = state.fareChanges.get((String) f.fare.get("Id"));
        return change != null ? change[0] : ((Number) f.fare.get("TotalAmount")).longValue();
    }

    /** The price of fare family [k]: each direction's share of the fare at its family's factor. */
    @SuppressWarnings("unchecked")
    private long familyPrice(Found f, int k) {
        int n = ((List<Object>) f.fare.get("Directions")).size();
        double factor = 0;
        for (int i = 0; i < n; i++) factor += (Double) family(f, directionFamily(f, k, i))[3] / n;
        return Math.round(price(f) * factor / 10) * 10;
    }

    /** Variant ids of a fare family, one per direction, in direction order. */
    @SuppressWarnings("unchecked")
    private static List<String> variantIds(Found f, int k) {
        List<String> ids = new ArrayList<>();
        for (Object d : (List<Object>) f.fare.get("Directions")) {
            String id = (String) ((Map<String, Object>) ((List<Object>) ((Map<String, Object>) d).get("Variants")).get(0)).get("Id");
            int family = directionFamily(f, k, ids.size());
            ids.add(family == 0 ? id : String.valueOf(100000000 + State.mix(id + "F" + family) % 900000000));
        }
        return ids;
    }

    /**
     * R, F, V (variant ids "a;b"): {FareId, RequestId, Confirmed, Price, Segments, Sign} and, when the carrier changed the
     * fare since the search, PriceChangeInfo {OldPrice, NewPrice, Currency} and TripsWithChangedTime {Trips[...]}.
     */
    @SuppressWarnings("unchecked")
    private void confirmFare(Req req) throws IOException {
        Found f = find(req.query("R"), req.query("F"));
        if (f == null) {
            req.json(200, obj("Error", "FareNotFound"));
            return;
        }
        String variants = String.join(";", variantIds(f, f.family));
        if (!variants.equals(req.query("V"))) {
            req.json(200, obj("FareId", req.query("F"), "Confirmed", false));
            return;
        }
        long oldPrice = ((Number) f.fare.get("TotalAmount")).longValue(), newPrice = familyPrice(f, f.family);
        long[] change = state.fareChanges.get((String) f.fare.get("Id"));
        Map<String, Object> answer = obj("FareId", req.query("F"), "RequestId", req.query("R"), "Confirmed", true,
                "Price", String.valueOf(newPrice), "Segments", variants.replace(';', '-'),
                "Sign", Integer.toHexString(State.mix(req.query("R") + req.query("F") + newPrice)));
        if (f.family == 0 && newPrice != oldPrice) {
            answer.put("PriceChangeInfo", obj("OldPrice", oldPrice, "NewPrice", newPrice, "Currency", f.answer.get("Currency")));
        }
        if (change != null && change[1] != 0) {
            List<Object> trips = new ArrayList<>();
            List<Object> requestDirections = (List<Object>) ((Map<String, Object>) f.answer.get("Request")).get("Directions");
            List<Object> directions = (List<Object>) f.fare.get("Directions");
            for (int i = 0; i < directions.size(); i++) {
                int year = LocalDate.parse((String) ((Map<String, Object>) requestDirections.get(i)).get("Date")).getYear();
                Map<String, Object> variant = (Map<String, Object>) ((List<Object>) ((Map<String, Object>) directions.get(i)).get("Variants")).get(0);
                List<Object> points = (List<Object>) ((Map<String, Object>) directions.get(i)).get("Points");
                List<Object> legs = (List<Object>) variant.get("Legs");
                for (int l = 0; l < legs.size(); l++) {
                    Map<String, Object> leg = (Map<String, Object>) legs.get(l);
                    LocalDateTime start = legTime((String) leg.get("DepartureDate"), year), end = legTime((String) leg.get("ArrivalDate"), year);
                    trips.add(obj("StartCityName", cityName(f, pointCode(points.get(l))), "EndCityName", cityName(f, pointCode(points.get(l + 1))),
                            "AirCompany", leg.get("Carrier"), "FlightNumber", leg.get("FlightNumber"),
                            "OldStartTime", tripTime(start), "NewStartTime", tripTime(start.plusMinutes(change[1])),
                            "OldEndTime", tripTime(end), "NewEndTime", tripTime(end.plusMinutes(change[1]))));
                }
            }
            answer.put("TripsWithChangedTime", obj("Trips", trips));
        }
        req.json(200, answer);
    }

    private static LocalDateTime legTime(String ddMMHHmm, int year) {
        return LocalDateTime.parse(year + ddMMHHmm, DateTimeFormatter.ofPattern("yyyyddMMHHmm"));
    }

    private static Map<String, Object> tripTime(LocalDateTime t) {
        return obj("Year", t.getYear(), "Month", t.getMonthValue(), "Day", t.getDayOfMonth(), "Hour", t.getHour(), "Minute", t.getMinute());
    }

    @SuppressWarnings("unchecked")
    private static String pointCode(Object point) {
        Map<String, Object> p = (Map<String, Object>) point;
        return (String) (p.get("DepartureCode") != null ? p.get("DepartureCode") : p.get("ArrivalCode"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> airport(Found f, String code) {
        for (Object a : (List<Object>) ((Map<String, Object>) f.answer.get("References")).get("Airports")) {
            if (code.equals(((Map<String, Object>) a).get("Code"))) return (Map<String, Object>) a;
        }
        return obj("Code", code, "Name", code, "City", code, "Country", "");
    }

    private static String cityName(Found f, String code) {
        return (String) airport(f, code).get("City");
    }

    /** R, F: {FareId, Directions[{Header{CBD, CAD, RBD, RAD, DeparturePoint, ArrivalPoint}, Rules}]}, the rules of the fare's family. */
    @SuppressWarnings("unchecked")
    private void fareRules(Req req) throws IOException {
        Found f = find(req.query("R"), req.query("F"));
        if (f == null) {
            req.json(200, obj("Error", "FareNotFound"));
            return;
        }
        long fee = Math.round(price(f) * 0.1 / 100) * 100;
        String currency = (String) f.answer.get("Currency");
        List<Object> directions = new ArrayList<>();
        for (Object d : (List<Object>) f.fare.get("Directions")) {
            Object[] family = family(f, directionFamily(f, f.family, directions.size()));
            int bags = (Integer) family[4];
            List<Object> points = (List<Object>) ((Map<String, Object>) d).get("Points");
            String from = pointCode(points.get(0)), to = pointCode(points.get(points.size() - 1));
            // No bags: no refund and paid changes; one bag: paid changes and refunds; two: free changes, paid refunds.
            String rules = "FARE FAMILY " + family[1].toString().toUpperCase(Locale.ROOT) + ". PENALTIES.\n"
                    + "CHANGES BEFORE DEPARTURE " + (bags == 2 ? "ARE PERMITTED FREE OF CHARGE" : "ARE PERMITTED FOR A FEE OF " + fee + " " + currency) + ".\n"
                    + "CHANGES AFTER DEPARTURE ARE NOT PERMITTED.\n"
                    + "REFUNDS BEFORE DEPARTURE " + (bags == 0 ? "ARE NOT PERMITTED" : "ARE PERMITTED FOR A FEE OF " + fee * (bags == 2 ? 1 : 2) + " " + currency) + ".\n"
                    + "REFUNDS AFTER DEPARTURE ARE NOT PERMITTED.";
            directions.add(obj("Header", obj("CBD", true, "CAD", false, "RBD", bags > 0, "RAD", false,
                    "DeparturePoint", point(airport(f, from)), "ArrivalPoint", point(airport(f, to))), "Rules", rules));
        }
        req.json(200, obj("FareId", req.query("F"), "Directions", directions));
    }

    private static Map<String, Object> point(Map<String, Object> airport) {
        return obj("AirportCode", airport.get("Code"), "AirportName", airport.get("Name"), "CityName", airport.get("City"), "CountryName", airport.get("Country"));
    }

    /**
     * R, FareId, Variants, C: the search's Request (with its Id), References, and under the fare's airline every family of the
     * fare (ProcessingVariants priced in C, legs tagged with the family code, OriginalId per direction); RequestId, FareId,
     * SegmentIdList of the asked fare.
     */
    @SuppressWarnings("unchecked")
    private void oneFare(Req req) throws IOException {
        Found f = find(req.query("R"), req.query("FareId"));
        if (f == null || !String.join(";", variantIds(f, f.family)).equals(req.query("Variants"))) {
            req.json(200, obj("Error", "FareNotFound"));
            return;
        }
        String currency = req.query("C") == null || req.query("C").isEmpty() ? (String) f.answer.get("Currency") : req.query("C");
        List<Object> fares = new ArrayList<>();
        for (int k = 0; k < familyCount(f.answer, f.fare); k++) {
            long price = familyPrice(f, k);
            Map<String, Object> fare = (Map<String, Object>) Json.parse(Json.write(f.fare));
            List<String> variantIds = variantIds(f, k);
            List<Object> directions = (List<Object>) fare.get("Directions");
            String code = null;
            for (int i = 0; i < directions.size(); i++) {
                Object[] family = family(f, directionFamily(f, k, i));
                code = carrier(f, i) + "-" + family[0];
                Map<String, Object> d = (Map<String, Object>) directions.get(i);
                // Here each point names its own airport as ArrivalCode, the first one too.
                for (Object p : (List<Object>) d.get("Points")) ((Map<String, Object>) p).putIfAbsent("ArrivalCode", pointCode(p));
                Map<String, Object> variant = (Map<String, Object>) ((List<Object>) d.get("Variants")).get(0);
                variant.put("Id", variantIds.get(i));
                variant.put("OriginalId", variantIds.get(i));
                for (Object l : (List<Object>) variant.get("Legs")) {
                    Map<String, Object> leg = (Map<String, Object>) l;
                    int bags = (Integer) family[4];
                    leg.put("AdditionalInformations", List.of(code));
                    leg.put("FareFamily", obj("Name", family[1], "Description", family[2]));
                    leg.put("Baggage", obj("ADT", obj("QuantityAndWeightType", bags == 0 ? "N" : "QW", "Quantity", bags,
                            "Weight", bags == 0 ? null : 23, "WeightMeasureUnit", bags == 0 ? null : "K")));
                }
            }
            fare.put("Id", familyId(f.fare, k));
            fare.put("FareId", code + "/" + familyId(f.fare, k));
            fare.put("TotalAmount", price);
            fare.put("SegmentIdList", variantIds);
            PaymentHandlers.price(state, req.query("R"), fare, familyId(f.fare, k), price);
            BookingHandlers.offer(state, req.query("R"), f.answer, fare, price, variantIds, currency);
            fares.add(fare);
        }
        Map<String, Object> references = (Map<String, Object>) Json.parse(Json.write(f.answer.get("References")));
        for (Object a : (List<Object>) references.get("Airports")) ((Map<String, Object>) a).put("Alias", ((Map<String, Object>) a).get("City"));
        Map<String, Object> request = new LinkedHashMap<>((Map<String, Object>) f.answer.get("Request"));
        request.put("Id", req.query("R"));
        req.json(200, obj("Currency", currency, "CurrentTime", f.answer.get("CurrentTime"), "References", references,
                "Request", request, "Airlines", List.of(obj("Code", f.carrier, "Fares", fares, "PromoCodes", List.of())),
                "ProcessingVariants", List.of(),
                "RequestId", req.query("R"), "FareId", req.query("FareId"), "SegmentIdList", variantIds(f, f.family)));
    }

    /**
     * Form key, lang ("ru", "en-ru"), text: {code:200, lang, text:[translation]}. The rule phrases are translated between
     * English and Russian; the rest of the text (numbers, codes) stays as sent.
     */
    private void translate(Req req) throws IOException {
        Map<String, List<String>> form = req.form();
        String lang = form.containsKey("lang") ? form.get("lang").get(0) : "";
        String text = form.containsKey("text") ? form.get("text").get(0) : null;
        if (text == null || lang.isEmpty()) {
            req.json(200, obj("code", 400, "message", "Invalid parameter: " + (text == null ? "text" : "lang")));
            return;
        }
        boolean toRussian = lang.substring(lang.lastIndexOf('-') + 1).equals("ru");
        String out = text;
        for (String[] p : PHRASES) {
            String from = toRussian ? p[0] : p[1], to = toRussian ? p[1] : p[0];
            out = Pattern.compile(Pattern.quote(from), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(out)
                    .replaceAll(Matcher.quoteReplacement(to));
        }
        req.json(200, obj("code", 200, "lang", (toRussian ? "en-" : "ru-") + (toRussian ? "ru" : "en"), "text", List.of(out)));
    }
}

// Stand-in for the backend's hotel area: city suggest, hotel search with cache updates, hotel and offer details, pre-orders, reprice and promo codes, the hotel guests of the notebook.
package stub.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.Json.obj;

/**
 * Answers the app's hotel requests from one HotelHandlers instance that register binds to the
 * routes. Hotels and room offers are never stored: each request rebuilds them from State.mix of
 * the city code and the hotel index, and an id carries its own lookup path (the city id, a
 * two-digit hotel index, then "-k" for room row k). hotelList holds back results for each
 * city-and-dates key: the first search records a "|pending" marker in warmCaches and opens a task
 * in updates. updatingStatus counts polls of that task and, after UPDATE_POLLS of them, adds the
 * bare key to warmCaches. Pre-orders live in state.hotelPreOrders under a random UUID, and each
 * keeps a promo code list that reprice changes and prices reads, with both writing the discounted
 * TotalAmount back onto the pre-order.
 */
final class HotelHandlers {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String[] HOTEL_NAMES = {"Grand", "Central", "Park", "Riverside", "Plaza", "Boutique", "Garden", "Station"};
    private static final String[][] ROOMS = {{"Single room", "1"}, {"Double room", "2"}, {"Family suite", "3"}};
    /** Amenity bits the app's filters set: fitness, tennis, pool, internet, parking, transfer, 24h desk, restaurant, business, disabled. */
    private static final int[] AMENITY_BITS = {0, 1, 2, 16, 17, 18, 32, 33, 34, 35};
    /** Accommodation groups, numbered as the app's hotel type mask: hostel, hotel, apartments, unusual, house/villa. */
    private static final int HOUSE_TYPES = 5;
    /** Polls of GetHotelUpdatingStatus a cache update takes before it completes. */
    static final int UPDATE_POLLS = 2;

    private final State state;
    /** Searches (city and dates) whose hotel cache is filled; the first search of one starts an update. */
    private final Set<String> warmCaches = ConcurrentHashMap.newKeySet();
    /** Cache updates in progress: task id -> polls so far; the search key is the task id's prefix. */
    private final Map<String, Integer> updates = new ConcurrentHashMap<>();

    private HotelHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        HotelHandlers h = new HotelHandlers(s);
        r.add("GET", "/GeoSuggest/SimpleSuggest2", h::suggest);
        r.add("GET", "/GeoSuggest/CitiesInRectangle", h::citiesInRectangle);
        r.add("GET", "/Hotel/List", h::hotelList);
        r.add("GET", "/Hotel/GetHotelUpdatingStatus", h::updatingStatus);
        r.add("GET", "/Hotel/Details", h::hotelDetails);
        r.add("GET", "/Offer/List", h::offerList);
        r.add("GET", "/Offer/Details", h::offerDetails);
        r.add("GET", "/Offer/CreatePreOrder", h::createPreOrder);
        r.add("GET", "/hotels/api/v2/Order/PreOrderDetails", h::preOrderDetailsV2);
        r.add("GET", "/hotels/Order/PreOrderDetails", h::preOrderDetails);
        r.add("GET", "/hotels/Order/Reprice", req -> h.reprice(req, null));
        r.add("GET", "/hotels/Order/ApplyDiscount", req -> h.reprice(req, true));
        r.add("GET", "/hotels/Order/DiscardDiscount", req -> h.reprice(req, false));
        r.add("GET", "/hotels/api/v2/Order/GetPrices", h::prices);
    }

    // --- cities ---

    private static boolean ru(Req req) {
        String l = req.query("lang") != null ? req.query("lang") : req.query("Language");
        return l != null && l.toLowerCase().startsWith("ru");
    }

    /** JSON array of SearchSuggestBean {id, cityAlias, name, value, alias, type}: cities whose name starts with the term. */
    private void suggest(Req req) throws IOException {
        String term = req.query("term") == null ? "" : req.query("term").trim().toLowerCase();
        List<Object> list = new ArrayList<>();
        for (State.City c : state.cities) {
            if (term.isEmpty() || !(c.nameEn.toLowerCase().startsWith(term) || c.nameRu.toLowerCase().startsWith(term))) continue;
            String name = ru(req) ? c.nameRu : c.nameEn, country = ru(req) ? c.countryRu : c.countryEn;
            list.add(obj("id", c.hotelCityId, "cityAlias", c.code, "name", name, "value", name + ", " + country,
                    "alias", c.code, "type", "city"));
        }
        req.json(200, list);
    }

    /** JSON array of HotelCitiesBean {id, name, value, alias, hotels, lon, lat} inside the rectangle. */
    private void citiesInRectangle(Req req) throws IOException {
        double left = num(req.query("left"), -90), right = num(req.query("right"), 90);
        double bottom = num(req.query("bottom"), -180), top = num(req.query("top"), 180);
        List<Object> list = new ArrayList<>();
        for (State.City c : state.cities) {
            // The app names latitude bounds left/right and longitude bounds bottom/top.
            if (c.latitude < left || c.latitude > right || c.longitude < bottom || c.longitude > top) continue;
            String name = ru(req) ? c.nameRu : c.nameEn;
            list.add(obj("id", c.hotelCityId, "name", name, "value", name + ", " + (ru(req) ? c.countryRu : c.countryEn),
                    "alias", c.code, "hotels", hotelCount(c), "lon", c.longitude, "lat", c.latitude));
        }
        req.json(200, list);
    }

    // --- hotels ---

    private static int hotelCount(State.City c) {
        return 4 + State.mix(c.code) % 5;
    }

    /** A hotel of the city: index, name, stars, daily price in RUB, position near the centre, accommodation type, amenities. */
    private static Map<String, Object> hotel(State.City c, int i) {
        int h = State.mix(c.code + "#" + i);
        int stars = 1 + h % 5;
        int daily = (int) Math.round((1500 + stars * 1100 + h % 900) / 10.0) * 10;
        long amenities = 0;
        for (int k = 0; k < AMENITY_BITS.length; k++) if ((h >> (k + 10) & 1) == 1) amenities |= 1L << AMENITY_BITS[k];
        return obj("Id", c.hotelCityId + String.format("%02d", i), "Name", HOTEL_NAMES[i % HOTEL_NAMES.length] + " " + c.nameEn,
                "Stars", stars, "HotelDailyPrice", daily,
                "Latitude", c.latitude + ((h >> 8) % 200 - 100) / 5000.0, "Longitude", c.longitude + ((h >> 16) % 200 - 100) / 5000.0,
                "Address", (1 + h % 90) + " " + HOTEL_NAMES[(i + 3) % HOTEL_NAMES.length] + " street, " + c.nameEn,
                "CityName", c.nameEn, "Rating", 60 + h % 40, "HouseType", (h >> 8) % HOUSE_TYPES, "HotelAmenitiesMask", amenities);
    }

    /** The hotel of an id written by hotel(): city id then a two-digit index. */
    private Map<String, Object> hotel(String id) {
        if (id == null || id.length() < 3) return null;
        State.City c = state.city(id.substring(0, id.length() - 2));
        try {
            int i = Integer.parseInt(id.substring(id.length() - 2));
            return c == null || i >= hotelCount(c) ? null : hotel(c, i);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDate day(String s) {
        try {
            return s == null || s.isEmpty() ? null : LocalDate.parse(s, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static long nights(String from, String to) {
        LocalDate a = day(from), b = day(to);
        return a == null || b == null ? 0 : ChronoUnit.DAYS.between(a, b);
    }

    /**
     * HotelListWrapper. The first search of a city and dates answers Warning/CacheUpdating with the task id as
     * SliceId; once that update completes, the hotels of the city priced for the nights, filtered by stars, price,
     * name, accommodation types (HotelType bits) and amenities (all Amenities bits). More than 30 nights:
     * Warning/ResidencePeriodTooLong.
     */
    private void hotelList(Req req) throws IOException {
        State.City c = state.city(req.query("CityID"));
        if (c == null) {
            req.json(200, obj("Status", "Error", "Code", null, "Result", null));
            return;
        }
        String from = req.query("FromDate"), to = req.query("ToDate");
        long nights = nights(from, to);
        if (nights > 30) {
            req.json(200, obj("Status", "Warning", "Code", "ResidencePeriodTooLong", "Result", obj()));
            return;
        }
        String key = c.hotelCityId + "|" + from + "|" + to;
        if (warmCaches.add(key + "|pending")) {
            String task = key + "|" + UUID.randomUUID();
            updates.put(task, 0);
            req.json(200, obj("Status", "Warning", "Code", "CacheUpdating", "Result", obj("SliceId", task)));
            return;
        }
        if (!warmCaches.contains(key)) {
            // An update for this search is still running.
            String task = null;
            for (String t : updates.keySet()) if (t.startsWith(key + "|")) task = t;
            req.json(200, obj("Status", "Warning", "Code", "CacheUpdating", "Result", obj("SliceId", task)));
            return;
        }
        String currency = req.query("Currency") == null ? "RUB" : req.query("Currency");
        int fromStars = (int) num(req.query("FromStars"), 1), toStars = (int) num(req.query("ToStars"), 5);
        double fromPrice = num(req.query("FromPrice"), 0), toPrice = num(req.query("ToPrice"), Double.MAX_VALUE);
        String name = req.query("HotelName") == null ? "" : req.query("HotelName").toLowerCase();
        long types = (long) num(req.query("HotelType"), 0), amenities = (long) num(req.query("Amenities"), 0);
        List<Object> items = new ArrayList<>();
        int min = Integer.MAX_VALUE, max = 0;
        int[] groups = new int[HOUSE_TYPES];
        for (int i = 0; i < hotelCount(c); i++) {
            Map<String, Object> h = hotel(c, i);
            int daily = price((int) h.get("HotelDailyPrice"), currency);
            min = Math.min(min, daily);
            max = Math.max(max, daily);
            int stars = (int) h.get("Stars"), type = (int) h.get("HouseType");
            groups[type]++;
            if (stars < fromStars || stars > toStars || daily < fromPrice || daily > toPrice
                    || !((String) h.get("Name")).toLowerCase().contains(name)
                    || types != 0 && (types >> type & 1) == 0 || ((long) h.get("HotelAmenitiesMask") & amenities) != amenities) continue;
            h.put("HotelDailyPrice", daily);
            h.put("HotelPrice", daily * Math.max(1, nights));
            h.put("Available", true);
            h.put("MainImage", image(req, c));
            items.add(h);
        }
        List<Object> typeFilter = new ArrayList<>();
        for (int g = 0; g < HOUSE_TYPES; g++) typeFilter.add(obj("HotelCount", groups[g], "GroupName", g));
        req.json(200, obj("Status", "Success", "Result", obj("Items", items, "Count", items.size(), "TotalCount", hotelCount(c),
                "Page", 0, "PageSize", items.size(), "MinHotelPrice", min, "MaxHotelPrice", max, "Currency", currency,
                "City", obj("Name", c.nameEn, "Latitude", c.latitude, "Longitude", c.longitude, "Alias", c.code, "Id", c.hotelCityId),
                "HotelTypeFilter", typeFilter)));
    }

    /** HotelUpdatingStatusBean {Status, Result: Updating|Completed, Progress, HotelsCount}; the update completes after UPDATE_POLLS polls. */
    private void updatingStatus(Req req) throws IOException {
        String task = req.query("TaskId");
        Integer polls = task == null ? null : updates.computeIfPresent(task, (k, v) -> v + 1);
        if (polls == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        String key = task.substring(0, task.lastIndexOf('|'));
        boolean done = polls >= UPDATE_POLLS;
        if (done) {
            warmCaches.add(key);
            updates.remove(task);
        }
        State.City c = state.city(key.substring(0, key.indexOf('|')));
        req.json(200, obj("Status", "Success", "Result", done ? "Completed" : "Updating",
                "Progress", 100 * Math.min(polls, UPDATE_POLLS) / UPDATE_POLLS, "HotelsCount", hotelCount(c)));
    }

    private static String image(Req req, State.City c) {
        return "http://" + req.header("Host") + "/mob/promo_cities/img/" + c.hotelCityId + "_mdpi.png";
    }

    /** Price in RUB shown in another currency. */
    private static int price(int rub, String currency) {
        switch (currency) {
            case "USD": return Math.round(rub / 90f);
            case "EUR": return Math.round(rub / 100f);
            default: return rub;
        }
    }

    /** HotelDetailsWrapper {Status, Result{Id, Name, Stars, Latitude, Longitude, City, Address, Images, Amenities, ...}}. */
    private void hotelDetails(Req req) throws IOException {
        Map<String, Object> h = hotel(req.query("Id"));
        if (h == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        State.City c = state.city(((String) h.get("Id")).substring(0, ((String) h.get("Id")).length() - 2));
        String img = image(req, c);
        req.json(200, obj("Status", "Success", "Result", obj("Id", h.get("Id"), "HotelId", h.get("Id"), "Name", h.get("Name"),
                "NameEn", h.get("Name"), "Stars", h.get("Stars"), "Latitude", h.get("Latitude"), "Longitude", h.get("Longitude"),
                "City", c.nameEn, "Address", h.get("Address"), "CheckInTimeFrom", "14:00", "CheckInTimeTo", "23:59",
                "CheckOutTimeFrom", "07:00", "CheckOutTimeTo", "12:00", "Rooms", 20 + (int) h.get("Stars") * 15,
                "Stories", 2 + (int) h.get("Stars"), "Description", h.get("Name") + " is a " + h.get("Stars") + "-star hotel in " + c.nameEn + ".",
                "SummaryDescription", h.get("Stars") + "-star hotel, " + h.get("Address"),
                "CreditCards", List.of("Visa", "MasterCard"), "Images", List.of(img, img),
                "Amenities", List.of(obj("Title", "Services", "Items", List.of("Wi-Fi", "Reception 24h"), "Type", "Services")))));
    }

    /** The room offers of a hotel: id "hotelId-k", guests, daily price. */
    private static Map<String, Object> offer(Map<String, Object> hotel, int k, String currency, long nights) {
        int daily = price((int) hotel.get("HotelDailyPrice") * (2 + k) / 2, currency);
        return obj("Id", hotel.get("Id") + "-" + k, "Name", ROOMS[k][0], "GuestsCount", Integer.parseInt(ROOMS[k][1]),
                "DailyPrice", daily, "Price", daily * Math.max(1, nights), "DailyPriceWithDiscount", daily,
                "PriceWithDiscount", daily * Math.max(1, nights), "Currency", currency, "Bonus", daily / 100,
                "ConfirmationType", "Instant");
    }

    private Map<String, Object> offer(String id, String currency, long nights) {
        int dash = id == null ? -1 : id.lastIndexOf('-');
        Map<String, Object> h = dash < 0 ? null : hotel(id.substring(0, dash));
        try {
            int k = dash < 0 ? -1 : Integer.parseInt(id.substring(dash + 1));
            return h == null || k < 0 || k >= ROOMS.length ? null : offer(h, k, currency, nights);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** OfferListWrapper {Status, Result{Currency, Items[]}}: the rooms of the hotel priced for the nights asked. */
    private void offerList(Req req) throws IOException {
        Map<String, Object> h = hotel(req.query("HotelId"));
        String currency = req.query("Currency") == null ? "RUB" : req.query("Currency");
        if (h == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        long nights = nights(req.query("FromDate"), req.query("ToDate"));
        List<Object> items = new ArrayList<>();
        for (int k = 0; k < ROOMS.length; k++) items.add(offer(h, k, currency, nights));
        req.json(200, obj("Status", "Success", "Result", obj("Currency", currency, "Items", items, "Count", items.size(),
                "TotalCount", items.size())));
    }

    private static String cancellation(Map<String, Object> offer) {
        return "Free cancellation until 2 days before check-in; later, the first night (" + offer.get("DailyPrice") + " "
                + offer.get("Currency") + ") is charged.";
    }

    /** OfferDetailsWrapper {Status, Result{OfferId, Meal, Cancellation, ...}}. */
    private void offerDetails(Req req) throws IOException {
        Map<String, Object> o = offer(req.query("id"), req.query("currency") == null ? "RUB" : req.query("currency"),
                nights(req.query("arrival"), req.query("departure")));
        if (o == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        req.json(200, obj("Status", "Success", "Result", obj("OfferId", o.get("Id"), "Meal", "Breakfast included",
                "Cancellation", cancellation(o), "Prepay", "Full prepayment", "Taxes", "City tax is paid at the hotel",
                "Include", "Wi-Fi", "Booking", o.get("Name") + " for " + o.get("GuestsCount") + " guest(s)")));
    }

    // --- pre-orders ---

    /**
     * CreatePreOrderBean {Status, Code, Result{PreOrderId, Currency, Price, DailyPrice}}. Dates must be given and
     * in the future (else Warning/OfferNotFound); a daily price the app sends that differs from the offer's (the
     * total follows the nights asked) answers Warning/PriceChanged with the pre-order made at the current price.
     */
    private void createPreOrder(Req req) throws IOException {
        String arrival = req.query("arrival"), departure = req.query("departure");
        long nights = nights(arrival, departure);
        String currency = req.query("currency") == null ? "RUB" : req.query("currency");
        Map<String, Object> o = offer(req.query("id"), currency, nights);
        if (o == null || nights <= 0 || day(arrival).isBefore(LocalDate.now())) {
            req.json(200, obj("Status", "Warning", "Code", "OfferNotFound", "Result", null));
            return;
        }
        String id = UUID.randomUUID().toString();
        Map<String, Object> hotel = hotel(req.query("id").substring(0, req.query("id").lastIndexOf('-')));
        Map<String, Object> p = obj("Id", id, "Offer", o, "Hotel", hotel, "Arrival", arrival, "Departure", departure,
                "Nights", nights, "Currency", currency, "PromoCodes", new ArrayList<Object>(),
                "Conversation", UUID.randomUUID().toString().replace("-", ""));
        state.hotelPreOrders.put(id, p);
        String sent = req.query("dailyPrice");
        boolean changed = sent != null && !sent.isEmpty() && Math.round(num(sent, 0)) != ((Number) o.get("DailyPrice")).longValue();
        req.json(200, obj("Status", changed ? "Warning" : "Success", "Code", changed ? "PriceChanged" : null,
                "Result", obj("PreOrderId", id, "Currency", currency, "Price", o.get("Price"), "DailyPrice", o.get("DailyPrice"))));
    }

    /** HotelsPreOrderDetailsBean {Status, Result{Id, Name, PreOrders[{OfferId}]}} of a pre-order group. */
    private void preOrderDetailsV2(Req req) throws IOException {
        Map<String, Object> p = state.hotelPreOrders.get(String.valueOf(req.query("preOrderId")));
        if (p == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        Map<String, Object> o = cast(p.get("Offer"));
        req.json(200, obj("Status", "Success", "Result", obj("Id", p.get("Id"), "Name", HotelHandlers.<Map<String, Object>>cast(p.get("Hotel")).get("Name"),
                "PreOrders", List.of(obj("OfferId", o.get("Id"))))));
    }

    /** PreOrderDetailsBean {Status, Result{Id, Name, Guests, Meal, Cancellation, GdsRateInfo{..., DailyPrice[]}}} (fare terms). */
    private void preOrderDetails(Req req) throws IOException {
        Map<String, Object> p = state.hotelPreOrders.get(String.valueOf(req.query("preorderId")));
        if (p == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        Map<String, Object> o = cast(p.get("Offer"));
        List<Object> days = new ArrayList<>();
        for (LocalDate d = day((String) p.get("Arrival")); d.isBefore(day((String) p.get("Departure"))); d = d.plusDays(1)) {
            days.add(obj("Date", d.format(DAY), "Amount", o.get("DailyPrice"), "Currency", o.get("Currency")));
        }
        req.json(200, obj("Status", "Success", "Result", obj("Id", p.get("Id"), "Name", o.get("Name"), "Guests", o.get("GuestsCount"),
                "Rooms", 1, "Meal", "Breakfast included", "Cancellation", cancellation(o), "Currency", o.get("Currency"),
                "DailyPrice", o.get("DailyPrice"), "TotalAmount", o.get("Price"),
                "GdsRateInfo", obj("OfferName", o.get("Name"), "Meal", "Breakfast included", "PrePay", "Full prepayment",
                        "Include", "Wi-Fi", "Taxes", "City tax is paid at the hotel", "Facilities", "Wi-Fi, parking",
                        "Essential", "Check-in from 14:00", "CancellationPolicies", cancellation(o), "DailyPrice", days))));
    }

    /**
     * HotelRepriceWrapper of the pre-order group: prices with the applied promo codes. apply true adds the promo
     * code (known codes of state.hotelPromoCodes, once), false removes it, null only reprices.
     */
    private void reprice(Req req, Boolean apply) throws IOException {
        Map<String, Object> p = state.hotelPreOrders.get(String.valueOf(req.query("preOrderGroup")));
        if (p == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        List<Object> codes = cast(p.get("PromoCodes"));
        String result = "Success", code = req.query("promoCode") == null ? "" : req.query("promoCode").trim().toUpperCase();
        if (apply == Boolean.TRUE) {
            if (!state.hotelPromoCodes.containsKey(code)) result = "InvalidCode";
            else if (codes.contains(code)) result = "PromoCodeAlreadyApplied";
            else codes.add(code);
        } else if (apply == Boolean.FALSE) {
            codes.remove(code);
        }
        if (req.query("email") != null && !req.query("email").isEmpty()) p.put("Email", req.query("email"));
        Map<String, Object> o = cast(p.get("Offer"));
        int total = ((Number) o.get("Price")).intValue(), percent = 0;
        List<Object> promo = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            int pc = state.hotelPromoCodes.get((String) codes.get(i));
            percent += pc;
            promo.add(obj("Code", codes.get(i), "Discardable", true, "Disabled", false, "Index", i, "Percentage", pc,
                    "Group", "Unknown", "Violations", new ArrayList<>()));
        }
        int discount = total * Math.min(percent, 100) / 100;
        int daily = ((Number) o.get("DailyPrice")).intValue();
        p.put("TotalAmount", total - discount);
        req.json(200, obj("Status", "Success", "Result", obj("Id", p.get("Id"), "Conversation", p.get("Conversation"),
                "Bonus", (total - discount) / 100, "Cancellation", cancellation(o), "Currency", o.get("Currency"),
                "CurrencyToShow", o.get("Currency"), "DailyPrice", daily, "DailyPriceToShow", daily,
                "DailyPriceWithDiscountToShow", daily - daily * Math.min(percent, 100) / 100, "PaymentMethod", "CreditCard",
                "PromoCodeValidationResult", result, "PromoCodes", promo, "TotalAmount", total, "TotalAmountToShow", total,
                "TotalAmountWithDiscount", total - discount, "TotalAmountWithDiscountToShow", total - discount,
                "TotalDiscountToShow", discount)));
    }

    /**
     * HotelGetPricesResponse {Status, Result[...]}: the pre-order group priced for each way to pay it (card, QR code),
     * in the currency asked, with the promo codes applied to it on the buy screen; the total to pay is kept on the
     * pre-order for its cart (PaymentHandlers.hotelCart).
     */
    private void prices(Req req) throws IOException {
        Map<String, Object> p = state.hotelPreOrders.get(String.valueOf(req.query("PreorderGroup")));
        if (p == null) {
            req.json(200, obj("Status", "Error", "Result", null));
            return;
        }
        Map<String, Object> o = cast(p.get("Offer"));
        String currency = req.query("Currency") == null ? String.valueOf(o.get("Currency")) : req.query("Currency");
        int total = ((Number) o.get("Price")).intValue(), percent = 0;
        List<Object> promo = new ArrayList<>(), codes = cast(p.get("PromoCodes"));
        for (int i = 0; i < codes.size(); i++) {
            percent += state.hotelPromoCodes.get((String) codes.get(i));
            promo.add(obj("Code", codes.get(i), "Group", "Unknown", "Index", i, "Disabled", false, "ShouldDisplay", true,
                    "Discardable", true, "Violations", new ArrayList<>()));
        }
        int discount = total * Math.min(percent, 100) / 100;
        p.put("TotalAmount", total - discount);
        List<Object> result = new ArrayList<>();
        for (String[] way : new String[][]{{"CreditCard", "BankCardRub"}, {"QrCodePay", "QrCodePay"}}) {
            result.add(obj("Id", p.get("Id") + "-" + way[1], "Conversation", p.get("Conversation"), "Bonus", (total - discount) / 100,
                    "PromoCodes", promo, "Discount", discount, "TotalAmount", total - discount, "TotalAmountWithDiscount", total - discount,
                    "PaymentMethod", way[0], "PaySystemTag", way[1], "Currency", currency, "PromoCodeValidationResult", "Success",
                    "PreOrders", List.of(obj("Id", p.get("Id"), "OfferId", o.get("Id"), "RoomCount", 1, "Name", o.get("Name"),
                            "TotalAmount", total, "TotalAmountWithDiscount", total - discount, "Discount", discount,
                            "CancellationPolicy", cancellation(o), "CancellationType", "FreeCancellation"))));
        }
        req.json(200, obj("Status", "Success", "Result", result));
    }

    // --- hotel guests in the notebook of the session's account ---

    private static Map<String, Object> passenger(State.Account a, String id) {
        for (Map<String, Object> p : a.passengers) if (p.get("PassengerId").equals(id)) return p;
        return null;
    }

    private static String at(List<String> values, int i) {
        return i < values.size() ? values.get(i) : "";
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static double num(String s, double otherwise) {
        try {
            return s == null || s.isEmpty() ? otherwise : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }
}

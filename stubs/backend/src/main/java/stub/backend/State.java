// Stand-in for the backend's storage: accounts, sessions, reference cities and settings, kept in memory.
package stub.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {

    /** Cookie that carries the session issued by api/v1/auth/signin. */
    public static final String SESSION_COOKIE = "SessionId";

    /** App versions below this are refused (CannotRun). */
    public volatile String minVersion = "7.0";
    /** App versions below this are offered an update (CanRun); this one and later are Ok. */
    public volatile String latestVersion = "9.2";
    /** DateUpdated of the promo cities file; the app stores the list again only when this moves forward. */
    public volatile LocalDate promoCitiesUpdated = LocalDate.now();

    /** Server-driven pop-ups by name (Main, Search, Profile, MakeOrder), served as stored. */
    public final Map<String, Map<String, Object>> popups = new ConcurrentHashMap<>();

    /** Accounts by lower-cased e-mail. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Sessions by session key. */
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();

    public final List<City> cities = new ArrayList<>();

    private final AtomicInteger profileIds = new AtomicInteger(100000);

    public static final class Account {
        public final String email;
        public volatile String password;
        public final String userId = UUID.randomUUID().toString();
        public final String userProfileId;
        public volatile String firstName = "";
        public volatile String lastName = "";
        public volatile String currency = "RUB";
        public volatile int bonusLevel = 1;
        public volatile double bonusPoints;
        /** Orders of this account as their JSON objects; filled by the order areas. */
        public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();

        Account(String email, String password, String userProfileId) {
            this.email = email;
            this.password = password;
            this.userProfileId = userProfileId;
        }

        // --- Account area: personal profile, passenger notebook, bonus operations, gate employee ---
        public volatile String gender = "M", phone = "", phoneCountryCode = "", city = "";
        /** yyyy-MM-dd, or "" when not given. */
        public volatile String birthDate = "";
        public volatile boolean infoConfirmed = true;
        /** Notebook passengers as GetPassengers2 elements (PassengerId, FName, LName, MName, Sex, BirthDate, PassportList, BonusCards); hotel guests too. */
        public final List<Map<String, Object>> passengers = new CopyOnWriteArrayList<>();
        /** Bonus operations as OperationInfoData elements (Id, Date, Amount, Type, Table, Content). */
        public final List<Map<String, Object>> bonusOperations = new CopyOnWriteArrayList<>();
        /** Promo codes bought with points. */
        public final List<String> promoCodes = new CopyOnWriteArrayList<>();
        public volatile boolean gateUser;
        public volatile String gatePageUrl = "";
    }

    public static final class City {
        public final String code, hotelCityId, nameEn, nameRu, countryCode, countryEn, countryRu;
        public final double latitude, longitude;
        public final boolean promo;

        City(String code, String hotelCityId, String nameEn, String nameRu, String countryCode, String countryEn,
             String countryRu, double latitude, double longitude, boolean promo) {
            this.code = code;
            this.hotelCityId = hotelCityId;
            this.nameEn = nameEn;
            this.nameRu = nameRu;
            this.countryCode = countryCode;
            this.countryEn = countryEn;
            this.countryRu = countryRu;
            this.latitude = latitude;
            this.longitude = longitude;
            this.promo = promo;
        }
    }

    State() {
        cities.add(new City("MOW", "1001", "Moscow", "Москва", "RU", "Russia", "Россия", 55.7558, 37.6173, true));
        cities.add(new City("LED", "1002", "Saint Petersburg", "Санкт-Петербург", "RU", "Russia", "Россия", 59.9343, 30.3351, true));
        cities.add(new City("AER", "1003", "Sochi", "Сочи", "RU", "Russia", "Россия", 43.5855, 39.7231, true));
        cities.add(new City("KZN", "1004", "Kazan", "Казань", "RU", "Russia", "Россия", 55.7963, 49.1088, true));
        cities.add(new City("SVX", "1005", "Yekaterinburg", "Екатеринбург", "RU", "Russia", "Россия", 56.8389, 60.6057, false));
        cities.add(new City("OVB", "1006", "Novosibirsk", "Новосибирск", "RU", "Russia", "Россия", 55.0084, 82.9357, false));
        cities.add(new City("KGD", "1007", "Kaliningrad", "Калининград", "RU", "Russia", "Россия", 54.7104, 20.4522, true));
        cities.add(new City("IST", "1008", "Istanbul", "Стамбул", "TR", "Turkey", "Турция", 41.0082, 28.9784, true));
        cities.add(new City("DXB", "1009", "Dubai", "Дубай", "AE", "United Arab Emirates", "ОАЭ", 25.2048, 55.2708, false));
        cities.add(new City("TBS", "1010", "Tbilisi", "Тбилиси", "GE", "Georgia", "Грузия", 41.7151, 44.8271, false));
    }

    public City city(String code) {
        for (City c : cities) {
            if (c.code.equalsIgnoreCase(code) || c.hotelCityId.equals(code)) return c;
        }
        return null;
    }

    /** Creates the account, or returns null when the e-mail is taken. */
    public Account register(String email, String password) {
        Account a = new Account(email, password, String.valueOf(profileIds.incrementAndGet()));
        return accounts.putIfAbsent(email.toLowerCase(), a) == null ? a : null;
    }

    public Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    /** Issues a new session key for the account. */
    public String newSession(Account a) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, a);
        return key;
    }

    /** Account of the request's session cookie, or null. */
    Account sessionAccount(Req req) {
        String key = req.cookie(SESSION_COOKIE);
        return key == null ? null : sessions.get(key);
    }

    /** Great-circle distance in km. */
    static double distanceKm(City a, City b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Well-spread non-negative hash, so values for neighbouring days differ. */
    static int mix(String s) {
        int h = s.hashCode() * 0x9E3779B1;
        return (h ^ (h >>> 15)) & 0x7fffffff;
    }

    /** Lowest one-way price in RUB for the route on the day: grows with distance, varies by day. */
    static int lowestFare(City from, City to, LocalDate day) {
        int h = mix(from.code + to.code + day);
        double base = 1500 + distanceKm(from, to) * 4.5;
        return (int) Math.round(base * (0.8 + (h % 50) / 100.0) / 10) * 10;
    }

    // --- Payment area: carts, the bank's declined cards, promo codes ---
    /** Carts by CartId: CartId, CartNumber, OrderId, OrderNumber, Status, InvoiceNumber, Amount, Currency, PaySystemTag, InvoiceState, MdOrder, PaRes. */
    public final Map<String, Map<String, Object>> carts = new ConcurrentHashMap<>();
    /** Card numbers the bank declines. */
    public final Set<String> declinedCards = ConcurrentHashMap.newKeySet();
    /** Promo codes by code: Id, Code, Amount, Currency, Owner (e-mail). */
    public final Map<String, Map<String, Object>> promoCodes = new ConcurrentHashMap<>();
    /** Code applied to a fare ("requestId|fareId") or to an order (its OrderId). */
    public final Map<String, String> appliedPromoCodes = new ConcurrentHashMap<>();
    // --- Fares area: the Fares2 answer of each search, and the changes carriers made to fares since ---
    /** The last Fares2 answer of each search, by its id (IdSynonym). */
    public final Map<String, Map<String, Object>> searchAnswers = new ConcurrentHashMap<>();
    /** Carrier changes by fare id: {new total price, minutes every flight of the fare moved}. */
    public final Map<String, long[]> fareChanges = new ConcurrentHashMap<>();

    /** The carrier reprices the fare and moves its flights by the minutes given (0: no move). */
    public void changeFare(String fareId, long newPrice, long minutesMoved) {
        fareChanges.put(fareId, new long[]{newPrice, minutesMoved});
    }
    // --- Booking area ---
    /** Fares OneFare2 answered, by their full FareId: what the booking steps check and price. */
    final Map<String, BookingHandlers.Offer> offers = new ConcurrentHashMap<>();
    // --- Orders after sale: support requests and uploaded files ---
    /** Support requests by RequestID: {Email, OrderId, Info (CustomerRequestInfoData), Replies}. */
    public final Map<String, Map<String, Object>> customerRequests = new ConcurrentHashMap<>();
    /** Uploaded files by ID: {name, bytes}. */
    public final Map<String, Object[]> files = new ConcurrentHashMap<>();
    // Hotels: pre-orders by id (offer, hotel, dates, promo codes, total; read by payment to make the order) and the
    // hotel promo codes with their discount in percent.
    public final Map<String, Map<String, Object>> hotelPreOrders = new ConcurrentHashMap<>();
    public final Map<String, Integer> hotelPromoCodes = new ConcurrentHashMap<>(Map.of("HOTEL10", 10));
}

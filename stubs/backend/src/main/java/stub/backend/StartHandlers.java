// Stand-in for the backend's start-up area: version check, api/v1/auth sessions, user summary, pop-ups, promo cities, best fares.
package stub.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static stub.backend.Json.obj;

/**
 * Answers the app's start-up requests from the shared in-memory State. register seeds four pop-ups
 * only where none is stored yet, then adds each route to the Router. The handlers read query,
 * body, cookie and path groups from Req and answer with JSON, text or a PNG. Sign-in stores a new
 * session key in State.sessions and sets it as a cookie, which authorized, logout and the user
 * summary later look up. Versions are compared part by part as integers, with missing parts
 * counting as 0, so 9.2 equals 9.2.0. Promo city pictures are drawn as a vertical gradient in a
 * colour taken from the hash of the city code. Best fares are computed per day from State's hash
 * and distance helpers, with dates clamped to today through one year ahead.
 */
final class StartHandlers {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] DENSITIES = {"mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};

    private final State state;

    private StartHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        StartHandlers h = new StartHandlers(s);
        s.popups.putIfAbsent("Main", popup("Fares and schedules are updated daily.", "Тарифы и расписание обновляются ежедневно."));
        s.popups.putIfAbsent("Search", popup("Prices include all taxes and fees for every passenger.", "Цены указаны за всех пассажиров с учётом сборов."));
        s.popups.putIfAbsent("Profile", popup("Keep your profile details up to date.", "Поддерживайте данные профиля в актуальном состоянии."));
        s.popups.putIfAbsent("MakeOrder", popup("Enter passenger names exactly as in the travel document.", "Вводите имена пассажиров точно как в документе."));

        r.add("GET", "/MobileCompatibilityService/GetCompatibilityStatus", h::compatibility);
        r.add("POST", "/api/v1/auth/signin", h::signin);
        r.add("POST", "/api/v1/auth/register", h::register);
        r.add("POST", "/api/v1/auth/reset", h::reset);
        r.add("POST", "/api/v1/auth/authorized", h::authorized);
        r.add("GET", "/api/v1/auth/logout", h::logout);
        r.add("GET", "/Controller/User/GetSummaryUserInfo", h::summaryUserInfo);
        r.add("GET", "/mob/(Main|Search|Profile|MakeOrder)Information\\.json", h::popup);
        r.add("GET", "/mob/promo_cities/promo_cities_density\\.json", h::promoCities);
        r.add("GET", "/mob/promo_cities/img/(\\w+)_(\\w+)\\.png", h::promoCityImage);
        r.add("GET", "/api/v1/bestFares/period", h::bestFares);
    }

    /** VersionValidationResponse: {Error} or {Result:{Message, Status: Ok|CanRun|CannotRun}}. */
    private void compatibility(Req req) throws IOException {
        String v = req.query("AppVersion");
        if (v == null || !v.matches("\\d+(\\.\\d+)*")) {
            req.json(200, obj("Error", "VersionNotFound"));
            return;
        }
        String lang = req.query("Language");
        boolean ru = lang != null && lang.toLowerCase().startsWith("ru");
        String status, message, target = compareVersions(state.latestVersion, state.minVersion) >= 0 ? state.latestVersion : state.minVersion;
        if (compareVersions(v, state.minVersion) < 0) {
            status = "CannotRun";
            message = ru ? "Версия " + v + " больше не поддерживается. Обновите приложение до версии " + target + "."
                    : "Version " + v + " is no longer supported. Please update the app to version " + target + ".";
        } else if (compareVersions(v, state.latestVersion) < 0) {
            status = "CanRun";
            message = ru ? "Доступна новая версия " + state.latestVersion + ". Обновите приложение."
                    : "Version " + state.latestVersion + " is available. Please update the app.";
        } else {
            status = "Ok";
            message = "";
        }
        req.json(200, obj("Result", obj("Message", message, "Status", status)));
    }

    /** Body {Login, Password}; answers the session key as a JSON string and sets the session cookie. */
    private void signin(Req req) throws IOException {
        Map<String, Object> b = req.jsonObject();
        String login = str(b.get("Login")), password = str(b.get("Password"));
        if (login.isBlank() || password.isEmpty()) {
            req.text(400, "BadRequest");
            return;
        }
        State.Account a = state.account(login);
        if (a == null || !a.password.equals(password)) {
            req.text(401, "IncorrectEmailOrPassword");
            return;
        }
        String key = state.newSession(a);
        req.setCookie(State.SESSION_COOKIE, key, false);
        req.json(200, key);
    }

    /** Body {UserName, Password}; raw true, or 400 with an AuthErrorType name. */
    private void register(Req req) throws IOException {
        Map<String, Object> b = req.jsonObject();
        String email = str(b.get("UserName")).trim(), password = str(b.get("Password"));
        if (!email.contains("@") || password.isEmpty()) {
            req.text(400, "BadRequest");
            return;
        }
        if (state.register(email, password) == null) {
            req.text(400, "UserAlreadyExists");
            return;
        }
        req.json(200, true);
    }

    /** Body {UserName, Language}; raw true for a known e-mail. */
    private void reset(Req req) throws IOException {
        String email = str(req.jsonObject().get("UserName"));
        if (email.isBlank()) {
            req.text(400, "BadRequest");
            return;
        }
        if (state.account(email) == null) {
            req.text(404, "NotFound");
            return;
        }
        req.json(200, true);
    }

    /** 2xx only for a session this server issued (cookie, or the key in the body); the app reads only the status. */
    private void authorized(Req req) throws IOException {
        String key = req.cookie(State.SESSION_COOKIE);
        if (key == null || !state.sessions.containsKey(key)) {
            key = null;
            for (Object v : req.jsonObject().values()) {
                if (v instanceof String && state.sessions.containsKey(v)) key = (String) v;
            }
        }
        if (key == null) {
            req.text(401, "NotAuthorized");
            return;
        }
        req.json(200, obj("IsAuthorized", true, "UserSession", obj("SessionId", key)));
    }

    /** LogoutResponse {State, Error}; ends the cookie's session. */
    private void logout(Req req) throws IOException {
        String key = req.cookie(State.SESSION_COOKIE);
        State.Account a = key == null ? null : state.sessions.remove(key);
        req.setCookie(State.SESSION_COOKIE, "", true);
        req.json(200, a == null ? obj("State", null, "Error", "NotAuthorized") : obj("State", "LoggedOut", "Error", null));
    }

    /**
     * Read by SummaryUserInfoRequest (OrderListInfo, UserInfo.EmployeeInfo, PersonalAccountList; "UserProfileNotFound"
     * is its auth error) and by the Retrofit SummaryUserInfoResponse (UserInfo fields).
     */
    private void summaryUserInfo(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "UserProfileNotFound"));
            return;
        }
        int changed = 0;
        for (Map<String, Object> o : a.orders) {
            if (Boolean.TRUE.equals(o.get("IsChangeIndicatorActive"))) changed++;
        }
        req.json(200, obj(
                "UserInfo", obj("UserId", a.userId, "UserProfileId", a.userProfileId, "Authorized", "Authorized",
                        "Name", a.email, "FirstName", a.firstName, "LastName", a.lastName, "Currency", a.currency,
                        "BonusLevel", String.valueOf(a.bonusLevel),
                        "EmployeeInfo", obj("IsGateUser", a.gateUser, "GateAuthorizationPageUrl", a.gatePageUrl)),
                "OrderListInfo", obj("ChangeIndicatorCount", changed, "TotalOrders", a.orders.size()),
                "PersonalAccountList", obj("PersonalAccountInfoData", List.of(obj("Amount", a.bonusPoints)))));
    }

    /** PopupResponse as stored in state.popups. */
    private void popup(Req req) throws IOException {
        for (Map.Entry<String, Map<String, Object>> e : state.popups.entrySet()) {
            if (e.getKey().equalsIgnoreCase(req.group(1))) {
                req.json(200, e.getValue());
                return;
            }
        }
        req.json(404, obj("Error", "NotFound"));
    }

    /** PromoCitiesWrapper {DateUpdated yyyy-MM-dd, PromoCities[{Id, ImageUrl*, Texts[en, ru]}]}; Id is the hotel CityID. */
    private void promoCities(Req req) throws IOException {
        String base = "http://" + req.header("Host") + "/mob/promo_cities/img/";
        List<Object> list = new ArrayList<>();
        for (State.City c : state.cities) {
            if (!c.promo) continue;
            Map<String, Object> city = obj("Id", c.hotelCityId);
            for (String d : DENSITIES) {
                city.put("ImageUrl" + Character.toUpperCase(d.charAt(0)) + d.substring(1), base + c.hotelCityId + "_" + d + ".png");
            }
            // Texts are indexed by AwadLanguage ordinal: en first, ru second.
            city.put("Texts", List.of(
                    obj("Name", c.nameEn, "Language", "en", "TextShort", "Hotels in " + c.nameEn,
                            "TextLong", "Hotels in " + c.nameEn + ", " + c.countryEn),
                    obj("Name", c.nameRu, "Language", "ru", "TextShort", "Отели: " + c.nameRu,
                            "TextLong", "Отели: " + c.nameRu + ", " + c.countryRu)));
            list.add(city);
        }
        req.json(200, obj("DateUpdated", state.promoCitiesUpdated.toString(), "PromoCities", list));
    }

    /** Background picture of a promo city, 16:9, sized by density. */
    private void promoCityImage(Req req) throws IOException {
        State.City c = state.city(req.group(1));
        int density = List.of(DENSITIES).indexOf(req.group(2).toLowerCase());
        if (c == null || density < 0) {
            req.json(404, obj("Error", "NotFound"));
            return;
        }
        int w = 160 * (density + 1), hgt = w * 9 / 16, rgb = c.code.hashCode() & 0xffffff;
        BufferedImage img = new BufferedImage(w, hgt, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < hgt; y++) {
            double f = 1 - 0.6 * y / hgt;
            int px = ((int) (((rgb >> 16) & 0xff) * f) << 16) | ((int) (((rgb >> 8) & 0xff) * f) << 8) | (int) ((rgb & 0xff) * f);
            for (int x = 0; x < w; x++) img.setRGB(x, y, px);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        req.send(200, "image/png", out.toByteArray());
    }

    /** BestFaresResponse {Error, Fares[{ArriveTime, CityFrom/To En/Ru, CountryFrom En/Ru, CreationTime, DateLeave, DepartureTime, PriceRUB, Route}]}, one per future day. */
    private void bestFares(Req req) throws IOException {
        State.City from = state.city(req.query("cityFrom")), to = state.city(req.query("cityTo"));
        LocalDate first, last;
        try {
            first = LocalDate.parse(req.query("dateFrom"));
            last = LocalDate.parse(req.query("dateTo"));
        } catch (DateTimeParseException | NullPointerException e) {
            req.text(400, "BadRequest");
            return;
        }
        LocalDate today = LocalDate.now();
        if (first.isBefore(today)) first = today;
        if (last.isAfter(today.plusYears(1))) last = today.plusYears(1);
        List<Object> fares = new ArrayList<>();
        String created = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DATE_TIME);
        for (LocalDate d = first; from != null && to != null && from != to && !d.isAfter(last); d = d.plusDays(1)) {
            int h = State.mix(to.code + from.code + d);
            LocalDateTime dep = d.atTime(6 + h % 16, (h / 16 % 4) * 15);
            LocalDateTime arr = dep.plusMinutes(40 + Math.round(State.distanceKm(from, to) / 800 * 60));
            fares.add(obj("ArriveTime", arr.format(DATE_TIME), "CityFromEn", from.nameEn, "CityFromRu", from.nameRu,
                    "CityToEn", to.nameEn, "CityToRu", to.nameRu, "CountryFromEn", from.countryEn,
                    "CountryFromRu", from.countryRu, "CreationTime", created, "DateLeave", d.atStartOfDay().format(DATE_TIME),
                    "DepartureTime", dep.format(DATE_TIME), "PriceRUB", State.lowestFare(from, to, d),
                    "Route", from.code + "-" + to.code));
        }
        req.json(200, obj("Error", fares.isEmpty() ? "NoFaresFound" : null, "Fares", fares));
    }

    private static Map<String, Object> popup(String en, String ru) {
        return obj("title", langs("Information", "Информация"), "message", langs(en, ru),
                "buttonTitle", langs("OK", "Понятно"), "isNeedShow", false,
                "parameters", obj("airportCodes", new ArrayList<String>(), "isShowForEveryone", true));
    }

    private static Map<String, Object> langs(String en, String ru) {
        return obj("ru", ru, "en", en, "uk", en, "de", en);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String str(Object o) {
        return o instanceof String ? (String) o : "";
    }
}

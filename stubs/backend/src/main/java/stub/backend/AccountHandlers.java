// Stand-in for the backend's account area: old-style sign-in and sign-out, profile, passenger notebook and bonus account of the session's account.
package stub.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.Json.obj;

final class AccountHandlers {

    private final State state;
    /** One-off tokens from GetToken, each for the account that asked; BuyPromoCode2 uses one up. */
    private final Map<String, State.Account> tokens = new ConcurrentHashMap<>();
    /** Points a customer needs for the second and third bonus level. */
    private static final int LEVEL_2 = 5000, LEVEL_3 = 20000;
    /** Airlines whose bonus cards a passenger can carry. */
    private static final String[][] BONUS_AIRLINES = {{"ZA", "Zenith Air"}, {"NB", "Northbound Airways"}, {"KV", "Kestrel Avia"}};

    private AccountHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        AccountHandlers h = new AccountHandlers(s);
        r.add("GET", "/Controller/User/Authorize/?", h::authorize);
        r.add("GET", "/Controller/User/UnAuthorize/?", h::unAuthorize);
        r.add("GET", "/Controller/BackOffice/GetProfileInfo/?", h::profileInfo);
        r.add("GET", "/Controller/BackOffice/UpdateProfileInfo/?", h::updateProfile);
        r.add("POST", "/api/v1/personalData/?", h::deleteAccount);
        r.add("GET", "/api2/GetPassengers2/?", h::passengers);
        r.add("GET", "/Controller/UserFuncs/BackOffice/(Add|Change)Passenger2/?", h::savePassenger);
        r.add("GET", "/Controller/UserFuncs/BackOffice/DeletePassenger2/?", h::deletePassenger);
        r.add("GET", "/Controller/UserFuncs/BackOffice/GetAirlines/?", h::airlines);
        r.add("GET", "/UserFuncs/PersonalAccountsPrivateOffice/GetCustomerPersonalAccountOperationList2/?", h::bonusPoints);
        r.add("GET", "/Controller/User/GetToken/?", h::token);
        r.add("GET", "/UserFuncs/PersonalAccountsPrivateOffice/BuyPromoCode2/?", h::buyPromoCode);
    }

    /** Q UserName, UserPass; UserBean {Error} or the user with a new session cookie. */
    private void authorize(Req req) throws IOException {
        State.Account a = state.account(req.query("UserName"));
        if (a == null || !a.password.equals(req.query("UserPass"))) {
            req.json(200, obj("Error", "IncorrectEmailOrPassword"));
            return;
        }
        req.setCookie(State.SESSION_COOKIE, state.newSession(a), false);
        req.json(200, obj("UserId", a.userId, "UserProfileId", a.userProfileId, "Name", a.email, "FirstName", a.firstName,
                "LastName", a.lastName, "Currency", a.currency, "BonusLevel", String.valueOf(a.bonusLevel),
                "CustomerTypes", "Physic", "Authorized", "Authorized",
                "EmployeeInfo", obj("IsGateUser", a.gateUser, "GateAuthorizationPageUrl", a.gatePageUrl)));
    }

    /** Ends the cookie's session; the body is not read. */
    private void unAuthorize(Req req) throws IOException {
        String key = req.cookie(State.SESSION_COOKIE);
        if (key != null) state.sessions.remove(key);
        req.setCookie(State.SESSION_COOKIE, "", true);
        req.json(200, obj("Authorized", "NotAuthorized"));
    }

    /** Read by ProfilePhysicRequest: {ProfileInfo{FirstName, LastName, Gender, BirthDate dd.MM.yyyy, Phone, PhoneCountryCode, City}} or {Error}. */
    private void profileInfo(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "Forbidden"));
            return;
        }
        String birth = a.birthDate.isEmpty() ? "" : LocalDate.parse(a.birthDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        req.json(200, obj("ProfileInfo", obj("FirstName", a.firstName, "LastName", a.lastName, "Gender", a.gender,
                "BirthDate", birth, "Phone", a.phone, "PhoneCountryCode", a.phoneCountryCode, "City", a.city,
                "IsInfoConfirmed", a.infoConfirmed)));
    }

    /** Q NewProfile (a JSON object); {ErrorCode: None|ValidationFailed}; no session is a 401, which the app takes for "sign in again". */
    @SuppressWarnings("unchecked")
    private void updateProfile(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.text(401, "NotAuthorized");
            return;
        }
        Map<String, Object> p = (Map<String, Object>) Json.parse(req.query("NewProfile"));
        if (str(p.get("FirstName")).isBlank() || str(p.get("LastName")).isBlank()) {
            req.json(200, obj("ErrorCode", "ValidationFailed"));
            return;
        }
        a.firstName = str(p.get("FirstName"));
        a.lastName = str(p.get("LastName"));
        a.birthDate = str(p.get("BirthDate"));
        a.gender = str(p.get("Gender"));
        a.phone = str(p.get("Phone"));
        a.phoneCountryCode = str(p.get("PhoneCountryCode"));
        a.city = str(p.get("City"));
        a.infoConfirmed = Boolean.parseBoolean(str(p.get("IsInfoConfirmed")));
        req.json(200, obj("ErrorCode", "None"));
    }

    /** Body {password}: the right password removes the account and its sessions. */
    private void deleteAccount(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.text(401, "NotAuthorized");
            return;
        }
        if (!a.password.equals(str(req.jsonObject().get("password")))) {
            req.json(400, obj("Error", "WrongPassword"));
            return;
        }
        state.accounts.values().remove(a);
        state.sessions.values().removeIf(s -> s == a);
        req.json(200, obj());
    }

    /** Read by PassengersListRequest: {Passengers[], FirstPassengers[]} or {Error: UserProfileNotFound}. */
    private void passengers(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "UserProfileNotFound"));
            return;
        }
        req.json(200, obj("Passengers", a.passengers, "FirstPassengers", new ArrayList<>(), "PersonalEmail", a.email,
                "Phone", obj("CountryCode", "RU", "NumericCode", 7, "Number", "")));
    }

    /** AddPassenger2 / ChangePassenger2: names, sex, birth date, one passport per Number, one card per CardNumber; {Error, PassengerId}. */
    private void savePassenger(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "NotAuthorized"));
            return;
        }
        boolean add = req.group(1).equalsIgnoreCase("Add");
        Map<String, Object> old = add ? null : find(a, req.query("PassengerId"));
        List<String> numbers = req.queryAll("Number"), cards = req.queryAll("CardNumber");
        if (str(req.query("FirstName")).isBlank() || str(req.query("LastName")).isBlank() || numbers.isEmpty()
                || numbers.contains("") || cards.contains("") || (!add && old == null)) {
            req.json(200, obj("Error", "BadInput"));
            return;
        }
        String id = add ? UUID.randomUUID().toString() : str(old.get("PassengerId"));
        List<Object> passports = new ArrayList<>(), bonusCards = new ArrayList<>();
        for (int i = 0; i < numbers.size(); i++) {
            passports.add(obj("DocumentRelationId", id + "-" + i, "PassportNum", numbers.get(i),
                    "PassCountry", at(req.queryAll("CountryCode"), i), "PassportValidity", at(req.queryAll("PassportValidity"), i),
                    "DateIssue", at(req.queryAll("IssueDate"), i), "IssueCity", at(req.queryAll("IssueCity"), i)));
        }
        for (int i = 0; i < cards.size(); i++) {
            bonusCards.add(obj("Number", cards.get(i), "Aircompany", at(req.queryAll("Airline"), i)));
        }
        Map<String, Object> p = obj("PassengerId", id, "FName", req.query("FirstName"), "LName", req.query("LastName"),
                "MName", str(req.query("MiddleName")), "Sex", str(req.query("Sex")), "BirthDate", str(req.query("DateOfBirth")),
                "PassportList", passports, "BonusCards", bonusCards);
        if (add) a.passengers.add(p);
        else a.passengers.set(a.passengers.indexOf(old), p);
        req.json(200, obj("PassengerId", id));
    }

    /** Q PassengerId; both key sets the app reads: {Error, PassengerId} and {HiddenOrdersCount, UnHiddenOrdersCount}. */
    private void deletePassenger(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "NotAuthorized"));
            return;
        }
        Map<String, Object> p = find(a, req.query("PassengerId"));
        if (p == null) {
            req.json(200, obj("Error", "BadInput"));
            return;
        }
        a.passengers.remove(p);
        req.json(200, obj("PassengerId", p.get("PassengerId"), "HiddenOrdersCount", 0, "UnHiddenOrdersCount", 0));
    }

    /** [{Name, Code}] of the airlines with a bonus programme. */
    private void airlines(Req req) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] al : BONUS_AIRLINES) list.add(obj("Name", al[1], "Code", al[0]));
        req.json(200, list);
    }

    /** BonusPointsWrapper: {PersonalAccount{Amount, CurrentLevel, Levels{"Level 1..3"}}, OperationInfoData[]} or {ErrorCode}. */
    private void bonusPoints(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("ErrorCode", "UNKNOWN"));
            return;
        }
        req.json(200, obj("PersonalAccount", personalAccount(a), "OperationInfoData", a.bonusOperations));
    }

    /** A one-off token, as a JSON string, for the session's account. */
    private void token(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.text(401, "NotAuthorized");
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        req.json(200, token);
    }

    /** Q Token, points, currency: charges the points off and returns {ErrorCode, PromoCode, PersonalAccount}. */
    private void buyPromoCode(Req req) throws IOException {
        State.Account a = tokens.remove(str(req.query("Token")).replace("\"", ""));
        if (a == null || a != state.sessionAccount(req)) {
            req.text(401, "NotAuthorized");
            return;
        }
        int points = Integer.parseInt(req.query("points"));
        if (points <= 0 || points > a.bonusPoints) {
            req.json(200, obj("ErrorCode", "OVER_LIMIT"));
            return;
        }
        a.bonusPoints -= points;
        String code = "BONUS-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        a.promoCodes.add(code);
        // The payment area checks and applies the code (PaymentHandlers), in the currency it was bought for.
        String currency = req.query("currency") == null ? "RUB" : req.query("currency");
        state.promoCodes.put(code, new ConcurrentHashMap<>(obj("Id", state.promoCodes.size() + 1, "Code", code,
                "Amount", (int) Math.floor(points / PaymentHandlers.RATES.getOrDefault(currency, 1.0)), "Currency", currency, "Owner", a.email)));
        a.bonusOperations.add(obj("Id", UUID.randomUUID().toString(),
                "Date", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(), "Amount", points,
                "Type", "ChargeOff", "Table", "DefaultChargeOff", "Content", obj("OrderId", "", "Route", code)));
        req.json(200, obj("ErrorCode", "NONE", "PromoCode", code, "PersonalAccount", personalAccount(a)));
    }

    private static Map<String, Object> personalAccount(State.Account a) {
        return obj("Amount", a.bonusPoints, "CurrentLevel", String.valueOf(a.bonusLevel),
                "Levels", obj("Level 1", 0, "Level 2", LEVEL_2, "Level 3", LEVEL_3));
    }

    private static Map<String, Object> find(State.Account a, String passengerId) {
        for (Map<String, Object> p : a.passengers) {
            if (p.get("PassengerId").equals(passengerId)) return p;
        }
        return null;
    }

    private static String at(List<String> values, int i) {
        return i < values.size() ? values.get(i) : "";
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}

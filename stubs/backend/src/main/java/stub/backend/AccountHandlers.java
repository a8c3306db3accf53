// Stand-in for the backend's account area: profile, passenger notebook and bonus account of the session's account.
package stub.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.Json.obj;

final class AccountHandlers {

    private final State state;
    /** Profile fields each account has saved, keyed by its e-mail. */
    private final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();

    /** Points a customer needs for the second and third bonus level. */
    private static final int LEVEL_2 = 5000, LEVEL_3 = 20000;

    private AccountHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        AccountHandlers h = new AccountHandlers(s);
        r.add("GET", "/Controller/BackOffice/GetProfileInfo/?", h::profileInfo);
        r.add("GET", "/api2/GetPassengers2/?", h::passengers);
        r.add("GET", "/UserFuncs/PersonalAccountsPrivateOffice/GetCustomerPersonalAccountOperationList2/?", h::bonusPoints);
    }

    /** Read by ProfilePhysicRequest: {ProfileInfo{FirstName, LastName, Gender, BirthDate dd.MM.yyyy, Phone, PhoneCountryCode, City}} or {Error}. */
    private void profileInfo(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("Error", "Forbidden"));
            return;
        }
        req.json(200, obj("ProfileInfo", profile(a)));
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

    /** BonusPointsWrapper: {PersonalAccount{Amount, CurrentLevel, Levels{"Level 1..3"}}, OperationInfoData[]} or {ErrorCode}. */
    private void bonusPoints(Req req) throws IOException {
        State.Account a = state.sessionAccount(req);
        if (a == null) {
            req.json(200, obj("ErrorCode", "UNKNOWN"));
            return;
        }
        req.json(200, obj("PersonalAccount", obj("Amount", a.bonusPoints, "CurrentLevel", String.valueOf(a.bonusLevel),
                        "Levels", obj("Level 1", 0, "Level 2", LEVEL_2, "Level 3", LEVEL_3)),
                "OperationInfoData", new ArrayList<>()));
    }

    private Map<String, Object> profile(State.Account a) {
        return profiles.computeIfAbsent(a.email, e -> obj("FirstName", a.firstName, "LastName", a.lastName, "Gender", "M",
                "BirthDate", "", "Phone", "", "PhoneCountryCode", "", "City", "", "IsInfoConfirmed", true));
    }
}

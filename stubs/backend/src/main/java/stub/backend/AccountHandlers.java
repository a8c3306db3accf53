// Stand-in for the backend's account area: the private person's profile of the session's account.
package stub.backend;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.Json.obj;

final class AccountHandlers {

    private final State state;
    /** Profile fields each account has saved, keyed by its e-mail. */
    private final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();

    private AccountHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        AccountHandlers h = new AccountHandlers(s);
        r.add("GET", "/Controller/BackOffice/GetProfileInfo/?", h::profileInfo);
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

    private Map<String, Object> profile(State.Account a) {
        return profiles.computeIfAbsent(a.email, e -> obj("FirstName", a.firstName, "LastName", a.lastName, "Gender", "M",
                "BirthDate", "", "Phone", "", "PhoneCountryCode", "", "City", "", "IsInfoConfirmed", true));
    }
}

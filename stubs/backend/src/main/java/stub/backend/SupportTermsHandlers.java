// Stand-in for the backend's support and terms area: support phones, flight/personal-data/IATA/insurance/hotel agreement texts.
package stub.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stub.backend.Json.obj;

/**
 * Holds two support phones and six agreement titles, filled once by register, and serves them on
 * fixed routes. flightOffer and consent wrap a title in HTML naming the en or ru from the path,
 * and most others add query values. Only flightOffer refuses a request, with 400 when customerType
 * or currency is missing.
 */
final class SupportTermsHandlers {

    /** Support phones served by /mob/support_phones.json: {Title, Subtitle, Number, Country}. */
    private final List<Map<String, Object>> phones = new CopyOnWriteArrayList<>();
    /** Agreement texts by name (offer, consent, iata, insurance, travelInsurance, hotelOffer). */
    private final Map<String, String> texts = new ConcurrentHashMap<>();

    private SupportTermsHandlers() {
    }

    static void register(Router r, State s) {
        SupportTermsHandlers h = new SupportTermsHandlers();
        h.phones.add(obj("Title", "8 800 000 00 00", "Subtitle", "Free within Russia", "Number", "88000000000", "Country", "RU"));
        h.phones.add(obj("Title", "+7 000 000 00 00", "Subtitle", "From abroad", "Number", "+70000000000", "Country", "RU"));
        h.texts.put("offer", "Agreement of sale of air tickets");
        h.texts.put("consent", "Consent to processing of personal data");
        h.texts.put("iata", "IATA conditions of carriage");
        h.texts.put("insurance", "Insurance policy terms");
        h.texts.put("travelInsurance", "Travel insurance offer agreement");
        h.texts.put("hotelOffer", "Hotel booking agreement");

        r.add("GET", "/mob/support_phones\\.json", h::phones);
        r.add("GET", "/(en|ru)/cms/avia/individual-agreement", h::flightOffer);
        r.add("GET", "/(en|ru)/cms/pages/consent", h::consent);
        r.add("GET", "/api2/GetIATA2", h::iata);
        r.add("GET", "/GetInsurancePolicyTerms", h::insurance);
        r.add("GET", "/avia/AlfaInsuranceOfferAgreement", h::travelInsurance);
        r.add("GET", "/terms/gettext", h::hotelOffer);
    }

    private void phones(Req req) throws IOException {
        req.json(200, new ArrayList<>(phones));
    }

    /** Q customerType=Physic|Corporator, currency, Partner; the text names all three. */
    private void flightOffer(Req req) throws IOException {
        String type = req.query("customerType"), currency = req.query("currency");
        if (type == null || currency == null) {
            req.text(400, "BadRequest");
            return;
        }
        req.text(200, "<h1>" + texts.get("offer") + " (" + req.group(1) + ")</h1><p>Customer: " + type
                + ". Prices in " + currency + ". Partner: " + req.query("Partner") + ".</p>");
    }

    private void consent(Req req) throws IOException {
        req.text(200, "<h1>" + texts.get("consent") + " (" + req.group(1) + ")</h1><p>Partner: " + req.query("Partner") + ".</p>");
    }

    /** TermsWrapper {Text} or {Error}. */
    private void iata(Req req) throws IOException {
        req.json(200, obj("Text", texts.get("iata") + " (" + req.query("Language") + ")"));
    }

    private void insurance(Req req) throws IOException {
        req.text(200, texts.get("insurance") + " (" + req.query("Language") + ", " + req.query("Partner") + ")");
    }

    private void travelInsurance(Req req) throws IOException {
        req.text(200, texts.get("travelInsurance") + " (" + req.query("Language") + ")");
    }

    /** HotelAgreementBean {Result:{Text}, Status}. */
    private void hotelOffer(Req req) throws IOException {
        req.json(200, obj("Result", obj("Text", texts.get("hotelOffer") + " (" + req.query("Language") + ")"), "Status", "Success"));
    }
}

// Stand-in for the backend's payment area: fare for payment, promo codes, carts and their states, invoices, the bank's 3-D Secure page, bonus-point promo codes.
package stub.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stub.backend.Json.obj;

final class PaymentHandlers {

    /** Processing variants offered for a fare and for a booked order: name, pay system tag, payment method, pay system markup %. */
    private static final Object[][] NEW_ORDER_METHODS = {
            {"OrderTicket", "BankCardRub", "CreditCard", 0}, {"OrderTicketQrCode", "QrCodePay", "QrCodePay", 0},
            {"OrderTicketSberPay", "SberPay", "CreditCard", 0}, {"OrderTicketSberBNPL", "SberBNPL", "SberBNPL", 0},
            {"OrderTicketCredit", "Podeli", "Credit", 0},
            {"PreOrderTicket", "BankCardRub", "CreditCard", 0}, {"LegalEntityCreditCard", "BankCardRub", "CreditCard", 2}};
    private static final Object[][] BOOKED_ORDER_METHODS = {
            {"PreOrderCardPay", "BankCardRub", "CreditCard", 0}, {"PreOrderQrCodePay", "QrCodePay", "QrCodePay", 0},
            {"PreOrderSberPay", "SberPay", "CreditCard", 0}, {"PreOrderSberBNPL", "SberBNPL", "SberBNPL", 0},
            {"PreOrderCreditPay", "Podeli", "Credit", 0}};
    /** Pay systems CalculatePrice prices a booking with its services in (BookingHandlers): tag, payment method, pay system markup %. */
    private static final Object[][] PRICED_PAY_SYSTEMS = {
            {"BankCardRub", "CreditCard", 2}, {"QrCodePay", "QrCodePay", 0}, {"SberPay", "CreditCard", 0},
            {"SberBNPL", "SberBNPL", 0}, {"Podeli", "Credit", 0}};
    /** Paying in parts: the pay systems, and their four payments two weeks apart. */
    private static final List<String> IN_PARTS = List.of("SberBNPL", "Podeli");
    private static final int PARTS = 4, PART_WEEKS = 2;
    /** Rubles per unit of the currency a promo code bought with points is priced in. */
    static final Map<String, Double> RATES = Map.of("RUB", 1.0, "USD", 90.0, "EUR", 100.0);

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

    private final State state;
    private final AtomicLong numbers = new AtomicLong(7000000);

    private PaymentHandlers(State state) {
        this.state = state;
    }

    static void register(Router r, State s) {
        PaymentHandlers h = new PaymentHandlers(s);
        r.add("GET", "/Controller/UserFuncs/Promo/Check", h::promoCheck);
        r.add("GET", "/Controller/UserFuncs/Promo/Delete", h::promoDelete);
        r.add("GET", "/Controller/UserFuncs/Promo/AddPromoCodeToAviaOrder", h::promoAddToOrder);
        r.add("GET", "/Controller/UserFuncs/Promo/DeletePromocodeFromAviaOrder", h::promoDeleteFromOrder);
        r.add("POST", "/Cart/CreateCartV2", h::createCart);
        r.add("POST", "/awad/Cart/SaveCart", h::saveCart);
        r.add("GET", "/api/v1/cart/status/([^/]+)", h::cartStatus);
        r.add("POST", "/MobilePayment/GetTermUrl", h::termUrl);
        r.add(null, "/MobilePayment/TermUrl/(\\w+)", h::termPage);
        r.add("POST", "/UpsWeb/PayInvoice", h::payInvoice);
        r.add("POST", "/Bank/Acs/(\\w+)", h::acsPage);
        r.add("GET", "/Bank/Sbp/(\\w+)", h::sbpPage);
        r.add(null, "/Bank/Pay/(\\w+)", h::payerPage);
        r.add("POST", "/MobilePayment/Request3DsState", h::request3DsState);
        r.add("POST", "/UpsWeb/Finish3Ds", h::finish3Ds);
        r.add("GET", "/UserFuncs/PersonalAccountsPrivateOffice/RecalculateToCurrency", h::recalculate);
    }

    // --- fare ---

    /** A fare's processing variants in OneFare2 (FareHandlers), at its price after any promo code applied to it. */
    static void price(State state, String r, Map<String, Object> fare, String fareId, double total) {
        String code = state.appliedPromoCodes.get(r + "|" + fareId);
        Map<String, Object> promo = code == null ? null : state.promoCodes.get(code);
        total -= promo == null ? 0 : ((Number) promo.get("Amount")).doubleValue();
        fare.put("PromoApplied", promo != null);
        fare.put("PromoCodes", promo == null ? List.of() : List.of(promoFare(promo)));
        fare.put("ProcessingVariants", processingVariants(NEW_ORDER_METHODS, fareId, Math.max(total, 0), null));
    }

    /** An unpaid booking's details (AfterSaleHandlers) get the cart that pays it, its payment options and its promo code. */
    static void booked(State state, Map<String, Object> o, Map<String, Object> avia, Map<String, Object> shownCart) {
        Map<String, Object> cart = o.get("CartId") == null ? null : state.carts.get(String.valueOf(o.get("CartId")));
        if (cart == null) {
            String cartId = UUID.randomUUID().toString();
            cart = new ConcurrentHashMap<>(obj("CartId", cartId, "CartNumber", String.valueOf(o.get("OrderNumber")), "OrderId", o.get("OrderId"),
                    "OrderNumber", String.valueOf(o.get("OrderNumber")), "Status", "WaitingForPayment",
                    "InvoiceNumber", "INV" + o.get("OrderNumber"), "Amount", ((Number) o.get("Price")).doubleValue(),
                    "Currency", "RUB", "PaySystemTag", "BankCardRub", "IsPrereservation", true, "Email", ""));
            state.carts.put(cartId, cart);
            o.put("CartId", cartId);
        }
        String code = state.appliedPromoCodes.get(String.valueOf(o.get("OrderId")));
        Map<String, Object> promo = code == null ? null : state.promoCodes.get(code);
        double amount = due(state, cart);
        avia.putAll(obj("Amount", amount, "Currency", "RUB", "PaySystem", cart.get("PaySystemTag"),
                "ProcessingVariants", processingVariants(BOOKED_ORDER_METHODS, String.valueOf(o.get("OrderId")), Math.max(amount, 0), null),
                "PromoCodes", promo == null ? List.of() : List.of(promoFare(promo))));
        shownCart.putAll(obj("CartId", cart.get("CartId"), "CartNumber", cart.get("CartNumber"), "InvoiceNumber", cart.get("InvoiceNumber"),
                "Status", cart.get("Status"), "Amount", amount, "Currency", "RUB", "IsPrereservation", cart.get("IsPrereservation"),
                "PaySystemTag", cart.get("PaySystemTag")));
    }

    /** What the cart's invoice comes to: its amount, less a promo code applied to its order after the cart was made. */
    private static double due(State state, Map<String, Object> cart) {
        String code = cart.get("OrderId") == null ? null : state.appliedPromoCodes.get(String.valueOf(cart.get("OrderId")));
        long promo = code == null || code.equals(cart.get("PromoCode")) ? 0 : promoAmount(state, String.valueOf(cart.get("OrderId")));
        Object amount = cart.get("Amount");
        return Math.max((amount instanceof Number ? ((Number) amount).doubleValue() : amount == null ? 0 : Double.parseDouble(amount.toString())) - promo, 0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findFare(Map<String, Object> answer, String fareId) {
        for (Object a : (List<Object>) answer.get("Airlines")) {
            for (Object f : (List<Object>) ((Map<String, Object>) a).get("Fares")) {
                if (((Map<String, Object>) f).get("Id").equals(fareId)) return (Map<String, Object>) f;
            }
        }
        return null;
    }

    private static List<Object> processingVariants(Object[][] methods, String id, double total, String timeLimit) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < methods.length; i++) {
            Object[] m = methods[i];
            long markup = Math.round(total * (Integer) m[3] / 100.0), base = Math.round(total * 0.8), taxes = Math.round(total) - base;
            list.add(obj("Name", m[0], "Method", m[2], "TimeLimit", timeLimit, "Sort", i, "PricingVariants", List.of(obj(
                    "Id", id + "-" + m[0], "PaySystemTag", m[1], "Currency", "RUB", "PaymentMethod", m[2],
                    "TotalBaseCeiled", base, "TotalTaxesCeiled", taxes, "TotalBaseAndTaxesCeiled", base + taxes, "TotalMarkupCeiled", 0,
                    "TotalAmountCeiled", base + taxes, "PaySystemMarkupCeiled", markup, "TotalFullAmountCeiled", base + taxes + markup,
                    "TotalFullAmountCeiledRub", base + taxes + markup, "CommissionToShow", markup > 0, "CommissionAmount", markup,
                    "Errors", List.of(), "Sort", i, "CreditPaymentVariants", inParts((String) m[1], base + taxes + markup)))));
        }
        return list;
    }

    /** A pay-in-parts pay system's schedule for the total (CreditPaymentVariants): four payments two weeks apart; none for other pay systems. */
    private static List<Object> inParts(String paySystemTag, long total) {
        return !IN_PARTS.contains(paySystemTag) ? List.of() : List.of(obj("CreditPeriod", PARTS * PART_WEEKS, "CreditPeriodUnit", "WEEK",
                "PaymentCount", PARTS, "PaymentInterval", PART_WEEKS, "PaymentIntervalUnit", "WEEK",
                "PaymentAmountWithCommission", Math.ceil(total / (double) PARTS), "CommissionAmount", 0, "Sort", 0));
    }

    /**
     * CalculatePrice's options for a booking with its services (BookingHandlers): the amount in each pay system with its markup,
     * the flight item (if any) priced under a variant id of the fare and the pay system, which CreateCartV2 gets back.
     */
    @SuppressWarnings("unchecked")
    static List<Object> pricedOptions(String fareId, String currency, long amount, List<Object> items) {
        List<Object> options = new ArrayList<>();
        for (Object[] p : PRICED_PAY_SYSTEMS) {
            long markup = Math.round(amount * (Integer) p[2] / 100.0);
            List<Object> priced = new ArrayList<>();
            for (Object i : items) {
                Map<String, Object> item = new java.util.LinkedHashMap<>((Map<String, Object>) i);
                if ("Avia".equals(item.get("ServiceKey"))) item.put("PricingVariantId", fareId + "-" + p[0]);
                priced.add(item);
            }
            options.add(obj("PaymentMethod", p[1], "Currency", currency, "PaySystemTag", p[0], "TotalAmountCeiled", amount,
                    "PaySystemMarkupCeiled", markup, "TotalFullAmountCeiled", amount + markup, "Items", priced,
                    "CreditPaymentVariants", inParts((String) p[0], amount + markup)));
        }
        return options;
    }

    /** The markup % of the pricing variant a cart names (a processing variant's name or a priced pay system ends its id). */
    private static int markupPercent(Object variantId) {
        String id = String.valueOf(variantId), kind = id.substring(id.lastIndexOf('-') + 1);
        for (Object[][] methods : new Object[][][]{NEW_ORDER_METHODS, BOOKED_ORDER_METHODS}) {
            for (Object[] m : methods) if (m[0].equals(kind)) return (Integer) m[3];
        }
        for (Object[] p : PRICED_PAY_SYSTEMS) if (p[0].equals(kind)) return (Integer) p[2];
        return 0;
    }

    // --- promo codes ---

    /** The amount of the promo code applied under the key (a fare's "request|fare", an order's id), or 0. */
    static long promoAmount(State state, String key) {
        String code = state.appliedPromoCodes.get(key);
        Map<String, Object> promo = code == null ? null : state.promoCodes.get(code);
        return promo == null ? 0 : Math.round(((Number) promo.get("Amount")).doubleValue());
    }

    private Map<String, Object> promoOf(String key) {
        String code = state.appliedPromoCodes.get(key);
        return code == null ? null : state.promoCodes.get(code);
    }

    private static Map<String, Object> promoFare(Map<String, Object> p) {
        return obj("Id", p.get("Id"), "Code", p.get("Code"), "Type", "Bonus", "Group", "Avia", "Amount", p.get("Amount"),
                "Currency", p.get("Currency"), "Percent", null, "UserAmount", p.get("Amount"));
    }

    /** PromoCodeWrapper / CheckPromoCodeResponse: Result "OK" with PromoCheckResponse "Valid", or the reason the code is refused. */
    private void promoAnswer(Req req, String key, String code) throws IOException {
        Map<String, Object> p = code == null ? null : state.promoCodes.get(code.trim().toUpperCase());
        State.Account a = state.sessionAccount(req);
        String refusal = p == null ? "PromoCodeNotFound"
                : state.appliedPromoCodes.containsValue(p.get("Code")) ? "PromoCodeAlreadyApplied"
                : a == null ? "UserNotAuthorized"
                : !a.email.equalsIgnoreCase((String) p.get("Owner")) ? "PromoFromAnotherUser" : null;
        if (refusal == null) state.appliedPromoCodes.put(key, (String) p.get("Code"));
        req.json(200, obj("Result", refusal == null ? "OK" : "Error", "PromoCheckResponse", refusal == null ? "Valid" : refusal,
                "CheckResponseCode", refusal == null ? 0 : 1, "Number", p == null ? code : p.get("Code"), "NoBonusPoints", false,
                "PriceAfterPromo", 0));
    }

    private void removePromo(Req req, String key) throws IOException {
        Map<String, Object> p = promoOf(key);
        boolean found = p != null && String.valueOf(p.get("Id")).equals(req.query("PromoId"));
        if (found) state.appliedPromoCodes.remove(key);
        req.json(200, obj("Result", found ? "OK" : "Error", "PromoCheckResponse", found ? "Valid" : "PromoCodeNotFound",
                "CheckResponseCode", found ? 0 : 1, "Number", null, "NoBonusPoints", false, "PriceAfterPromo", 0));
    }

    private void promoCheck(Req req) throws IOException {
        promoAnswer(req, req.query("RequestId") + "|" + req.query("FareId"), req.query("PromoCode"));
    }

    private void promoDelete(Req req) throws IOException {
        removePromo(req, req.query("RequestId") + "|" + req.query("FareId"));
    }

    private void promoAddToOrder(Req req) throws IOException {
        promoAnswer(req, String.valueOf(req.query("OrderId")), req.query("PromoCode"));
    }

    private void promoDeleteFromOrder(Req req) throws IOException {
        removePromo(req, String.valueOf(req.query("OrderId")));
    }

    // --- carts ---

    /**
     * CreateCartV2: a cart for the flight item (fare, variant and pay system), Status Created; the signed-in account gets the
     * order, which keeps the services bought with the flight (the other OrderDetails entries) as "Extras".
     */
    @SuppressWarnings("unchecked")
    private void createCart(Req req) throws IOException {
        Map<String, Object> body = req.jsonObject();
        if (hotelCart(req, body)) return;
        Map<String, Object> avia = null;
        List<Object> extras = new ArrayList<>();
        for (Object d : body.get("OrderDetails") instanceof List ? (List<Object>) body.get("OrderDetails") : List.of()) {
            if ("Avia".equals(((Map<String, Object>) d).get("ServiceKey"))) avia = (Map<String, Object>) ((Map<String, Object>) d).get("InputDetails");
            else extras.add(d);
        }
        if (avia == null && body.get("PrimaryCartId") != null) return; // services bought for a paid order: AfterSaleHandlers
        String requestId = avia == null ? null : (String) avia.get("RequestId"), fareId = avia == null ? null : (String) avia.get("FareId");
        Map<String, Object> answer = requestId == null ? null : state.searchAnswers.get(requestId);
        Map<String, Object> fare = answer == null ? null : findFare(answer, fareId);
        List<Object> passengers = avia == null || !(avia.get("Passengers") instanceof List) ? List.of() : (List<Object>) avia.get("Passengers");
        if (fare == null || passengers.isEmpty()) {
            req.json(200, obj("Result", null, "Error", fare == null ? "BadRequest" : "ValidationError"));
            return;
        }
        // The cart holds what CreateCartV2 carries: the fare as offered (less its promo code), each service bought with it, and
        // the markup of the pay system its pricing variant names.
        Map<String, Object> promo = promoOf(requestId + "|" + fareId);
        double amount = fareTotal(requestId, fareId, fare) - (promo == null ? 0 : ((Number) promo.get("Amount")).doubleValue());
        amount = Math.max(amount, 0);
        for (Object d : extras) amount += BookingHandlers.cartItemPrice(state, (Map<String, Object>) d);
        amount += Math.round(amount * markupPercent(avia.get("VariantId")) / 100.0);
        long number = numbers.incrementAndGet();
        String cartId = UUID.randomUUID().toString();
        Map<String, Object> cart = new ConcurrentHashMap<>(obj("CartId", cartId, "CartNumber", String.valueOf(number),
                "OrderId", number * 10, "OrderNumber", String.valueOf(number), "Status", "Created", "Amount", Math.max(amount, 0),
                "Currency", "RUB", "PaySystemTag", String.valueOf(body.get("PaySystemTag")),
                "IsPrereservation", Boolean.TRUE.equals(body.get("IsPreReservation")), "Email", String.valueOf(avia.get("UserName"))));
        state.carts.put(cartId, cart);
        if (promo != null) {
            state.appliedPromoCodes.put(String.valueOf(cart.get("OrderId")), (String) promo.get("Code"));
            cart.put("PromoCode", promo.get("Code")); // counted in the amount
        }
        State.Account a = state.sessionAccount(req);
        if (a != null && order(cart) == null) {
            List<Object> directions = (List<Object>) ((Map<String, Object>) answer.get("Request")).get("Directions");
            StringBuilder route = new StringBuilder();
            for (Object d : directions) {
                Map<String, Object> dir = (Map<String, Object>) d;
                route.append(route.length() == 0 ? "" : ", ").append(((Map<String, Object>) dir.get("Departure")).get("Code"))
                        .append("-").append(((Map<String, Object>) dir.get("Arrival")).get("Code"));
            }
            List<Object> booked = new ArrayList<>(); // the passengers in the order's shape (AfterSaleHandlers.passengers)
            for (Object p : passengers) {
                Map<String, Object> pax = (Map<String, Object>) p;
                String[] born = String.valueOf(pax.get("BirthDate")).split("\\.");
                booked.add(obj("FirstName", String.valueOf(pax.get("FirstName")).toUpperCase(), "LastName", String.valueOf(pax.get("LastName")).toUpperCase(),
                        "BirthDate", born.length == 3 ? born[2] + "-" + born[1] + "-" + born[0] : String.valueOf(pax.get("BirthDate")),
                        "Gender", String.valueOf(pax.get("Gender")), "Passport", String.valueOf(pax.get("PassportNumber")), "Nationality", String.valueOf(pax.get("PassCountry"))));
            }
            // Dates as the order list reads them: DateCreated, FirstDate and LastDate yyyy-MM-ddTHH:mm, DateUpdated with its offset;
            // the first and last directions' departures (their dates at their first legs' ddMMHHmm times), LastDate only for a trip back.
            String now = LocalDateTime.now().format(MINUTES);
            List<Object> fareDirections = (List<Object>) fare.get("Directions");
            String[] departures = new String[directions.size()];
            for (int i = 0; i < departures.length; i++) {
                String leg = String.valueOf(((Map<String, Object>) ((List<Object>) ((Map<String, Object>) ((List<Object>) ((Map<String, Object>)
                        fareDirections.get(i)).get("Variants")).get(0)).get("Legs")).get(0)).get("DepartureDate"));
                departures[i] = ((Map<String, Object>) directions.get(i)).get("Date") + "T" + leg.substring(4, 6) + ":" + leg.substring(6, 8);
            }
            a.orders.add(new ConcurrentHashMap<>(obj("OrderId", number * 10, "OrderNumber", String.valueOf(number), "OrderType", "Avia",
                    "DateCreated", now, "DateUpdated", OffsetDateTime.now().withNano(0).toString(), "Status", "Created", "Route", route.toString(),
                    "FirstDate", departures[0], "LastDate", departures.length > 1 ? departures[departures.length - 1] : "",
                    "PriceCurrency", "RUB", "IsChangeIndicatorActive", false, "Price", Math.max(amount, 0), "CartId", cartId, "Fare", fare,
                    "Extras", extras, "Passengers", booked)));
        }
        req.json(200, obj("Result", obj("CartId", cartId, "IsFirstCart", a == null || a.orders.size() <= 1, "OrderNumber", cart.get("OrderNumber")),
                "Error", null));
    }

    /** The fare's price as OneFare2 offered it (BookingHandlers' offer), else as the search found it. */
    private double fareTotal(String requestId, String fareId, Map<String, Object> fare) {
        for (BookingHandlers.Offer o : state.offers.values()) {
            if (o.requestId.equals(requestId) && (o.fareId.equals(fareId) || o.fareId.endsWith("/" + fareId))) return o.total;
        }
        return ((Number) fare.get("TotalAmount")).doubleValue();
    }

    /** The order of the cart among the accounts' orders, or null. */
    private Map<String, Object> order(Map<String, Object> cart) {
        for (State.Account a : state.accounts.values()) {
            for (Map<String, Object> o : a.orders) {
                if (cart.get("CartId").equals(o.get("CartId"))) return o;
            }
        }
        return null;
    }

    private void setStatus(Map<String, Object> cart, String cartStatus, String orderStatus) {
        cart.put("Status", cartStatus);
        Map<String, Object> o = order(cart);
        if (o != null) {
            o.put("Status", orderStatus);
            o.put("DateUpdated", OffsetDateTime.now().withNano(0).toString());
        }
    }

    /** The cart moves on with each poll: Created, then WaitingForPayment with its invoice. */
    private void cartStatus(Req req) throws IOException {
        Map<String, Object> cart = state.carts.get(req.group(1));
        if (cart == null) {
            req.json(404, obj("Errors", List.of(obj("Name", "Failed", "Description", "Cart not found"))));
            return;
        }
        Map<String, Object> answer = obj("Status", cart.get("Status"), "Errors", List.of(), "InvoiceNumber", cart.get("InvoiceNumber"));
        if ("Created".equals(cart.get("Status"))) {
            cart.put("InvoiceNumber", "INV" + cart.get("CartNumber"));
            setStatus(cart, "WaitingForPayment", "WaitingForPayment");
        }
        req.json(200, answer);
    }

    /** SaveCart: the cart is to be paid with another pay system. */
    private void saveCart(Req req) throws IOException {
        Map<String, Object> body = req.jsonObject();
        Map<String, Object> cart = body.get("CartId") == null ? null : state.carts.get(String.valueOf(body.get("CartId")));
        if (cart == null) {
            req.json(200, obj("Result", null, "Error", "CartNotFound"));
            return;
        }
        cart.put("PaySystemTag", String.valueOf(body.get("PaySystemTag")));
        req.json(200, obj("Result", cart.get("CartId"), "Error", null));
    }

    // --- invoice, bank ---

    private Map<String, Object> cartByInvoice(Object invoice) {
        for (Map<String, Object> c : state.carts.values()) if (invoice != null && invoice.equals(c.get("InvoiceNumber"))) return c;
        return null;
    }

    private static String base(Req req) {
        return "http://" + req.header("Host");
    }

    /** GetTermUrl for an invoice: the page the bank returns the customer to. */
    private void termUrl(Req req) throws IOException {
        Map<String, Object> cart = cartByInvoice(req.jsonObject().get("OrderId"));
        req.json(200, cart == null ? obj("TermUrl", null, "Error", "BadRequest")
                : obj("TermUrl", base(req) + "/MobilePayment/TermUrl/" + cart.get("InvoiceNumber"), "Error", null));
    }

    /** The return page after the bank: states what the invoice came to. */
    private void termPage(Req req) throws IOException {
        Map<String, Object> cart = cartByInvoice(req.group(1));
        html(req, "<p>" + (cart == null ? "Unknown invoice" : "Invoice " + cart.get("InvoiceNumber") + ": " + cart.get("InvoiceState")) + "</p>");
    }

    /**
     * PayInvoice: a declined card is refused (CANT_BLOCK_MONEY); a card with a 3-D Secure return page goes to the bank's page
     * (WaitingPayment, NavigateUrl, MdOrder, PaReq); without one the card is charged at once; SBP gets the bank's QR page, SberPay
     * the bank's payment link (opened outside the app), paying in parts (SberBNPL, Podeli) the bank's schedule page, which returns
     * to the TermUrl once the payer confirms.
     */
    @SuppressWarnings("unchecked")
    private void payInvoice(Req req) throws IOException {
        Map<String, Object> body = req.jsonObject();
        Map<String, Object> info = body.get("PaymentInfo") instanceof Map ? (Map<String, Object>) body.get("PaymentInfo") : Map.of();
        Map<String, Object> cart = cartByInvoice(body.get("InvoiceNumber"));
        if (cart == null || !"WaitingForPayment".equals(cart.get("Status"))) {
            req.json(200, obj("Result", null, "HasError", true, "Error", cart == null ? "INVALID_REQUEST" : "PAY_IN_PROGRESS"));
            return;
        }
        String pan = info.get("CardPan") == null ? null : String.valueOf(info.get("CardPan")).replace(" ", "");
        if (pan != null && state.declinedCards.contains(pan)) {
            cart.put("InvoiceState", "Declined");
            setStatus(cart, "Declined", "CantBlockMoney");
            req.json(200, obj("Result", null, "HasError", true, "Error", "CANT_BLOCK_MONEY"));
            return;
        }
        String termUrl = info.get("TermUrl3Ds") == null ? null : String.valueOf(info.get("TermUrl3Ds"));
        if (pan != null && (termUrl == null || termUrl.isEmpty())) {
            paid(cart);
            req.json(200, obj("Result", obj("InvoiceState", "Paid"), "HasError", false));
            return;
        }
        String md = UUID.randomUUID().toString().replace("-", "");
        cart.put("MdOrder", md);
        cart.put("InvoiceState", "WaitingPayment");
        String type = String.valueOf(info.get("$type"));
        cart.put("PayMethod", pan != null ? "Card" : type);
        if (termUrl != null || info.get("TermUrl") != null) cart.put("TermUrl", termUrl != null ? termUrl : String.valueOf(info.get("TermUrl")));
        String page = pan != null ? "/Bank/Acs/" + md : "QrCodePay".equals(type) ? "/Bank/Sbp/" + md
                : "SberPay".equals(type) || IN_PARTS.contains(type) ? "/Bank/Pay/" + md : "/MobilePayment/TermUrl/" + cart.get("InvoiceNumber");
        req.json(200, obj("Result", obj("InvoiceState", "WaitingPayment", "NavigateUrl", base(req) + page, "NeedRedirect", true,
                "MdOrder", md, "PaReq", pan == null ? null : java.util.Base64.getEncoder().encodeToString(md.getBytes(StandardCharsets.UTF_8)),
                "ThreedsV2Data", null), "HasError", false, "Error", null));
    }

    private void paid(Map<String, Object> cart) {
        cart.put("Charged", due(state, cart)); // what the bank charged: what the invoice came to
        cart.put("InvoiceState", "Paid");
        setStatus(cart, "Paid", "MoneyGuaranteed");
    }

    /**
     * The bank's 3-D Secure page for an MdOrder: asked with MD, PaReq and TermUrl it shows the code form; sent a Code it
     * answers the page that returns PaRes and MD to the TermUrl.
     */
    private void acsPage(Req req) throws IOException {
        Map<String, Object> cart = null;
        for (Map<String, Object> c : state.carts.values()) if (req.group(1).equals(c.get("MdOrder"))) cart = c;
        Map<String, List<String>> form = req.form();
        String termUrl = first(form, "TermUrl"), code = first(form, "Code");
        if (cart == null || termUrl == null) {
            html(req, "<p>Unknown payment</p>");
        } else if (code == null || code.isEmpty()) {
            html(req, "<form method=\"post\"><p>Amount " + due(state, cart) + " " + cart.get("Currency") + "</p>"
                    + "<input name=\"TermUrl\" type=\"hidden\" value=\"" + termUrl + "\"/><input name=\"Code\"/><button>OK</button></form>");
        } else {
            String paRes = UUID.randomUUID().toString();
            cart.put("PaRes", paRes);
            html(req, "<form id=\"back\" method=\"post\" action=\"" + termUrl + "\"><input name=\"PaRes\" value=\"" + paRes + "\"/>"
                    + "<input name=\"MD\" value=\"" + cart.get("MdOrder") + "\"/></form><script>document.getElementById('back').submit();</script>");
        }
    }

    private Map<String, Object> cartByMd(String md) {
        for (Map<String, Object> c : state.carts.values()) if (md.equals(c.get("MdOrder"))) return c;
        return null;
    }

    /** The bank's SBP page for an MdOrder: the sum and the payment link (the QR code's) that the payer's bank app opens. */
    private void sbpPage(Req req) throws IOException {
        Map<String, Object> cart = cartByMd(req.group(1));
        html(req, cart == null ? "<p>Unknown payment</p>" : "<p>SBP: " + Math.round(due(state, cart)) + " " + cart.get("Currency") + "</p>"
                + "<a id=\"pay\" href=\"" + base(req) + "/Bank/Pay/" + req.group(1) + "\">Pay in the bank app</a>");
    }

    /**
     * The payer's page at the bank for an MdOrder (SBP's link, SberPay's link, the pay-in-parts schedule): asked, it shows the
     * sum (and the payments) with a Confirm button; sent Confirm, the invoice is paid and the page goes back to the TermUrl the
     * app gave, if any.
     */
    private void payerPage(Req req) throws IOException {
        Map<String, Object> cart = cartByMd(req.group(1));
        if (cart == null) {
            html(req, "<p>Unknown payment</p>");
        } else if (!"POST".equals(req.method) || first(req.form(), "Confirm") == null) {
            long total = Math.round(due(state, cart));
            String parts = IN_PARTS.contains(cart.get("PayMethod"))
                    ? "<p>" + PARTS + " payments of " + (long) Math.ceil(total / (double) PARTS) + ", every " + PART_WEEKS + " weeks</p>" : "";
            html(req, "<form method=\"post\"><p>" + cart.get("PayMethod") + ": " + total + " " + cart.get("Currency") + "</p>" + parts
                    + "<input name=\"Confirm\" type=\"hidden\" value=\"1\"/><button>Confirm</button></form>");
        } else {
            if ("WaitingPayment".equals(cart.get("InvoiceState"))) paid(cart);
            Object back = cart.get("TermUrl");
            html(req, "<p>Invoice " + cart.get("InvoiceNumber") + ": " + cart.get("InvoiceState") + "</p>" + (back == null ? ""
                    : "<a id=\"back\" href=\"" + back + "\">Back</a><script>location.href = document.getElementById('back').href;</script>"));
        }
    }

    /** Request3DsState: the invoice's state at the bank. */
    private void request3DsState(Req req) throws IOException {
        Map<String, Object> cart = cartByInvoice(req.jsonObject().get("InvoiceNumber"));
        req.json(200, cart == null ? obj("State", null, "Error", "INVALID_REQUEST") : obj("State", cart.get("InvoiceState"), "Error", null));
    }

    /**
     * Finish3Ds: for a card, the PaRes the bank's page gave for this MD pays the invoice and any other is a 3-D Secure failure;
     * for another pay system, the invoice's state (paid once the payer confirmed at the bank, else still waiting, with its page).
     */
    private void finish3Ds(Req req) throws IOException {
        Map<String, Object> body = req.jsonObject();
        Map<String, Object> cart = null;
        for (Map<String, Object> c : state.carts.values()) if (body.get("Md") != null && body.get("Md").equals(c.get("MdOrder"))) cart = c;
        if (cart == null) {
            req.json(200, obj("Result", null, "Error", "INVALID_REQUEST"));
        } else if ("Paid".equals(cart.get("InvoiceState"))) {
            req.json(200, obj("Result", obj("InvoiceState", "Paid"), "Error", null));
        } else if (!"Card".equals(cart.get("PayMethod"))) {
            req.json(200, obj("Result", obj("InvoiceState", cart.get("InvoiceState"), "NavigateUrl", base(req) + "/Bank/Pay/" + cart.get("MdOrder")),
                    "Error", null));
        } else if (cart.get("PaRes") == null || !cart.get("PaRes").equals(body.get("PaRes"))) {
            cart.put("InvoiceState", "Declined");
            setStatus(cart, "Declined", "CantBlockMoney");
            req.json(200, obj("Result", null, "Error", "THREEDS_ERROR"));
        } else {
            paid(cart);
            req.json(200, obj("Result", obj("InvoiceState", "Paid"), "Error", null));
        }
    }

    // --- hotel pre-order carts ---

    /**
     * CreateCartV2 for a hotel pre-order group (the "Hotels" item): a cart for the total GetPrices priced it at, Status
     * Created; the signed-in account gets the hotel order (OrderHandlers' "Hotel" keys, the stay as First/LastDate, the
     * guests booked). False when the cart holds no hotel item.
     */
    @SuppressWarnings("unchecked")
    private boolean hotelCart(Req req, Map<String, Object> body) throws IOException {
        Map<String, Object> hotel = null;
        for (Object d : body.get("OrderDetails") instanceof List ? (List<Object>) body.get("OrderDetails") : List.of()) {
            if ("Hotels".equals(((Map<String, Object>) d).get("ServiceKey"))) hotel = (Map<String, Object>) ((Map<String, Object>) d).get("InputDetails");
        }
        if (hotel == null) return false;
        Map<String, Object> p = state.hotelPreOrders.get(String.valueOf(hotel.get("PreorderGroupId")));
        List<Object> guests = new ArrayList<>();
        for (Object item : hotel.get("AccommodationItems") instanceof List ? (List<Object>) hotel.get("AccommodationItems") : List.of()) {
            if (item instanceof Map && ((Map<String, Object>) item).get("Guests") instanceof List) guests.addAll((List<Object>) ((Map<String, Object>) item).get("Guests"));
        }
        if (p == null || guests.isEmpty()) {
            req.json(200, obj("Result", null, "Error", p == null ? "BadRequest" : "ValidationError"));
            return true;
        }
        Map<String, Object> offer = (Map<String, Object>) p.get("Offer"), h = (Map<String, Object>) p.get("Hotel");
        Object amount = p.containsKey("TotalAmount") ? p.get("TotalAmount") : offer.get("Price");
        long number = numbers.incrementAndGet();
        String cartId = UUID.randomUUID().toString(), id = String.valueOf(h.get("Id"));
        Map<String, Object> cart = new ConcurrentHashMap<>(obj("CartId", cartId, "CartNumber", String.valueOf(number),
                "OrderId", number * 10, "OrderNumber", String.valueOf(number), "Status", "Created", "Amount", ((Number) amount).doubleValue(),
                "Currency", String.valueOf(p.get("Currency")), "PaySystemTag", String.valueOf(body.get("PaySystemTag")),
                "IsPrereservation", false, "Email", String.valueOf(hotel.get("UserName"))));
        state.carts.put(cartId, cart);
        State.Account a = state.sessionAccount(req);
        if (a != null) {
            State.City city = state.city(id.substring(0, id.length() - 2));
            String[] in = String.valueOf(p.get("Arrival")).split("-"), out = String.valueOf(p.get("Departure")).split("-");
            // Dates as the order list reads them (as for a flight order above).
            a.orders.add(new ConcurrentHashMap<>(obj("OrderId", number * 10, "OrderNumber", String.valueOf(number), "OrderType", "Hotel",
                    "DateCreated", LocalDateTime.now().format(MINUTES), "DateUpdated", OffsetDateTime.now().withNano(0).toString(),
                    "Status", "Created", "Route", h.get("Name"),
                    "FirstDate", in[2] + "-" + in[1] + "-" + in[0] + "T14:00", "LastDate", out[2] + "-" + out[1] + "-" + out[0] + "T12:00",
                    "PriceCurrency", cart.get("Currency"), "IsChangeIndicatorActive", false, "Price", amount, "CartId", cartId,
                    "Hotel", obj("Id", id, "Name", h.get("Name"), "City", city == null ? "" : city.code, "Address", h.get("Address"),
                            "Stars", h.get("Stars"), "Rooms", 1, "Offer", offer.get("Name")), "Guests", guests)));
        }
        req.json(200, obj("Result", obj("CartId", cartId, "IsFirstCart", a == null || a.orders.size() <= 1, "OrderNumber", cart.get("OrderNumber")),
                "Error", null));
        return true;
    }

    // --- promo codes bought with bonus points ---

    /** RecalculateToCurrency: what the points are worth in the currency. */
    private void recalculate(Req req) throws IOException {
        Double rate = RATES.get(req.query("currency") == null ? "RUB" : req.query("currency"));
        try {
            int points = Integer.parseInt(req.query("points"));
            req.json(200, rate == null ? obj("ErrorCode", "Unknown") : obj("ErrorCode", "NONE", "Amount", String.valueOf(Math.floor(points / rate))));
        } catch (NumberFormatException e) {
            req.json(200, obj("ErrorCode", "Unknown"));
        }
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static void html(Req req, String body) throws IOException {
        req.send(200, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Turns user actions in flight search, ordering, payment, chat, exchanges, fare families, calendar
 * export, the rate-app dialog and registration into analytics events. Each public method turns its
 * arguments into an ordered list of key/value string pairs with readable Russian labels and passes
 * that list, together with an EventType constant, to the private sendEvent. Shared helpers build
 * the passenger-count and insurance-count pairs, so several order steps report them with the same
 * keys and format. The only shared state is the static FirebaseAnalytics reference that init
 * stores; the other methods keep nothing between calls.
 */
package com.evtetec.android.analytic;

import android.content.Context;
import android.util.Pair;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.main.flights.searchResultMultiTicket.SearchFlightsResultActivity;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * Every member is static, so callers use the class directly and never create an instance.
 */
public class FabricEvents {

    public static final String FABRIC_EVENTS_SCREEN_BONUS_POINTS = "Бонусный счёт";
    public static final String FABRIC_EVENTS_SCREEN_NAME_FLIGHTS_MAKE_ORDER = "Оформления авиа заказа";


    /**
     * Each constant pairs a readable event name with a flag; several constants reuse one event for
     * related actions and tell them apart through their parameter keys.
     */
    private enum EventType {
        START_SEARCH_FLIGHTS("Запуск поиска"),
        GRAPH_PRICES_OPEN("Граф - результат поиска - открытие"),
        GRAPH_PRICES_CLOSE("Граф - результат поиска - выход"),
        GRAPH_IN_CALENDAR_LOADED("Граф - календарь - загрузка"),
        GRAPH_IN_CALENDAR_CACHE("Граф - календарь - из кэша"),
        GRAPH_IN_CALENDAR_ERROR("Граф - календарь - ошибка загрузки"),
        GRAPH_IN_CALENDAR_INFO("Граф - календарь - информация"),
        SWITCH_LOGO_AND_TEXT("Смена отображения авиакомпаний"),
        OPEN_FLIGHTS_FILTERS("Открытие фильтров авиа"),
        FLIGHTS_MAKE_ORDER_PASSENGERS("Оформление авиа - пассажиры"),
        FLIGHTS_MAKE_ORDER_PASSENGERS_ERROR("Оформление авиа - пассажиры - ошибка", false),
        FLIGHTS_MAKE_ORDER_PASSENGERS_EDIT("Оформление авиа - пассажиры - редактирование", false),
        FLIGHTS_MAKE_ORDER_PASSENGERS_AUTH("Оформление авиа - пассажиры - смена авторизации", false),
        FLIGHTS_MAKE_ORDER_PASSENGERS_MOVE_TO_SCREEN("Оформление авиа - пассажиры - переходы", false),
        FLIGHTS_MAKE_ORDER_VALIDATION("Оформление авиа - валидация"),
        FLIGHTS_MAKE_ORDER_ADDITIONAL_SERVICES("Оформление авиа - доп услуги"),
        FLIGHTS_MAKE_ORDER_PAYMENT("Оформление авиа - оплата"),
        FLIGHTS_MAKE_ORDER_PAYMENT_ACTION("Оформление авиа - оплата - действия", false),
        FLIGHTS_MAKE_ORDER_PAYMENT_ERROR("Оформление авиа - оплата - ошибка", false),
        FLIGHTS_MAKE_ORDER_CONFIRM("Оформление авиа - подтверждение"),
        FLIGHTS_MAKE_ORDER_CONFIRM_RESULT("Оформление авиа - результат оформления"),
        FLIGHTS_MAKE_ORDER_FINISH_WITH_ERROR("Оформление авиа - результат оформления - ошибка", false),
        FLIGHTS_MAKE_ORDER_START_3DS("Оформление авиа - 3ds - открытие"),
        FLIGHTS_MAKE_ORDER_FINISH_3DS("Оформление авиа - 3ds - закрытие", false),
        FLIGHTS_THANK_YOU_PAGE_RESULT("Посещение экрана благодарности, переход к заказу"),
        PAY_RESERVATION_START_3DS("Оплата брони - 3ds - открытие"),
        PAY_RESERVATION_FINISH_3DS("Оплата брони - 3ds - закрытие", false),
        CHAT_OPEN_INIT_SESSION("Чат - открытие экрана создания чата на обмен/возврат"),
        CHAT_INIT_SESSION("Чат - создание запроса на обмен/возврат"),
        CHAT_UPLOAD_FILE("Чат - загрузка файла на сервер"),
        CHAT_OPEN_HISTORY("Чат - открытие истории чата"),
        CHAT_ACCEPT_SUGGESTION("Чат - ответ на предложение оператора"),
        EXCHANGE_OPEN_PAY_FOR_EXCHANGE("Обмены - открытие экрана оплаты за обмен"),
        EXCHANGE_SUCCESS_PAY("Обмены - успешная оплата за обмен "),
        REQUEST_FLIGHTS_ORDER_ERROR("Ошибка загрузки авиа заказа с сервера"),
        LIKE_APP_SHOW_DIALOG("Оценка приложения - показ диалога"),
        LIKE_APP_CLOSE_DIALOG_BUTTON_NO("Оценка приложения - закрытие по кнопке \"Нет\""),
        LIKE_APP_CLOSE_DIALOG_BUTTON_LATER("Оценка приложения - закрытие по \"Напомнить позже\""),
        LIKE_APP_CLOSE_DIALOG_TAP_OUTSIDE("Оценка приложения - закрытие кликом по экрану"),
        LIKE_APP_CLOSE_DIALOG_BUTTON_YES("Оценка приложения - закрытие по \"Да\""),
        FARE_FAMILIES_PAGE_OPEN("Fare Families - открытие страницы"),
        FARE_FAMILIES_PAGE_CLOSE("Fare Families - закрытие страницы"),
        FARE_FAMILIES_FARE_DETAILS("Fare Families - подробная информация о тарифе"),
        FARE_FAMILIES_FARE_IMPROVED("Fare Families - улучшен ли в результате тариф"),
        EVENT_ADD_CALENDAR_OPEN("Нажатие кнопки добавить в календарь"),
        EVENT_ADD_CALENDAR_ADD("Добавление события в календарь"),
        ERROR_SSL("Ошибка сертификата SSL"),
        EVENT_REGISTRATION_IN_APP("Регистрация в приложении"),
        OPEN_SINGLE_FLIGHT_ORDER("Открытие заказа АВИА"),
        OPEN_ORDERS_LIST("Открытие списка заказов");


        /**
         * True for constants built with the one-argument constructor; only the constants that pass
         * false explicitly turn it off.
         */
        private final boolean addDefaultInfo;
        private final String name;

        /**
         * Delegates to the two-argument constructor with true, so a constant gets the default only
         * by leaving out the second argument.
         */
        EventType(final String name) {
            this(name, true);
        }

        EventType(final String name, boolean addDefaultInfo) {
            this.name = name;
            this.addDefaultInfo = addDefaultInfo;
        }
    }

    /**
     * Null until init runs; as a static field it is shared by every caller in the process.
     */
    private static FirebaseAnalytics analytics;

    /**
     * FirebaseAnalytics.getInstance returns the library's shared instance for the context; calling
     * init again replaces the reference with that instance.
     */
    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Reports whether init has stored an instance yet.
     */
    private static boolean isInitialized() {
        return analytics != null;
    }

    /**
     * Sends the event with an empty parameter list, so only the event itself is recorded.
     */
    public static void openOrdersList() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        sendEvent(EventType.OPEN_ORDERS_LIST, params);
    }

    public static void openSingleFlightOrder() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        sendEvent(EventType.OPEN_SINGLE_FLIGHT_ORDER, params);
    }

    /**
     * The segment list must not be empty: the labels are chosen first, and then segments.get(0)
     * would throw on an empty list. Any size other than 1, 2 or 3, including 0 and anything above
     * 4, gets the four-segment label.
     */
    public static void startSearchFlights(ArrayList<FlightsSearchSegmentData> segments, String passengers) {
        String segmentsCount;

        if (segments.size() == 1) {
            segmentsCount = "один сегмент";
        } else if (segments.size() == 2) {
            // With two segments, isBackFlightSegment on the first decides between the round-trip
            // label and the two-destination label.
            segmentsCount = segments.get(0).isBackFlightSegment(segments.get(1)) ? "два сегмента (туда-обратно)" : "два сегмента (в разные места)";
        } else if (segments.size() == 3) {
            segmentsCount = "три сегмента";
        } else {
            segmentsCount = "четыре сегмента";
        }

        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Количество сегментов", segmentsCount));
        params.add(getParam("Пассажиры (ADT-CNN-INF)", passengers));
        // Departure and arrival cities come from the first segment only, so later legs of a
        // multi-segment route are not reported.
        params.add(getParam("Город вылета", segments.get(0).departureAirport().getCityCode()));
        params.add(getParam("Город прилёта", segments.get(0).arrivalAirport().getCityCode()));
        sendEvent(EventType.START_SEARCH_FLIGHTS, params);
    }

    /**
     * The label describes the switch from the current display, so isIcons true is logged as a
     * change from logo to text.
     */
    public static void switchLogoAndText(boolean isIcons) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Тип действия", isIcons ?
                "Смена логотипа на текст" : "Смена текста на логотип"));
        sendEvent(EventType.SWITCH_LOGO_AND_TEXT, params);
    }

    public static void openGraphPrices(TravelClass travelClass) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        // name() is called on the enum, so a null travel class throws before anything is sent.
        params.add(getParam("Travel Class", travelClass.name()));
        sendEvent(EventType.GRAPH_PRICES_OPEN, params);
    }

    /**
     * The value records whether leaving the price graph restarted the search or left the
     * parameters as they were.
     */
    public static void closeGraphPrices(boolean isSearch) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Result", isSearch ? "с перезапуском поиска" : "без изменениея параметров"));
        sendEvent(EventType.GRAPH_PRICES_CLOSE, params);
    }

    /**
     * Buckets the ratio of minTotal to allMinTotal. For example, 30 and 40 give 0.75, which the
     * inclusive lower bound puts in the top bucket, and 20 and 40 give 0.5, which falls in the
     * 50-to-75 bucket.
     */
    public static void loadGraphCalendar(float minTotal, float allMinTotal) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        String quotiety;
        // The equality check comes first, so two zeros get the 100% label and never reach a 0/0
        // division that would produce NaN.
        if (minTotal == allMinTotal) {
            quotiety = "100%";
        } else {
            // Float division does not throw. A zero allMinTotal with a nonzero minTotal gives
            // Infinity, and a minTotal above allMinTotal gives a ratio over 1; both land in the
            // top bucket.
            float prc = minTotal / allMinTotal;
            if (prc >= 0.75) {
                quotiety = "больше 75%";
            } else if (prc >= 0.5) {
                quotiety = "от 50% до 75%";
            } else if (prc >= 0.25) {
                quotiety = "от 25% до 50%";
            } else {
                quotiety = "меньше 25%";
            }
        }

        params.add(getParam("Количество цен", quotiety));

        sendEvent(EventType.GRAPH_IN_CALENDAR_LOADED, params);
    }

    public static void loadGraphCalendarFromCache() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        sendEvent(EventType.GRAPH_IN_CALENDAR_CACHE, params);
    }

    /**
     * Network and parsing failures share one event and one key and differ only in the value.
     */
    public static void loadGraphCalendarError(boolean isNetowrk) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Тип ошибки", isNetowrk ? "Ошибка интернета" : "Ошибка парсинга"));
        sendEvent(EventType.GRAPH_IN_CALENDAR_ERROR, params);
    }

    /**
     * Reuses the calendar error event and key with a third value, for a calendar that has no city
     * to load for.
     */
    public static void loadGraphCalendarDisabled() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Тип ошибки", "Не введен город"));
        sendEvent(EventType.GRAPH_IN_CALENDAR_ERROR, params);
    }

    /**
     * hasLimits chooses whether the info came from price limits or from the no-data placeholder.
     */
    public static void loadGraphCalendarInfo(boolean hasLimits) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Источник", hasLimits ?
                "Границы цен" : "Заглушка \"нет данных\""));
        sendEvent(EventType.GRAPH_IN_CALENDAR_INFO, params);
    }

    public static void openFlightsFilters(boolean hasFilter) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Текущее состояние фильтров", hasFilter ?
                "вход с уже применёнными фильтрами" : "вход без фильтров"));
        sendEvent(EventType.OPEN_FLIGHTS_FILTERS, params);
    }

    /**
     * The source label depends on screenMode: null means the user came from the detailed ticket,
     * ALL_FARES means the all-airlines list, and any other mode means the single-airline list.
     */
    public static void flightsCustomerAndPassengers(int adt, int cnn, int inf, boolean hasFilter, SearchFlightsResultActivity.ScreenMode screenMode) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getPassengersCount(adt, cnn, inf));
        params.add(getParam("Фильтры", hasFilter ? "применены" : "не применены"));
        String source = screenMode == null ? "детальный билет" : screenMode == SearchFlightsResultActivity.ScreenMode.ALL_FARES ? "все авиакомпании" : "одна авиакомпания";
        params.add(getParam("Источник перехода", source));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS, params);
    }

    /**
     * A switch on an enum dereferences its argument, so a null errorType throws. Any constant
     * other than the three listed, such as Terms or Card, is logged as "unknown".
     */
    public static void flightsCustomerAndPassengersError(ScreenValidateError errorType) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        String errorName;
        switch (errorType) {
            case Passengers:
                errorName = "неверное количество пассажиров";
                break;
            case Email:
                errorName = "некорректный email";
                break;
            case Phone:
                errorName = "некорректный телефон";
                break;
            default:
                errorName = "unknown";
        }
        params.add(getParam("Тип ошибки", errorName));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS_ERROR, params);
    }

    /**
     * Adding, editing and deleting a passenger all report the same edit event. The key says which
     * action happened, and the value says whether the passenger is new or from the address book.
     */
    public static void flightsCustomerAndPassengersAdd() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Добавление пассажира", "новый"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS_EDIT, params);
    }

    public static void flightsCustomerAndPassengersEdit(boolean isNew) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Редактирование пассажира", isNew ? "новый" : "из записной книжки"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS_EDIT, params);
    }

    public static void flightsCustomerAndPassengersDelete(boolean isNew) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Удаление пассажира", isNew ? "новый" : "из записной книжки"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS_EDIT, params);
    }

    /**
     * auth true is logged as signing in and false as signing out.
     */
    public static void flightsCustomerAndPassengersAuth(boolean auth) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Тип действия", auth ? "авторизация" : "деавторизация"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS_AUTH, params);
    }

    /**
     * The two move methods share one event and one key; only the value names the target screen.
     */
    public static void flightsCustomerAndPassengersToDetailTicket() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Экран", "подробный билет"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS_MOVE_TO_SCREEN, params);
    }

    public static void flightsCustomerAndPassengersToNotebook() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Экран", "записная книжка"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PASSENGERS_MOVE_TO_SCREEN, params);
    }

    /**
     * isError picks between the error and warning labels for why the validation screen opened.
     */
    public static void flightsValidationPassengers(boolean isError) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Причина открытия", isError ? "ошибка" : "предупреждение"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_VALIDATION, params);
    }

    /**
     * The flag only chooses between the all-insurances and some-insurances labels.
     */
    public static void flightsAdditionalServices(boolean allInsurance) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Доступность", allInsurance ? "все страховки" : "часть страховок"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_ADDITIONAL_SERVICES, params);
    }

    /**
     * A null insurance list is allowed: getInsurancesCount then returns an empty list and only the
     * passenger pair is sent.
     */
    public static void flightsPayment(int adt, int cnn, int inf, ArrayList<InsuranceForPassengerData> insurances) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getPassengersCount(adt, cnn, inf));
        params.addAll(getInsurancesCount(insurances));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PAYMENT, params);
    }

    public static void flightsPaymentSaveCard(boolean isNew) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Карта оплаты", isNew ? "сохранение новой" : "редактирование"));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PAYMENT_ACTION, params);
    }

    /**
     * Only Terms and Card add a pair. For any other error type the event is sent with no
     * parameters.
     */
    public static void flightsPaymentError(ScreenValidateError errorType) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        if (errorType == ScreenValidateError.Terms) {
            params.add(getParam("Тип ошибки", "принятие условий"));
        } else if (errorType == ScreenValidateError.Card) {
            params.add(getParam("Тип ошибки", "данные карты"));
        }
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_PAYMENT_ERROR, params);
    }

    /**
     * changedPaymentCurrency is read only on the card branch and saveCard only on the booking
     * branch; the other arguments are ignored there.
     */
    public static void flightsConfirm(
            int adt,
            int cnn,
            int inf,
            ArrayList<InsuranceForPassengerData> insurances,
            String changedPaymentCurrency,
            ProcessingCategory category,
            boolean availableSiren,
            boolean isSirenActive,
            boolean saveCard
    ) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();

        params.add(getPassengersCount(adt, cnn, inf));

        params.addAll(getInsurancesCount(insurances));

        // For card payment the siren value has three outcomes. When the siren is not available,
        // isSirenActive is ignored and the unavailable label is used.
        if (category == ProcessingCategory.Card) {
            params.add(getParam("Оплата картой", availableSiren ?
                    (isSirenActive ? "сирена выбрана" : "сирена не выбрана") :
                    "сирена недоступна"));

            // The currency-change pair is added only when a changed currency was passed, so a null
            // value leaves it out.
            if (changedPaymentCurrency != null) {
                params.add(getParam("Смена валюты оплаты", changedPaymentCurrency));
            }
        } else {
            // Assigned only on the booking branch, where every path gives it a value before it is
            // used.
            String bookingType;
            // Deposit and GPay each get their own key. Every other category is reported under the
            // booking key.
            if (category == ProcessingCategory.Deposit) {
                params.add(getParam("Оплата депозитом", "депозит"));
            } else if (category == ProcessingCategory.GPay) {
                params.add(getParam("Оплата Google Pay", "GPay"));
            } else {
                // Cash gets its own booking label. For any other category, saveCard chooses
                // between the card label and the deposit label; for example, Booking with saveCard
                // false is logged as deposit.
                if (category == ProcessingCategory.Cash) {
                    bookingType = "наличные";
                } else {
                    if (saveCard) {
                        bookingType = "карта";
                    } else {
                        bookingType = "депозит";
                    }
                }
                params.add(getParam("Бронь", bookingType));
            }
        }
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_CONFIRM, params);
    }

    /**
     * currency.name() makes a null currency throw. The label chain checks Card, Deposit and
     * Booking in that order, and the Google Pay label is the fallback for every category not
     * matched before it.
     */
    public static void flightsFinishMakeOrder(int adt, int cnn, int inf, ProcessingCategory category, Currency currency) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();

        params.add(getPassengersCount(adt, cnn, inf));
        params.add(getParam("Тип оформления", category == ProcessingCategory.Card ? "карта" :
                category == ProcessingCategory.Deposit ? "депозит" :
                        category == ProcessingCategory.Booking ? "бронь" : "Google Pay"));
        params.add(getParam("Валюта", currency.name()));

        sendEvent(EventType.FLIGHTS_MAKE_ORDER_CONFIRM_RESULT, params);
    }

    /**
     * At most one identifier is reported: cartId wins when both are present, and when both are
     * null no identifier pair is added.
     */
    public static void flightsFinishMakeOrderWithError(String errorCode, String cartId, String orderId) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();

        if (cartId != null) {
            params.add(getParam("Идентификатор заказа - cartId", cartId));
        } else if (orderId != null) {
            params.add(getParam("Идентификатор заказа - orderId", orderId));
        }

        // A null code is replaced by a fixed "no code" text, so the error pair is always present.
        params.add(getParam("Ошибка", errorCode == null ? "no code" : errorCode));
        sendEvent(EventType.FLIGHTS_MAKE_ORDER_FINISH_WITH_ERROR, params);
    }

    public static void thankYouPageActivityResult() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Переход к заказу", "экран благодарности"));
        sendEvent(EventType.FLIGHTS_THANK_YOU_PAGE_RESULT, params);
    }


    /**
     * isMakeOrder picks between the order-flow and the reservation-payment 3DS events. Both share
     * this method and carry no parameters.
     */
    public static void flightsStart3ds(boolean isMakeOrder) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        sendEvent(isMakeOrder ?
                EventType.FLIGHTS_MAKE_ORDER_START_3DS :
                EventType.PAY_RESERVATION_START_3DS, params);
    }

    /**
     * The error pair is added only for a non-null message, so a successful 3DS finish sends an
     * empty list. Both finish constants are built with addDefaultInfo false.
     */
    public static void flightsFinish3ds(boolean isMakeOrder, String errorMessage) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        if (errorMessage != null) {
            params.add(getParam("Ошибка", errorMessage));
        }
        sendEvent(isMakeOrder ?
                EventType.FLIGHTS_MAKE_ORDER_FINISH_3DS :
                EventType.PAY_RESERVATION_FINISH_3DS, params);
    }

    public static void chatOpenInitSession(ChatSessionType sessionType) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        // Compared with ==, so a null session type does not throw. CHANGE gets the exchange label,
        // and any other value, including null, gets the refund label.
        params.add(getParam("Тип чата", sessionType == ChatSessionType.CHANGE ? "Обмен" : "Возврат"));
        sendEvent(EventType.CHAT_OPEN_INIT_SESSION, params);
    }

    public static void chatCreateNewSession(ChatSessionType sessionType) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Тип чата", sessionType == ChatSessionType.CHANGE ? "Обмен" : "Возврат"));
        sendEvent(EventType.CHAT_INIT_SESSION, params);
    }

    /**
     * The file extension is passed through unchanged as the value.
     */
    public static void chatUploadAttachment(String fileType) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Расширение файла", fileType));
        sendEvent(EventType.CHAT_UPLOAD_FILE, params);
    }

    public static void chatOpenChatHistory(ChatSessionType sessionType) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Тип чата", sessionType == ChatSessionType.CHANGE ? "Обмен" : "Возврат"));
        sendEvent(EventType.CHAT_OPEN_HISTORY, params);
    }

    /**
     * Adds a second pair recording whether the user accepted the operator's suggestion.
     */
    public static void chatAcceptSuggestion(ChatSessionType sessionType, boolean isOk) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Тип чата", sessionType == ChatSessionType.CHANGE ? "Обмен" : "Возврат"));
        params.add(getParam("Принятия условий пользователем", isOk ? "Да" : "Нет"));
        sendEvent(EventType.CHAT_ACCEPT_SUGGESTION, params);
    }

    public static void openBuyPromo(String promoSource) {

    }

    public static void buyPromoCode(String promoCode) {

    }

    /**
     * The fare-family page methods pass the caller's string straight through as the value under
     * their own key.
     */
    public static void fareFamiliesPageOpen(String source) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Переход из страницы", source));
        sendEvent(EventType.FARE_FAMILIES_PAGE_OPEN, params);
    }

    public static void fareFamiliesPageClose(String action) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Нажата кнопка", action));
        sendEvent(EventType.FARE_FAMILIES_PAGE_CLOSE, params);
    }

    public static void fareFamiliesFareDetailedPageOpen(String source) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("На странице", source));
        sendEvent(EventType.FARE_FAMILIES_FARE_DETAILS, params);
    }

    /**
     * The boolean is turned into a yes or no label.
     */
    public static void fareFamiliesIfFareImproved(boolean isImproved) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Улучшен ли тариф", isImproved ? "Да" : "Нет"));
        sendEvent(EventType.FARE_FAMILIES_FARE_IMPROVED, params);
    }

    public static void openVoiceSearch() {

    }

    public static void closeVoiceSearch(boolean isSpeech) {

    }

    public static void closeFlightsFilters(boolean isChanged) {

    }

    public static void applyFlightsFilters(boolean onlyDirect, boolean changedPriceRange, boolean changedAirlines, boolean changedTransfers, boolean changedDepartureTime, boolean changedArrivalTime) {

    }

    /**
     * The caller's screen identifier is sent unchanged as the value.
     */
    public static void exchangeOpenPayForExchange(String payer) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Переход с экрана", payer));
        sendEvent(EventType.EXCHANGE_OPEN_PAY_FOR_EXCHANGE, params);
    }

    /**
     * Records only that the exchange payment succeeded, with no parameters.
     */
    public static void exchangeSuccessPay() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        sendEvent(EventType.EXCHANGE_SUCCESS_PAY, params);
    }

    /**
     * The switch dereferences requestType, so null throws. Enum constants not listed fall to the
     * "other" source label.
     */
    public static void requestFlightsOrderError(String errorValue, final FlightsOrderParams.RequestType requestType, final String errorPrefix) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();

        String requestTypeValue;
        switch (requestType) {
            case Default: {
                requestTypeValue = "Источник - при открытии заказа из списка";
                break;
            }
            case AutoLoad: {
                requestTypeValue = "Источник - автоподгрузка";
                break;
            }
            case ThankYouPageFlights: {
                requestTypeValue = "Источник - переход с экрана оформления";
                break;
            }
            case ForUpdateChatState: {
                requestTypeValue = "Источник - подгрузка заказа на экране чата";
                break;
            }
            default: {
                requestTypeValue = "Источник - другое";
                break;
            }
        }

        // The source label becomes the key and errorValue the value, so errorValue appears twice.
        // For example, AutoLoad with prefix "parse" gives the pairs (autoload source label,
        // errorValue) and ("Ошибка - parse", errorValue).
        params.add(getParam(requestTypeValue, errorValue));
        params.add(getParam("Ошибка - " + errorPrefix, errorValue));

        sendEvent(EventType.REQUEST_FLIGHTS_ORDER_ERROR, params);
    }

    /**
     * The int overload of getParam turns the show count into its decimal string.
     */
    public static void showLikeAppDialog(int dialogShowCount) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Количество показов", dialogShowCount));
        sendEvent(EventType.LIKE_APP_SHOW_DIALOG, params);
    }

    public static void closeLikeAppDialogByNoButton(int dialogShowCount, boolean rejectAlways) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Количество показов", dialogShowCount));
        String rejectType;
        // rejectAlways is checked first, so SessionManager.hasDataForAuth is consulted only when
        // it is false, and only then decides between the two remaining labels.
        if (rejectAlways) {
            rejectType = "Первый отказ";
        } else if (SessionManager.hasDataForAuth()) {
            rejectType = "Отказ навсегда (авторизованным)";
        } else {
            rejectType = "Повторный отказ (неавторизованным)";
        }

        params.add(getParam("Тип отказа от оценки", rejectType));
        sendEvent(EventType.LIKE_APP_CLOSE_DIALOG_BUTTON_NO, params);
    }

    /**
     * The remind-later, tap-outside and yes handlers each send only the show count, under their
     * own event.
     */
    public static void closeLikeAppDialogByRemindLaterButton(int dialogShowCount) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Количество показов", dialogShowCount));
        sendEvent(EventType.LIKE_APP_CLOSE_DIALOG_BUTTON_LATER, params);
    }

    public static void closeLikeAppDialogByTapOutside(int dialogShowCount) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Количество показов", dialogShowCount));
        sendEvent(EventType.LIKE_APP_CLOSE_DIALOG_TAP_OUTSIDE, params);
    }

    public static void closeLikeAppDialogByYesButton(int dialogShowCount) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Количество показов", dialogShowCount));
        sendEvent(EventType.LIKE_APP_CLOSE_DIALOG_BUTTON_YES, params);
    }


    /**
     * Wraps the key and value in an android.util.Pair with no checks, so null keys or values are
     * kept as they are.
     */
    private static Pair<String, String> getParam(String key, String value) {
        return new Pair<>(key, value);
    }

    /**
     * Converts the int with String.valueOf so every value in the list is a string.
     */
    private static Pair<String, String> getParam(String key, int value) {
        return new Pair<>(key, String.valueOf(value));
    }

    // Sending analytic events is disabled.
    private static void sendEvent(final EventType type, final ArrayList<Pair<String, String>> params) {
    }

    private static void showEventLog(final String name, final ArrayList<Pair<String, String>> params) {
        if (DevActivity.isDevFlagSet("dev_show_analytic_fabric_log")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Fabric analytic").append("\n").append(name);
            for (final Pair<String, String> param : params) {
                stringBuilder.append("\n").append(param.first).append(" - ").append(param.second);
            }
            CommonUtils.logI("ANALYTIC_LOG", stringBuilder.toString());
        }
    }

    /**
     * Joins the counts with hyphens in adult-child-infant order, so 2, 1 and 0 become "2-1-0". The
     * key matches the passengers key used by startSearchFlights.
     */
    private static Pair<String, String> getPassengersCount(int adt, int cnn, int inf) {
        String passengers = adt + "-" + cnn + "-" + inf;
        return getParam("Пассажиры (ADT-CNN-INF)", passengers);
    }

    /**
     * Always returns a list and never null. It is empty when insurances is null, or when no entry
     * matches one of the three counted packages.
     */
    private static ArrayList<Pair<String, String>> getInsurancesCount(ArrayList<InsuranceForPassengerData> insurances) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();

        if (insurances != null) {
            int countCancel = 0;
            int countFly = 0;
            int countTravel = 0;

            // Calls packageName() on every element, so a null element throws. The three checks
            // compare against different constants, so each entry raises at most one counter, and
            // other package names are skipped.
            for (final InsuranceForPassengerData insurance : insurances) {
                if (insurance.packageName() == InsurancePackageName.Package2) {
                    countCancel++;
                }
                if (insurance.packageName() == InsurancePackageName.Package1) {
                    countFly++;
                }

                if (insurance.packageName() == InsurancePackageName.TravelAbroadInsurance) {
                    countTravel++;
                }
            }

            // The combined cancel-fly-travel pair is added only when something was counted, and
            // each per-kind pair only when its own count is above zero. For example, two Package2
            // entries and one TravelAbroadInsurance give "2-0-1" plus cancel 2 and travel 1, with
            // no fly pair.
            if ((countCancel + countFly + countTravel) > 0) {
                String insurancesCount = countCancel + "-" + countFly + "-" + countTravel;
                params.add(getParam("Все страховки (Cancel-Fly-Travel)", insurancesCount));
                if (countCancel > 0) {
                    params.add(getParam("Страховки - cancel", countCancel));
                }
                if (countFly > 0) {
                    params.add(getParam("Страховки - fly", countFly));
                }
                if (countTravel > 0) {
                    params.add(getParam("Страховки - travel", countTravel));
                }
            }
        }

        return params;
    }

    /**
     * Both calendar methods send their event with no parameters, one when the button is pressed
     * and one when the event is added.
     */
    public static void addToCalndarButtonPushed() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        sendEvent(EventType.EVENT_ADD_CALENDAR_OPEN, params);
    }

    public static void addToCalndarEvent() {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        sendEvent(EventType.EVENT_ADD_CALENDAR_ADD, params);
    }

    public static void sslError(String host) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        // Builds the Pair directly rather than through getParam, which gives the same result, and
        // uses an English key holding the host name.
        params.add(new Pair<>("error", host));
        sendEvent(EventType.ERROR_SSL, params);
    }

    public static void startSearchHotels(String city, boolean onlyNew, boolean resetCountry) {

    }

    /**
     * isSuccess picks between the success and failure labels for the registration event.
     */
    public static void registrationInApp(boolean isSuccess) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(getParam("Регистрация", isSuccess ?
                "успешно" : "не успешно"));
        sendEvent(EventType.EVENT_REGISTRATION_IN_APP, params);
    }

}

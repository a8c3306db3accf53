/*
 * Holds the string constants used as analytics names. The first group are short parameter keys
 * such as revenue or segment, and the rest are event titles in Russian. The object has no methods
 * or state, and callers read the constants directly. Each is a const val, so its text is inlined
 * into every use at compile time, and a changed value reaches other modules only after they are
 * rebuilt.
 */
package com.evtetec.core.analytics

object EventsKeys {
    /**
     * The parameter keys below mix camelCase, PascalCase and snake_case spellings; each is a
     * literal, so two spellings of the same word are two distinct keys and the case must be kept
     * exactly when reusing one.
     */
    const val EVENT_TYPE = "eventType"
    const val AIRLINES = "airlines"
    const val CANCELLATION_INSURANCE = "cancellation_insurance"
    const val CURRENCY = "\u0441urrency"
    const val DURATION_INSURANCE = "duration_insurance"
    const val IS_FIRST_CART = "IsFirstCart"
    const val MAX_PRICE = "max_price"
    const val MIN_PRICE = "min_price"
    const val ORDER_NUMBER = "order_number"
    const val REVENUE = "revenue"
    const val SEARCH_RESULT_QUANTITY = "search_results_quantity"
    const val SEGMENT = "segment"
    const val TIME = "time"
    const val TRAVEL_INSURANCE = "travel_insurance"
    const val UPGRADE_FARE = "upgrade_fare"
    const val SCREEN_NAME = "screenName"
    const val DAYS_BEFORE = "days_before"
    const val PAYMENT_METHOD = "payment_method"
    const val ORDER_STATUS = "order_status"
    const val EVENT_ERROR = "event_error"
    const val HOTEL = "hotel"
    const val CITY = "city"
    const val CHECK_IN = "checkin"
    /**
     * Its value has no numeric suffix, unlike the departure_date1 to departure_date4 keys further
     * down, which are separate strings.
     */
    const val DEPARTURE_DATEN = "departure_date"
    const val TRAVELERS_QUANTITY = "travelers_quantity"
    const val TOTAL_TRAVELERS_QUANTITY = "total_travelers_quantity"
    const val POSITION = "position"
    const val SEARCH_CURRENCY = "search_currency"
    const val CONTEXT = "context"
    const val ORDER_TYPE = "order_type"
    const val FLIGHT_DIRECTION = "flight_direction"
    /**
     * Same value as FLIGHT_DIRECTION, so the two constants are interchangeable and produce one
     * identical key.
     */
    const val FLIGHT_DIRECTIONN = "flight_direction"
    const val FLIGHT_TYPE = "flight_type"
    const val SERVICE_CLASS = "service_class"
    /**
     * Numbered variants are defined only for suffixes 1 through 4, for both departure dates and
     * flight directions; any higher index would need new constants here.
     */
    const val DEPARTURE_DATE1 = "departure_date1"
    const val DEPARTURE_DATE2 = "departure_date2"
    const val DEPARTURE_DATE3 = "departure_date3"
    const val DEPARTURE_DATE4 = "departure_date4"
    const val FLIGHT_DIRECTION1 = "flight_direction1"
    const val FLIGHT_DIRECTION2 = "flight_direction2"
    const val FLIGHT_DIRECTION3 = "flight_direction3"
    const val FLIGHT_DIRECTION4 = "flight_direction4"
    /**
     * From here on each value is an event title made of period-separated segments running from
     * section to screen to action; many action titles repeat a screen title and add one segment,
     * as the order step 3 group shows with its screen title followed by titles ending in a click.
     */
    const val DEEPLINK_OPEN_SR = "Открытие диплинка. Авиа. Результаты поиска"
    const val DEEPLINK_OPEN_MAKE_ORDER = "Открытие диплинка. Авиа. Оформление заказа"
    const val MAIN_PROFILE_CABINET_CLICK_ON_FORGOT_PASSWORD = "Главная. ЛК. Клик на Забыли пароль"
    const val AVIA_PLACING_IN_ORDER3 = "Авиа. Оформление заказа3"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BACK = "Авиа. Оформление заказа3. Клик Назад"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_DETAILS_CONDITIONS = "Авиа. Оформление заказа3. Клик на Посмотреть условия"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ACCEPT_CONDITIONS = "Авиа. Оформление заказа3. Клик на Принимаю условия"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ENTER_PROMO_CODE = "Авиа. Оформление заказа3. Клик на Ввод промокода"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ENTER_CARD_NUMBER = "Авиа. Оформление заказа3. Клик на Ввод номера карты"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_SAVE_CARD = "Авиа. Оформление заказа3. Клик на Сохранить карту"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BUY = "Авиа. Оформление заказа3. Клик на Оплатить"
    const val AVIA_PLACING_IN_ORDER3_SELECT_PAYMENT_TYPE = "Авиа. Оформление заказа3. Выбор Способа оплаты"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BUY_PROMO_CODE = "Авиа. Оформление заказа3. Клик на Покупка промокода"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_APPLY_PROMO_CODE = "Авиа. Оформление заказа3. Клик на Применить промокод"
    /**
     * The BNPL titles put an extra segment between the screen and the action; the same three
     * actions appear again under the profile payment titles, which differ only in their leading
     * segments.
     */
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BNPL_INFO = "Авиа. Оформление заказа3. BNPL. Клик на i"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BNPL_PERIOD = "Авиа. Оформление заказа3. BNPL. Выбор срока"
    const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BNPL_LINK = "Авиа. Оформление заказа3. BNPL. Клик на ссылку"
    const val AVIA_CONFIRM_ORDER = "Авиа. Подтверждение заказа"
    const val AVIA_CONFIRM_ORDER_CLICK_ON_CONTINUE = "Авиа. Подтверждение заказа. Клик на Подтвердить"
    const val AVIA_CONFIRM_ORDER_CLICK_ON_BACK = "Авиа. Подтверждение заказа. Клик Назад"
    const val AVIA_SUCCESSFUL_ORDER = "Авиа. Успешный заказ"
    const val AVIA_ORDER_IN_PROGRESS = "Авиа. Заказ в обработке"
    const val AVIA_CREATE_ORDER_ERROR = "Авиа. Ошибка при создании заказа"
    const val AVIA_ORDER_PAY_OPEN_THIRD_PARTY_PAYMENT_METHODS = "Авиа. Оплата заказа. Открытие сторонних способов"
    /**
     * Profile titles start with the ЛК segment; the sorting, search, order and tab constants lack
     * ORDERS in their names, but their values still sit under the orders screen prefix.
     */
    const val PROFILE_CABINET_ORDERS = "ЛК. Заказы"
    const val PROFILE_CABINET_ORDERS_CLICK_ON_OPEN_WEB = "ЛК. Заказы. Открыть заказ на сайте"
    const val PROFILE_CABINET_ORDERS_PULL_TO_REFRESH = "ЛК. Заказы. Обновление списка"
    const val PROFILE_CABINET_ORDERS_INTERNET_ERROR_STATE = "ЛК. Заказы. Ошибка загрузки"
    const val PROFILE_CABINET_ORDERS_INTERNET_ERROR_STATE_CLICK_ON_RETRY = "ЛК. Заказы. Ошибка загрузки. Повторить"
    const val PROFILE_CABINET_ORDERS_EMPTY_STATE_CLICK_ON_SEARCH = "ЛК. Заказы. Клик на К поиску"
    const val PROFILE_CABINET_CLICK_ON_SORTING = "ЛК. Заказы. Клик на Сортировку"
    const val PROFILE_CABINET_CLICK_ON_SORTING_APPLY = "ЛК. Заказы. Применить сортировку"
    const val PROFILE_CABINET_CLICK_ON_SEARCH = "ЛК. Заказы. Клик на Поиск"
    const val PROFILE_CABINET_CLICK_ON_ORDER = "ЛК. Заказы. Клик на заказ"
    const val PROFILE_CABINET_CLICK_ON_TAB_CURRENT = "ЛК. Заказы. Клик на Активные"
    const val PROFILE_CABINET_CLICK_ON_TAB_ARCHIVED = "ЛК. Заказы. Клик на Прошлые"
    const val PROFILE_CABINET_CLICK_ON_TAB_CANCELED = "ЛК. Заказы. Клик на Отмененные"
    const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER = "ЛК. Оплата заказа"
    const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_CLICK_ON_PAY = "ЛК. Оплата заказа. Клик на Оплатить"
    const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_BNPL_LINK = "ЛК. Оплата заказа. BNPL. Клик на ссылку"
    const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_BNPL_PERIOD = "ЛК. Оплата заказа. BNPL. Выбор срока"
    const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_BNPL_INFO = "ЛК. Оплата заказа. BNPL. Клик на i"
    /**
     * This title has two spaces after the second period, unlike the matching order step 3 title,
     * so an exact string comparison must keep both spaces.
     */
    const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_SELECT_PAYMENT_TYPE = "ЛК. Оплата заказа.  Выбор Способа оплаты"
    const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_OPEN_THIRD_PARTY_PAYMENT_METHODS = "ЛК. Оплата заказа. Открытие сторонних способов"
    const val PROFILE_CABINET_ORDER_DETAILS_ORDER_SUCCESS = "ЛК. Оплата заказа. Успешная оплата"
    const val PROFILE_CABINET_ORDER_DETAILS_ORDER_IN_PROGRESS = "ЛК. Оплата заказа. Заказ в обработке"
    const val PROFILE_CABINET_ORDER_DETAILS_ORDER_ERROR = "ЛК. Оплата заказа. Ошибка оплаты"
    const val HOTELS_MAIN_CLICK_ON_SEARCH = "Главная. Отели. Клик на Найти"
    const val HOTELS_SEARCH_RESULTS = "Отели. Результаты поиска"
    const val HOTELS_OFFERS = "Отели. Список предложений"
    /**
     * Its text is identical to HOTELS_PAYMENT_CLICK_ON_PAY, so events recorded under either
     * constant carry the same title and cannot be told apart by name.
     */
    const val HOTELS_MAKE_ORDER_CLICK_ON_PAY = "Отели. Оплата заказа. Клик на Оплатить"
    const val HOTELS_MAKE_ORDER = "Отели. Оформление заказа"
    const val HOTELS_PAYMENT = "Отели. Оплата заказа"
    const val HOTELS_PAYMENT_CLICK_ON_PAY = "Отели. Оплата заказа. Клик на Оплатить"
    const val HOTELS_PAYMENT_SUCCESS = "Отели. Успешный заказ"
    const val HOTELS_PAYMENT_IN_PROGRESS = "Отели. Заказ в обработке"
    const val HOTELS_PAYMENT_ERROR = "Отели. Ошибка при создании заказа"
    const val HOTELS_PAYMENT_OPEN_THIRD_PARTY_PAYMENT_METHODS = "Отели. Оплата заказа. Открытие сторонних способов"
    /**
     * The hotel confirmation titles follow the same screen-then-action shape as the flight ones,
     * and differ from them only in their first segment.
     */
    const val HOTELS_PAYMENT_CONFIRMATION = "Отели. Подтверждение заказа"
    const val HOTELS_PAYMENT_CONFIRMATION_CLICK_ON_CONFIRM = "Отели. Подтверждение заказа. Клик на Подтвердить"
}

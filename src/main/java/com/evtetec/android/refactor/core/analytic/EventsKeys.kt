/*
 * Holds the fixed strings used for analytics: two camelCase keys, two snake_case event names, and
 * many readable Russian labels that name screens and the user actions on them. All of them are
 * const val members of the companion object of an otherwise empty class, so callers read
 * EventsKeys.NAME without an instance. The Kotlin compiler copies each value into the code that
 * uses it. The labels are dot-separated paths, section first and action last. Where a screen label
 * is defined, it is the exact leading text of most action labels listed after it, so the screen
 * and its actions share one prefix.
 */
package com.evtetec.android.refactor.core.analytic

/**
 * Has no constructor parameters, fields or methods of its own; every value lives in the companion
 * object below, and a caller needs no instance to read it.
 */
class EventsKeys {

    companion object {

        // Лог для остальных событий
        const val EVENT_TYPE = "eventType"

        /**
         * Like EVENT_TYPE, this is a camelCase identifier rather than a Russian label, which keeps
         * both keys apart in form from the values of the other constants.
         */
        const val SCREEN_NAME = "screenName"

        /**
         * The name lacks the MAIN_AVIA prefix, but the value follows the same pattern: MAIN_AVIA
         * text plus ". Клик на Найти". It therefore reads as a Home/Avia action, and editing
         * MAIN_AVIA's text would leave this value unchanged.
         */
        const val START_SEARCH_EVENT = "Главная. Авиа. Клик на Найти"
        /**
         * A single-segment label with no section prefix, unlike every dot-separated label below.
         */
        const val OPEN_APP_EVENT = "Запуск приложения"

        // Лог аналитики
        const val BOOKING_EVENT = "booking_event"
        /**
         * BOOKING_EVENT and this one are the only lowercase snake_case values here, so neither can
         * match any Russian label.
         */
        const val PAYMENT_EVENT = "payment_event"

        // Общее
        //Главная, Профиль
        const val MAIN_AVIA = "Главная. Авиа"
        /**
         * Screen-level label; for example, "Главная. ЛК" + ". Клик на Войти" gives the value of
         * MAIN_PROFILE_CABINET_CLICK_ON_LOG_IN below.
         */
        const val MAIN_PROFILE_CABINET = "Главная. ЛК"
        //Онбординг
        const val ONBOARDING_GATE = "Онбординг. GATE"
        /**
         * This text is the leading part of both ONBOARDING_NOTIFICATION_CLICK_* values further
         * down.
         */
        const val ONBOARDING_NOTIFICATION = "Онбординг. Уведомления"
        //Deepliks
        const val DEEPLINK_OPEN_MAKE_ORDER = "Открытие диплинка. Авиа. Оформление заказа"
        const val DEEPLINK_OPEN_SR = "Открытие диплинка. Авиа. Результаты поиска"
        const val DEEPLINK_OPEN_HOTELS = "Открытие диплинка. Отели. Результаты поиска"


        // Авиа
        //Главная
        const val MAIN_AVIA_CLICK_ON_HOTELS_TAB = "Главная. Авиа. Клик на таб Отели"
        const val MAIN_AVIA_CLICK_ON_AVIA_TAB = "Главная. Авиа. Клик на таб Авиа"
        const val MAIN_AVIA_CLICK_ON_MY_ANYWAY = "Главная. Авиа. Клик на таб Мой anyway"
        const val MAIN_AVIA_CLICK_ON_GEO = "Главная. Авиа. Клик на Геолокация"
        const val MAIN_AVIA_CLICK_ON_FROM = "Главная. Авиа. Клик на Откуда"
        const val MAIN_AVIA_CLICK_ON_TO = "Главная. Авиа. Клик на Куда"
        const val MAIN_AVIA_CLICK_ON_DATA = "Главная. Авиа. Клик на Дату"
        const val MAIN_AVIA_CLICK_ON_PASSENGER_TYPE = "Главная. Авиа. Клик на Пассажиры и класс"
        const val MAIN_AVIA_CLICK_ON_SEARCH_HISTORY = "Главная. Авиа. Клик на Вы искали"
        const val MAIN_AVIA_CLICK_ON_VOICE_SEARCH = "Главная. Авиа. Клик на Голосовой поиск"
        const val MAIN_AVIA_CLICK_ON_TELEGRAM = "Главная. Авиа. Клик на Телеграмм"

        /**
         * The two city-choice labels differ only in their last words, list versus search, so each
         * way of choosing a city keeps its own value.
         */
        const val MAIN_AVIA_CHOOSE_CITY_FROM_LIST  = "Главная. Авиа. Выбор города из списка"
        const val MAIN_AVIA_CHOOSE_CITY_FROM_SEARCH = "Главная. Авиа. Выбор города из поиска"

        const val MAIN_AVIA_CHOSE_DATA_ON_CALENDAR = "Главная. Авиа. Выбор даты в календаре"
        /**
         * This text differs from MAIN_AVIA_CLICK_ON_ONE_WAY further down ("Простой маршрут"), so
         * the calendar toggle and the route tab produce distinct strings.
         */
        const val MAIN_AVIA_CLICK_ON_ONE_WAY_CALENDAR = "Главная. Авиа. Клик на Только в одну сторону"
        // Complex
        const val MAIN_AVIA_CLICK_ON_ANOTHER_DESTINATION = "Главная. Авиа. Клик на Продолжить маршрут"
        /**
         * The route-building entries in this group all begin with the MAIN_AVIA text followed by
         * ". Клик на", the same shape as the other Home/Avia clicks.
         */
        const val MAIN_AVIA_CLICK_ON_ADD_TRIP = "Главная. Авиа. Клик на Добавить перелет"
        const val MAIN_AVIA_CLICK_ON_CHANGE_PASSENGERS = "Главная. Авиа. Клик на Изменить пассажиров"
        const val MAIN_AVIA_CLICK_ON_DELETE_SEGMENT = "Главная. Авиа. Клик на Удалить сегмент"
        const val MAIN_AVIA_CLICK_ON_EDIT_SEGMENT = "Главная. Авиа. Клик на Изменить сегмент"
        // Tabs
        const val MAIN_AVIA_CLICK_ON_COMPLEX ="Главная. Авиа. Клик на Сложный маршрут"
        const val MAIN_AVIA_CLICK_ON_RETURN_FLIGHTS = "Главная. Авиа. Клик на Обратный перелет"
        /**
         * The name says one way while the text says simple route; the value is still unique within
         * this object.
         */
        const val MAIN_AVIA_CLICK_ON_ONE_WAY = "Главная. Авиа. Клик на Простой маршрут"
        /**
         * Phrased without "Клик на", unlike MAIN_AVIA_CLICK_ON_GEO, though both concern the
         * geolocation control.
         */
        const val MAIN_AVIA_CLICK_ON_CLOSE_GEO = "Главная. Авиа. Закрыть геолокацию"

        //Профиль (ЛК)
        const val MAIN_PROFILE_CABINET_CLICK_ON_NOTEBOOKS = "Главная. ЛК. Клик на Записная книжка"
        /**
         * Each profile entry is MAIN_PROFILE_CABINET + ". Клик на " + the item name, so renaming
         * the screen means editing every one of these texts by hand.
         */
        const val MAIN_PROFILE_CABINET_CLICK_ON_LOG_IN = "Главная. ЛК. Клик на Войти"
        const val MAIN_PROFILE_CABINET_CLICK_ON_BONUS_POINTS = "Главная. ЛК. Клик на Бонусный счет"
        const val MAIN_PROFILE_CABINET_CLICK_ON_ORDERS = "Главная. ЛК. Клик на Заказы"
        const val MAIN_PROFILE_CABINET_CLICK_ON_PAYMENT_CARDS = "Главная. ЛК. Клик на Платежные карты"
        const val MAIN_PROFILE_CABINET_CLICK_ON_REGISTRATION = "Главная. ЛК. Клик на Регистрация"
        const val MAIN_PROFILE_CABINET_CLICK_ON_PROFILE = "Главная. ЛК. Клик на Профиль"
        const val MAIN_PROFILE_CABINET_CLICK_ON_LOG_OUT = "Главная. ЛК. Клик на Выйти"
        const val MAIN_PROFILE_CABINET_CLICK_ON_SUPPORT = "Главная. ЛК. Клик на Техподдержка"
        const val MAIN_PROFILE_CABINET_CLICK_ON_LEGAL_DOCUMENTS = "Главная. ЛК. Клик на Правовые документы"
        const val MAIN_PROFILE_CABINET_CLICK_ON_FORGOT_PASSWORD = "Главная. ЛК. Клик на Забыли пароль"

        // ЛК. Заказы
        const val PROFILE_CABINET_ORDERS = "ЛК. Заказы"

        /**
         * These begin with "ЛК. Заказы", not "Главная. ЛК". They are therefore different strings
         * from MAIN_PROFILE_CABINET_CLICK_ON_ORDERS ("Главная. ЛК. Клик на Заказы"), even though
         * both mention orders.
         */
        const val PROFILE_CABINET_CLICK_ON_FILTER_AVIA = "ЛК. Заказы. Клик на фильтр Авиабилеты"
        const val PROFILE_CABINET_CLICK_ON_FILTER_HOTEL = "ЛК. Заказы. Клик на фильтр Отели"
        const val PROFILE_CABINET_CLICK_ON_ORDER = "ЛК. Заказы. Клик на заказ"
        const val PROFILE_CABINET_CLICK_ON_SEARCH = "ЛК. Заказы. Клик на Поиск"
        const val PROFILE_CABINET_CLICK_ON_SORTING = "ЛК. Заказы. Клик на Сортировку"

        // ЛК. Детали заказа
        const val PROFILE_CABINET_ORDER_DETAILS = "ЛК. Детали заказа"

        /**
         * Every value from here to the VZR entry starts with PROFILE_CABINET_ORDER_DETAILS
         * followed by a further segment.
         */
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_CANCEL = "ЛК. Детали заказа. Клик на Отменить"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_DELETE = "ЛК. Детали заказа. Клик на Удалить"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_DETAILED = "ЛК. Детали заказа. Клик на Подробнее"
        /**
         * The name says CLICK_ON, but the value carries no "Клик на" wording, unlike its
         * neighbours.
         */
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_DETAILED_TICKET = "ЛК. Детали заказа. Подробный билет"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_EXCHANGE = "ЛК. Детали заказа. Клик на Обменять"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_INSURANCE = "ЛК. Детали заказа. Клик на Добавить Страховки"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_ITINERARY_RECEIPT = "ЛК. Детали заказа. Клик на Маршрутная квитанция"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_ONLINE_REGISTRATION = "ЛК. Детали заказа. Клик на Добавить Онлайн регистрация"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_PAY = "ЛК. Детали заказа. Клик на Оплатить"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_REFUND = "ЛК. Детали заказа. Клик на Вернуть"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_VZR_INSURANCE = "ЛК. Детали заказа. Клик на Добавить Страховку ВЗР"

        // ЛК. Оплата заказа
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER = "ЛК. Оплата заказа"

        /**
         * The prefix here is the payment-screen label defined just above (its name contains CLICK
         * but its text is "ЛК. Оплата заказа"). "ЛК. Оплата заказа" + ". BNPL. Клик на i" gives
         * this value; the BNPL entries add an extra segment before the action.
         */
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_BNPL_INFO = "ЛК. Оплата заказа. BNPL. Клик на i"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_BNPL_LINK = "ЛК. Оплата заказа. BNPL. Клик на ссылку"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_BNPL_PERIOD = "ЛК. Оплата заказа. BNPL. Выбор срока"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_CLICK_ON_PAY = "ЛК. Оплата заказа. Клик на Оплатить"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER_SELECT_PAYMENT_TYPE = "ЛК. Оплата заказа.  Выбор Способа оплаты"
        /**
         * These three are outcome labels for error, in-progress and success, not click labels, yet
         * they share the payment-screen prefix.
         */
        const val PROFILE_CABINET_ORDER_DETAILS_ORDER_ERROR = "ЛК. Оплата заказа. Ошибка оплаты"
        const val PROFILE_CABINET_ORDER_DETAILS_ORDER_IN_PROGRESS = "ЛК. Оплата заказа. Заказ в обработке"
        const val PROFILE_CABINET_ORDER_DETAILS_ORDER_SUCCESS = "ЛК. Оплата заказа. Успешная оплата"

        // ЛК. Поддержка
        const val PROFILE_CABINET_SUPPORT = "ЛК. Поддержка"

        /**
         * Each support action is PROFILE_CABINET_SUPPORT plus one more segment; some use "Клик
         * на", others a verb such as "Написать" or "Оценить".
         */
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_BLOG = "ЛК. Поддержка. Клик на Блог"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_DZEN = "ЛК. Поддержка. Клик на Дзен"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_FAQ = "ЛК. Поддержка. Клик на FAQ"
        /**
         * This entry and the next end with the phone number itself rather than a word, so they
         * differ only in those digits.
         */
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_FROM_ABROAD = "ЛК. Поддержка. Клик на номер +70001234567"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_FROM_RUSSIA = "ЛК. Поддержка. Клик на номер 80001234567"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_MAIL_DEV = "ЛК. Поддержка. Написать разработчикам"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_MAIL_SUPPORT = "ЛК. Поддержка. Написать в поддержку"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_RATE_APP = "ЛК. Поддержка. Оценить приложение"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_TG = "ЛК. Поддержка. Клик на Телеграмм"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_VK = "ЛК. Поддержка. Клик на Вконтакте"

        // Онбординг GATE
        const val ONBOARDING_GATE_CLICK_TO_GO = "Онбординг. GATE. Клик на Перейти"
        /**
         * Both GATE clicks extend ONBOARDING_GATE with ". Клик на " and the button name.
         */
        const val ONBOARDING_GATE_CLICK_TO_CLOSE = "Онбординг. GATE. Клик на Закрыть"

        // Онбординг Уведомления
        const val ONBOARDING_NOTIFICATION_CLICK_ON_ALLOW = "Онбординг. Уведомления. Клик на Разрешить"
        const val ONBOARDING_NOTIFICATION_CLICK_ON_REMIND_LATER = "Онбординг. Уведомления. Клик на Напомнить позже"

        // Результаты поиска
        const val AVIA_SEARCH_RESULT                  = "Авиа. Результаты поиска"

        /**
         * All search-result clicks begin with AVIA_SEARCH_RESULT; the extra spaces before "=" in
         * this block are layout only and change no value.
         */
        const val AVIA_SEARCH_RESULT_CLICK_ON_BACK     = "Авиа. Результаты поиска. Клик Назад"
        const val AVIA_SEARCH_RESULT_CLICK_ON_BNPL      = "Авиа. Результаты поиска. Клик на BNPL"
        const val AVIA_SEARCH_RESULT_CLICK_ON_BONUS     = "Авиа. Результаты поиска. Клик на Бонусы"
        const val AVIA_SEARCH_RESULT_CLICK_ON_CURRENCY  = "Авиа. Результаты поиска. Клик на валюту"
        const val AVIA_SEARCH_RESULT_CLICK_ON_DIRECT    = "Авиа. Результаты поиска. Клик на Прямые"
        const val AVIA_SEARCH_RESULT_CLICK_ON_FILTER    = "Авиа. Результаты поиска. Клик на Фильтр"
        const val AVIA_SEARCH_RESULT_CLICK_ON_LUGGAGE   = "Авиа. Результаты поиска. Клик на С багажом"
        const val AVIA_SEARCH_RESULT_CLICK_ON_MORE      = "Авиа. Результаты поиска. Клик на Подробнее"
        const val AVIA_SEARCH_RESULT_CLICK_ON_MORE_VARIANTS = "Авиа. Результаты поиска. Клик на Еще варианты"
        const val AVIA_SEARCH_RESULT_CLICK_ON_PRICE     = "Авиа. Результаты поиска. Клик на Цену"
        const val AVIA_SEARCH_RESULT_CLICK_ON_PRICE_CALENDAR  = "Авиа. Результаты поиска. Клик на Календарь цен"
        /**
         * This error label reads "Авиа. Ошибка результатов поиска", so it does not start with
         * AVIA_SEARCH_RESULT, while the parsing error on the next line does.
         */
        const val AVIA_SEARCH_RESULT_ERROR                      = "Авиа. Ошибка результатов поиска"
        const val AVIA_SEARCH_RESULT_ERROR_PARSING              = "Авиа. Результаты поиска. Ошибка парсинга"

        const val AVIA_DETAILED_TICKET  = "Авиа. Подробный билет"

        /**
         * Back and click labels for the detailed-ticket screen, each extending
         * AVIA_DETAILED_TICKET.
         */
        const val AVIA_DETAILED_TICKET_CLICK_ON_BACK                   = "Авиа. Подробный билет. Клик Назад"
        const val AVIA_DETAILED_TICKET_CLICK_ON_PRICE                  = "Авиа. Подробный билет. Клик на Цену"
        const val AVIA_DETAILED_TICKET_CLICK_ON_RULES                  = "Авиа. Подробный билет. Клик на Правила"
        const val AVIA_DETAILED_TICKET_CLICK_ON_TARIFF_CONDITIONS      = "Авиа. Подробный билет. Клик на Условия тарифов"

        // Календарь цен
        const val AVIA_PRICE_CALENDAR                 = "Авиа. Календарь цен"
        /**
         * The only child of AVIA_PRICE_CALENDAR, formed by appending ". Ошибка".
         */
        const val AVIA_PRICE_CALENDAR_ERROR           = "Авиа. Календарь цен. Ошибка"

        // Оформление заказа
        const val AVIA_PLACING_IN_ORDER1               = "Авиа. Оформление заказа1"

        /**
         * The checkout steps are told apart by a digit fused to the word, as in "заказа1". No
         * unnumbered "Авиа. Оформление заказа" label exists, so each step's prefix stands alone.
         */
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_ADD_PASSENGER     = "Авиа. Оформление заказа1. Клик на Добавить пассажира"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_AUTHORISATION     = "Авиа. Оформление заказа1. Клик на Авторизация"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_BACK              = "Авиа. Оформление заказа1. Клик Назад"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_CONTINUE          = "Авиа. Оформление заказа1. Клик на Далее"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_EDIT_PASSENGER    = "Авиа. Оформление заказа1. Клик на Редактировать пассажира"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_EMAIL             = "Авиа. Оформление заказа1. Клик на Email"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_LOGOUT            = "Авиа. Оформление заказа1. Клик на Выйти"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_MORE              = "Авиа. Оформление заказа1. Клик на Подробнее"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_PHONE             = "Авиа. Оформление заказа1. Клик на Телефон"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_SAVE_PASSENGER    = "Авиа. Оформление заказа1. Клик на Сохранить пассажира"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_SELECT_PASSENGER  = "Авиа. Оформление заказа1. Клик на Выбрать пассажира"
        /**
         * The step-one error keeps the step prefix, unlike AVIA_CREATE_ORDER_ERROR further down.
         */
        const val AVIA_PLACING_IN_ORDER1_ERROR                      = "Авиа. Оформление заказа1. Ошибка"

        const val AVIA_PLACING_IN_ORDER2 = "Авиа. Оформление заказа2"

        const val AVIA_PLACING_IN_ORDER2_CLICK_ON_BACK                          = "Авиа. Оформление заказа2. Клик Назад"
        const val AVIA_PLACING_IN_ORDER2_CLICK_ON_CONTINUE                      = "Авиа. Оформление заказа2. Клик на Далее"
        /**
         * Option entries in step two use "Выбрать" instead of "Клик на", which separates choosing
         * an extra from pressing a button.
         */
        const val AVIA_PLACING_IN_ORDER2_SELECT_CANCELLATION_INSURANCE          = "Авиа. Оформление заказа2. Выбрать Страховку от отмены"
        const val AVIA_PLACING_IN_ORDER2_SELECT_FLIGHT_INSURANCE                = "Авиа. Оформление заказа2. Выбрать Страховку на перелет"
        const val AVIA_PLACING_IN_ORDER2_SELECT_ONLINE_CHECKIN                  = "Авиа. Оформление заказа2. Выбрать Онлайн-регистрация"
        const val AVIA_PLACING_IN_ORDER2_SELECT_VZR_INSURANCE                   = "Авиа. Оформление заказа2. Выбрать Страховку ВЗР"

        const val AVIA_PLACING_IN_ORDER3 = "Авиа. Оформление заказа3"

        /**
         * The step-three values include BNPL sub-entries written the same way as the profile
         * payment ones, but with the "Авиа. Оформление заказа3" prefix.
         */
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ACCEPT_CONDITIONS             = "Авиа. Оформление заказа3. Клик на Принимаю условия"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_APPLY_PROMO_CODE              = "Авиа. Оформление заказа3. Клик на Применить промокод"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BACK                          = "Авиа. Оформление заказа3. Клик Назад"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BNPL_INFO                     = "Авиа. Оформление заказа3. BNPL. Клик на i"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BNPL_LINK                     = "Авиа. Оформление заказа3. BNPL. Клик на ссылку"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BNPL_PERIOD                   = "Авиа. Оформление заказа3. BNPL. Выбор срока"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BUY                           = "Авиа. Оформление заказа3. Клик на Оплатить"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BUY_PROMO_CODE                = "Авиа. Оформление заказа3. Клик на Покупка промокода"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_DETAILS_CONDITIONS            = "Авиа. Оформление заказа3. Клик на Посмотреть условия"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ENTER_CARD_NUMBER             = "Авиа. Оформление заказа3. Клик на Ввод номера карты"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ENTER_PROMO_CODE              = "Авиа. Оформление заказа3. Клик на Ввод промокода"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_SAVE_CARD                     = "Авиа. Оформление заказа3. Клик на Сохранить карту"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_SCANNING_CARD         = "Авиа. Оформление заказа3. Клик на Сканировать карту"
        /**
         * Same action wording as the profile payment-method entry, under a different prefix, so
         * the two stay distinct.
         */
        const val AVIA_PLACING_IN_ORDER3_SELECT_PAYMENT_TYPE        = "Авиа. Оформление заказа3. Выбор Способа оплаты"

        /**
         * The entry sits after step three and puts CLICK1 in a different spot in its name. Its
         * value still belongs to step one: "Авиа. Оформление заказа1" + ". Клик на Удалить
         * пассажира".
         */
        const val AVIA_PLACING_IN_ORDER_CLICK1_ON_DELETE_PASSENGER = "Авиа. Оформление заказа1. Клик на Удалить пассажира"

        /**
         * No step prefix here; the text names the section and the error directly.
         */
        const val AVIA_CREATE_ORDER_ERROR           = "Авиа. Ошибка при создании заказа"

        const val AVIA_CONFIRM_ORDER = "Авиа. Подтверждение заказа"

        const val AVIA_CONFIRM_ORDER_CLICK_ON_BACK       = "Авиа. Подтверждение заказа. Клик Назад"
        /**
         * The name says CONTINUE while the text says "Подтвердить"; both confirm-order clicks
         * extend AVIA_CONFIRM_ORDER.
         */
        const val AVIA_CONFIRM_ORDER_CLICK_ON_CONTINUE   = "Авиа. Подтверждение заказа. Клик на Подтвердить"

        const val AVIA_AFFORDABLE_RATES = "Авиа. Доступные тарифы"

        const val AVIA_AFFORDABLE_RATES_CLICK_ON_BACK       = "Авиа. Доступные тарифы. Клик Назад"
        /**
         * Both fare-screen clicks extend AVIA_AFFORDABLE_RATES; Back and Continue are the only
         * actions listed for it.
         */
        const val AVIA_AFFORDABLE_RATES_CLICK_ON_CONTINUE   = "Авиа. Доступные тарифы. Клик на Продолжить"

        /**
         * This and the next are outcome labels with no screen prefix beyond "Авиа".
         */
        const val AVIA_ORDER_IN_PROGRESS                    = "Авиа. Заказ в обработке"
        const val AVIA_SUCCESSFUL_ORDER                     = "Авиа. Успешный заказ"
        /**
         * No "Авиа. Оплата заказа" screen label is defined, so this is the only value under that
         * path.
         */
        const val AVIA_ORDER_PAY_OPEN_THIRD_PARTY_PAYMENT_METHODS   = "Авиа. Оплата заказа. Открытие сторонних способов"
    }
}

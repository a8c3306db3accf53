/*
 * Holds string constants that name user-interface events, grouped by app section and screen, plus
 * a few plain identifiers; the class has no state or behaviour of its own. Most values are Russian
 * labels made of dot-separated segments: a section, then a screen, then an action, so a click key
 * usually repeats its screen key's value and adds one more segment. Values such as payment_event,
 * booking_event, eventType and screenName are ASCII identifiers instead. Callers reach every value
 * through the companion object as EventsKeys.NAME, and nothing here checks or builds the strings
 * at runtime.
 */
package com.evtetec.android.analytic

/**
 * Instances carry nothing; every usable member lives in the companion object below.
 */
class EventsKeys {
    /**
     * Each const val here is a compile-time constant, so Kotlin inlines its value at every use
     * site and Java sees it as a static field of EventsKeys; an edited value therefore reaches
     * other modules only after they are recompiled.
     */
    companion object {
        /**
         * This value is the step-one screen label from AVIA_PLACING_IN_ORDER1 with an error
         * segment appended; only the string matters, so its place in the file has no effect.
         */
        const val AVIA_PLACING_IN_ORDER1_ERROR = "Авиа. Оформление заказа1. Ошибка"

        /**
         * Screen key; each of the two click keys below appends one action segment to this exact
         * text.
         */
        const val AVIA_AFFORDABLE_RATES = "Авиа. Доступные тарифы"
        const val AVIA_AFFORDABLE_RATES_CLICK_ON_BACK = "Авиа. Доступные тарифы. Клик на Назад"
        const val AVIA_AFFORDABLE_RATES_CLICK_ON_CONTINUE = "Авиа. Доступные тарифы. Клик на Продолжить"

        /**
         * Most back-click values, such as the one below, read "Клик Назад" without "на", while the
         * affordable-rates back value keeps "на"; copy an existing label rather than rebuilding
         * one from the pattern.
         */
        const val AVIA_CONFIRM_ORDER = "Авиа. Подтверждение заказа"
        const val AVIA_CONFIRM_ORDER_CLICK_ON_BACK = "Авиа. Подтверждение заказа. Клик Назад"
        const val AVIA_CONFIRM_ORDER_CLICK_ON_CONTINUE = "Авиа. Подтверждение заказа. Клик на Подтвердить"

        /**
         * Unlike the screen-plus-action pattern, this value puts the error wording straight after
         * the section, so it does not start with any screen key's value.
         */
        const val AVIA_CREATE_ORDER_ERROR = "Авиа. Ошибка при создании заказа"

        /**
         * Four click keys extend this detailed-ticket screen label; the price and rules variants
         * mirror labels used on other screens but remain distinct strings.
         */
        const val AVIA_DETAILED_TICKET = "Авиа. Подробный билет"
        const val AVIA_DETAILED_TICKET_CLICK_ON_BACK = "Авиа. Подробный билет. Клик Назад"
        const val AVIA_DETAILED_TICKET_CLICK_ON_PRICE = "Авиа. Подробный билет. Клик на Цену"
        const val AVIA_DETAILED_TICKET_CLICK_ON_RULES = "Авиа. Подробный билет. Клик на Правила"
        const val AVIA_DETAILED_TICKET_CLICK_ON_TARIFF_CONDITIONS = "Авиа. Подробный билет. Клик на Условия тарифов"

        const val AVIA_ORDER_IN_PROGRESS = "Авиа. Заказ в обработке"

        /**
         * The value continues on the next line; a const val needs a compile-time constant, so only
         * literals or constant expressions can go here.
         */
        const val AVIA_ORDER_PAY_OPEN_THIRD_PARTY_PAYMENT_METHODS =
            "Авиа. Оплата заказа. Открытие сторонних способов"

        /**
         * Ordering is split into numbered steps 1, 2 and 3, and the digit is part of both the
         * constant name and the label value, e.g. "Оформление заказа1".
         */
        const val AVIA_PLACING_IN_ORDER1 = "Авиа. Оформление заказа1"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_ADD_PASSENGER =
            "Авиа. Оформление заказа1. Клик на Добавить пассажира"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_AUTHORISATION =
            "Авиа. Оформление заказа1. Клик на Авторизация"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_BACK = "Авиа. Оформление заказа1. Клик Назад"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_CONTINUE = "Авиа. Оформление заказа1. Клик на Далее"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_EDIT_PASSENGER =
            "Авиа. Оформление заказа1. Клик на Редактировать пассажира"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_EMAIL = "Авиа. Оформление заказа1. Клик на Email"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_LOGOUT = "Авиа. Оформление заказа1. Клик на Выйти"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_MORE = "Авиа. Оформление заказа1. Клик на Подробнее"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_PHONE = "Авиа. Оформление заказа1. Клик на Телефон"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_SAVE_PASSENGER =
            "Авиа. Оформление заказа1. Клик на Сохранить пассажира"
        const val AVIA_PLACING_IN_ORDER1_CLICK_ON_SELECT_PASSENGER =
            "Авиа. Оформление заказа1. Клик на Выбрать пассажира"
        /**
         * The value carries the step-one prefix, the same as its neighbours, even though the digit
         * sits at a different place in this name.
         */
        const val AVIA_PLACING_IN_ORDER_CLICK1_ON_DELETE_PASSENGER =
            "Авиа. Оформление заказа1. Клик на Удалить пассажира"

        /**
         * Step-two keys: choosing an extra uses a "Выбрать" segment in place of "Клик на", so
         * these values differ from the step's click labels in form.
         */
        const val AVIA_PLACING_IN_ORDER2 = "Авиа. Оформление заказа2"
        const val AVIA_PLACING_IN_ORDER2_CLICK_ON_BACK = "Авиа. Оформление заказа2. Клик Назад"
        const val AVIA_PLACING_IN_ORDER2_CLICK_ON_CONTINUE = "Авиа. Оформление заказа2. Клик на Далее"
        const val AVIA_PLACING_IN_ORDER2_SELECT_CANCELLATION_INSURANCE =
            "Авиа. Оформление заказа2. Выбрать Страховку от отмены"
        const val AVIA_PLACING_IN_ORDER2_SELECT_FLIGHT_INSURANCE =
            "Авиа. Оформление заказа2. Выбрать Страховку на перелет"
        const val AVIA_PLACING_IN_ORDER2_SELECT_ONLINE_CHECKIN =
            "Авиа. Оформление заказа2. Выбрать Онлайн-регистрация"
        const val AVIA_PLACING_IN_ORDER2_SELECT_VZR_INSURANCE =
            "Авиа. Оформление заказа2. Выбрать Страховку ВЗР"

        /**
         * Step-three keys cover payment and promo-code actions; SELECT_PAYMENT_TYPE uses a "Выбор"
         * segment rather than a click segment.
         */
        const val AVIA_PLACING_IN_ORDER3 = "Авиа. Оформление заказа3"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ACCEPT_CONDITIONS =
            "Авиа. Оформление заказа3. Клик на Принимаю условия"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_APPLY_PROMO_CODE =
            "Авиа. Оформление заказа3. Клик на Применить промокод"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BACK = "Авиа. Оформление заказа3. Клик Назад"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BUY = "Авиа. Оформление заказа3. Клик на Оплатить"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_BUY_PROMO_CODE =
            "Авиа. Оформление заказа3. Клик на Покупка промокода"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_DETAILS_CONDITIONS =
            "Авиа. Оформление заказа3. Клик на Посмотреть условия"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ENTER_CARD_NUMBER =
            "Авиа. Оформление заказа3. Клик на Ввод номера карты"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_ENTER_PROMO_CODE =
            "Авиа. Оформление заказа3. Клик на Ввод промокода"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_SAVE_CARD =
            "Авиа. Оформление заказа3. Клик на Сохранить карту"
        const val AVIA_PLACING_IN_ORDER3_CLICK_ON_SCANNING_CARD =
            "Авиа. Оформление заказа3. Клик на Сканировать карту"
        const val AVIA_PLACING_IN_ORDER3_SELECT_PAYMENT_TYPE =
            "Авиа. Оформление заказа3. Выбор Способа оплаты"

        /**
         * The error key extends the calendar screen label by one segment, so both values share the
         * same prefix.
         */
        const val AVIA_PRICE_CALENDAR = "Авиа. Календарь цен"
        const val AVIA_PRICE_CALENDAR_ERROR = "Авиа. Календарь цен. Ошибка"

        /**
         * Search-result click keys extend this value, but AVIA_SEARCH_RESULT_ERROR below reads
         * "Авиа. Ошибка результатов поиска", so a prefix match on this screen label does not
         * include it.
         */
        const val AVIA_SEARCH_RESULT = "Авиа. Результаты поиска"
        const val AVIA_SEARCH_RESULT_CLICK_ON_BACK = "Авиа. Результаты поиска. Клик Назад"
        const val AVIA_SEARCH_RESULT_CLICK_ON_BONUS = "Авиа. Результаты поиска. Клик на Бонусы"
        const val AVIA_SEARCH_RESULT_CLICK_ON_CURRENCY = "Авиа. Результаты поиска. Клик на валюту"
        const val AVIA_SEARCH_RESULT_CLICK_ON_DIRECT = "Авиа. Результаты поиска. Клик на Прямые"
        const val AVIA_SEARCH_RESULT_CLICK_ON_FILTER = "Авиа. Результаты поиска. Клик на Фильтр"
        const val AVIA_SEARCH_RESULT_CLICK_ON_MORE = "Авиа. Результаты поиска. Клик на Подробнее"
        const val AVIA_SEARCH_RESULT_CLICK_ON_MORE_VARIANTS =
            "Авиа. Результаты поиска. Клик на Еще варианты"
        const val AVIA_SEARCH_RESULT_CLICK_ON_PRICE = "Авиа. Результаты поиска. Клик на Цену"
        const val AVIA_SEARCH_RESULT_CLICK_ON_PRICE_CALENDAR =
            "Авиа. Результаты поиска. Клик на Календарь цен"
        const val AVIA_SEARCH_RESULT_ERROR = "Авиа. Ошибка результатов поиска"

        const val AVIA_SUCCESSFUL_ORDER = "Авиа. Успешный заказ"

        /**
         * Main-screen air-tab keys all begin with "Главная. Авиа"; START_SEARCH_EVENT further down
         * shares this prefix although it is declared apart from the group.
         */
        const val MAIN_AVIA = "Главная. Авиа"
        const val MAIN_AVIA_CHOOSE_CITY_FROM_LIST = "Главная. Авиа. Выбор города из списка"
        const val MAIN_AVIA_CHOOSE_CITY_FROM_SEARCH = "Главная. Авиа. Выбор города из поиска"
        const val MAIN_AVIA_CHOSE_DATA_ON_CALENDAR = "Главная. Авиа. Выбор даты в календаре"
        /**
         * The name says another destination, while the value text is the continue-route label; the
         * value is what any comparison sees.
         */
        const val MAIN_AVIA_CLICK_ON_ANOTHER_DESTINATION =
            "Главная. Авиа. Клик на Продолжить маршрут"
        const val MAIN_AVIA_CLICK_ON_AVIA_TAB = "Главная. Авиа. Клик на таб Авиа"
        const val MAIN_AVIA_CLICK_ON_CHANGE_PASSENGERS =
            "Главная. Авиа. Клик на Изменить пассажиров"
        const val MAIN_AVIA_CLICK_ON_DATA = "Главная. Авиа. Клик на Дату"
        const val MAIN_AVIA_CLICK_ON_DELETE_SEGMENT = "Главная. Авиа. Клик на Удалить сегмент"
        const val MAIN_AVIA_CLICK_ON_EDIT_SEGMENT = "Главная. Авиа. Клик на Изменить сегмент"
        const val MAIN_AVIA_CLICK_ON_FLIGHT_CLASS = "Главная. Авиа. Клик на Класс перелета"
        const val MAIN_AVIA_CLICK_ON_FROM = "Главная. Авиа. Клик на Откуда"
        const val MAIN_AVIA_CLICK_ON_HOTELS_TAB = "Главная. Авиа. Клик на таб Отели"
        const val MAIN_AVIA_CLICK_ON_MY_ANYWAY = "Главная. Авиа. Клик на таб Мой anyway"
        const val MAIN_AVIA_CLICK_ON_RETURN_FLIGHTS = "Главная. Авиа. Клик на Обратный перелет"
        const val MAIN_AVIA_CLICK_ON_TO = "Главная. Авиа. Клик на Куда"
        const val MAIN_AVIA_CLICK_ON_VOICE_SEARCH = "Главная. Авиа. Клик на Голосовой поиск"

        /**
         * Main-screen profile keys carry the "Главная. ЛК" prefix, whereas the PROFILE_CABINET_*
         * keys below start directly with "ЛК.", so the two groups never share a prefix.
         */
        const val MAIN_PROFILE_CABINET = "Главная. ЛК"
        const val MAIN_PROFILE_CABINET_CLICK_ON_BONUS_POINTS =
            "Главная. ЛК. Клик на Бонусный счет"
        const val MAIN_PROFILE_CABINET_CLICK_ON_FORGOT_PASSWORD =
            "Главная. ЛК. Клик на Забыли пароль"
        const val MAIN_PROFILE_CABINET_CLICK_ON_LEGAL_DOCUMENTS =
            "Главная. ЛК. Клик на Правовые документы"
        const val MAIN_PROFILE_CABINET_CLICK_ON_LOG_IN = "Главная. ЛК. Клик на Войти"
        const val MAIN_PROFILE_CABINET_CLICK_ON_LOG_OUT = "Главная. ЛК. Клик на Выйти"
        const val MAIN_PROFILE_CABINET_CLICK_ON_NOTEBOOKS =
            "Главная. ЛК. Клик на Записная книжка"
        const val MAIN_PROFILE_CABINET_CLICK_ON_ORDERS = "Главная. ЛК. Клик на Заказы"
        const val MAIN_PROFILE_CABINET_CLICK_ON_PAYMENT_CARDS =
            "Главная. ЛК. Клик на Патежные карты"
        const val MAIN_PROFILE_CABINET_CLICK_ON_PROFILE = "Главная. ЛК. Клик на Профиль"
        const val MAIN_PROFILE_CABINET_CLICK_ON_REGISTRATION =
            "Главная. ЛК. Клик на Регистрация"
        const val MAIN_PROFILE_CABINET_CLICK_ON_SUPPORT = "Главная. ЛК. Клик на Техподдержка"

        /**
         * Onboarding notification screen label with its two answer clicks, each adding one
         * segment.
         */
        const val ONBOARDING_NOTIFICATION = "Онбординг. Уведомления"
        const val ONBOARDING_NOTIFICATION_CLICK_ON_ALLOW = "Онбординг. Уведомления. Клик на Разрешить"
        const val ONBOARDING_NOTIFICATION_CLICK_ON_REMIND_LATER = "Онбординг. Уведомления. Клик на Напомнить позже"

        /**
         * These two values are lower-case ASCII identifiers with underscores, not dot-separated
         * labels.
         */
        const val PAYMENT_EVENT = "payment_event"
        const val BOOKING_EVENT = "booking_event"

        /**
         * Order-list keys share the "ЛК. Заказы" prefix; the screen key itself,
         * PROFILE_CABINET_ORDERS, is declared after its click keys, which has no effect on the
         * values.
         */
        const val PROFILE_CABINET_CLICK_ON_FILTER_AVIA = "ЛК. Заказы. Клик на фильтр Авиабилеты"
        const val PROFILE_CABINET_CLICK_ON_FILTER_HOTEL = "ЛК. Заказы. Клик на фильтр Отели"
        const val PROFILE_CABINET_CLICK_ON_ORDER = "ЛК. Заказы. Клик на заказ"
        const val PROFILE_CABINET_CLICK_ON_SORTING = "ЛК. Заказы. Клик на Сортировку"
        const val PROFILE_CABINET_CLICK_ON_SEARCH = "ЛК. Заказы. Клик на Поиск"
        const val PROFILE_CABINET_ORDERS = "ЛК. Заказы"
        /**
         * Order-details click keys extend "ЛК. Детали заказа", the value of
         * PROFILE_CABINET_ORDER_DETAILS declared below; the detailed-ticket value drops the click
         * segment, and the payment-order value skips the details segment entirely.
         */
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_CANCEL = "ЛК. Детали заказа. Клик на Отменить"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_DELETE = "ЛК. Детали заказа. Клик на Удалить"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_EXCHANGE = "ЛК. Детали заказа. Клик на Обменять"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_INSURANCE = "ЛК. Детали заказа. Клик на Добавить Страховки"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_ITINERARY_RECEIPT = "ЛК. Детали заказа. Клик на Маршрутная квитанция"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_ONLINE_REGISTRATION = "ЛК. Детали заказа. Клик на Добавить Онлайн регистрация"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_PAY = "ЛК. Детали заказа. Клик на Оплатить"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_REFUND = "ЛК. Детали заказа. Клик на Вернуть"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_DETAILED = "ЛК. Детали заказа. Клик на Подробнее"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_VZR_INSURANCE = "ЛК. Детали заказа. Клик на Добавить Страховку ВЗР"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_ON_DETAILED_TICKET = "ЛК. Детали заказа. Подробный билет"
        const val PROFILE_CABINET_ORDER_DETAILS_CLICK_PAYMENT_ORDER = "ЛК. Оплата заказа"

        const val PROFILE_CABINET_ORDER_DETAILS = "ЛК. Детали заказа"

        /**
         * Support keys share the "ЛК. Поддержка" prefix; two of them contain a phone number as
         * literal label text, and the mail and rate-app values have no "Клик на" segment.
         */
        const val PROFILE_CABINET_SUPPORT = "ЛК. Поддержка"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_BLOG = "ЛК. Поддержка. Клик на Блог"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_FAQ = "ЛК. Поддержка. Клик на FAQ"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_FROM_ABROAD = "ЛК. Поддержка. Клик на номер +70001234567"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_FROM_RUSSIA = "ЛК. Поддержка. Клик на номер 80001234567"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_MAIL_DEV = "ЛК. Поддержка. Написать разработчикам"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_MAIL_SUPPORT = "ЛК. Поддержка. Написать в поддержку"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_RATE_APP = "ЛК. Поддержка. Оценить приложение"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_TG = "ЛК. Поддержка. Клик на Телеграмм"
        const val PROFILE_CABINET_SUPPORT_CLICK_ON_VK = "ЛК. Поддержка. Клик на Вконтакте"

        /**
         * The name says start search, while the value is the main air tab's find-button click
         * label, with the same prefix as the MAIN_AVIA keys.
         */
        const val START_SEARCH_EVENT = "Главная. Авиа. Клик на Найти"
        /**
         * Like SCREEN_NAME below, this is a camelCase ASCII string, unlike the Russian event
         * labels around it.
         */
        const val EVENT_TYPE = "eventType"
        /**
         * App-launch label with a single segment and no section prefix.
         */
        const val OPEN_APP_EVENT = "Запуск приложения"

        const val SCREEN_NAME = "screenName"
    }
}

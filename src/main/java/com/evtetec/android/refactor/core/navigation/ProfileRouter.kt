package com.evtetec.android.refactor.core.navigation

/**
 * Navigation for the profile section. In RouterImpl each single-screen open method pushes that
 * screen onto the current stack. The chain methods and startAuthorizedFlow first return to the
 * root screen, then build the screens on top of it.
 */
interface ProfileRouter {

    /**
     * Вернуться на предыдущий уровень навигации
     */
    fun goBack()

    /**
     * Открыть Кабинет профиля (по умолчанию)
     */
    fun openProfileCabinetScreen()

    /**
     * Открыть Профиль физ.лица
     */
    fun openProfilePhysicScreen()

    /**
     * Открыть Список заказов
     */
    fun openOrderListScreen()

    /**
     * Открыть Регулу
     */
    fun openRegulaWelcomeScreen()

    /**
     * Открыть Список документов Блокнота
     */
    fun openNotebookScreen()

    /**
     * Открыть Бонусные баллы и предложения
     */
    fun openBonusPointsScreen()

    /**
     * Открыть Вход в Способы оплаты
     */
    fun openPaymentCardListScreen()

    /**
     * Открыть Поддержка
     */
    fun openSupportScreen()

    /**
     * Открыть Информация и документы
     */
    fun openLegalDocumentsScreen()

    /**
     * Открыть цепочку экранов: Кабинет профиля и экран регулы
     */
    fun openChainRegula()

    /**
     * Открыть цепочку экранов: Кабинет профиля и Блокнот с запуском
     * сканирования документа
     */
    fun openChainRegulaScan()

    /**
     * Стартовый экран после авторизации
     * Кабинет профиля, либо последовательно Кабинет профиля и экран регулы
     */
    fun startAuthorizedFlow()
}

package com.evtetec.android.refactor.core.navigation

import com.evtetec.android.refactor.presentation.filters.avia.airports.data.FilterAirportsInitParams
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.data.FilterRouteInitParams

/**
 * Navigation for the avia search-result filters. In RouterImpl the main filter screen replaces the
 * whole stack, the other screens are pushed onto it, and goBack closes the top one.
 */
interface FilterRouter {

    /**
     * Открыть список фильтров на результатах поиска (по умолчанию)
     */
    fun openFilterMainScreen()

    /**
     * Открыть список авиакомпаний
     */
    fun openAirlinesScreen()

    /**
     * Открыть экран настройки маршрута
     */
    fun openRouteSettingsScreen(initParams: FilterRouteInitParams)

    /**
     * Открыть экран выбора аэропорта
     */
    fun openFilterAirportsScreen(initParams: FilterAirportsInitParams)

    /**
     * Открывает экран выбора сортировки для списка результатов поиска Авиа
     */
    fun openAviaSortFiltersScreen()

    /**
     * Вернуться на предыдущий уровень навигации
     */
    fun goBack()

}

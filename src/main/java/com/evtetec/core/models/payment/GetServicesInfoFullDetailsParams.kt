package com.evtetec.core.models.payment

import com.evtetec.core.common.utils.EnvironmentCore

/**
 * @param ordersIds - номер заказа
 * @param archive - надо ли искать заказ среди архивных?
 * @param loadFareRules - надо ли возвращать правила тарифа?
 * @param noMultiRoom - [Boolean] признак noMultiRoom
 * @param language - язык, по умолчанию текущий язык окружения
 *
 * */
data class GetServicesInfoFullDetailsParams(
    val ordersIds: String,
    val archive: Boolean,
    val loadFareRules: Boolean,
    val noMultiRoom: Boolean,
    val language: String = EnvironmentCore.language.name
)

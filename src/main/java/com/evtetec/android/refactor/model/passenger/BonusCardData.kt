package com.evtetec.android.refactor.model.passenger

import com.evtetec.core.common.utils.CommonUtils

import java.io.Serializable

/**
 * Бонусная карта программы лояльности
 *
 * @param id - внутренний id, по умолчанию генерируется
 * number, airlineCode - данные карты
 *
 */
data class BonusCardData(
        var id: String? = CommonUtils.generateId(),
        var number: String? = "",
        var airlineCode: String? = ""
) : Serializable

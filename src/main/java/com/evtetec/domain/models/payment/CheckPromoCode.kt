package com.evtetec.domain.models.payment

//Проверка промо-кода
data class CheckPromoCode(
    val requestId: String?,
    val fareId: String?,
    val promoCode: String?
)

package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Вариант рассрочки.
 * [creditPeriod]            - Время рассрочки
 * [creditPeriodUnit]        - Единица измерения времени рассрочки
 * [paymentCount]            - Количество платежей
 * [paymentInterval]         - Интервал платежей
 * [paymentIntervalUnit]     - Единица измерения интервалов платежей
 * [paymentAmountWithCommission]- Сумма одного платежа (с учетом комиссии)
 * [commissionAmount]        - Сумма комиссии
 * [sort]                    - Порядок сортировки
 */
data class CreditPaymentVariantsResponse(
    @SerializedName("CreditPeriod")
    val creditPeriod: Int?,
    @SerializedName("CreditPeriodUnit")
    val creditPeriodUnit: String?,
    @SerializedName("PaymentCount")
    val paymentCount: Int?,
    @SerializedName("PaymentInterval")
    val paymentInterval: Int?,
    @SerializedName("PaymentIntervalUnit")
    val paymentIntervalUnit: String?,
    @SerializedName("PaymentAmountWithCommission")
    val paymentAmountWithCommission: Double?,
    @SerializedName("CommissionAmount")
    val commissionAmount: Double?,
    @SerializedName("Sort")
    val sort: Int?
)

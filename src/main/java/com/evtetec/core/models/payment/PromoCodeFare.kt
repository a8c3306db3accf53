package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Same fields and JSON keys as PromoCode, but a separate type, so a change to one is not carried
 * over to the other.
 */
data class PromoCodeFare(
    @SerializedName("Id") val id: Int, // ID промокода
    @SerializedName("Code") val code: String, // Промокод
    @SerializedName("Type") val type: String, // Тип
    @SerializedName("Group") val group: String, // Группа применения
    @SerializedName("Amount") val amount: Int, // Размер
    @SerializedName("Currency") val currency: String, // Валюта размера
    @SerializedName("Percent") val percent: Int?, // Процент применения
    @SerializedName("UserAmount") val usedAmount: Double, // Сумма применения
    @SerializedName("Errors") val errors: List<String>, // Список ошибок
    @SerializedName("Warnings") val warnings: List<String>, // Список предупреждений
    @SerializedName("Index") val index: Int, // Индекс
    @SerializedName("DiscountLevel") val discountLevel: String?, // Уровень применения промокода
    @SerializedName("CardId") val cardId: String? // Идентификатор карты
)

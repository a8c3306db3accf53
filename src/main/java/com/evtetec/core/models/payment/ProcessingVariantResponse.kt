package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response missing any key still parses; callers must handle null
 * for each one.
 */
data class ProcessingVariantResponse(
    @SerializedName("Name") val name: String?, // Название
    @SerializedName("Method") val method: String?,  // Метод платежа
    @SerializedName("TimeLimit") val timeLimit: String?, // Лимит времени
    @SerializedName("Debug") val debug: String?, // Отладочная информация
    @SerializedName("Sort") val sort: Int?, // Порядок сортировки
    @SerializedName("PricingVariants") val pricingVariants: List<PricingVariantResponse>? // Варианты цены
)

package com.evtetec.data.models

/**
 * Entity для результата создания корзины
 */
data class CreateCartV2ResultEntity(
    val cartId: String?,
    val isFirstCart: Boolean?,
    val orderNumber: String?
)

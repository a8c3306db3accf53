/*
 * The colour groups an OrderStatus can be shown with.
 */
package com.evtetec.domain.models.orderList

enum class OrderStatusColor {
    Green, Yellow, Blue, Grey
}

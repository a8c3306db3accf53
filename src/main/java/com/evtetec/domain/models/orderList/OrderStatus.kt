/*
 * Lists every known order status and ties each one to a display colour group. It also maps raw
 * status strings onto these values, falling back to Unknown.
 */
package com.evtetec.domain.models.orderList

enum class OrderStatus(val color: OrderStatusColor) {
    Completed(OrderStatusColor.Green),
    MoneyGuaranteed(OrderStatusColor.Green),
    Issued(OrderStatusColor.Green),
    Captured(OrderStatusColor.Green),
    OrderIssued(OrderStatusColor.Green),
    OrderCreated(OrderStatusColor.Green),

    WaitingForPayment(OrderStatusColor.Yellow),
    WaitingCustomerConfirm(OrderStatusColor.Yellow),
    WaitingReturnFrom3DS(OrderStatusColor.Yellow),
    AwaitingPayment(OrderStatusColor.Yellow),
    WaitingForAdditionalPayment(OrderStatusColor.Yellow),

    ManualMode(OrderStatusColor.Blue),
    Reserved(OrderStatusColor.Blue),
    WaitList(OrderStatusColor.Blue),
    Created(OrderStatusColor.Blue),
    PendingForMoneyGuaranted(OrderStatusColor.Blue),
    Capturing(OrderStatusColor.Blue),
    Issuing(OrderStatusColor.Blue),
    Canceling(OrderStatusColor.Blue),
    Unknown(OrderStatusColor.Blue),

    Canceled(OrderStatusColor.Grey),
    Failed(OrderStatusColor.Grey),
    OrderCanceled(OrderStatusColor.Grey),
    ReservationCanceled(OrderStatusColor.Grey);

    companion object {
        /**
         * Matches a status only when the text equals an entry name exactly, case included. For
         * example, "canceled" or null both give Unknown rather than Canceled.
         */
        fun from(status: String?): OrderStatus {
            return entries.firstOrNull { it.name == status } ?: Unknown
        }
    }
}

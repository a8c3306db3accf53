/*
 * Flattens FullFlightData records into string maps of analytics parameters under fixed keys, one
 * function per record type, each returning a new map.
 */
package com.evtetec.android.analytic.fullflightdata

object FullFlightDataToAnalyticsParamsConverter {
    fun convertOrder(
        data: FullFlightData.Order,
    ): Map<String, String>  {
        val map = mutableMapOf<String, String>()
        map["OrderId"] = data.orderId
        // A null error becomes an empty string, so every key is present and every value is
        // non-null.
        map["Error"] = data.error ?: ""
        map["ProfileId"] = data.profileId
        map["Status"] = data.status
        // The boolean becomes "true" or "false".
        map["IsOldOrder"] = data.isOldOrder.toString()
        data.carts

        return map
    }

    fun convertCart(
        data: FullFlightData.Cart,
    ): Map<String, String>  {
        val map = mutableMapOf<String, String>()
        map["cartId"] = data.cartId
        map["cartNumber"] = data.cartNumber
        map["paySystemTag"] = data.paySystemTag
        return map
    }

}

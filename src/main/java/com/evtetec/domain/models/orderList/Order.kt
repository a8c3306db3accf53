/*
 * Holds one order's raw fields and derives display values from them on each read, with nothing
 * cached. Date strings become epoch milliseconds in the *Unix properties, and the *Formatted
 * properties turn those back into text in the device's default time zone. The status drives the
 * cancellation check.
 */
package com.evtetec.domain.models.orderList

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class Order(
    val orderId: String?,
    val orderNumber: String?,
    val orderType: String?,
    val dateCreated: String?,
    val dateUpdated: String?,
    val status: OrderStatus?,
    val route: String?,
    val firstDate: String?,
    val lastDate: String? = "",
    val priceCurrency: String?,
    val isChangeIndicatorActive: Boolean?,
    val price: Double?
) {
    /**
     * Reads the minute-precision text as UTC. Output is milliseconds, so it is always a whole
     * number of seconds. For example, "1970-01-01T00:01" gives 60 * 1000 = 60000. Null or blank
     * input gives null, and text that doesn't match the pattern throws.
     */
    val dateCreatedUnix: Long?
        get() {
            if (dateCreated.isNullOrBlank()) return null
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
            val localDateTime = LocalDateTime.parse(dateCreated, formatter)
            return localDateTime.atZone(ZoneId.of("UTC")).toEpochSecond() * 1000
        }

    val dateUpdatedUnix: Long?
        get() {
            if (dateUpdated.isNullOrBlank()) return null
            // Needs ISO text with an explicit offset, such as a trailing "Z" or "+03:00". Unlike
            // the other date fields, it does not use the "yyyy-MM-dd'T'HH:mm" pattern.
            val offsetDateTime = OffsetDateTime.parse(dateUpdated)
            return offsetDateTime.toEpochSecond() * 1000
        }

    val firstDateUnix: Long?
        get() {
            if (firstDate.isNullOrBlank()) return null
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
            val localDateTime = LocalDateTime.parse(firstDate, formatter)
            // Unlike dateCreatedUnix, this reads the time in the device's default zone. Formatting
            // it back in that same zone therefore reproduces the original wall-clock day.
            return localDateTime.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        }

    val lastDateUnix: Long?
        get() {
            // The constructor's default of "" lands here and yields null, just as an explicit null
            // does.
            if (lastDate.isNullOrBlank()) return null
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
            val localDateTime = LocalDateTime.parse(lastDate, formatter)
            return localDateTime.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        }

    val firstDateFormatted: String
        get() {
            // A missing first date shows as "-". A missing last date yields null instead.
            val dateUnix = firstDateUnix ?: return "-"
            val instant = Instant.ofEpochSecond(dateUnix / 1000)
            val zonedDateTime = instant.atZone(ZoneId.systemDefault())
            // Produces the day without a leading zero and the full month name in the default
            // locale.
            val formatter = DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault())
            return zonedDateTime.format(formatter)
        }

    val lastDateFormatted: String?
        get() {
            val dateUnix = lastDateUnix ?: return null
            val instant = Instant.ofEpochSecond(dateUnix / 1000)
            val zonedDateTime = instant.atZone(ZoneId.systemDefault())
            val formatter = DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault())
            return zonedDateTime.format(formatter)
        }

    val dateCreatedFormatted: String
        get() {
            // dateCreatedUnix was read as UTC but is shown here in the local zone. Near midnight,
            // the printed day can therefore differ from the day in the source text.
            val timezone = ZoneId.systemDefault()
            val unix = dateCreatedUnix ?: return "-"
            val seconds = unix / 1000
            // The epoch instant itself and anything earlier also show as "-".
            if (seconds <= 0) return "-"

            return try {
                val instant = Instant.ofEpochSecond(seconds)
                val zonedDateTime: ZonedDateTime = instant.atZone(timezone)
                val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                zonedDateTime.format(formatter)
            } catch (e: Exception) {
                "-"
            }
        }

    val priceAsInt: Int?
        get() = price?.toInt()

    val isCanceled: Boolean
        get() = (status == OrderStatus.OrderCanceled ||
                 status == OrderStatus.Canceled ||
                 status == OrderStatus.Failed ||
                 status == OrderStatus.ReservationCanceled)
}

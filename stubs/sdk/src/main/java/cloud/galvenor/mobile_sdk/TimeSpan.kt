// Stand-in for the Galvenor SDK time-span helper: parses "[-][d.]hh:mm:ss[.fffffff]" to milliseconds.
package cloud.galvenor.mobile_sdk

private val timeSpanRegex = Regex("""(-)?(?:(\d+)\.)?(\d+):(\d+):(\d+)(?:\.(\d{1,7}))?""")

fun parseTimeSpanToMillis(timeSpan: String): Long {
    val match = timeSpanRegex.matchEntire(timeSpan.trim())
        ?: throw IllegalArgumentException("Invalid time span: $timeSpan")
    val (sign, days, hours, minutes, seconds, fraction) = match.destructured
    val millis = (((days.ifEmpty { "0" }.toLong() * 24 + hours.toLong()) * 60 + minutes.toLong()) * 60 +
        seconds.toLong()) * 1000 + fraction.padEnd(3, '0').take(3).toLong()
    return if (sign.isEmpty()) millis else -millis
}

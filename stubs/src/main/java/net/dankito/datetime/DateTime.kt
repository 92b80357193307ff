// Stand-in for the net.dankito.datetime library, which is not served here: the members this
// project calls, handing on to java.time.
package net.dankito.datetime

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

data class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int = 0) {

    companion object {
        fun now(): Instant = java.time.Instant.now().toKmpInstant()

        /**
         * Takes the decimal digits as written, so 1.123 gives exactly 123,000,000 nanoseconds.
         */
        fun ofEpochSeconds(secondsSinceEpoch: Double): Instant {
            val seconds = BigDecimal(secondsSinceEpoch.toString())
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            return Instant(whole.toLong(), seconds.subtract(whole).movePointRight(9).toInt())
        }

        fun ofEpochMilli(millisecondsSinceEpoch: Long) = ofEpochNanoseconds(millisecondsSinceEpoch * 1_000_000)

        fun ofEpochNanoseconds(nanosecondsSinceEpoch: Long) =
            Instant(Math.floorDiv(nanosecondsSinceEpoch, 1_000_000_000L), Math.floorMod(nanosecondsSinceEpoch, 1_000_000_000L).toInt())
    }

    fun toEpochNanoseconds() = epochSeconds * 1_000_000_000L + nanosecondsOfSecond

    fun minusDays(days: Int) = toJavaInstant().minus(days.toLong(), ChronoUnit.DAYS).toKmpInstant()

    private fun toJavaInstant() = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

    /**
     * ISO 8601 in UTC, e.g. 2024-03-01T10:00:00.5Z.
     */
    override fun toString() = toJavaInstant().toString()
}

fun java.time.Instant.toKmpInstant() = Instant(epochSecond, nano)

enum class Month {
    January, February, March, April, May, June, July, August, September, October, November, December
}

class LocalDate(private val year: Int, private val month: Int, private val day: Int) {
    constructor(year: Int, month: Month, day: Int) : this(year, month.ordinal + 1, day)

    fun atStartOfDay() = LocalDateTime(year, month, day, 0, 0, 0, 0)
}

class LocalDateTime(private val dateTime: java.time.LocalDateTime) {
    constructor(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, nanosecondOfSecond: Int)
        : this(java.time.LocalDateTime.of(year, month, day, hour, minute, second, nanosecondOfSecond))

    constructor(year: Int, month: Month, day: Int, hour: Int, minute: Int, second: Int, nanosecondOfSecond: Int)
        : this(year, month.ordinal + 1, day, hour, minute, second, nanosecondOfSecond)

    fun toInstantAtUtc() = dateTime.toInstant(ZoneOffset.UTC).toKmpInstant()
}

/**
 * A date-time with its offset from UTC, held by java.time.
 */
class OffsetDateTime(private val dateTime: java.time.OffsetDateTime) {
    override fun toString() = dateTime.toString()
}

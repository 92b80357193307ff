/*
 * Wraps an Instant in an inline value class whose private constructor forces every instance
 * through the companion factories. The epoch factories accept seconds, milliseconds or
 * nanoseconds. The date and date-time factories all funnel into ofDateTime, which reads the local
 * date-time as UTC, so ofDate(y, m, d) gives midnight UTC of that day whatever the machine's zone.
 */
package net.seldevia.log.loki.model

import net.seldevia.log.loki.extensions.minusThirtyDays
import net.seldevia.log.loki.extensions.toLokiTimestamp
import net.dankito.datetime.Instant
import net.dankito.datetime.LocalDate
import net.dankito.datetime.LocalDateTime
import net.dankito.datetime.Month

/**
 * At runtime the wrapper is represented by the bare Instant where possible, so wrapping adds no
 * extra object.
 */
@JvmInline
value class LokiTimestamp private constructor(val timestamp: Instant) {

    companion object {
        fun now(): LokiTimestamp = LokiTimestamp(Instant.now())

        /**
         * Whole seconds go straight to the Instant constructor, while the Double overload below
         * accepts fractional seconds.
         */
        fun ofEpochSeconds(secondsSinceEpoch: Long): LokiTimestamp {
            return LokiTimestamp(Instant(secondsSinceEpoch))
        }

        fun ofEpochSeconds(secondsSinceEpoch: Double): LokiTimestamp {
            return LokiTimestamp(Instant.ofEpochSeconds(secondsSinceEpoch))
        }

        fun ofEpochMillis(millisecondsSinceEpoch: Long): LokiTimestamp {
            return LokiTimestamp(Instant.ofEpochMilli(millisecondsSinceEpoch))
        }

        fun ofEpochNanos(nanosecondsSinceEpoch: Long): LokiTimestamp {
            return LokiTimestamp(Instant.ofEpochNanoseconds(nanosecondsSinceEpoch))
        }

        fun ofInstant(instant: Instant): LokiTimestamp {
            return LokiTimestamp(instant)
        }


        fun ofDate(year: Int, month: Month, day: Int): LokiTimestamp =
            ofDate(LocalDate(year, month, day))

        fun ofDate(year: Int, month: Int, day: Int): LokiTimestamp =
            ofDate(LocalDate(year, month, day))

        /**
         * Start of day plus the UTC conversion in ofDateTime makes the result midnight UTC, not
         * midnight in the local zone.
         */
        fun ofDate(date: LocalDate): LokiTimestamp =
            ofDateTime(date.atStartOfDay())


        fun ofDateTime(year: Int, month: Month, day: Int, hour: Int, minute: Int = 0, second: Int = 0, nanosecondOfSecond: Int = 0): LokiTimestamp =
            ofDateTime(LocalDateTime(year, month, day, hour, minute, second, nanosecondOfSecond))

        fun ofDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int = 0, second: Int = 0, nanosecondOfSecond: Int = 0): LokiTimestamp =
            ofDateTime(LocalDateTime(year, month, day, hour, minute, second, nanosecondOfSecond))

        fun ofDateTime(dateTime: LocalDateTime): LokiTimestamp =
            LokiTimestamp(dateTime.toInstantAtUtc())


        /**
         * Measured from the current moment, so two calls return different values.
         */
        fun thirtyDaysAgo(): LokiTimestamp = Instant.now().minusThirtyDays().toLokiTimestamp()
    }
}

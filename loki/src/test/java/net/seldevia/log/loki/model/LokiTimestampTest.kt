/*
 * Checks LokiTimestamp's factories and the Instant extensions against exact seconds and
 * nanoseconds, with dates and date-times read as UTC.
 */
package net.seldevia.log.loki.model

import net.dankito.datetime.Instant
import net.dankito.datetime.Month
import net.seldevia.log.loki.extensions.minusThirtyDays
import net.seldevia.log.loki.extensions.toLokiTimestamp
import kotlin.test.Test
import kotlin.test.assertEquals

class LokiTimestampTest {

    @Test
    fun epochValuesAndDatesAsUtc() {
        assertEquals(Instant(1709251200), LokiTimestamp.ofEpochSeconds(1709251200L).timestamp)
        // The fraction .123 gives exactly 123,000,000 nanoseconds, with no floating-point
        // remainder.
        assertEquals(Instant(1709251200, 123_000_000), LokiTimestamp.ofEpochSeconds(1709251200.123).timestamp)
        assertEquals(Instant(5, 7), java.time.Instant.ofEpochSecond(5, 7).toLokiTimestamp().timestamp)
        // Going back thirty days of 86,400 seconds each from this point reaches the epoch.
        assertEquals(Instant(0), Instant(30 * 86400L).minusThirtyDays())
        assertEquals(Instant(1709251200), LokiTimestamp.ofDate(2024, Month.March, 1).timestamp)
        // 10:30:15 adds 37,815 seconds to the day's start, and the 9 stays as nanoseconds.
        assertEquals(Instant(1709289015, 9), LokiTimestamp.ofDateTime(2024, 3, 1, 10, 30, 15, 9).timestamp)
    }
}

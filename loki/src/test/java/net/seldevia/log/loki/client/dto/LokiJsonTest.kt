/*
 * Checks the Loki DTOs against JSON as Loki writes it: query responses of both result types,
 * pattern samples, dropped entries, build information and push bodies. The shared streams fixture
 * and its JSON form serve both the decode test and the round-trip test. They hold one value with
 * structured metadata and one without.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import net.dankito.datetime.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class LokiJsonTest {

    private val streams = listOf(LogStream(mapOf("app" to "a"), listOf(LogStreamValue("1000000001", "GET /", mapOf("id" to "a1")),
        LogStreamValue("1000000002", "done"))))

    private val streamsJson = """[{"stream":{"app":"a"},"values":[["1000000001","GET /",{"id":"a1"}],["1000000002","done"]]}]"""

    @Test
    fun decodesQueryResponses() {
        val matrix = Json.decodeFromString<LokiResponse>("""{"status":"success","data":{"resultType":"matrix",
            "result":[{"metric":{"app":"a"},"values":[[1709251200.25,"3"]]}]}}""").data.result
        // The fractional seconds 1709251200.25 become 1709251200 seconds and 250,000,000
        // nanoseconds.
        assertEquals(listOf(PrometheusMatrix(mapOf("app" to "a"), listOf(ValuePoint(Instant(1709251200, 250_000_000), "3")))), matrix.matrix)

        val data = Json.decodeFromString<LokiResponse>("""{"status":"success","data":{"resultType":"streams","result":$streamsJson}}""").data
        assertEquals(ResultType.Streams, data.resultType)
        assertEquals(streams, data.result.streams)

        // Here the sample's value is a JSON number, and it is read as the string "3".
        val patterns = Json.decodeFromString<PatternResponse>("""{"status":"success","data":[{"pattern":"<_> GET","samples":[[1711839260,3]]}]}""")
        assertEquals(listOf(ValuePoint(Instant(1711839260), "3")), patterns.data.single().samples)

        val dropped = Json.decodeFromString<DroppedEntry>("""{"timestamp":"1000000001","labels":{}}""")
        // The nanosecond string 1000000001 gives 1 second and 1 nanosecond.
        assertEquals(Instant(1, 1), dropped.timestamp)
    }

    @Test
    fun buildInformationNeedsEveryKey() {
        val build = """{"version":"3.0","revision":"a","branch":"main","buildUser":"ci","buildDate":"2024-03-01T10:00:00+01:00","goVersion":"1.22"}"""
        // The offset is kept, and the zero seconds drop from the printed form, as
        // java.time.OffsetDateTime prints it.
        assertEquals("2024-03-01T10:00+01:00", Json.decodeFromString<BuildInformation>(build).buildDate.toString())
        // Removing only branch must make decoding fail, so that key has no default.
        assertFailsWith<SerializationException> { Json.decodeFromString<BuildInformation>(build.replace(""""branch":"main",""", "")) }
    }

    @Test
    fun pushBodyRoundTrips() {
        val json = Json.encodeToString(PushLogsRequestBody(streams))
        // The metadata object is written only for the value that has some, which gives exactly
        // streamsJson.
        assertEquals("""{"streams":$streamsJson}""", json)
        assertEquals(PushLogsRequestBody(streams), Json.decodeFromString(json))
    }
}

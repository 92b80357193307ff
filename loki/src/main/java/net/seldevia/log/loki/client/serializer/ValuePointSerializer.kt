/*
 * Converts a Prometheus sample array to and from a ValuePoint, with the seconds as a JSON number
 * and the value as a string.
 */
package net.seldevia.log.loki.client.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.*
import net.dankito.datetime.Instant
import net.seldevia.log.loki.client.dto.ValuePoint

/**
 * Prometheus' `[<seconds since the epoch, may be fractional>, "<value>"]`; a value sent as a number is read too.
 */
object ValuePointSerializer : KSerializer<ValuePoint> {

    override val descriptor = JsonArray.serializer().descriptor

    override fun deserialize(decoder: Decoder): ValuePoint {
        // The destructuring reads the first two elements and throws if there are fewer. For
        // example, 1709251200.25 becomes 1709251200 seconds and 250,000,000 nanoseconds.
        val (seconds, value) = (decoder as JsonDecoder).decodeJsonElement().jsonArray.map { it.jsonPrimitive }
        return ValuePoint(Instant.ofEpochSeconds(seconds.double), value.content)
    }

    override fun serialize(encoder: Encoder, value: ValuePoint) {
        // The nanoseconds are added as a fraction of a second, so 250,000,000 gives .25. A Double
        // this large may lose the lowest nanosecond digits.
        val seconds = value.timestamp.epochSeconds + value.timestamp.nanosecondsOfSecond / 1_000_000_000.0
        (encoder as JsonEncoder).encodeJsonElement(buildJsonArray { add(seconds); add(value.value) })
    }

}

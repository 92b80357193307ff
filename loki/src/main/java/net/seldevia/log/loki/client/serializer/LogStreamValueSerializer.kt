/*
 * Reads and writes one Loki log value by hand as a positional JSON array rather than named fields.
 * Both directions cast to the JSON decoder or encoder, so any other format fails with a
 * ClassCastException.
 */
package net.seldevia.log.loki.client.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.*
import net.seldevia.log.loki.client.dto.LogStreamValue

/**
 * Loki's `["<nanoseconds since the epoch>", "<log line>"]`, with a third element `{structured metadata}` when there is any.
 */
object LogStreamValueSerializer : KSerializer<LogStreamValue> {

    override val descriptor = JsonArray.serializer().descriptor

    override fun deserialize(decoder: Decoder): LogStreamValue {
        val value = (decoder as JsonDecoder).decodeJsonElement().jsonArray
        // A missing third element gives null and so an empty map. Each metadata value must be a
        // JSON primitive, or jsonPrimitive throws.
        val structuredMetadata = value.getOrNull(2)?.jsonObject?.mapValues { it.value.jsonPrimitive.content }
        // Both elements are read as their string content, so a timestamp sent as a number keeps
        // its digits.
        return LogStreamValue(value[0].jsonPrimitive.content, value[1].jsonPrimitive.content, structuredMetadata ?: mapOf())
    }

    override fun serialize(encoder: Encoder, value: LogStreamValue) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonArray {
            add(value.timestamp)
            add(value.logLine)
            // An empty metadata map writes only two elements, so a value decoded without metadata
            // encodes back to the same array.
            if (value.structuredMetadata.isNotEmpty()) {
                add(JsonObject(value.structuredMetadata.mapValues { JsonPrimitive(it.value) }))
            }
        })
    }

}

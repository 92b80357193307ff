// Stand-in for the net.dankito.datetime library's serializers, which are not served here.
package net.dankito.datetime.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import net.dankito.datetime.Instant
import net.dankito.datetime.OffsetDateTime
import net.dankito.datetime.toKmpInstant

/**
 * A string of nanoseconds since the epoch.
 */
object InstantEpochNanosecondsSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("InstantEpochNanoseconds", STRING)
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toEpochNanoseconds().toString())
    override fun deserialize(decoder: Decoder) = Instant.ofEpochNanoseconds(decoder.decodeString().toLong())
}

/**
 * ISO 8601 in UTC.
 */
object InstantDelegatingSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("InstantIso8601", STRING)
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder) = java.time.Instant.parse(decoder.decodeString()).toKmpInstant()
}

object OffsetDateTimeIso8601Serializer : KSerializer<OffsetDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("OffsetDateTimeIso8601", STRING)
    override fun serialize(encoder: Encoder, value: OffsetDateTime) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder) = OffsetDateTime(java.time.OffsetDateTime.parse(decoder.decodeString()))
}

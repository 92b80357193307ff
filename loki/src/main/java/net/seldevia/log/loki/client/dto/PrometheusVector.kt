/*
 * Pairs a string-to-string label map with one ValuePoint, and serializes that value through
 * ValuePointSerializer.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable
import net.seldevia.log.loki.client.serializer.ValuePointSerializer

@Serializable
data class PrometheusVector(
    val metric: Map<String, String>,
    @Serializable(with = ValuePointSerializer::class)
    val value: ValuePoint
)

/*
 * One timestamped sample of a metric series; the Instant is serialized through
 * InstantDelegatingSerializer.
 */
package net.seldevia.log.loki.model

import kotlinx.serialization.Serializable
import net.dankito.datetime.Instant
import net.dankito.datetime.serialization.InstantDelegatingSerializer

@Serializable
data class MetricValue(
    @Serializable(with = InstantDelegatingSerializer::class)
    val timestamp: Instant,
    val value: Double
)

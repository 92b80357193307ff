package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable
import net.seldevia.log.loki.client.serializer.ValuePointSerializer

/**
 * Log pattern detected
 *
 * @property pattern Line of the detected log pattern.
 * @property samples Sample entries of the pattern.
 */
@Serializable
data class DetectedPattern(
    val pattern: String,
    val samples: List<@Serializable(with = ValuePointSerializer::class) ValuePoint>
)

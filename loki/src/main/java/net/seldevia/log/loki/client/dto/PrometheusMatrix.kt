/*
 * Holds one matrix series: its label map and its value points.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable
import net.seldevia.log.loki.client.serializer.ValuePointSerializer

/**
 * Each point is decoded with ValuePointSerializer instead of ValuePoint's default serializer.
 */
@Serializable
data class PrometheusMatrix(
    val metric: Map<String, String>,
    val values: List<@Serializable(with = ValuePointSerializer::class) ValuePoint>
)

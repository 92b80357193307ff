/*
 * Pairs a metric's label map with its list of timestamped samples.
 */
package net.seldevia.log.loki.model

import kotlinx.serialization.Serializable

@Serializable
data class MetricsResult(
    val metric: Map<String, String>,
    val values: List<MetricValue>
)

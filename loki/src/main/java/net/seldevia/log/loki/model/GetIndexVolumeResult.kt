/*
 * One index-volume series: metric labels, aggregated total and its value points.
 */
package net.seldevia.log.loki.model

import net.seldevia.log.loki.client.dto.ValuePoint

data class GetIndexVolumeResult(
    val metrics: Map<String, String>,
    val aggregatedValue: Long,
    val values: List<ValuePoint>
)

package net.seldevia.log.loki.model

import kotlinx.serialization.Serializable

/**
 * Serializable; streams is a Set, so identical label maps collapse to one entry.
 */
@Serializable
data class LabelAnalyzationResults(
    val streams: Set<Map<String, String>>,
    val labels: List<LabelAnalyzationResult>
)

/*
 * Summarizes one label: streams containing it and its distinct values.
 */
package net.seldevia.log.loki.model

import kotlinx.serialization.Serializable

@Serializable
data class LabelAnalyzationResult(
    val label: String,
    val foundInStreams: Int,
    val uniqueValues: Set<String>
) {
    /**
     * Computed once at construction from the set, so duplicates never count.
     */
    val countUniqueValues: Int = uniqueValues.size
}

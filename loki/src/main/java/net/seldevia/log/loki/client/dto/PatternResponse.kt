/*
 * Holds a decoded pattern reply; a missing data field decodes as an empty list.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable

@Serializable
data class PatternResponse(
    val status: String,
    val data: List<DetectedPattern> = emptyList()
)

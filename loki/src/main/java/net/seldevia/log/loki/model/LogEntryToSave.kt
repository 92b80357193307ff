/*
 * Log message with a LokiTimestamp; labels and structured metadata default to empty maps when
 * omitted.
 */
package net.seldevia.log.loki.model

data class LogEntryToSave(
    val timestamp: LokiTimestamp,
    val message: String,
    val labels: Map<String, String> = mapOf(),
    val structuredMetadata: Map<String, String> = mapOf()
)

/*
 * Serializable holder pairing one label map with its list of log entries.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable

@Serializable
data class LogStream(
    val stream: Map<String, String>,
    val values: List<LogStreamValue>
)

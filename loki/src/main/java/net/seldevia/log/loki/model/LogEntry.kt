/*
 * Serializable log line that pairs a message with an Instant timestamp, which is encoded through
 * InstantDelegatingSerializer.
 */
package net.seldevia.log.loki.model

import kotlinx.serialization.Serializable
import net.dankito.datetime.Instant
import net.dankito.datetime.serialization.InstantDelegatingSerializer

@Serializable
data class LogEntry(
    @Serializable(with = InstantDelegatingSerializer::class)
    val timestamp: Instant,
    val message: String
)

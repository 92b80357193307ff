/*
 * Log entry with a string timestamp and line; metadata defaults to an empty map.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable
import net.seldevia.log.loki.client.serializer.LogStreamValueSerializer

/**
 * Encoded by the custom serializer rather than the generated one.
 */
@Serializable(with = LogStreamValueSerializer::class)
data class LogStreamValue(
    val timestamp: String,
    val logLine: String,
    val structuredMetadata: Map<String, String> = mapOf()
)

/*
 * Serializable wrapper that nests a list of LogStream entries under a single streams field.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable

@Serializable
data class PushLogsRequestBody(
    val streams: List<LogStream>
)

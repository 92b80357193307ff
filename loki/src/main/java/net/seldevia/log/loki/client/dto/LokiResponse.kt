/*
 * Serializable response envelope: a status string plus its result data.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable

@Serializable
data class LokiResponse(
    val status: String,
    val data: ResponseData
)

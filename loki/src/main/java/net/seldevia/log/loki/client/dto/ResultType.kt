package net.seldevia.log.loki.client.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Loki's resultType of a query response.
 */
@Serializable
enum class ResultType {
    /**
     * Any resultType string other than these two fails to decode.
     */
    @SerialName("matrix")
    Matrix,
    @SerialName("streams")
    Streams,
}

package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable
import net.seldevia.log.loki.client.serializer.ResponseDataSerializer

/**
 * Payload of a query response; resultType tells which of result's lists is set.
 */
@Serializable(with = ResponseDataSerializer::class)
data class ResponseData(
    val resultType: ResultType,
    val result: MatrixOrStreams
)

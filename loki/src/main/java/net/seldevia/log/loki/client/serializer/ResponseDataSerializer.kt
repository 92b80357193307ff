/*
 * Decodes a query response's data object in two steps: it reads resultType first, then decodes
 * result with the serializer that type selects and wraps it in MatrixOrStreams. Encoding reverses
 * this and writes whichever list is set. Both sides work on JSON elements, so only JSON formats
 * are handled.
 */
package net.seldevia.log.loki.client.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.*
import net.seldevia.log.loki.client.dto.MatrixOrStreams
import net.seldevia.log.loki.client.dto.ResponseData
import net.seldevia.log.loki.client.dto.ResultType

/**
 * Reads result as a matrix or as streams, as resultType says.
 */
object ResponseDataSerializer : KSerializer<ResponseData> {

    override val descriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): ResponseData {
        val json = (decoder as JsonDecoder).json
        val data = decoder.decodeJsonElement().jsonObject
        // getValue throws NoSuchElementException when resultType or result is missing.
        val resultType = json.decodeFromJsonElement<ResultType>(data.getValue("resultType"))
        val result = data.getValue("result")

        // The when covers both enum constants, so adding a ResultType stops this from compiling
        // until the new type has a branch.
        return ResponseData(resultType, when (resultType) {
            ResultType.Matrix -> MatrixOrStreams.matrix(json.decodeFromJsonElement(result))
            ResultType.Streams -> MatrixOrStreams.streams(json.decodeFromJsonElement(result))
        })
    }

    override fun serialize(encoder: Encoder, value: ResponseData) {
        val json = (encoder as JsonEncoder).json
        // A set matrix wins, and otherwise streams is written. resultType is written as stored and
        // is not checked against which list is set.
        val result = value.result.matrix?.let { json.encodeToJsonElement(it) } ?: json.encodeToJsonElement(value.result.streams)
        encoder.encodeJsonElement(JsonObject(mapOf("resultType" to json.encodeToJsonElement(value.resultType), "result" to result)))
    }

}

/*
 * Holds one of two result kinds; the private constructor forces creation through factories that
 * each set one list and leave the other null.
 */
package net.seldevia.log.loki.client.dto

class MatrixOrStreams private constructor(
    val type: ResultType,
    val matrix: List<PrometheusMatrix>?,
    val streams: List<LogStream>?
) {

    companion object {
        fun matrix(matrix: List<PrometheusMatrix>): MatrixOrStreams {
            return MatrixOrStreams(ResultType.Matrix, matrix, null)
        }

        fun streams(streams: List<LogStream>): MatrixOrStreams {
            return MatrixOrStreams(ResultType.Streams, null, streams)
        }
    }


    /**
     * Chooses the label by which list is non-null, not by type.
     */
    override fun toString(): String {
        return if (matrix != null) "Matrix $matrix" else "Streams $streams"
    }

}

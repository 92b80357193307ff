package net.seldevia.log.loki.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import net.dankito.web.client.WebClient
import net.seldevia.log.LoggerFactory
import net.seldevia.log.loki.client.dto.PushLogsRequestBody
import net.seldevia.log.loki.model.LogEntry
import net.seldevia.log.loki.model.LokiTimestamp

/**
 * Client of the Loki server at the config's baseUrl.
 */
class LokiClient(config: LokiConfig) {

    /**
     * Internal so the extension functions in LokiClientTail.kt can log through it.
     */
    internal val log = LoggerFactory.getLogger(LokiClient::class)

    internal val webClient = WebClient()

    internal val authentication = config.authentication

    internal val apiEndpoint = "${config.baseUrl}/loki/api/v1"

    /**
     * Ignores keys the DTOs lack, such as a tail message's dropped_entries; the default Json would
     * throw on them.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The query, its start in nanoseconds since the epoch, and each of params that is not null.
     */
    internal fun queryParams(query: String, start: LokiTimestamp, params: Map<String, Any?> = mapOf()): Map<String, Any?> =
        (mapOf("query" to query, "start" to start.timestamp.toEpochNanoseconds()) + params).filterValues { it != null }

    /**
     * Gives the query's log entries from start on, in order, as Loki sends them. When Loki closes the socket for
     * its max tail duration, the tail opens it again after the newest entry; any other socket error is logged and
     * ends the tail.
     */
    fun tail(query: String, start: LokiTimestamp, limit: Int? = null, delayForSeconds: Int? = null): Flow<LogEntry> = flow {
        var lastRetrievedTime = start
        // One below start, so an entry at exactly start passes the > filter below.
        var newest = start.timestamp.toEpochNanoseconds() - 1
        do {
            val socket = openTailWebSocket(query, lastRetrievedTime, limit, delayForSeconds)
            try {
                // A tail message holds streams as a push body does, beside its dropped_entries
                for (message in socket.messages) {
                    val values = json.decodeFromString<PushLogsRequestBody>(message).streams.flatMap { it.values }
                    // An entry at or before the newest one emitted by an earlier message is
                    // dropped, so the reopened tail does not repeat the entry it starts at. A
                    // timestamp that is not a whole number throws out of the flow after the socket
                    // is closed.
                    for (value in values.sortedBy { it.timestamp.toLong() }.filter { it.timestamp.toLong() > newest }) {
                        newest = value.timestamp.toLong()
                        // The reopened socket starts from this newest entry.
                        lastRetrievedTime = LokiTimestamp.ofEpochNanos(newest)
                        emit(LogEntry(lastRetrievedTime.timestamp, value.logLine))
                    }
                }
            } finally {
                // Runs also when the collector stops or is cancelled, since emit then throws.
                socket.close()
            }
            // Logged only after the socket is closed; an error always ends the loop.
            socket.error?.let { logTailError(it) }
        } while (socket.error == null && TailWebSocketFilter(socket.closeCode ?: 0, socket.closeReason))
    }

}

/*
 * Extension helpers on LokiClient for tailing: one logs tail errors with the shared
 * TailErrorLogMessage, the other adds limit and delay_for to the query parameters and opens an
 * authenticated WebSocket.
 */
package net.seldevia.log.loki.client

import net.seldevia.log.loki.model.LokiTimestamp
import net.dankito.web.client.websocket.WebSocket
import net.dankito.web.client.websocket.WebSocketConfig

internal fun LokiClient.logTailError(error: Throwable) {
    log.error(error, TailErrorLogMessage)
}

internal suspend fun LokiClient.openTailWebSocket(query: String, lastRetrievedTime: LokiTimestamp, limit: Int?, delayForSeconds: Int?): WebSocket {
    val queryParams = queryParams(query, lastRetrievedTime, params = mapOf("limit" to limit, "delay_for" to delayForSeconds))
    val url = (apiEndpoint + "/tail").replace("http", "ws")

    return webClient.webSocket(WebSocketConfig(url, queryParams, authentication = authentication))
}

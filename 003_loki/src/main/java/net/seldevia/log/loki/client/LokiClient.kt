package net.seldevia.log.loki.client

import net.dankito.web.client.WebClient
import net.seldevia.log.LoggerFactory
import net.seldevia.log.loki.model.LokiTimestamp

/**
 * Client of the Loki server at the config's baseUrl.
 */
class LokiClient(config: LokiConfig) {

    internal val log = LoggerFactory.getLogger(LokiClient::class)

    internal val webClient = WebClient()

    internal val authentication = config.authentication

    internal val apiEndpoint = "${config.baseUrl}/loki/api/v1"

    /**
     * The query, its start in nanoseconds since the epoch, and each of params that is not null.
     */
    internal fun queryParams(query: String, start: LokiTimestamp, params: Map<String, Any?> = mapOf()): Map<String, Any?> =
        (mapOf("query" to query, "start" to start.timestamp.toEpochNanoseconds()) + params).filterValues { it != null }

}

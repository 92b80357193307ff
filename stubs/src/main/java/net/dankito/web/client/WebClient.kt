// Stand-in for the net.dankito.web.client library's web client, which is not served here: the
// JDK's java.net.http client.
package net.dankito.web.client

import kotlinx.coroutines.future.await
import net.dankito.web.client.websocket.WebSocket
import net.dankito.web.client.websocket.WebSocketConfig
import java.net.URI
import java.net.URLEncoder.encode
import java.net.http.HttpClient

class WebClient {

    private val client = HttpClient.newHttpClient()

    /**
     * Returns once the socket is open.
     */
    suspend fun webSocket(config: WebSocketConfig): WebSocket {
        val query = config.queryParameters.entries.joinToString("&") { (name, value) ->
            encode(name, Charsets.UTF_8) + "=" + encode(value.toString(), Charsets.UTF_8)
        }
        val builder = client.newWebSocketBuilder()
        config.authentication?.let { builder.header("Authorization", it.authorizationHeaderValue) }

        return WebSocket().apply { socket = builder.buildAsync(URI("${config.url}?$query"), this).await() }
    }
}

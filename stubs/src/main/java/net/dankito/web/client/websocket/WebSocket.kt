// Stand-in for the net.dankito.web.client library's WebSocket, which is not served here: a JDK
// java.net.http WebSocket.
package net.dankito.web.client.websocket

import kotlinx.coroutines.channels.Channel
import net.dankito.web.client.auth.Authentication
import java.io.IOException
import java.net.http.WebSocket as JdkWebSocket

class WebSocketConfig(val url: String, val queryParameters: Map<String, Any?>, val authentication: Authentication? = null)

/**
 * [messages] gives each text message and is closed when the socket is: then [closeCode] and [closeReason] tell
 * how the server closed it, or [error] what broke it.
 */
class WebSocket internal constructor() : JdkWebSocket.Listener {

    val messages = Channel<String>(Channel.UNLIMITED)

    var closeCode: Int? = null
    var closeReason: String? = null
    var error: Throwable? = null

    internal lateinit var socket: JdkWebSocket

    private val partialMessage = StringBuilder()

    fun close() {
        socket.sendClose(JdkWebSocket.NORMAL_CLOSURE, "")
    }

    override fun onText(webSocket: JdkWebSocket, data: CharSequence, last: Boolean) = null.also {
        partialMessage.append(data)
        if (last) {
            messages.trySend(partialMessage.toString())
            partialMessage.clear()
        }
        webSocket.request(1)
    }

    override fun onClose(webSocket: JdkWebSocket, statusCode: Int, reason: String) = null.also {
        closeCode = statusCode
        closeReason = reason
        // No peer sends 1006: the JDK reports a lost connection with it
        if (statusCode == 1006) error = IOException("WebSocket connection lost")
        messages.close()
    }

    override fun onError(webSocket: JdkWebSocket, error: Throwable) {
        this.error = error
        messages.close()
    }
}

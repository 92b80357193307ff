/*
 * Supplies the fixed message text logged when the tail WebSocket reports an error.
 */
package net.seldevia.log.loki.client

object TailErrorLogMessage : () -> String {
    override fun invoke() = "Retrieved error for WebSocket to Loki"
}

/*
 * Matches only close status 1011 together with the exact reason text "reached tail max duration
 * limit".
 */
package net.seldevia.log.loki.client

object TailWebSocketFilter : (Int, String?) -> Boolean {
    override fun invoke(statusCode: Int, reason: String?): Boolean =
        statusCode == 1011 && reason == "reached tail max duration limit"
}

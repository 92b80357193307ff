/*
 * Runs LokiClient.tail against a Node.js process started from loki.js for each test and configured
 * to close every tail socket after one second. The first test checks that only matching entries
 * arrive, in order and without repeats, across a reconnect. The second kills the server mid-tail
 * and checks that the flow ends after logging one error.
 */
package net.seldevia.log.loki.client

import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.serialization.json.Json
import net.dankito.datetime.Instant
import net.seldevia.log.loki.client.dto.*
import net.seldevia.log.loki.model.*
import org.junit.jupiter.api.Timeout
import java.net.*
import java.net.http.*
import kotlin.test.*

@Timeout(20)
class LokiClientTailTest {

    // Binding port 0 gets a free port from the OS. The socket is released at once so the Node
    // process can take the port.
    private val port = ServerSocket(0).use { it.localPort }

    // The Loki stand-in closes each tail after a second
    private val loki = ProcessBuilder("node", "../stubs/loki.js").apply {
        // The variables pass the port and the one-second tail limit to the script. The readLine
        // after start blocks until the process prints its first line.
        environment() += mapOf("LOKI_PORT" to "$port", "LOKI_MAX_TAIL_DURATION" to "1")
    }.start().also { it.inputReader().readLine() }

    private val client = LokiClient(LokiConfig("http://localhost:$port"))

    // The current time in nanoseconds, derived from milliseconds, so the pushes can fall at now,
    // now + 1, and so on.
    private val now = System.currentTimeMillis() * 1_000_000

    @AfterTest
    fun stopLoki() {
        // Stops the Node process after each test; the second test also stops it mid-test.
        loki.destroy()
    }

    private fun push(app: String, nanos: Long, line: String) {
        val body = Json.encodeToString(PushLogsRequestBody(listOf(LogStream(mapOf("app" to app), listOf(LogStreamValue("$nanos", line))))))
        val request = HttpRequest.newBuilder(URI("http://localhost:$port/loki/api/v1/push")).POST(HttpRequest.BodyPublishers.ofString(body))
        // HTTP/1.1: the stand-in refuses the upgrade to HTTP/2 that the JDK client asks for by default
        HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(request.build(), HttpResponse.BodyHandlers.discarding())
    }

    @Test
    fun tailsMatchingEntriesAcrossMaxDurationCloses() = runBlocking {
        push("shop", now, "before")
        push("other", now + 1, "other")
        val entries = Channel<LogEntry>(Channel.UNLIMITED)
        // The tail starts 1000 ns before the first push, so "before" is included. The unlimited
        // channel means send never suspends inside collect.
        val tail = launch { client.tail("""{app="shop"}""", LokiTimestamp.ofEpochNanos(now - 1000)).collect { entries.send(it) } }

        assertEquals(LogEntry(Instant.ofEpochNanoseconds(now), "before"), entries.receive())
        push("shop", now + 2, "after")
        assertEquals("after", entries.receive().message)
        // Waiting past the one-second limit forces the server to close the socket and the client
        // to reopen it. Receiving "later" next proves the tail resumed after "after" without
        // repeating older entries.
        delay(1500)
        push("shop", now + 3, "later")
        assertEquals("later", entries.receive().message)
        // Cancelling stops the otherwise endless flow, so runBlocking can return.
        tail.cancel()
    }

    @Test
    fun logsSocketErrorAndEnds() = runBlocking {
        val logged = mutableListOf<String>()
        // The filter records each message and returns false, so records are captured and not
        // printed.
        java.util.logging.Logger.getLogger(LokiClient::class.java.name).setFilter { logged += it.message; false }
        push("shop", now, "before")

        // onEach kills the server after the first entry, so the socket breaks and toList returns
        // once the flow ends.
        val entries = client.tail("""{app="shop"}""", LokiTimestamp.ofEpochNanos(now)).onEach { loki.destroy() }.toList()

        assertEquals(listOf("before"), entries.map { it.message })
        // Exactly one message is logged, and it equals TailErrorLogMessage().
        assertEquals(listOf(TailErrorLogMessage()), logged)
    }
}

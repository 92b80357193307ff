/*
 * Checks that the Kubernetes container models decode from JSON with kotlinx.serialization and
 * print through their toString overrides. A second test checks that a terminated state without an
 * exit code fails to decode.
 */
package net.seldevia.log.kubernetes.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class ContainerModelTest {

    @Test
    fun decodesAndPrintsContainersAndStates() {
        val container = Json.decodeFromString<Container>("""{"name":"app","image":"nginx:1.27","imagePullPolicy":"IfNotPresent"}""")
        assertEquals(Container("app", "nginx:1.27", ImagePullPolicy.IfNotPresent), container)
        // A Container prints as its name alone.
        assertEquals("app", container.toString())
        // JSON with only a name decodes equal to a Container built from its name alone.
        assertEquals(Container("sidecar"), Json.decodeFromString<Container>("""{"name":"sidecar"}"""))

        val state = Json.decodeFromString<ContainerState>("""{"running":{"startedAt":"2024-03-01T10:00:00Z"},
            "terminated":{"exitCode":137,"signal":9,"reason":"OOMKilled"},"waiting":{"reason":"CrashLoopBackOff"}}""")
        // Each state prints through its own toString, and fields absent from the JSON print as
        // "null".
        assertEquals("running: 2024-03-01T10:00:00Z, terminated = 137 9 OOMKilled null, waiting = CrashLoopBackOff null", state.toString())
        // An empty object still decodes, leaving running null.
        assertNull(Json.decodeFromString<ContainerState>("{}").running)
    }

    @Test
    fun refusesTerminatedStateWithoutExitCode() {
        assertFailsWith<SerializationException> {
            Json.decodeFromString<ContainerState>("""{"terminated":{"reason":"Completed"}}""")
        }
    }
}

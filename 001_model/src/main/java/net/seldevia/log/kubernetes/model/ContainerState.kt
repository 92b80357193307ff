package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

/**
 * Each state defaults to null, so JSON may omit any of them.
 */
@Serializable
data class ContainerState(
    val running: ContainerStateRunning? = null,
    val terminated: ContainerStateTerminated? = null,
    val waiting: ContainerStateWaiting? = null,
) {
    override fun toString() = "running: $running, terminated = $terminated, waiting = $waiting"
}

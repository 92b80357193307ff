/*
 * Serializable container state holding optional running, terminated and waiting variants, each
 * defaulting to null.
 */
package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

@Serializable
data class ContainerState(
    val running: ContainerStateRunning? = null,
    val terminated: ContainerStateTerminated? = null,
    val waiting: ContainerStateWaiting? = null,
) {

    /**
     * Variants that are null print as the text null.
     */
    override fun toString() = "running: $running, terminated = $terminated, waiting = $waiting"

}

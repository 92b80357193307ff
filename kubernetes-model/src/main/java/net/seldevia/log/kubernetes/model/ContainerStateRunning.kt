/*
 * Serializable record of when a running container started.
 */
package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

@Serializable
data class ContainerStateRunning(
    val startedAt: String? = null,
) {

    /**
     * A missing start time prints as the text null.
     */
    override fun toString() = "$startedAt"

}

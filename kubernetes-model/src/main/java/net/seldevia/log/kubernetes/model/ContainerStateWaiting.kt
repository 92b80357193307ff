package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

/**
 * Both fields are optional, so {} decodes to two nulls.
 */
@Serializable
data class ContainerStateWaiting(
    val reason: String? = null,
    val message: String? = null,
) {

    /**
     * A null reason or message prints as "null".
     */
    override fun toString() = "$reason $message"

}

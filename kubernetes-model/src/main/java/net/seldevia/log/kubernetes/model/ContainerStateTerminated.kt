/*
 * Serializable record of a finished container; exitCode has no default, so decoding requires it.
 */
package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

@Serializable
data class ContainerStateTerminated(
    val exitCode: Int,
    val containerID: String? = null,
    val finishedAt: String? = null,
    val message: String? = null,
    val reason: String? = null,
    val signal: Int? = null,
    val startedAt: String? = null,
) {

    /**
     * Prints space-separated values with absent fields as null, for example exitCode 1 with only
     * reason Error gives "1 null Error null".
     */
    override fun toString() = "$exitCode $signal $reason $message"

}

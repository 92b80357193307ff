package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

/**
 * When Kubernetes pulls a container's image; the names are Kubernetes' own values.
 */
@Serializable
enum class ImagePullPolicy {
    /**
     * Names are matched case-sensitively, so "ifnotpresent" fails to decode.
     */
    Always,
    IfNotPresent,
    Never,
}

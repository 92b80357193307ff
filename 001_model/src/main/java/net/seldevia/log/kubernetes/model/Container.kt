package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

@Serializable
data class Container(
    val name: String,
    val image: String? = null,
    val imagePullPolicy: ImagePullPolicy? = null,
) {
    /**
     * Only the name is printed; image and pull policy are left out.
     */
    override fun toString() = name
}

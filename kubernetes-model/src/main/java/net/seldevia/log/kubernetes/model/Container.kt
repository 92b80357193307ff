/*
 * Serializable container model; only name is required, image and pull policy default to null.
 */
package net.seldevia.log.kubernetes.model

import kotlinx.serialization.Serializable

@Serializable
data class Container(
    val name: String,
    val image: String? = null,
    val imagePullPolicy: ImagePullPolicy? = null,
) {

    override fun toString() = name

}

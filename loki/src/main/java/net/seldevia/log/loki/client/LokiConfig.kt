/*
 * Holds Loki connection settings; authentication and the internal endpoints path prefix default to
 * null.
 */
package net.seldevia.log.loki.client

import net.dankito.web.client.auth.Authentication

data class LokiConfig(
    val baseUrl: String,

    val authentication: Authentication? = null,

    val internalEndpointsPathPrefix: String? = null
)

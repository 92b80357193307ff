// Stand-in for the net.dankito.web.client library's authentication, which is not served here.
package net.dankito.web.client.auth

import java.util.Base64

/**
 * The web client sends [authorizationHeaderValue] as the Authorization header.
 */
abstract class Authentication {
    abstract val authorizationHeaderValue: String
}

class BasicAuthenticationCredentials(username: String, password: String) : Authentication() {
    override val authorizationHeaderValue = "Basic " + Base64.getEncoder().encodeToString("$username:$password".toByteArray())
}

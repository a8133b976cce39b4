/*
 * Bundles a client ID with an optional secret, token and server endpoint.
 */
package com.dalsavio.android.flow.ui.identification

data class AuthParams(
        val clientId: String,
        val clientSecret: String? = null,
        val token: String? = null,
        val serverEndpoint: String? = null
)

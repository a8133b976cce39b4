/*
 * Holds the settings that startForResult turns into intent extras; secret, token and endpoint are
 * optional and default to null.
 */
package com.dalsavio.android.flow.ui.identification

import com.dalsavio.android.flow.result.DocumentIdentificationResult

abstract class IdentificationParams(
    val clientId: String,
    val documents: Array<Array<DocumentIdentificationResult.Type>>,
    val theme: Int
) {

    var clientSecret: String? = null
    var token: String? = null
    var serverEndpoint: String? = null
}

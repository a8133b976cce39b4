package com.dalsavio.android.flow.ui.identification

import com.dalsavio.android.flow.result.DocumentIdentificationResult

/** Class that accepts all required parameters for the Client Secret based communication. */
class IdentificationParamsWithClientSecret(clientId: String,
                                           clientSecret: String,
                                           documents: Array<Array<DocumentIdentificationResult.Type>>,
                                           theme: Int = -1)
    : IdentificationParams(clientId = clientId, documents = documents, theme = theme) {
    /**
     * Runs after the IdentificationParams constructor, so the secret is set on the built base
     * object; no token is set here.
     */
    init {
        this.clientSecret = clientSecret
    }
}

package com.dalsavio.android.flow.ui.identification

import com.dalsavio.android.flow.result.DocumentIdentificationResult

/**
 * Class that accepts all required parameters for the Token Based communication.
 *
 * @param clientId Client ID
 * @param token User token
 * @param documents List of requested documents
 * @param theme Resource id of theme if default one shall overridden
 */
class IdentificationParamsWithToken(clientId: String,
                                    token: String,
                                    documents: Array<Array<DocumentIdentificationResult.Type>>,
                                    theme: Int = -1)
    : IdentificationParams(clientId = clientId, documents = documents, theme = theme) {
    /**
     * Runs after the IdentificationParams constructor; this variant sets only a token and never a
     * client secret.
     */
    init {
        this.token = token
    }
}

/*
 * Fragment that routes the user onward once the shared loader finishes. A successful start goes to
 * the overview or the document scanner, and a critical error goes to an error screen chosen by the
 * type of exception.
 */
package com.dalsavio.android.flow.ui.identification.loader

import com.dalsavio.android.flow.ui.common.loader.LoaderFragment
import com.dalsavio.android.sdk.exception.CustomerDeactivatedException
import com.dalsavio.android.sdk.exception.NfcReaderNotFoundException
import unnamed.navigateTo

class IdentificationLoaderFragment : LoaderFragment<IdentificationLoaderViewModel>() {

    override fun authSuccess() {
        val args = IdentificationLoaderFragmentArgs.fromBundle(requireArguments())
        // Goes to the overview for any address proofing state other than NEVER, and otherwise
        // straight to the document scanner. Both routes pass the same identification data.
        if (viewModel.isDocumentRequired()) {
            navigateTo(LoaderFragmentDirections.actionOverviewFragment(args.idData, true))
        }
        else {
            navigateTo(LoaderFragmentDirections.actionDocumentScanner(args.idData, true))
        }
    }

    override fun criticalError(throwable: Throwable) {
        when (throwable) {
            is CustomerDeactivatedException ->
                navigateTo(LoaderFragmentDirections.serverErrorDirections(throwable))
            is NfcReaderNotFoundException ->
                navigateTo(LoaderFragmentDirections.networkErrorDirections(throwable))
            else -> navigateTo(LoaderFragmentDirections.validationErrorDirections(throwable))
        }
    }
}

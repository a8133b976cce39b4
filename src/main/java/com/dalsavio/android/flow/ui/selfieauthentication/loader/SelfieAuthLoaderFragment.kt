/*
 * Moves on once the loader base reports its outcome: on success it passes the selfieAuthData
 * argument it received, unchanged, to the selfie intro screen, and on failure it hands the
 * throwable to the critical-error destination.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.loader

import com.dalsavio.android.flow.ui.common.loader.LoaderFragment
import unnamed.navigateTo

class SelfieAuthLoaderFragment: LoaderFragment<SelfieAuthLoaderViewModel>() {

    override fun authSuccess() {
        val arg = SelfieAuthLoaderFragmentArgs.fromBundle(requireArguments())
        val data = arg.selfieAuthData
        val direction = SelfieAuthLoaderFragmentDirections.actionIntroSelfieAuth(data)
        navigateTo(this, direction)
    }

    override fun criticalError(throwable: Throwable) {
        val direction2 = SelfieAuthLoaderFragmentDirections.criticalError(throwable)
        navigateTo(this, direction2)

    }
}

package com.dalsavio.android.flow.ui.error.liveness.failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.sdk.exception.SdkException
import unnamed.navigateTo

/**
 * Shown when the liveness check failed. Try again follows the liveness-failed restart action.
 */
class LivenessFailedFragment : ErrorBaseFragment<ErrorViewModel>() {

    /**
     * The identification graph passes the error as an argument; the selfie graph's action carries
     * none, and then the error is built here.
     */
    override fun getThrowableArg(): Throwable =
        if (arguments?.getSerializable("throwable") != null) {
            LivenessFailedFragmentArgs.fromBundle(requireArguments()).throwable
        } else {
            SdkException("Liveness Failed")
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_liveness_failed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.fr_lvfl_button_try_again).setOnClickListener {
            viewModel.retryVerification()
            navigateTo(LivenessFailedFragmentDirections.actionLivenessFailedRestart())
        }
    }
}

/*
 * Base screen for a liveness check. It starts the view model, renders each LivenessState it emits,
 * launches ZoomVerificationActivity for the in-progress state and passes that activity's result
 * back to the view model. The spinner, the success icon, navigating up and the no-connection view
 * are handled here. Failures, timeouts, lockouts, cancellations and the three error kinds go to
 * abstract hooks, which each subclass implements along with its init step and texts.
 */
package com.dalsavio.android.flow.ui.common.liveness

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.jalvolia.zoom.sdk.ZoomVerificationActivity
import com.jalvolia.zoom.sdk.ZoomVerificationResult
import unnamed.navigateUp

abstract class LivenessFragment<T : LivenessViewModel> : NoConnectionFragment<T>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_liveness, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()

        viewModel.start()

        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LivenessInProgress -> {
                    // Each time the in-progress state is delivered, a new verification activity is
                    // started for result. The spinner and progress text are shown and the success
                    // icon is hidden.
                    val livenessCheckIntent = Intent(context, com.jalvolia.zoom.sdk.ZoomVerificationActivity::class.java)
                    // 1002 is the request code of the liveness check
                    startActivityForResult(livenessCheckIntent, 1002)
                    requireView().findViewById<ProgressBar>(R.id.fr_ls_progress).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.fr_ls_success).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.fr_ls_desc).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fr_ls_desc).text = livenessProgressString()
                }
                LivenessSuccess -> {
                    // The spinner gives way to the success icon and text until the view model
                    // moves on.
                    requireView().findViewById<ProgressBar>(R.id.fr_ls_progress).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.fr_ls_success).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fr_ls_desc).text = livenessSuccessString()
                }
                is LivenessFailed -> livenessFailed(it.throwable)
                LivenessNoConnection -> showNoConnection()
                LivenessDone -> navigateUp(this)
                LivenessTimeout -> livenessTimeout()
                LivenessLockout -> livenessLockout()
                VerificationCanceled -> verificationCanceled()
                is LivenessErrorRetry -> livenessErrorRetry(it.throwable)
                is LivenessErrorRestart -> livenessErrorRestart(it.throwable)
                is LivenessCriticalError -> livenessCriticalError(it.throwable)
            }
        })
    }

    override fun onNoConnectionTryAgain() {
        viewModel.retry()
    }

    /**
     * Back does not leave the screen directly; it asks the view model to reset.
     */
    override fun onBackPressed() {
        viewModel.reset()
    }

    override fun onNoConnectionClose() {
        viewModel.closeNoConnection()
        // The view model is told that the no-connection view was closed before the base exit path
        // runs.
        onExitWithoutResult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra is null when data is null or holds no such parcelable, and that null
                // is still forwarded to the view model.
                val result: ZoomVerificationResult? = data?.getParcelableExtra("zoomsdk.signup.sessionResult")
                viewModel.onVerificationResult(result)
            } else {
                // Any other result code for the check, such as a cancel, leaves the screen without
                // informing the view model.
                navigateUp(this@LivenessFragment)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The hooks below are called from the state observer; init runs on every onViewCreated, before
     * start.
     */
    abstract fun init()

    abstract fun livenessFailed(throwable: Throwable)

    abstract fun livenessSuccessString(): String

    abstract fun livenessProgressString(): String

    abstract fun livenessTimeout()

    abstract fun livenessLockout()

    abstract fun verificationCanceled()

    abstract fun livenessErrorRetry(throwable: Throwable)

    abstract fun livenessErrorRestart(throwable: Throwable)

    abstract fun livenessCriticalError(throwable: Throwable)

}

/*
 * Shows a lockout countdown as minutes and seconds. The try-again button stays disabled and half
 * transparent until the view model reports zero seconds. Tapping it then restarts the flow. The
 * observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed while the
 * view model's timer keeps running.
 */
package com.dalsavio.android.flow.ui.error.lockout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.sdk.exception.SdkException
import unnamed.navigateTo

class ZoomLockoutFragment : ErrorBaseFragment<ZoomLockoutViewModel>() {

    override fun getThrowableArg(): Throwable = SdkException("Zoom Lockout")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_zoom_lockout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getSecondsLiveData().observe(viewLifecycleOwner) { secondsLeft ->
            requireView().findViewById<TextView>(R.id.fr_zmlt_timer).text =
                String.format("%02d:%02d", secondsLeft / 60, secondsLeft % 60)
            // Zero comes from the timer finishing, or from a lockout that has already ended.
            val finished = secondsLeft == 0L

            // The retry button only becomes usable once the lockout has expired
            requireView().findViewById<Button>(R.id.fr_zmlt_button_try_again).isEnabled = finished
            requireView().findViewById<Button>(R.id.fr_zmlt_button_try_again).alpha = if (finished) 1F else 0.5F
        }

        requireView().findViewById<Button>(R.id.fr_zmlt_button_try_again).setOnClickListener {
            navigateTo(
                LockoutFragmentDirections.actionRestartFlow()
            )
        }

        // If a countdown is still above zero, this call does nothing, so recreating the view keeps
        // the running timer.
        viewModel.startCountdown()
    }
}

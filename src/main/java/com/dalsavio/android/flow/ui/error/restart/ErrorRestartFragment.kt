/*
 * Generic error screen whose error and retry destination both come from its navigation arguments.
 * Restart first asks the view model to retry verification. It then pops the back stack to that
 * destination, which stays on screen because inclusive is false.
 */
package com.dalsavio.android.flow.ui.error.restart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.dalsavio.android.flow.ErrorRestartFragmentArgs
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel

class ErrorRestartFragment : ErrorBaseFragment<ErrorViewModel>() {

    /**
     * requireArguments throws if the fragment was opened without arguments.
     */
    override fun getThrowableArg(): Throwable =
        ErrorRestartFragmentArgs.fromBundle(requireArguments()).throwable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_error_restart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.fr_errt_button_restart).setOnClickListener {
            viewModel.retryVerification()
            val destinationId = ErrorRestartFragmentArgs.fromBundle(requireArguments()).tryAgainDesinationId
            // If the destination is not in the back stack, NavController pops nothing and returns
            // false.
            NavHostFragment.findNavController(this).popBackStack(destinationId, false)
        }
    }
}

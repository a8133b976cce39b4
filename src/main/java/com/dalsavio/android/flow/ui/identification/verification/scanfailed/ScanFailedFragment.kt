/*
 * Error screen shown when a document scan fails: the base error fragment gets its throwable from
 * this screen's navigation arguments, and the retry button sends the user back through the restart
 * route.
 */
package com.dalsavio.android.flow.ui.identification.verification.scanfailed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import unnamed.navigateTo

internal class ScanFailedFragment : ErrorBaseFragment<ErrorViewModel>() {

    /**
     * The base class calls this to get the error to handle; it comes from the arguments passed
     * when navigating here.
     */
    override fun getThrowableArg(): Throwable {
        return ScanFailedFragmentArgs.fromBundle(requireArguments()).throwable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_scan_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap navigates again, so the retry button holds no state of its own.
        this.view!!.findViewById<Button>(R.id.fr_scfl_button_retry).setOnClickListener {
            navigateTo(
                this,
                ScanFailedFragmentDirections.actionScanFailedRestart()
            )
        }
    }
}

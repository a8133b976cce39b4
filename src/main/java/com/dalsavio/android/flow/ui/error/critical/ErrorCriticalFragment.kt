package com.dalsavio.android.flow.ui.error.critical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel

/**
 * Shown after an error the flow cannot recover from; the error comes from the navigation
 * arguments. Close and back leave the flow with this error.
 */
class ErrorCriticalFragment : ErrorBaseFragment<ErrorViewModel>() {

    override fun getThrowableArg(): Throwable =
        ErrorCriticalFragmentArgs.fromBundle(requireArguments()).throwable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_error_critical, container, false)
}

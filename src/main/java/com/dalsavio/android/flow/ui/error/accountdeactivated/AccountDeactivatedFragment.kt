package com.dalsavio.android.flow.ui.error.accountdeactivated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel

/**
 * Shown when the user's account is deactivated; the error comes from the navigation arguments.
 * Close and back leave the flow with this error.
 */
class AccountDeactivatedFragment : ErrorBaseFragment<ErrorViewModel>() {

    override fun getThrowableArg(): Throwable =
        AccountDeactivatedFragmentArgs.fromBundle(requireArguments()).throwable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_deactivated, container, false)
}

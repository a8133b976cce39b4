package com.dalsavio.android.flow.ui.error.customerdeactivated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel

/**
 * Shown when the customer (the host app's account) is disabled; the error comes from the
 * navigation arguments. Close and back leave the flow with this error.
 */
class CustomerDeactivatedFragment : ErrorBaseFragment<ErrorViewModel>() {

    override fun getThrowableArg(): Throwable =
        CustomerDeactivatedFragmentArgs.fromBundle(requireArguments()).throwable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_customer_deactivated, container, false)
}

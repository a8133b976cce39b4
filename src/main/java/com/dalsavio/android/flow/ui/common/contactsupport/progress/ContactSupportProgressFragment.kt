/*
 * Shows a progress layout while a support message taken from the navigation arguments is sent,
 * then goes to the success or the failed screen depending on which view-model event fires. Both
 * observers are attached before sendMessage is called, so whichever outcome arrives is seen by
 * this view.
 */
package com.dalsavio.android.flow.ui.common.contactsupport.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import unnamed.BaseFlowFragment
import unnamed.navigateTo

class ContactSupportProgressFragment : BaseFlowFragment<ContactSupportProgressViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_support_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted Boolean is not read; any success event leads to the success screen.
        viewModel.successLiveData.observe(viewLifecycleOwner, Observer {
            navigateTo(
                this,
                ContactSupportProgressFragmentDirections.toContactSupportSuccess()
            )
        })

        viewModel.failureLiveData.observe(viewLifecycleOwner, Observer {
            navigateTo(
                this,
                ContactSupportProgressFragmentDirections.toContactSupportFailed()
            )
        })

        // requireArguments throws if the fragment was opened without an arguments bundle.
        ContactSupportProgressFragmentArgs.fromBundle(requireArguments()).message.let {
            viewModel.sendMessage(it)
        }
    }

    override fun onBackPressed() {
        // no back, wait for the result of sending
    }
}

package com.dalsavio.android.flow.ui.common.contactsupport.failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.navigation.fragment.NavHostFragment
import com.dalsavio.android.flow.R
import unnamed.BaseFlowFragment
import unnamed.BaseViewModel

/**
 * Tells the user the support message could not be sent. Try again and back return to the contact
 * support form, which still holds what was typed; close leaves the contact support screens.
 */
class ContactSupportFailedFragment : BaseFlowFragment<BaseViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_contact_support_failed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.fr_ctsf_button_try_again).setOnClickListener { onBackPressed() }
        requireView().findViewById<ImageButton>(R.id.fr_ctsf_close).setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack(R.id.contactSupportFragment, true)
        }
    }

    override fun onBackPressed() {
        NavHostFragment.findNavController(this).popBackStack(R.id.contactSupportFragment, false)
    }
}

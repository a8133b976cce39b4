package com.dalsavio.android.flow.ui.common.contactsupport.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.dalsavio.android.flow.R
import unnamed.BaseFlowFragment
import unnamed.BaseViewModel

/**
 * Confirms that the support message was sent. Close and back leave the contact support screens
 * and return to the screen that opened them.
 */
class ContactSupportSuccessFragment : BaseFlowFragment<BaseViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_contact_support_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.fr_ctss_button_close).setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // Pops the success screen, the progress screen and the contact support form.
        NavHostFragment.findNavController(this).popBackStack(R.id.contactSupportFragment, true)
    }
}

/*
 * Shows a contact-support form bound to ContactSupportViewModel and sends the entered message
 * onward. The send button passes localized error strings and any throwable from the arguments to
 * submit. Each message the view model then emits navigates to the progress screen. Closing or
 * pressing back navigates up.
 */
package com.dalsavio.android.flow.ui.common.contactsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import unnamed.BaseFlowFragment
import unnamed.FragmentContactSupportBinding
import unnamed.navigateTo
import unnamed.navigateUp2

class ContactSupportFragment : BaseFlowFragment<ContactSupportViewModel>() {

    companion object {
        private const val ARG_THROWABLE = "throwable"

        /**
         * Builds the arguments that the send handler reads back; a null throwable is stored as
         * null and read back as null.
         */
        @JvmStatic
        fun createBundle(e: Throwable?): Bundle {
            return Bundle().apply { putSerializable(ARG_THROWABLE, e) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentContactSupportBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_contact_support, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getView() is non-null here because onCreateView has returned the inflated root.
        getView()!!.findViewById<Button>(R.id.fr_ctsp_send).setOnClickListener {
            val fieldRequiredString = getString(R.string.fr_ctsp_error_required)
            val emailNotValidString = getString(R.string.fr_ctsp_error_not_valid)
            val throwable = arguments?.getSerializable(ARG_THROWABLE) as Throwable?
            viewModel.submit(fieldRequiredString, emailNotValidString, throwable)
        }
        // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.sendResult().observe(viewLifecycleOwner, Observer { message ->
            val direction = ContactSupportFragmentDirections.actionContactSupportProgress(message)
            navigateTo(direction)
        })

        getView()!!.findViewById<ImageButton>(R.id.fr_ctsp_close).setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        navigateUp2()
    }
}

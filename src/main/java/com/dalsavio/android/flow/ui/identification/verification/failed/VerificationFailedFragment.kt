/*
 * Shows why an identification failed and offers a restart, choosing what to show from the status
 * in the identification data passed as a navigation argument. Each status sets the icon and the
 * reason title and description. A face-match failure also shows the pictures from
 * currentPortraitFile and selfieFile, while every other status uses the document error icon. The
 * restart button calls retryVerification on the view model and then takes one of two restart
 * actions, depending on whether the face match failed. The throwable in the same arguments is
 * handed to ErrorBaseFragment through getThrowableArg.
 */
package com.dalsavio.android.flow.ui.identification.verification.failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.flow.ui.error.base.ErrorViewModel
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.navigateTo

class VerificationFailedFragment : ErrorBaseFragment<ErrorViewModel>() {

    /**
     * Lazy, so the arguments are parsed once and only after the fragment is attached; both
     * onViewCreated and the restart listener read its status.
     */
    private val identificationData: IdentificationData by lazy { VerificationFailedFragmentArgs.fromBundle(requireArguments()).idData }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; every view looked up by id below comes from this layout.
        return inflater.inflate(R.layout.fragment_verification_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FaceMatchViewModel sets FACE_MATCH_FAILED on the data just before sending it here.
        when (identificationData.status) {
            IdentificationData.IdentificationStatus.FACE_MATCH_FAILED -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error)
                // The two pictures are only set in this branch, so other statuses keep whatever
                // the layout defines for them.
                requireView().findViewById<ImageView>(R.id.fr_vnfd_picture1)
                    .setImageBitmap(identificationData.currentPortraitFile?.asBitmap())
                requireView().findViewById<ImageView>(R.id.fr_vnfd_picture2)
                    .setImageBitmap(identificationData.selfieFile?.asBitmap())
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_facematch_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_facematch_desc)
            }
            // The document statuses below all share ic_error_document and differ only in their
            // reason title and description.
            IdentificationData.IdentificationStatus.DOC_SCAN_FAILED -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error_document)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_document_not_scanned_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_document_not_scanned_desc)
            }
            IdentificationData.IdentificationStatus.MISSING_FACE -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error_document)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_no_face_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_no_face_desc)
            }
            IdentificationData.IdentificationStatus.DOC_EXPIRED -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error_document)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_document_expired_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_document_expired_desc)
            }
            IdentificationData.IdentificationStatus.DOC_WRONG_SCANNED -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error_document)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_document_wrong_scanned_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_document_wrong_scanned_desc)
            }
            IdentificationData.IdentificationStatus.DOC_UNSUPPORTED -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error_document)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_document_unsupported_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_document_unsupported_desc)
            }
            IdentificationData.IdentificationStatus.DOC_INVALID -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error_document)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_document_invalid_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_document_invalid_desc)
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.fr_vnfd_icon).setImageResource(R.drawable.ic_error_document)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_title)
                    .text = getString(R.string.fr_vnfd_reason_document_unsupported_title)
                requireView().findViewById<TextView>(R.id.fr_vnfd_reason_desc)
                    .text = getString(R.string.fr_vnfd_reason_document_unsupported_desc)
            }
        }

        requireView().findViewById<Button>(R.id.fr_vnfd_button_restart).setOnClickListener {
            // retryVerification runs on every press, before either navigation.
            viewModel.retryVerification()
            // A failed face match closes the verification, so the loader starts a new one
            if (identificationData.status == IdentificationData.IdentificationStatus.FACE_MATCH_FAILED)
                // Only FACE_MATCH_FAILED takes the restart-flow action; every other status,
                // including those in the fallback branch, takes the plain restart action.
                navigateTo(this@VerificationFailedFragment, VerificationFailedFragmentDirections.actionVerificationFailedRestartFlow())
            else
                navigateTo(this@VerificationFailedFragment, VerificationFailedFragmentDirections.actionVerificationFailedRestart())
        }
    }

    /**
     * Read from the same arguments as the identification data; FaceMatchFragment fills it with the
     * error carried by VerificationFailed.
     */
    override fun getThrowableArg(): Throwable {
        return VerificationFailedFragmentArgs.fromBundle(requireArguments()).throwable
    }
}

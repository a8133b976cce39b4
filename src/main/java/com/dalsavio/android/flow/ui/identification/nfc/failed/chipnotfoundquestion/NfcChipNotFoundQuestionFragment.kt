/*
 * Shows the screen reached after repeated NFC scan failures. Its restart button sends the user
 * back to the NFC instruction screen, passing on unchanged the count and identification data read
 * from this fragment's navigation arguments. The count is not incremented here, so on the
 * instruction screen it is still at least 1, and a further failure there leads back to this
 * screen.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.sdk.exception.SdkException
import unnamed.navigateTo

class NfcChipNotFoundQuestionFragment : ErrorBaseFragment<NfcChipNotFoundQuestionViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_nfc_chip_not_found_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<Button>(R.id.fr_vnfd_button_restart).setOnClickListener {
            navigateTo(ChipNotFoundQuestionFragmentDirections.actionNfcInstructionFragment(count, identificationData))
        }
    }

    private val identificationData by lazy { NfcChipNotFoundQuestionFragmentArgs.fromBundle(requireArguments()).idData }

    private val count by lazy { NfcChipNotFoundQuestionFragmentArgs.fromBundle(requireArguments()).count }

    /**
     * Supplies the base error screen with a fixed exception rather than one carried in the
     * arguments.
     */
    override fun getThrowableArg(): Throwable? {
        return SdkException("NFC chip not found")
    }
}

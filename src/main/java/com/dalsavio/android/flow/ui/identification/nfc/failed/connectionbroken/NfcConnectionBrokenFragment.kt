/*
 * Shows the screen for a broken NFC connection, which the instruction screen opens on a first
 * failure reporting connection_broken. Its button returns to the NFC instruction screen with the
 * count and identification data from its own navigation arguments. The instruction screen already
 * incremented that count, so the next failure there goes to the chip-not-found question instead.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.sdk.exception.SdkException
import unnamed.navigateTo

class NfcConnectionBrokenFragment : ErrorBaseFragment<NfcConnectionBrokenViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_nfc_connection_broken, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<Button>(R.id.fr_nfccb_action).setOnClickListener {
            navigateTo(NfcConnectionBrokenFragmentDirections.actionNfcInstructionFragment(count, identificationData))
        }
    }

    private val identificationData by lazy { NfcConnectionBrokenFragmentArgs.fromBundle(requireArguments()).idData }
    private val count by lazy { NfcConnectionBrokenFragmentArgs.fromBundle(requireArguments()).count }

    /**
     * Fixed exception handed to the base error screen.
     */
    override fun getThrowableArg(): Throwable? {
        return SdkException("NFC connection broken")
    }
}

/*
 * Lets the user start an NFC chip read of the current identity document and routes the outcome.
 * Tapping scan builds an MRZInfo from the passport or ID card fields in the identification data
 * and starts NfcActivity for a result. onActivityResult then stores the read data groups and moves
 * on to upload, or moves to document selection or a failure screen. That choice depends on the
 * result code, the view model's required flag and the count argument. The count and identification
 * data are forwarded so the failure screens can return here.
 */
package com.dalsavio.android.flow.ui.identification.nfc.instructions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.IdCardIdentificationResult
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.flow.ui.identification.nfc.scan.NfcActivity
import com.dalsavio.android.flow.ui.identification.nfc.upload.NfcUploadFragmentDirections
import com.dalsavio.android.sdk.exception.SdkException
import net.sf.scuba.data.Gender
import org.jmrtd.lds.icao.MRZInfo
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.Serializable
import unnamed.BaseActivity
import unnamed.BaseFlowFragment
import unnamed.NfcDataGroups
import unnamed.getLifecycleActivity
import unnamed.navigateTo
import unnamed.navigateUp2

class NfcInstructionsFragment : BaseFlowFragment<NfcInstructionsViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_nfc_instructions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scan and close are the only actions; close shares the back-press path, so both reset the
        // view model before leaving.
        this.view!!.findViewById<Button>(R.id.fr_nfci_scan_button).setOnClickListener { startNfc() }
        this.view!!.findViewById<ImageButton>(R.id.fr_stdt_close).setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        viewModel.reset()
        navigateUp2()
    }

    /**
     * Only one of the two destructurings can yield non-null values, since the current document is
     * either a passport or an ID card. If it is neither, or any of its three fields is null, no
     * activity is started and the tap does nothing.
     */
    private fun startNfc() {
        val (documentNumber, dateOfBirth, expiryDate) =
            when (identificationData.currentDocument) {
                is PassportIdentificationResult ->
                    with(identificationData.currentDocument as PassportIdentificationResult) {
                        Triple(documentNumber, dateOfBirth, dateOfExpiry)
                    }
                else -> Triple(null, null, null)
            }
        val (documentNumberIdCard, dateOfBirthIdCard, expiryDateIdCard) =
            when (identificationData.currentDocument) {
                is IdCardIdentificationResult ->
                    with(identificationData.currentDocument as IdCardIdentificationResult) {
                        Triple(documentNumber, dateOfBirth, dateOfExpiry)
                    }
                else -> Triple(null, null, null)
            }
        // Document number, birth date and expiry date are what ICAO basic access control derives
        // the chip keys from, so all three must be present.
        if (documentNumber != null && dateOfBirth != null && expiryDate != null) {
            val dateOfBirthMrz = mrzDateFormat(
                dateOfBirth
            )
            val dateOfExpiryMrz = mrzDateFormat(
                expiryDate
            )

            // Only the document number and the two dates are filled in; the other text fields are
            // passed blank and the gender as unspecified.
            val mrzInfo =
                MRZInfo(
                    "P",
                    "",
                    "",
                    "",
                    documentNumber,
                    "",
                    dateOfBirthMrz,
                    Gender.UNSPECIFIED,
                    dateOfExpiryMrz,
                    ""
                )
            val intent = Intent(requireActivity(), NfcActivity::class.java)
            intent.putExtra("KEY_MRZ_INFO", mrzInfo)
            intent.putExtra("NFC_REQUIRED", viewModel.isNfcRequired())
            // The theme is forwarded only when the host is a BaseActivity with a non-null theme
            // id; the cast picks putExtra's Serializable overload.
            getLifecycleActivity().let {
                if (it is BaseActivity) {
                    it.themeResId?.let { themeId ->
                        intent.putExtra("THEME", themeId as Serializable)
                    }
                }
            }
            // request code of the NFC scan
            startActivityForResult(intent, 11)
        } else if (documentNumberIdCard != null && dateOfBirthIdCard != null && expiryDateIdCard != null) {
            // Mirrors the passport branch with the same document code and extras, taking the three
            // values from the ID card.
            val dateOfBirthMrz = mrzDateFormat(
                dateOfBirthIdCard
            )
            val dateOfExpiryMrz = mrzDateFormat(
                expiryDateIdCard
            )

            val mrzInfo =
                MRZInfo(
                    "P",
                    "",
                    "",
                    "",
                    documentNumberIdCard,
                    "",
                    dateOfBirthMrz,
                    Gender.UNSPECIFIED,
                    dateOfExpiryMrz,
                    ""
                )
            val intent = Intent(requireActivity(), NfcActivity::class.java)
            intent.putExtra("KEY_MRZ_INFO", mrzInfo)
            intent.putExtra("NFC_REQUIRED", viewModel.isNfcRequired())
            getLifecycleActivity().let {
                if (it is BaseActivity) {
                    it.themeResId?.let { themeId ->
                        intent.putExtra("THEME", themeId as Serializable)
                    }
                }
            }
            // request code of the NFC scan
            startActivityForResult(intent, 11)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A successful read with no DATAGROUPS extra, or a null intent, navigates nowhere.
                // Otherwise the groups are stored on the shared identification data before it is
                // passed to the upload step.
                val nfcDataGroups = data?.getParcelableExtra<NfcDataGroups>("DATAGROUPS")
                nfcDataGroups?.let {
                    identificationData.currentNfcDataGroups = nfcDataGroups
                    navigateTo(
                        NfcInstructionsFragmentDirections.actionNfcUpload(
                            identificationData
                        )
                    )
                }
            }
            Activity.RESULT_CANCELED -> {
                // When NFC is required, cancelling keeps the user here to try again; otherwise the
                // user is sent back to pick a document.
                if (viewModel.isNfcRequired().not()) {
                    navigateTo(
                        NfcUploadFragmentDirections.actionToSelectDocument(
                            identificationData
                        )
                    )
                }
            }
            // the scan failed, the error is passed in "NFC_ERROR"
            99 -> {
                // Escalation uses the count. On the first failure (count 0), a connection_broken
                // code opens the connection-broken screen with count 1, and any other code opens
                // the generic error screen. From count 1 on, every coded failure opens the
                // chip-not-found question with count + 1, e.g. 1 gives 2. A missing NFC_ERROR
                // extra does nothing.
                val errorCode = data?.getStringExtra("NFC_ERROR")
                errorCode?.let {
                    if (count >= 1) {
                        navigateTo(
                            NfcInstructionsFragmentDirections.actionNfcChipNotFoundQuestion(
                                count + 1,
                                identificationData
                            )
                        )
                    } else {
                        if (errorCode == "connection_broken") {
                            navigateTo(
                                NfcInstructionsFragmentDirections.actionNfcConnectionBroken(
                                    count + 1,
                                    identificationData
                                )
                            )
                        } else {
                            navigateTo(
                                NfcInstructionsFragmentDirections.toErrorCode(
                                    SdkException(
                                        errorCode
                                    )
                                )
                            )
                        }
                    }
                }
            }
            Activity.RESULT_FIRST_USER -> {
                // A missing extra or null intent yields 0 or null, neither equal to 98, so only an
                // explicit 98 leads to document selection.
                val errorCode = data?.getIntExtra("NFC_USER", 0)
                if (errorCode == 98) {
                    navigateTo(
                        NfcUploadFragmentDirections.actionToSelectDocument(
                            identificationData
                        )
                    )
                }
            }
        }
    }

    /**
     * Both arguments are read lazily on first use; requireArguments throws if the fragment has no
     * arguments.
     */
    private val identificationData by lazy { NfcInstructionsFragmentArgs.fromBundle(requireArguments()).idData }
    private val count by lazy { NfcInstructionsFragmentArgs.fromBundle(requireArguments()).count }

    /**
     * Formats a date as yyMMdd, e.g. 7 March 1990 becomes 900307; a null date gives null.
     */
    private fun mrzDateFormat(date: LocalDate?) = date?.format(DateTimeFormatter.ofPattern("yyMMdd"))

}

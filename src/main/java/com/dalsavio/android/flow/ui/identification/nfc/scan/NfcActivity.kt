package com.dalsavio.android.flow.ui.identification.nfc.scan

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dalsavio.android.flow.R
import org.jmrtd.AccessDeniedException
import org.jmrtd.lds.icao.MRZInfo
import net.sf.scuba.smartcards.CardServiceException
import java.io.IOException
import unnamed.BaseActivity
import unnamed.NfcDataGroups

/**
 * Started for a result by NfcInstructionsFragment. Hosts NfcScanFragment, routes NFC tags to it
 * through foreground dispatch and turns its callbacks into the result codes the caller reads.
 */
class NfcActivity : BaseActivity(), NfcScanFragment.NfcScanListener {

    companion object {
        const val EXTRA_DATAGROUPS = "DATAGROUPS"
        const val EXTRA_NFC_ERROR = "NFC_ERROR"
        const val EXTRA_NFC_USER = "NFC_USER"

        /** The scan failed; the error code is in EXTRA_NFC_ERROR. */
        const val RESULT_NFC_ERROR = 99
        /** Sent in EXTRA_NFC_USER with RESULT_FIRST_USER when the user skips the scan. */
        const val NFC_USER_SKIP = 98

        const val ERROR_CONNECTION_BROKEN = "connection_broken"
        const val ERROR_ACCESS_DENIED = "access_denied"
        const val ERROR_READ_FAILED = "read_failed"

        private const val FRAGMENT_TAG = "nfc_scan"
    }

    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The caller's theme goes in before the views are created.
        (intent.getSerializableExtra(NfcScanFragment.ARG_THEME) as? Int)?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nfc)

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // The tag intent comes back to this same instance through onNewIntent; NFC fills in its
        // extras, so from Android 12 on the PendingIntent must be mutable.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            flags
        )

        if (savedInstanceState == null) {
            val mrzInfo = intent.getSerializableExtra(NfcScanFragment.ARG_MRZ_INFO) as MRZInfo
            val nfcRequired = intent.getBooleanExtra(NfcScanFragment.ARG_NFC_REQUIRED, false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_nfc_container, NfcScanFragment.newInstance(mrzInfo, nfcRequired), FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action ||
            NfcAdapter.ACTION_TAG_DISCOVERED == intent.action ||
            NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action
        ) {
            (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? NfcScanFragment)?.handleNfcIntent(intent)
        }
    }

    override fun onScanResumed() {
        // Only IsoDep tags (the ICAO chip) are dispatched to this activity while it is in front.
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, arrayOf(arrayOf(IsoDep::class.java.name)))
    }

    override fun onScanPaused() {
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onScanSuccess(dataGroups: NfcDataGroups) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_DATAGROUPS, dataGroups as Parcelable))
        finish()
    }

    /**
     * A refused access key (BAC/PACE) is access_denied; a card error or a lost tag is
     * connection_broken; anything else is read_failed.
     */
    override fun onScanFailed(exception: Exception) {
        val errorCode = when (exception) {
            is AccessDeniedException -> ERROR_ACCESS_DENIED
            is CardServiceException, is IOException -> ERROR_CONNECTION_BROKEN
            else -> ERROR_READ_FAILED
        }
        setResult(RESULT_NFC_ERROR, Intent().putExtra(EXTRA_NFC_ERROR, errorCode))
        finish()
    }

    override fun onScanCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onScanRetryRequested() {
        setResult(RESULT_FIRST_USER, Intent().putExtra(EXTRA_NFC_USER, NFC_USER_SKIP))
        finish()
    }
}

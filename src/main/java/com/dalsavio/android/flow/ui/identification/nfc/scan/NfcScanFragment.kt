/*
 * Runs one NFC chip read of an identity document, using the MRZ info from the fragment arguments
 * as the access key for PassportReader. The host activity must forward NFC intents to
 * handleNfcIntent after the view exists. Each intent starts a read whose disposable is kept until
 * the view is destroyed. Read results and button clicks reach the host through NfcScanListener,
 * posted to the main looper. A 60-second timer started with the view swaps in a hint screen unless
 * an NFC intent arrives first.
 */
package com.dalsavio.android.flow.ui.identification.nfc.scan

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.widget.InstructionsView

import io.reactivex.disposables.CompositeDisposable

import org.jmrtd.AccessDeniedException
import org.jmrtd.BACDeniedException
import org.jmrtd.PACEException
import org.jmrtd.lds.icao.MRZInfo

import net.sf.scuba.smartcards.CardServiceException

import unnamed.NfcDataGroups
import unnamed.PassportReader
import unnamed.getLifecycleActivity

class NfcScanFragment : Fragment() {

    companion object {
        const val ARG_MRZ_INFO: String = "KEY_MRZ_INFO"

        const val ARG_THEME = "THEME"

        /**
         * The Boolean is stored with putSerializable, so onViewCreated reads it back with
         * getSerializable and a cast rather than getBoolean.
         */
        fun newInstance(mrzInfo: MRZInfo, nfcRequired: Boolean): NfcScanFragment {
            val fragment = NfcScanFragment()

            val arguments = Bundle()
            arguments.putSerializable(ARG_MRZ_INFO, mrzInfo)
            arguments.putSerializable(ARG_NFC_REQUIRED, nfcRequired)
            fragment.arguments = arguments

            return fragment
        }

        const val ARG_NFC_REQUIRED = "NFC_REQUIRED"
    }

    /**
     * Stays null unless the arguments contain ARG_MRZ_INFO; while it is null, handleNfcIntent
     * ignores every tag.
     */
    private var mrzInfo: MRZInfo? = null
    /**
     * When true, the skip button is hidden, leaving only close or a successful read as ways out.
     */
    private var nfcRequired: Boolean = false


    /**
     * Set in onAttach only when the lifecycle activity implements NfcScanListener, and cleared in
     * onDetach; every notification uses a safe call, so events are dropped while it is null.
     */
    private var listener: NfcScanListener? = null

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var animationView: InstructionsView? = null
    private var progressTextView: TextView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Reader callbacks and the timer finish go through this handler, so view and listener updates
     * run on the main looper whatever thread calls them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds every read started by handleNfcIntent; it is disposed in onDestroyView, and the
     * isDisposed check there keeps it from being disposed twice.
     */
    private val disposables = CompositeDisposable()

    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_nfc_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (requireArguments().containsKey(ARG_MRZ_INFO)) {
            this.mrzInfo = requireArguments().getSerializable(ARG_MRZ_INFO) as MRZInfo
        }

        if (requireArguments().containsKey(ARG_NFC_REQUIRED)) {
            this.nfcRequired = requireArguments().getSerializable(ARG_NFC_REQUIRED) as Boolean
        }

        titleView = view.findViewById(R.id.fr_nfcs_title)
        descView = view.findViewById(R.id.fr_nfcs_desc)
        animationView = view.findViewById(R.id.fr_nfcs_doc_animation)
        progressTextView = view.findViewById(R.id.fr_nfcs_progress_text)
        progressBar = view.findViewById(R.id.fr_nfcs_progress_bar)
        val skip: Button = view.findViewById(R.id.fr_nfcs_button)

        // A click asks the host for a retry through onScanRetryRequested.
        skip.setOnClickListener {
            notifyScanRetry()
        }
        skip.visibility = if (nfcRequired) View.GONE else View.VISIBLE

        view.findViewById<ImageButton>(R.id.fr_nfcs_close).setOnClickListener {
            notifyScanCancelled()
        }

        // If no document is read within a minute, show the hint on where to hold it
        countDownTimer = object: CountDownTimer(60000, 1000) {
            // Fires once, 60000 ms after the view is created; the 1000 ms ticks do nothing.
            override fun onFinish() {
                showTimeoutState()
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }.start()
    }

    /**
     * The timer is cancelled before the tag and MRZ checks, so any NFC intent suppresses the hint,
     * even one without a tag. Each accepted intent starts a new reader, and two intents give two
     * parallel reads.
     */
    fun handleNfcIntent(intent: Intent) {
        countDownTimer?.cancel()
        val nfcTag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        if (nfcTag == null) return
        if (mrzInfo == null) return
        val nfcReader = PassportReader()
        val disposable = nfcReader.readPassport(requireContext(), nfcTag, mrzInfo!!, object: PassportReader.PassportCallback {

            // Swaps the instruction animation for the progress bar and the success texts as soon
            // as reading begins.
            override fun onReadStart() { showSuccessState() }
            override fun onReadFinish() { onReadingStarted() }

            override fun onSuccess(dataGroups: NfcDataGroups?) { notifySuccess(dataGroups!!) }

            // Every failure kind, from access denial to a generic error, takes the same
            // onScanFailed path, and the host sees the concrete exception type.
            override fun onAccessDenied(exception: AccessDeniedException) { notifyError(exception) }
            override fun onBacDenied(exception: BACDeniedException) { notifyError(exception) }
            override fun onPaceDenied(exception: PACEException) { notifyError(exception) }
            override fun onCardServiceError(exception: CardServiceException) { notifyError(exception) }
            override fun onError(exception: Exception) { notifyError(exception) }

        })
        disposables.add(disposable)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement NfcScanListener, listener stays null and the fragment
        // runs without reporting anything.
        val lifeActivity = this.getLifecycleActivity()
        if (lifeActivity is NfcScanListener) {
            this.listener = lifeActivity
        }
    }

    override fun onDetach() {
        this.listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Unlike the result notifications, resume and pause are passed on directly rather than
        // posted.
        listener?.onScanResumed()
    }

    override fun onPause() {
        super.onPause()
        listener?.onScanPaused()
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroyView()
    }

    private fun onReadingStarted() {
    }

    /**
     * The views are force-unwrapped, so this may only run after onViewCreated has looked them up.
     */
    private fun showSuccessState() {
        mainHandler.post {
            animationView!!.visibility = View.GONE
            progressBar!!.visibility = View.VISIBLE
            progressTextView!!.visibility = View.VISIBLE
            titleView!!.text = getString(R.string.fr_nfcs_success_title)
            descView!!.text = getString(R.string.fr_nfcs_success_desc)
        }
    }


    private fun notifyError(exception: Exception) {
        mainHandler.post {
            listener?.onScanFailed(exception)
        }
    }

    private fun notifySuccess(dataGroups: NfcDataGroups) {
        mainHandler.post {
            listener?.onScanSuccess(dataGroups)
        }
    }

    private fun notifyScanCancelled() {
        mainHandler.post {
            listener?.onScanCancelled()
        }
    }

    private fun notifyScanRetry() {
        mainHandler.post {
            listener?.onScanRetryRequested()
        }
    }

    private fun showTimeoutState() {
        mainHandler.post {
            // Null views are skipped here, so a timeout that lands after the views are cleared
            // changes nothing.
            animationView?.showLottie(R.raw.nfc_scan_inside)
            titleView?.text = getString(R.string.fr_nfccnf_reason_title)
            descView?.text = getString(R.string.fr_nfccnf_reason_desc)
        }
    }

    /**
     * Success, failure, cancel and retry arrive through mainHandler posts; resume and pause arrive
     * directly from the fragment lifecycle.
     */
    interface NfcScanListener {
        fun onScanResumed()
        fun onScanSuccess(dataGroups: NfcDataGroups)
        fun onScanFailed(exception: Exception)
        fun onScanPaused()
        fun onScanCancelled()
        fun onScanRetryRequested()
    }
}

/*
 * Gives ViewModels an event tracker, the verification client and a shared disposable set that is
 * cleared when the ViewModel is cleared. cancelVerification resets the verification off the main
 * thread and tracks a cancellation event. getSupportUri chooses between the configured support URL
 * and a fixed default.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import com.dalsavio.android.sdk.VerificationClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class BaseViewModel @Inject constructor(protected var eventTracker: EventTracker,
                                        protected open var dalsavioApi: VerificationClient) : ViewModel() {

    private val lock = Any()

    protected val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes every pending subscription, so a cancel that is still running delivers
        // no callback once the ViewModel is gone.
        synchronized(lock) {
            disposables.clear()
        }
    }

    open fun reset() {}

    open fun release() {}

    fun init() {}

    fun trackVerificationStarted() {
        eventTracker.track(VerificationEvent.VERIFICATION_STARTED)
    }

    open fun cancelVerification() {
        // defer delays resetVerification until subscription, so it runs on the IO scheduler
        // instead of the calling thread.
        val disposable: Disposable = Observable.defer {
            dalsavioApi.resetVerification()
            Observable.just(true)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            eventTracker.track(VerificationEvent.VERIFICATION_CANCELLED)
                        },
                        {
                            // A failed reset is only logged, and no cancellation event is tracked.
                            Log.d("BaseViewModel", "Cancel Verification Error")
                        }
                )
        disposables.add(disposable)
    }

    fun getSupportUri(): Uri {
        val supportUrl = dalsavioApi.configuration.supportUrl
        // A null URL, or one that does not begin with "http" such as "mailto:x", falls back to
        // REQUEST_SUPPORT_URL.
        return if (supportUrl?.startsWith("http") == true) {
            Uri.parse(dalsavioApi.configuration.supportUrl)
        } else {
            Uri.parse(REQUEST_SUPPORT_URL)
        }
    }

    companion object {
        const val REQUEST_SUPPORT_URL = "https://support.idvendor.example/hc/en-us/requests/new"
    }
}

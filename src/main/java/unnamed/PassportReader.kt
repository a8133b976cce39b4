/*
 * Reads a document chip from an NFC tag off the main thread and reports the outcome through a
 * callback on the main thread. readPassport wraps a PassportReadTask in an RxJava Single. The task
 * opens the chip through PassportNFC and packs the encoded files into NfcDataGroups, or captures
 * the exception instead. ReadResultConsumer then routes that result to exactly one success or
 * error method, followed by onReadFinish.
 */
package unnamed

import android.content.Context
import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.AccessDeniedException
import org.jmrtd.BACDeniedException
import org.jmrtd.PACEException
import org.jmrtd.PassportService
import org.jmrtd.lds.icao.MRZInfo

class PassportReader {

    companion object {
    }

    /**
     * Holds the data groups or the exception, never both: dataGroups is set only after every step
     * succeeded, and any exception leaves it null.
     */
    data class PassportDTO(
        val dataGroups: NfcDataGroups? = null,
        val cardServiceException: Exception? = null
    )

    interface PassportCallback {
        fun onReadStart()
        fun onSuccess(dataGroups: NfcDataGroups?)
        fun onError(e: Exception)
        fun onCardServiceError(e: CardServiceException)
        fun onAccessDenied(e: AccessDeniedException)
        fun onBacDenied(e: BACDeniedException)
        fun onPaceDenied(e: PACEException)
        fun onReadFinish()
    }

    private class PassportReadTask(private val tag: Tag, private val mrzInfo: MRZInfo): Callable<PassportDTO> {
        override fun call(): PassportDTO {
            return readData()
        }

        fun readData(): PassportDTO {
            var passportService: PassportService? = null
            var dataGroups: NfcDataGroups? = null
            var cardServiceException: Exception? = null

            try {
                val isoDep = IsoDep.get(tag).apply {
                    // Each exchange with the chip may take up to 12000 ms.
                    timeout = 12000
                }
                val cardService = CardService.getInstance(isoDep)
                passportService = PassportService(cardService, 256,
                    224,
                    false,
                    true)
                passportService.open()
                val passportNfc = PassportNFC(passportService, mrzInfo)
                // Each entry is the encoded bytes of one file, or null when PassportNFC could not
                // read it.
                dataGroups = NfcDataGroups(
                    passportNfc.getSodFile()?.encoded,
                    passportNfc.getDg1File()?.encoded,
                    passportNfc.getDg2File()?.encoded,
                    passportNfc.getDg5File()?.encoded,
                    passportNfc.getDg7File()?.encoded,
                    passportNfc.getDg11File()?.encoded,
                    passportNfc.getDg12File()?.encoded
                )
            } catch (e: Exception) {
                // Exceptions are returned instead of thrown, so the Single always succeeds and the
                // subscriber needs no error handler.
                cardServiceException = e
            } finally {
                try {
                    // The service is closed whether reading worked or not; a failure to close is
                    // only printed and does not change the result.
                    passportService?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return PassportDTO(dataGroups, cardServiceException)
        }

    }

    private class ReadStartConsumer(private val callback: PassportCallback): Consumer<Disposable> {
        override fun accept(t: Disposable) {
            onSubscribe(t)
        }

        fun onSubscribe(disposable: Disposable) {
            callback.onReadStart()
        }
    }

    private class ReadResultConsumer(private val callback: PassportCallback): Consumer<PassportDTO> {
        override fun accept(t: PassportDTO) {
            onResult(t)
        }

        fun onResult(c: PassportDTO) {
            val e = c.cardServiceException
            if (e != null) {
                // Branches are tested from top to bottom and the first matching type wins, so a
                // more specific exception must come before any type it extends.
                when {
                    e is AccessDeniedException -> {
                        callback.onAccessDenied(e)
                    }
                    e is BACDeniedException -> {
                        callback.onBacDenied(e)
                    }
                    e is PACEException -> {
                        callback.onPaceDenied(e)
                    }
                    e is CardServiceException -> {
                        callback.onCardServiceError(e)
                    }
                    else -> {
                        callback.onError(e)
                    }
                }
            } else {
                callback.onSuccess(c.dataGroups)
            }
            // Runs after both success and error, so a read always ends with this call.
            callback.onReadFinish()
        }
    }

    fun readPassport(context: Context, tag: Tag, mrzInfo: MRZInfo, passportCallback: PassportCallback): Disposable {
        // doOnSubscribe sits above subscribeOn, so onReadStart runs on an io-scheduler thread,
        // while results reach ReadResultConsumer on the main thread. Disposing the returned
        // Disposable stops that delivery.
        return Single
            .fromCallable(PassportReadTask(tag, mrzInfo))
            .doOnSubscribe(ReadStartConsumer(passportCallback))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReadResultConsumer(passportCallback))
    }
}

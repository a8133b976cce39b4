/*
 * Turns the user's choice of source into commands for the screen and handles a picked file. The
 * file is copied into a temp file, its type is checked, and it is stored on identificationData and
 * uploaded off the main thread. The result reaches the screen on the main thread as
 * FinalIdentification or ProofSourceTypeError. canSkipProof and isProofRequired are exact
 * complements over addressProofingState.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.SdkException
import com.dalsavio.android.sdk.verification.isPdf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData
import unnamed.TempImageFile

class ProofSourceTypeViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    enum class Source {
        CAMERA,
        GALLERY,
        DOCUMENT
    }

    /**
     * Set by the fragment. When it is null, saveSelectedFile stores nothing and the upload throws
     * SdkException, which is posted as ProofSourceTypeError.
     */
    var identificationData: IdentificationData? = null

    val commands = SingleEventLiveData<SourceTypeCommand>()


    fun canSkipProof(): Boolean {
        return dalsavioApi.addressProofingState != VerificationClient.AddressProofingState.REQUIRED
    }

    fun isProofRequired(): Boolean {
        return dalsavioApi.addressProofingState == VerificationClient.AddressProofingState.REQUIRED
    }

    fun selectSource(source: Source) {
        when (source) {
            Source.CAMERA -> commands.value = CameraCapture
            Source.GALLERY -> commands.value = GalleryPick
            Source.DOCUMENT -> commands.value = DocumentPick
        }
    }

    fun saveSelectedFile(context: Context, file: TempImageFile, uri: Uri, source: Source) {
        // A null stream throws here on the caller's thread before any upload starts; use closes
        // both streams even if the copy fails.
        val inputStream = context.contentResolver.openInputStream(uri) ?: throw SdkException("Source is unavailable")
        inputStream.use { input ->
            FileOutputStream(file.imageFile).use { output ->
                input.copyTo(output)
            }
        }
        // When a file fails the check, the method returns without posting any command, so the
        // screen stays as it is.
        if (!isValidSource(file, source)) return
        identificationData?.proofOfAddressFile = file.imageFile
        // defer runs its body at subscription, so the blocking upload runs on the io scheduler and
        // any exception becomes onError.
        val disposable = Observable.defer {
            val capturedImage = identificationData?.proofOfAddressFile ?: throw SdkException("Captured image is null")
            dalsavioApi.uploadDocumentPhoto(capturedImage)
            Observable.just(true)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                commands.value = FinalIdentification
            }) {
                commands.value = ProofSourceTypeError(it)
            }
        disposables.add(disposable)
    }

    // Gallery picks must decode as images; documents may be either PDFs or images
    private fun isValidSource(file: TempImageFile, source: Source): Boolean {
        // For example, a PDF picked from the gallery fails to decode and is rejected, while a PDF
        // picked as a document passes through isPdf without decoding. CAMERA always passes.
        if (source == Source.GALLERY) {
            if (BitmapFactory.decodeFile(file.imageFile.path) == null) return false
        } else if (source == Source.DOCUMENT) {
            if (!file.imageFile.isPdf() && BitmapFactory.decodeFile(file.imageFile.path) == null) return false
        }
        return true
    }
}

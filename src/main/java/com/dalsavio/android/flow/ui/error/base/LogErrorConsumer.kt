package com.dalsavio.android.flow.ui.error.base

import android.util.Log
import io.reactivex.functions.Consumer

internal object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    /**
     * Writes an error line with the throwable under the BaseViewModel tag.
     */
    fun logError(e: Throwable) {
        Log.e("BaseViewModel", "Finish Verification Error", e)
    }
}

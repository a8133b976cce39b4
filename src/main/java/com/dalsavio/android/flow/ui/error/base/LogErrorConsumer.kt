package com.dalsavio.android.flow.ui.error.base

import android.util.Log
import io.reactivex.functions.Consumer

internal object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    /**
     * Writes one fixed debug line under the BaseViewModel tag.
     */
    fun logError(e: Throwable) {
        Log.d("BaseViewModel", "Finish Verification Error")
    }
}

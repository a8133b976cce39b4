/*
 * Base for view models that load once and report the outcome as a LoaderState. Subclasses
 * implement load and publish through mutableState. The fragment sees only the read-only state.
 */
package com.dalsavio.android.flow.ui.common.loader

import androidx.lifecycle.LiveData
import com.dalsavio.android.sdk.VerificationClient
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.SingleEventLiveData

abstract class LoaderViewModel(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    private val stateLiveData = SingleEventLiveData<LoaderState>()

    protected val mutableState: SingleEventLiveData<LoaderState> get() = stateLiveData
    val state: LiveData<LoaderState> get() = stateLiveData

    abstract fun load()

    /**
     * Runs the same load again when the user picks try again on the no-connection screen.
     */
    fun reload() {
        load()
    }

    fun closeNoConnection() {

    }
}

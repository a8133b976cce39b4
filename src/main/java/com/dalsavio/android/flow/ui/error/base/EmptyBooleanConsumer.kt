/*
 * Accepts a Boolean and ignores it, for subscriptions whose success value is not needed.
 */
package com.dalsavio.android.flow.ui.error.base

import io.reactivex.functions.Consumer

internal object EmptyBooleanConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        onSuccess(t)
    }

    fun onSuccess(b: Boolean) {
        // Empty
    }
}

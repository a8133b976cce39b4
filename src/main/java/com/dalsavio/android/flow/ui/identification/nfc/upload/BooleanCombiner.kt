/*
 * Zip combiner keeping the upload's Boolean and dropping the timer's Long tick.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

import io.reactivex.functions.BiFunction

internal object BooleanCombiner : BiFunction<Boolean, Long, Boolean> {
    override fun apply(t1: Boolean, t2: Long): Boolean {
        return t1
    }
}

/*
 * Binds the Context passed at construction as a singleton answering every Context request in the
 * graph.
 */
package com.dalsavio.android.flow.dagger.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ContextModule(private val context: Context) {
    @Provides
    @Singleton
    fun provideContext() = context
}

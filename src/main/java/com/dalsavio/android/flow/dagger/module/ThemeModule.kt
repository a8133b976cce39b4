/*
 * Binds the Resources.Theme supplied at construction as a singleton, which ThemedRepositoryModule
 * reads when building its gateway.
 */
package com.dalsavio.android.flow.dagger.module

import android.content.res.Resources
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ThemeModule(private val theme: Resources.Theme) {
    @Provides
    @Singleton
    fun provideTheme(): Resources.Theme = theme
}

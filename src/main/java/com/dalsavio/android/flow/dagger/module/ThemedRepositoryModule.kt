/*
 * Builds one ZoomSdkGateway from the shared client, context and theme, exposed only as
 * ZoomGateway; `!!` throws NullPointerException if any of the three arrives null.
 */
package com.dalsavio.android.flow.dagger.module

import android.content.Context
import android.content.res.Resources
import com.dalsavio.android.sdk.VerificationClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.ZoomGateway
import unnamed.ZoomSdkGateway

@Module
class ThemedRepositoryModule {
    @Provides
    @Singleton
    fun provideThemedRepository(
        dalsavioApi: VerificationClient?,
        context: Context?,
        theme: Resources.Theme?
    ): ZoomGateway {
        return ZoomSdkGateway(dalsavioApi!!, context!!, theme!!)
    }
}

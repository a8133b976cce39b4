package unnamed

import com.dalsavio.android.sdk.SdkConfiguration
import io.reactivex.Single

interface ZoomGateway {
    fun isAvailable(): Boolean
    /**
     * Emits the SDK configuration once liveness capture is ready, or an error.
     */
    fun initializeZoom(): Single<SdkConfiguration>
}

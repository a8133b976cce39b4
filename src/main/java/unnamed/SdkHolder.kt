/*
 * Mutable holder for an SDK configuration, null until something assigns it.
 */
package unnamed

import com.dalsavio.android.sdk.SdkConfiguration

class SdkHolder {

    var sdk: SdkConfiguration? = null
}

package com.dalsavio.android.sdk

import com.dalsavio.android.sdk.config.ApiConfiguration

/**
 * Plain holder. All fields stay mutable, and licenseId and licenseKey may be null.
 */
public class SdkConfiguration(zoomLicense: ApiConfiguration.ZoomConfig, licenseId: String?, licenseKey: String?) {
    public var zoomLicense: ApiConfiguration.ZoomConfig
    public var licenseId: String?
    public var licenseKey: String?

    init {
        this.zoomLicense = zoomLicense
        this.licenseId = licenseId
        this.licenseKey = licenseKey
    }
}

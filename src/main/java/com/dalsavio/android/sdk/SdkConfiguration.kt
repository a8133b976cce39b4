package com.dalsavio.android.sdk

import com.dalsavio.android.sdk.config.ApiConfiguration

/**
 * Plain holder. All fields stay mutable, and licenseId and supportUrl may be null.
 */
public class SdkConfiguration(zoomLicense: ApiConfiguration.ZoomConfig, licenseId: String?, supportUrl: String?) {
    public var zoomLicense: ApiConfiguration.ZoomConfig
    public var licenseId: String?
    public var supportUrl: String?

    init {
        this.zoomLicense = zoomLicense
        this.licenseId = licenseId
        this.supportUrl = supportUrl
    }
}

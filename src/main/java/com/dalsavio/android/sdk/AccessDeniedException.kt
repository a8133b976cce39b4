/*
 * IOException thrown when the token request is rejected; execute and executeVoid turn it into
 * ApiUnauthorizedException.
 */
package com.dalsavio.android.sdk

import java.io.IOException

internal class AccessDeniedException: IOException("Access Denied")

/*
 * Public exception with a fixed message for a user not found.
 */
package com.dalsavio.android.sdk.exception

class UserNotFoundException : SdkException("User not found")

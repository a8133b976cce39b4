/*
 * Public exception with a fixed message for a missing NFC reader.
 */
package com.dalsavio.android.sdk.exception

class NfcReaderNotFoundException : SdkException("NFC reader not found")

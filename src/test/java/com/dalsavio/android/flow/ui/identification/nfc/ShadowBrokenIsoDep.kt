package com.dalsavio.android.flow.ui.identification.nfc

import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

/** A chip that is taken away from the reader: every APDU finds the tag lost. */
@Implements(IsoDep::class)
class ShadowBrokenIsoDep : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = throw TagLostException("Tag was lost.")
}

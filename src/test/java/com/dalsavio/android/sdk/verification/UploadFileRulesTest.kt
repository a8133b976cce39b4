/*
 * Checks two helpers behind address-proof uploads. The Bitmap resize caps the longer side, and the
 * PDF check reads the file's leading bytes rather than its name.
 */
package com.dalsavio.android.sdk.verification

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules an address-proof upload rests on: images are scaled to 2000 px at most, a PDF is told by its magic. */
@RunWith(RobolectricTestRunner::class)
class UploadFileRulesTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun resizeToMaxScalesTheLongerSideAndKeepsSmallImages() {
        // The longer side of 4000 becomes 2000, a factor of 0.5, so a height of 3000 becomes 1500
        // and the aspect ratio is kept.
        val big = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).resizeToMax(2000)
        assertEquals(2000, big.width)
        assertEquals(1500, big.height)
        val small = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        // An image already within the limit comes back as the very same object, not a copy.
        assertSame(small, small.resizeToMax(2000))
    }

    @Test
    fun isPdfNeedsTheFullMagic() {
        assertTrue(folder.newFile("a.pdf").apply { writeText("%PDF-1.7\n") }.isPdf())
        // Both files end in .pdf, but "%PDF" alone is rejected, so the name plays no part and the
        // magic must be complete.
        assertFalse(folder.newFile("b.pdf").apply { writeText("%PDF") }.isPdf())
    }
}

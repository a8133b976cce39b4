/*
 * Checks under Robolectric's native graphics that QuadDetector finds a light rectangle's corners
 * on a dark bitmap at both fineness settings, and finds none on a plain or null bitmap. Also
 * checks that PolygonView keys corners by quadrant and accepts a polygon only with all four keys.
 */
package com.dalsavio.android.flow.helper.opencv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuadDetectorTest {

    private fun page(): Bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(40, 40, 40))
        // The page spans x 200 to 600 and y 100 to 500, which are the corners the first test
        // expects within 5 pixels.
        Canvas(this).drawRect(200f, 100f, 600f, 500f, Paint().apply { color = Color.rgb(235, 235, 235) })
    }

    @Test
    fun findsTheFourCornersOfALightPageOnADarkBackground() {
        for (ultraFine in listOf(false, true)) {
            val corners = QuadDetector().findCornersInBitmap(page(), ultraFine)
            assertNotNull(corners)
            // Points are converted to PointF before sorting.
            val sorted = PolygonView.sortCorners(corners!!.toArray().map { PointF(it.x.toFloat(), it.y.toFloat()) })
            assertTrue(PolygonView.isValidPolygon(sorted))
            // Keys run top-left 0, top-right 1, bottom-left 2, bottom-right 3.
            val expected = mapOf(0 to PointF(200f, 100f), 1 to PointF(600f, 100f), 2 to PointF(200f, 500f), 3 to PointF(600f, 500f))
            for ((key, point) in expected) {
                assertEquals(point.x, sorted[key]!!.x, 5f)
                assertEquals(point.y, sorted[key]!!.y, 5f)
            }
        }
    }

    @Test
    fun anEvenImageHasNoCorners() {
        // A uniformly grey image has no edge to form a quadrilateral, so null is expected, as for
        // a null bitmap.
        val plain = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        assertNull(QuadDetector().findCornersInBitmap(plain, false))
        assertNull(QuadDetector().findCornersInBitmap(null, false))
    }

    @Test
    fun cornersAreOrderedByQuadrantAndAPolygonNeedsAllFour() {
        // Given out of order, the points come back keyed by quadrant: (10,12) top-left, (93,5)
        // top-right, (8,88) bottom-left, (90,95) bottom-right.
        val corners = listOf(PointF(90f, 95f), PointF(10f, 12f), PointF(8f, 88f), PointF(93f, 5f))
        val sorted = PolygonView.sortCorners(corners)
        assertEquals(PointF(10f, 12f), sorted[0])
        assertEquals(PointF(93f, 5f), sorted[1])
        assertEquals(PointF(8f, 88f), sorted[2])
        assertEquals(PointF(90f, 95f), sorted[3])
        assertTrue(PolygonView.isValidPolygon(sorted))
        // Two corners in one quadrant: only three keys remain
        val skewed = PolygonView.sortCorners(listOf(PointF(0f, 0f), PointF(1f, 1f), PointF(100f, 0f), PointF(100f, 100f)))
        assertFalse(PolygonView.isValidPolygon(skewed))
        // Removing key 2 from a valid map also leaves three keys, which is rejected.
        assertFalse(PolygonView.isValidPolygon(sorted - 2))
    }
}

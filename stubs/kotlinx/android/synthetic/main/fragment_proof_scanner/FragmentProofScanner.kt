// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_proof_scanner, which the
// removed kotlin-android-extensions plugin generated. Each property looks its view up by R.id in
// the fragment's view; like the generated ones they have platform types and give null when the
// fragment has no view.
package kotlinx.android.synthetic.main.fragment_proof_scanner

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.helper.opencv.PolygonView
import com.dalsavio.android.flow.ui.common.widget.PulseAnimationView
import com.otaliastudios.cameraview.CameraView

val Fragment.fr_scan_camera get() = ViewLookup.find<CameraView>(this, R.id.fr_scan_camera)
val Fragment.fr_scan_instruction_overlay_small get() = ViewLookup.find<View>(this, R.id.fr_scan_instruction_overlay_small)
val Fragment.fr_scan_instruction_overlay_large get() = ViewLookup.find<View>(this, R.id.fr_scan_instruction_overlay_large)
val Fragment.fr_scan_polygon get() = ViewLookup.find<PolygonView>(this, R.id.fr_scan_polygon)
val Fragment.fr_scan_flash get() = ViewLookup.find<ImageButton>(this, R.id.fr_scan_flash)
val Fragment.fr_scan_button_take_picture get() = ViewLookup.find<ImageButton>(this, R.id.fr_scan_button_take_picture)
val Fragment.fr_scan_feedback get() = ViewLookup.find<LinearLayout>(this, R.id.fr_scan_feedback)
val Fragment.fr_scan_feedback_icon get() = ViewLookup.find<ImageView>(this, R.id.fr_scan_feedback_icon)
val Fragment.fr_scan_feedback_text get() = ViewLookup.find<TextView>(this, R.id.fr_scan_feedback_text)
val Fragment.fr_scan_pulsing_animation get() = ViewLookup.find<PulseAnimationView>(this, R.id.fr_scan_pulsing_animation)
val Fragment.fr_scan_back get() = ViewLookup.find<ImageButton>(this, R.id.fr_scan_back)

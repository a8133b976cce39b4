// Stand-in for the view accessors that the kotlin-android-extensions compiler plugin
// (kotlinx.android.synthetic, removed in Kotlin 1.8) generated for layout fragment_scanner.
// Each property looks its view up by R.id in the fragment's view, as the plugin's accessors did.
package kotlinx.android.synthetic.main.fragment_scanner

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.widget.PulseAnimationView
import com.otaliastudios.cameraview.CameraView

val Fragment.fr_scan_camera: CameraView
    get() = requireView().findViewById(R.id.fr_scan_camera)

val Fragment.fr_scan_content: ConstraintLayout
    get() = requireView().findViewById(R.id.fr_scan_content)

val Fragment.fr_scan_pulsing_animation: PulseAnimationView
    get() = requireView().findViewById(R.id.fr_scan_pulsing_animation)

val Fragment.fr_scan_flash: ImageButton
    get() = requireView().findViewById(R.id.fr_scan_flash)

val Fragment.fr_scan_button_take_picture: ImageButton
    get() = requireView().findViewById(R.id.fr_scan_button_take_picture)

val Fragment.fr_scan_mrz_overlay: ImageView
    get() = requireView().findViewById(R.id.fr_scan_mrz_overlay)

val Fragment.fr_scan_instruction_overlay: LinearLayout
    get() = requireView().findViewById(R.id.fr_scan_instruction_overlay)

val Fragment.fr_scan_instruction_title: TextView
    get() = requireView().findViewById(R.id.fr_scan_instruction_title)

val Fragment.fr_scan_rotate: ImageView
    get() = requireView().findViewById(R.id.fr_scan_rotate)

val Fragment.fr_scan_back: ImageButton
    get() = requireView().findViewById(R.id.fr_scan_back)

/*
 * Shows the asset named by the `src` attribute as a looping Lottie animation, a looping video or a
 * still image, choosing among them by the resource file's extension. The layout holds one view of
 * each kind. Only the chosen view is made visible and started here; the others keep the visibility
 * the layout gives them.
 */
package com.dalsavio.android.flow.ui.common.widget

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.VideoView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dalsavio.android.flow.R
import java.util.Locale

class InstructionsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.instructions_view, this)
        context.obtainStyledAttributes(attrs, R.styleable.InstructionsView).also {
            if (!it.hasValue(R.styleable.InstructionsView_src)) {
                return@also
            }
            val typedValue = TypedValue()
            // `getValue` keeps the raw resource data, so both the resource id and its file path
            // are available for choosing the kind.
            it.getValue(R.styleable.InstructionsView_src, typedValue)
            loadSource(typedValue)
        }.recycle()
    }

    private fun loadSource(typedValue: TypedValue) {
        // An id of 0 means `src` is not a resource reference, and in that case nothing is shown.
        if (typedValue.resourceId == 0) {
            return
        }
        val filePath = typedValue.string.toString()
        // Lowercasing makes the extension match ignore case: `res/raw/intro.MP4` becomes
        // `res/raw/intro.mp4` and goes to the video branch. Any path that matches no listed
        // extension is treated as an image.
        val fileName = filePath.lowercase(Locale.getDefault())
        when {
            fileName.endsWith(".json") || fileName.endsWith(".lottie") -> {
                showLottie(typedValue.resourceId)
            }
            fileName.endsWith(".mp4") ||
                fileName.endsWith(".mpeg") ||
                    fileName.endsWith(".mkv") ||
                        fileName.endsWith(".webm")
            -> {
                showVideo(typedValue.resourceId)
            }
            else -> {
                showImage(typedValue.resourceId)
            }
        }
    }

    private fun showImage(resourceId: Int) {
        findViewById<ImageView>(R.id.instructions_view_image)
            .setImageResource(resourceId)
        findViewById<ImageView>(R.id.instructions_view_image)
            .visibility = View.VISIBLE
    }

    private fun showVideo(resourceId: Int) {
        // An android.resource URI lets the VideoView play one of this app's raw resources by its
        // numeric id.
        val videoUrl =
            "android.resource://" + context.packageName + "/" + resourceId
        findViewById<VideoView>(R.id.instructions_view_video).setVideoURI(Uri.parse(videoUrl))
        findViewById<VideoView>(R.id.instructions_view_video).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.instructions_view_video_layout).visibility = View.VISIBLE
        // Puts the video surface above the window, so other views in the window do not cover it.
        findViewById<VideoView>(R.id.instructions_view_video).setZOrderOnTop(true)
        findViewById<VideoView>(R.id.instructions_view_video).setOnPreparedListener(LoopingPreparedListener)
        findViewById<VideoView>(R.id.instructions_view_video).start()
    }

    fun showLottie(resourceId: Int) {
        findViewById<LottieAnimationView>(R.id.instructions_view_lottie).repeatCount = LottieDrawable.INFINITE
        findViewById<LottieAnimationView>(R.id.instructions_view_lottie).setAnimation(resourceId)
        findViewById<LottieAnimationView>(R.id.instructions_view_lottie).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.instructions_view_lottie).playAnimation()
    }

    /**
     * This object holds no state, so one shared instance serves every view. It sets looping once
     * the player is prepared, so the video repeats.
     */
    private object LoopingPreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            mp?.isLooping = true
        }
    }
}

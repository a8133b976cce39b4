/*
 * Shows the liveness intro screen and turns the view model's intro states into actions. Tapping
 * the start button asks the view model to start, and the resulting start state triggers a camera
 * permission request. The grant or denial goes back to the view model, which emits a ready, locked
 * or denied state. This screen then turns that state into navigation. The on-screen back button
 * and the system back leave the screen by different routes.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import unnamed.BaseFlowFragment
import unnamed.navigateTo
import unnamed.getLifecycleActivity
import unnamed.navigateUp2

class LivenessIntroFragment : BaseFlowFragment<LivenessIntroViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_liveness_intro, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is StartState -> checkCameraPermission()
                    is LivenessReadyState -> {
                        // The identification data comes from this screen's navigation arguments
                        // and is passed unchanged to the liveness screen.
                        val args = LivenessIntroFragmentArgs.fromBundle(requireArguments())
                        val data = args.idData

                        navigateTo(LivenessIntroFragmentDirections.actionLiveness(data))
                    }
                    is ZoomLockedState -> {
                        navigateTo(LivenessIntroFragmentDirections.actionZoomLockout())
                    }
                    is CameraDeniedState -> {
                        navigateTo(LivenessIntroFragmentDirections.actionCameraDenied())
                    }
                }
            }
        )

        // view is non-null here because onCreateView always returns an inflated layout. This back
        // button does not simply go back: it takes the liveness route with the data and the flag
        // set to true.
        view!!.findViewById<ImageButton>(R.id.fr_lvit_intro_back_button).setOnClickListener {
            val data = LivenessIntroFragmentArgs.fromBundle(requireArguments()).idData

            navigateTo(LivenessIntroFragmentDirections.actionLivenessWithFlag(data, true))
        }

        view!!.findViewById<Button>(R.id.fr_lvit_intro_button).setOnClickListener {
            viewModel.requestStart()
        }
    }

    private fun checkCameraPermission() {
        Dexter.withActivity(getLifecycleActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(
                object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        viewModel.onCameraGranted()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        // Continues the request without showing a rationale, so the system
                        // permission dialog is shown again.
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        viewModel.onCameraDenied()
                    }
                }
            ).check()
    }

    override fun onBackPressed() {
        // System back takes navigateUp2, unlike the on-screen back button, which navigates forward
        // with a flag.
        navigateUp2()
    }
}

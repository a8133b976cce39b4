/*
 * Shows the first screen of selfie authentication and lets the user go on only after the camera
 * permission is granted. The start button asks for CAMERA through Dexter. A grant sends the
 * selfieAuthData navigation argument on to the capture step, and a denial goes to the
 * camera-denied screen. The close button and the back key both leave the flow without a result,
 * after calling release or reset on the view model.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.start

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.dalsavio.android.flow.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import unnamed.BaseFlowFragment
import unnamed.getLifecycleActivity
import unnamed.navigateTo

class SelfieAuthStartFragment : BaseFlowFragment<SelfieAuthStartViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_selfie_authtentication_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up after super.onViewCreated, so requireView() returns the layout
        // inflated in onCreateView.
        requireView().findViewById<Button>(R.id.fr_sas_button_startauth).setOnClickListener {
            checkCameraPermission()
        }

        requireView().findViewById<ImageButton>(R.id.fr_sas_close).setOnClickListener {
            // release is called before onExitWithoutResult leaves the flow; the back key calls
            // reset instead.
            viewModel.release()
            onExitWithoutResult()
        }
    }

    override fun onBackPressed() {
        viewModel.reset()
        onExitWithoutResult()
    }

    private fun checkCameraPermission() {
        Dexter.withActivity(getLifecycleActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // arguments!! throws if the fragment was created without arguments;
                    // selfieAuthData is passed on unchanged.
                    val arg = SelfieAuthStartFragmentArgs.fromBundle(arguments!!)
                    val data = arg.selfieAuthData
                    val direction = SelfieAuthStartFragmentDirections.actionStartSelfieAuth(data)
                    navigateTo(this@SelfieAuthStartFragment, direction)
                }

                // Dexter reports any refusal here, so a user who declines is sent to the
                // camera-denied screen instead of staying on this one.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    val direction = SelfieAuthStartFragmentDirections.actionSelfieCameraDenied()
                    navigateTo(this@SelfieAuthStartFragment, direction)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // No rationale screen is shown; continuing the token lets the system
                    // permission dialog go ahead.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }
}

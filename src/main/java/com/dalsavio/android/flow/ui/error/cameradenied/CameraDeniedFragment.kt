/*
 * Shows the camera-denied error screen and reports a fixed SdkException as its error. Its button
 * leaves this screen and then opens the app's page in system settings. Close and back both end in
 * onBackPressed, which resets the view model before navigating up.
 */
package com.dalsavio.android.flow.ui.error.cameradenied

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.sdk.exception.SdkException
import unnamed.navigateUp

class CameraDeniedFragment : ErrorBaseFragment<CameraDeniedViewModel>() {

    /**
     * This is a fixed error built on each call, because the screen takes no error argument.
     */
    override fun getThrowableArg(): Throwable = SdkException("Camera Access Denied")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_camera_denied, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.fr_cadd_button_go_to_settings).setOnClickListener {
            navigateUp()
            // Open this app's system settings page so the user can grant the camera permission
            val i = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${requireContext().applicationInfo.packageName}")
            )
            // The intent is started with FLAG_ACTIVITY_NEW_TASK, so settings opens in its own task
            // and not on top of this screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        }
    }

    /**
     * Close goes through onBackPressed, so the reset happens on both exit paths.
     */
    override fun onCloseClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.reset()
        navigateUp()
    }
}

/*
 * Entry activity for selfie authentication. Callers start it through startForResult, which packs
 * the connection settings, user id and optional theme into intent extras. onCreate unpacks them,
 * applies the theme, initializes the SDK, launches FlowCore and hands a SelfieAuthData to the
 * start fragment of the navigation graph. The flow ends through the ExitListener callbacks, which
 * set the activity result and finish. Callers then decode that result with getResult and getError.
 */
package com.dalsavio.android.flow.ui.selfieauthentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.dalsavio.android.flow.FlowCore
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.SelfieAuthenticationResult
import com.dalsavio.android.flow.ui.common.ExitListener
import com.dalsavio.android.flow.ui.identification.AuthParams
import com.dalsavio.android.flow.ui.selfieauthentication.loader.SelfieAuthLoaderFragmentArgs
import unnamed.ExitWithResult
import unnamed.ExitWithoutResult
import unnamed.Startup

/**
 * Selfie checking activity, receives callback result
 */
class SelfieAuthenticationActivity : AppCompatActivity(), ExitListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parse input params and configure activity
        val intent = intent
        val serverEndpoint = intent.getStringExtra(serverEndpointKey)
        val clientId = intent.getStringExtra(clientIdKey)
        val clientSecret = intent.getStringExtra(clientSecretKey)
        val token = intent.getStringExtra(tokenKey)
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout uses it. The base theme default applies only when the extra exists but is not an
        // int.
        if (intent.hasExtra(themeKey)) {
            setTheme(intent.getIntExtra(themeKey, R.style.DalsavioThemeBase))
        }

        // Initialize SDK
        Startup.initialize()
        // FlowCore is launched only when a client id was supplied. It receives the activity's
        // current theme, which already reflects any setTheme call above.
        clientId?.also {
            FlowCore.launch(
                this,
                AuthParams(clientId, clientSecret, token, serverEndpoint),
                theme)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout)

        // Pass the arguments to the initial fragment
        val userId = intent.getStringExtra(userIdKey)
        // Without a user id no graph is set, so the navigation host shows nothing.
        userId?.also {
            val data = SelfieAuthData(it)
            val args = SelfieAuthLoaderFragmentArgs.Builder(data).build()
            Navigation.findNavController(this, R.id.nav_fragment)
                .setGraph(R.navigation.nav_graph_selfie_auth, args.toBundle())
        }
    }

    override fun onExitWithResult(exitWithResult: ExitWithResult) {
        // The cast assumes the flow always exits with a SelfieAuthenticationResult. Any other
        // result type throws ClassCastException.
        val result = exitWithResult.result as SelfieAuthenticationResult
        val intent = Intent().apply {
            putExtra(resultKey, result)
        }

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Both paths report RESULT_CANCELED. The error extra is attached only when an error exists, so
     * a caller can tell a plain cancel by getError returning null.
     */
    override fun onExitWithoutResult(exitWithoutResult: ExitWithoutResult) {
        val error = exitWithoutResult.error
        val intent = Intent().apply {
            putExtra(errorKey, error)
        }

        if (error != null) {
            setResult(RESULT_CANCELED, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private const val serverEndpointKey = "extraServerEndpoint"
        private const val clientIdKey = "extraClientId"
        private const val clientSecretKey = "extraClientSecret"
        private const val tokenKey = "extraToken"
        private const val resultKey = "extraResult"
        private const val errorKey = "extraError"
        private const val themeKey = "extraTheme"
        private const val userIdKey = "extraUserId"

        @JvmStatic
        @JvmOverloads
        fun startForResult(activity: Activity, requestCode: Int, serverEndpoint: String?, clientId: String, clientSecret: String, userId: String, @StyleRes theme: Int = -1) {
            val intent = packIntent(activity, serverEndpoint, clientId, clientSecret, userId, theme)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        @JvmOverloads
        fun startForResult(fragment: Fragment, requestCode: Int, serverEndpoint: String?, clientId: String, clientSecret: String, userId: String, @StyleRes theme: Int = -1) {
            // requireContext throws if the fragment is not attached.
            val intent = packIntent(fragment.requireContext(), serverEndpoint, clientId, clientSecret, userId, theme)
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun getResult(data: Intent?): SelfieAuthenticationResult? {
            return data?.getParcelableExtra(resultKey)
        }

        @JvmStatic
        fun getError(data: Intent?): Throwable? {
            // The safe cast yields null when data is null, the extra is absent or it is not a
            // Throwable.
            return data?.getSerializableExtra(errorKey) as? Throwable
        }

        private fun packIntent(context: Context, serverEndpoint: String?, clientId: String, clientSecret: String, userId: String, @StyleRes theme: Int): Intent {
            val intent = Intent(context, SelfieAuthenticationActivity::class.java).apply {
                putExtra(serverEndpointKey, serverEndpoint)
                putExtra(clientIdKey, clientId)
                putExtra(clientSecretKey, clientSecret)
                putExtra(userIdKey, userId)

                // The -1 sentinel keeps the theme extra out of the intent, so onCreate's hasExtra
                // check skips setTheme.
                if (theme != -1) {
                    putExtra(themeKey, theme)
                }
            }
            return intent
        }
    }
}

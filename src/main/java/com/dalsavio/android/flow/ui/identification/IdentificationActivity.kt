/*
 * Hosts the identification flow and hands its outcome back to the caller through the activity
 * result. The companion's startForResult overloads use packIntent to pack credentials, endpoint,
 * document sets and an optional theme into extras. onCreate unpacks them, applies the theme, may
 * call FlowCore.launch, and passes the document sets to the navigation graph's loader fragment as
 * IdentificationData. The flow ends through the ExitListener callbacks. These set RESULT_OK with
 * an IdentificationResult, or RESULT_CANCELED with an optional error, and the caller reads both
 * back with getResult and getError.
 */
package com.dalsavio.android.flow.ui.identification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.dalsavio.android.flow.FlowCore
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.result.IdentificationResult
import com.dalsavio.android.flow.ui.common.ExitListener
import com.dalsavio.android.flow.ui.identification.loader.IdentificationLoaderFragmentArgs
import com.dalsavio.android.sdk.exception.ApiUnauthorizedException
import kotlin.jvm.JvmStatic
import unnamed.BaseActivity
import unnamed.ExitWithResult
import unnamed.ExitWithoutResult
import unnamed.Startup

class IdentificationActivity : BaseActivity(), ExitListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val serverEndpoint = intent.getStringExtra(KEY_SERVER_ENDPOINT)
        val clientId = intent.getStringExtra(KEY_CLIENT_ID)
        val clientSecret = intent.getStringExtra(KEY_CLIENT_SECRET)
        val token = intent.getStringExtra(KEY_TOKEN)

        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it. Without the extra the activity keeps its default theme, and
        // R.style.DalsavioThemeBase serves only as getIntExtra's fallback value.
        if (intent.hasExtra(KEY_THEME))
            setTheme(intent.getIntExtra(KEY_THEME, R.style.DalsavioThemeBase))

        Startup.initialize()

        // FlowCore.launch runs only when a client id is present and at least one of secret and
        // token is missing. With both present it is skipped, and with neither present the activity
        // finishes below.
        if (clientId != null && (clientSecret == null || token == null))
            FlowCore.launch(
                this,
                AuthParams(clientId, clientSecret, token, serverEndpoint),
                getTheme()
            )

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_layout)

        // With neither a secret nor a token, the activity returns RESULT_CANCELED carrying an
        // ApiUnauthorizedException. The return stops the graph from being set on a finishing
        // activity.
        if (clientSecret == null && token == null) {
            val data = Intent()
            data.putExtra(KEY_ERROR, ApiUnauthorizedException())
            setResult(RESULT_CANCELED, data)
            finish()
            return
        }

        // Each inner array is one set of accepted types, and the cast to a non-null array fails if
        // the extra is absent.
        @Suppress("UNCHECKED_CAST")
        val documents = intent.getSerializableExtra(KEY_DOCUMENTS) as Array<Array<DocumentIdentificationResult.Type>>
        val identificationData = IdentificationData(documents)

        // The loader's args builder wraps the IdentificationData, and passing its bundle to
        // setGraph delivers it as the start destination's arguments.
        val args = IdentificationLoaderFragmentArgs.IdentificationLoaderFragmentArgsBuilder(identificationData).build()

        val navController = Navigation.findNavController(this, R.id.nav_fragment)
        navController.setGraph(R.navigation.nav_graph_identification, args.toBundle())
    }

    override fun onExitWithResult(exitWithResult: ExitWithResult) {
        // The cast assumes the flow exits with an IdentificationResult; any other result type
        // throws ClassCastException here.
        val result = exitWithResult.result as IdentificationResult

        val data = Intent()
        data.putExtra(KEY_RESULT, result)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onExitWithoutResult(exitWithoutResult: ExitWithoutResult) {
        val e = exitWithoutResult.error

        val data = Intent()
        data.putExtra(KEY_ERROR, e)

        // A null error yields RESULT_CANCELED with no data intent, so the caller's getError then
        // returns null.
        if (e != null)
            setResult(RESULT_CANCELED, data)
        else
            setResult(RESULT_CANCELED)

        finish()
    }

    companion object {

        private const val KEY_ERROR = "extraError"
        private const val KEY_SERVER_ENDPOINT = "extraServerEndpoint"
        private const val KEY_CLIENT_ID = "extraClientId"
        private const val KEY_CLIENT_SECRET = "extraClientSecret"
        private const val KEY_TOKEN = "extraToken"
        private const val KEY_RESULT = "extraResult"
        private const val KEY_THEME = "extraTheme"
        private const val KEY_DOCUMENTS = "extraDocuments"

        /**
         * Unlike the String overloads, this one forwards the params' token, so a caller can
         * authenticate with a token instead of a client secret.
         */
        @JvmStatic
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            params: IdentificationParams
        ) {
            activity.startActivityForResult(
                packIntent(
                    activity,
                    params.serverEndpoint,
                    params.clientId,
                    params.clientSecret,
                    params.token,
                    params.documents,
                    params.theme
                ),
                requestCode
            )
        }

        /**
         * These Java-friendly overloads always send a null token, and the default theme of -1
         * makes packIntent leave out the theme extra.
         */
        @JvmStatic
        @JvmOverloads
        fun startForResult(
            activity: Activity, requestCode: Int,
            serverEndpoint: String?,
            clientId: String, clientSecret: String,
            documents: Array<Array<DocumentIdentificationResult.Type>>,
            theme: Int = -1
        ) {
            activity.startActivityForResult(
                packIntent(
                    activity, serverEndpoint, clientId,
                    clientSecret, null, documents, theme
                ), requestCode
            )
        }

        @JvmStatic
        fun startForResult(
            fragment: Fragment, requestCode: Int,
            params: IdentificationParams
        ) {

            fragment.startActivityForResult(
                packIntent(
                    fragment.requireContext(),
                    params.serverEndpoint,
                    params.clientId,
                    params.clientSecret,
                    params.token,
                    params.documents,
                    params.theme
                ),
                requestCode
            )
        }

        @JvmStatic
        @JvmOverloads
        fun startForResult(
            fragment: Fragment,
            requestCode: Int,
            serverEndpoint: String?,
            clientId: String,
            clientSecret: String,
            documents: Array<Array<DocumentIdentificationResult.Type>>,
            theme: Int = -1
        ) {
            fragment.startActivityForResult(
                packIntent(
                    fragment.requireContext(),
                    serverEndpoint,
                    clientId,
                    clientSecret,
                    null,
                    documents,
                    theme
                ),
                requestCode
            )
        }

        /**
         * Returns the parcelable stored by onExitWithResult, or null for a null intent or a
         * cancelled flow.
         */
        @JvmStatic
        fun getResult(data: Intent?): IdentificationResult? {
            return data?.getParcelableExtra(KEY_RESULT)
        }

        /**
         * The safe cast returns null when the extra is missing or is not a Throwable, for example
         * after a cancel with no error.
         */
        @JvmStatic
        fun getError(data: Intent?): Throwable? {
            return data?.getSerializableExtra(KEY_ERROR) as? Throwable
        }

        private fun packIntent(
            context: Context,
            serverEndpoint: String?,
            clientId: String,
            clientSecret: String?,
            token: String?,
            documents: Array<Array<DocumentIdentificationResult.Type>>,
            theme: Int
        ): Intent {
            val intent = Intent(context, IdentificationActivity::class.java)
            intent.putExtra(KEY_SERVER_ENDPOINT, serverEndpoint)
            intent.putExtra(KEY_CLIENT_ID, clientId)
            intent.putExtra(KEY_CLIENT_SECRET, clientSecret)
            intent.putExtra(KEY_TOKEN, token)
            intent.putExtra(KEY_DOCUMENTS, documents)

            // -1 is the no-theme value: leaving the extra out makes onCreate's hasExtra check
            // false, so setTheme is never called.
            if (theme != -1)
                intent.putExtra(KEY_THEME, theme)
            return intent
        }
    }
}

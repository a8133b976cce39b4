/*
 * Tests DalsavioFlowModule through a ReactApplicationContext resumed on a plain Robolectric host
 * activity, as JavaScript would call it. Each call takes WritableNative arrays and maps. The
 * intent it starts is checked for its request code (1001 for identification, 1002 for selfie
 * authentication), its target class and its extras. A flow activity built from that intent is then
 * made to exit, and its result goes through context.onActivityResult back to the module. The
 * module settles RecordingPromise, whose recorded list starts with "resolve" or "reject".
 */
package com.dalsavio.reactnative

import android.app.Activity
import android.content.Intent
import com.dalsavio.android.flow.HostRun
import com.dalsavio.android.flow.R as FlowR
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Sex
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.result.DriversLicenseIdentificationResult
import com.dalsavio.android.flow.result.IdentificationResult
import com.dalsavio.android.flow.result.PassportIdentificationResult
import com.dalsavio.android.flow.result.SelfieAuthenticationResult
import com.dalsavio.android.flow.ui.common.ExitListener
import com.dalsavio.android.flow.ui.identification.IdentificationActivity
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthenticationActivity
import com.dalsavio.android.sdk.exception.ApiUnauthorizedException
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import unnamed.ExitWithResult
import unnamed.ExitWithoutResult

/** The module as JavaScript calls it, in a host whose current activity is a Robolectric activity. */
@RunWith(RobolectricTestRunner::class)
class DalsavioFlowModuleTest {

    /** Records how the JavaScript side's promise was settled. */
    class RecordingPromise : Promise {
        /**
         * Null means not yet settled. Each call overwrites the value, so a test that reuses the
         * promise sees only the latest outcome.
         */
        var settled: List<Any?>? = null
        override fun resolve(value: Any?) { settled = listOf("resolve", value) }
        override fun reject(throwable: Throwable?) { settled = listOf("reject", throwable) }
        /**
         * The code-and-message form records three items, while the throwable form records two.
         */
        override fun reject(code: String?, message: String?) { settled = listOf("reject", code, message) }
    }

    /**
     * setup drives the host to resumed, and onHostResume then makes it the current activity that
     * the module starts flows on.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ReactApplicationContext(host.application).apply { onHostResume(host) }
    /**
     * single() also asserts that the package creates exactly one module.
     */
    private val module = DalsavioFlowPackage().createNativeModules(context).single() as DalsavioFlowModule
    private val promise = RecordingPromise()

    /**
     * Each step becomes an inner array of document code strings; for example, (["PP"], ["NID",
     * "DL"]) gives [["PP"], ["NID", "DL"]].
     */
    private fun steps(vararg steps: List<String>) = WritableNativeArray().apply {
        steps.forEach { step -> pushArray(WritableNativeArray().apply { step.forEach(::pushString) }) }
    }

    /**
     * Each call removes one started-for-result intent from the host, so two calls check two starts
     * in order.
     */
    private fun started(requestCode: Int, activity: Class<*>): Intent {
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(requestCode, started.requestCode)
        assertEquals(activity.name, started.intent.component!!.className)
        return started.intent
    }

    /** The started flow activity exits as [exit] says; the host hands its result to React Native. */
    private fun returnFrom(requestCode: Int, activity: Class<out Activity>, exit: (ExitListener) -> Unit) {
        // The activity is built but not set up. It is only needed to call its ExitListener methods
        // and read the result they set. The cast fails if the class does not implement
        // ExitListener.
        val flow = Robolectric.buildActivity(activity, started(requestCode, activity)).get()
        exit(flow as ExitListener)
        // The result is handed on as a host would forward it to React Native.
        context.onActivityResult(host, requestCode, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
    }

    @Test
    fun identificationStartsTheActivityWithTheStepsAndTheCustomTheme() {
        // The style name is looked up in R.style and sent as the extraTheme resource id.
        module.applyCustomTheme(WritableNativeMap().apply { putString("AndroidStyle", "DalsavioThemeBase") })
        module.identification("demo-client", "demo-secret", steps(listOf("PP"), listOf("NID", "DL")), promise)
        val intent = started(1001, IdentificationActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val documents = intent.getSerializableExtra("extraDocuments") as Array<Array<Type>>
        // The codes map to types in order: "PP" to PASSPORT, "NID" to NATIONAL_ID and "DL" to
        // DRIVERS_LICENSE, with the step grouping kept.
        assertEquals(listOf(listOf(Type.PASSPORT), listOf(Type.NATIONAL_ID, Type.DRIVERS_LICENSE)), documents.map { it.toList() })
        assertEquals(R.style.DalsavioThemeBase, intent.getIntExtra("extraTheme", -1))
        assertEquals("demo-secret", intent.getStringExtra("extraClientSecret"))
        // Starting the flow leaves the promise pending until an activity result arrives.
        assertNull(promise.settled)

        // a style name R.style does not hold falls back to the default theme
        module.applyCustomTheme(WritableNativeMap().apply { putString("AndroidStyle", "NoSuchStyle") })
        module.identification("demo-client", "demo-secret", steps(listOf("PP")), promise)
        // This call takes the second started intent, not the first one checked above.
        assertEquals(R.style.DalsavioCustom, started(1001, IdentificationActivity::class.java).getIntExtra("extraTheme", -1))
    }

    @Test
    fun canceledRejectsWithTheErrorOrUserCanceled() {
        // No server endpoint reaches the flow, so it calls the SDK's default host: the proxy setting points it at the stand-in
        val server = HostRun.server()
        System.setProperty("https.proxyHost", "127.0.0.1")
        // startTunnel returns the local port that the proxy setting routes HTTPS traffic through.
        System.setProperty("https.proxyPort", server.startTunnel().toString())
        try {
            // The launcher activity is made current before the call, so the module starts
            // IdentificationActivity on it, and launch returns that flow activity.
            val flow = HostRun.launch { context.onHostResume(it); module.identification("demo-client", "demo-secret", steps(listOf("PP")), promise) }
            // A passport-only first step opens on the NFC document question.
            assertEquals(FlowR.id.checkNfcDocumentFragment, HostRun.screen(flow)!!.id)
            HostRun.click(flow, FlowR.id.fr_stdt_close)
            // The result is handed back under identification's request code 1001.
            context.onActivityResult(flow, 1001, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        } finally {
            server.stop()
            // Clearing the proxy properties keeps the setting from reaching later tests in the
            // same JVM.
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
        // Closing with no error rejects with the code "userCanceled".
        assertEquals(listOf("reject", "userCanceled", "User canceled flow"), promise.settled)

        val error = ApiUnauthorizedException()
        module.identification("demo-client", "demo-secret", steps(listOf("PP")), promise)
        returnFrom(1001, IdentificationActivity::class.java) { it.onExitWithoutResult(ExitWithoutResult(error)) }
        // An exit carrying an error rejects with that same exception instance.
        assertEquals(listOf("reject", error), promise.settled)
    }

    @Test
    fun aResultWithNoStoredPromiseIsIgnored() {
        // e.g. after a JavaScript reload, a new module gets the result of a flow started before
        context.onActivityResult(host, 1001, Activity.RESULT_CANCELED, null)
        // Neither request code throws, and the promise stays untouched.
        context.onActivityResult(host, 1002, Activity.RESULT_CANCELED, null)
        assertNull(promise.settled)
    }

    @Test
    fun completedResolvesWithTheDocuments() {
        // Results are stored per step, so documents[0] belongs to the passport step and
        // documents[1] to the licence step.
        val data = IdentificationData(arrayOf(arrayOf(Type.PASSPORT), arrayOf(Type.DRIVERS_LICENSE))).apply {
            documents[0] = PassportIdentificationResult("P1234567").apply {
                givenNames = "Ann"; surname = "Lee"; dateOfIssue = LocalDate.of(2020, 5, 17); sex = Sex.FEMALE
                nationality = "NZL"; issuingCountry = "NZL"; documentImageFilePath = "/files/pp.jpg"
            }
            documents[1] = DriversLicenseIdentificationResult("D7654321").apply {
                jurisdiction = "CA"; licenseClass = "C"; dateOfExpiry = LocalDate.of(2030, 1, 2)
                licenseClassDetails["C"] = DriversLicenseIdentificationResult.LicenseClassDetails().apply { notes = "cars" }
            }
            selfieFile = File("/files/selfie.jpg")
        }
        module.identification("demo-client", "demo-secret", steps(listOf("PP"), listOf("DL")), promise)
        returnFrom(1001, IdentificationActivity::class.java) { it.onExitWithResult(ExitWithResult(IdentificationResult("ver-1", data))) }

        assertEquals("resolve", promise.settled!![0])
        // Every field appears even when null. Dates are written as yyyy-MM-dd, Sex.FEMALE becomes
        // "F", and the front image path appears under two keys.
        val passport = hashMapOf<String, Any?>("givenNames" to "Ann", "surname" to "Lee", "surnameAndGivenNames" to null,
            "dateOfBirth" to null, "dateOfExpiry" to null, "dateOfIssue" to "2020-05-17", "sex" to "F", "nationality" to "NZL",
            "issuingCountry" to "NZL", "documentNumber" to "P1234567", "documentType" to "PP", "address" to null,
            "isSixteenPlus" to null, "isEighteenPlus" to null, "isTwentyOnePlus" to null,
            "documentFrontImageFilePath" to "/files/pp.jpg", "documentFrontFile" to "/files/pp.jpg")
        // The licence map has back-image keys and a nested licenseClassDetails map keyed by class,
        // which the passport map lacks.
        val license = hashMapOf<String, Any?>("givenNames" to null, "surname" to null, "surnameAndGivenNames" to null,
            "dateOfBirth" to null, "sex" to null, "dateOfExpiry" to "2030-01-02", "dateOfIssue" to null, "issuingCountry" to null,
            "documentNumber" to "D7654321", "documentType" to "DL", "address" to null, "jurisdiction" to "CA", "licenseClass" to "C",
            "licenseClassDetails" to hashMapOf("C" to hashMapOf("notes" to "cars")),
            "isSixteenPlus" to null, "isEighteenPlus" to null, "isTwentyOnePlus" to null,
            "documentFrontImageFilePath" to null, "documentBackImageFilePath" to null, "documentFrontFile" to null, "documentBackFile" to null)
        // The selfie path is compared through absolutePath, as the module reports it. toHashMap
        // turns nested arrays into ArrayList and nested maps into HashMap.
        assertEquals(hashMapOf("verificationId" to "ver-1", "selfieImageFilePath" to File("/files/selfie.jpg").absolutePath,
            "proofOfAddressFilePath" to null, "documents" to arrayListOf(passport, license),
            "selfieImageFile" to File("/files/selfie.jpg").absolutePath), (promise.settled!![1] as ReadableMap).toHashMap())
    }

    @Test
    fun malformedDocumentsRejectAndStartNothing() {
        // The extra top-level string makes the second step a string instead of an array.
        module.identification("demo-client", "demo-secret", steps(listOf("PP")).apply { pushString("NID") }, promise)
        assertEquals("reject", promise.settled!![0])
        assertTrue(promise.settled!![1] is ClassCastException)
        // The rejection happens before any activity is started.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun identificationWithParametersPassesTheTokenAndItsTheme() {
        // This form takes a token instead of a secret and nests the theme under "theme".
        module.identificationWithParameters(WritableNativeMap().apply {
            putString("clientId", "demo-client"); putString("token", "token-1"); putArray("documents", steps(listOf("DL")))
            putMap("theme", WritableNativeMap().apply { putString("AndroidStyle", "DalsavioThemeBase") })
        }, promise)
        val intent = started(1001, IdentificationActivity::class.java)
        assertEquals("token-1", intent.getStringExtra("extraToken"))
        // With a token, no client secret extra is sent.
        assertNull(intent.getStringExtra("extraClientSecret"))
        assertEquals(R.style.DalsavioThemeBase, intent.getIntExtra("extraTheme", -1))
    }

    @Test
    fun selfieAuthenticationResolvesWithSuccessfulOrRejectsWithTheError() {
        module.selfieAuthentication("demo-client", "demo-secret", "user-1", promise)
        // Selfie authentication uses request code 1002, and its result resolves as {"successful":
        // true}.
        returnFrom(1002, SelfieAuthenticationActivity::class.java) { it.onExitWithResult(ExitWithResult(SelfieAuthenticationResult(true))) }
        assertEquals("resolve", promise.settled!![0])
        assertEquals(hashMapOf("successful" to true), (promise.settled!![1] as ReadableMap).toHashMap())

        val error = ApiUnauthorizedException()
        module.selfieAuthentication("demo-client", "demo-secret", "user-1", promise)
        returnFrom(1002, SelfieAuthenticationActivity::class.java) { it.onExitWithoutResult(ExitWithoutResult(error)) }
        assertEquals(listOf("reject", error), promise.settled)
    }

    @Test
    fun getVersionCallsBack() {
        var version: List<Any?>? = null
        // The callback receives its arguments as varargs, which are collected into a list.
        module.getVersion(Callback { args -> version = args.toList() })
        assertEquals(listOf("1.68.0"), version)
    }
}

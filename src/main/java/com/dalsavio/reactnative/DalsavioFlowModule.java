/*
 * Bridges a React Native JavaScript layer to two native verification screens: identification and
 * selfie authentication. Each @ReactMethod call starts a screen for a result under a fixed request
 * code and keeps the caller's Promise in a SparseArray keyed by that code. The activity event
 * listener later removes the promise and settles it, turning native result objects into maps and
 * arrays the bridge can carry. A theme name stored by applyCustomTheme is shared state, and the
 * identification and selfieAuthentication entry points read it when they start a screen.
 */
package com.dalsavio.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.dalsavio.android.flow.result.DocumentIdentificationResult;
import com.dalsavio.android.flow.result.DriversLicenseIdentificationResult;
import com.dalsavio.android.flow.result.IdCardIdentificationResult;
import com.dalsavio.android.flow.result.IdentificationResult;
import com.dalsavio.android.flow.result.PassportIdentificationResult;
import com.dalsavio.android.flow.result.SelfieAuthenticationResult;
import com.dalsavio.android.flow.ui.identification.IdentificationActivity;
import com.dalsavio.android.flow.ui.identification.IdentificationParamsWithClientSecret;
import com.dalsavio.android.flow.ui.identification.IdentificationParamsWithToken;
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthenticationActivity;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class DalsavioFlowModule extends ReactContextBaseJavaModule {

    /**
     * Each request code is both a key into promises and a switch label in the listener, so each
     * screen needs its own distinct value.
     */
    private static final int REQUEST_CODE_IDENTIFICATION = 1001;
    private static final int REQUEST_CODE_SELFIE_AUTHENTICATION = 1002;

    /**
     * Receives every activity result delivered to the React context, not only results for this
     * module; request codes other than the two below match no case and are ignored.
     */
    private final BaseActivityEventListener activityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            switch (requestCode) {
            case REQUEST_CODE_IDENTIFICATION: {
                Promise promise = promises.get(REQUEST_CODE_IDENTIFICATION);
                // Removed before the null check, so a promise is settled at most once; a repeated
                // delivery finds null and breaks out.
                promises.remove(REQUEST_CODE_IDENTIFICATION);
                // A null promise means no call from this module is waiting on this screen, so the
                // result is dropped.
                if (promise == null) {
                    break;
                }
                if (resultCode == Activity.RESULT_OK) {
                WritableMap result = new WritableNativeMap();
                IdentificationResult identificationResult = IdentificationActivity.getResult(data);
                result.putString("verificationId", identificationResult.getVerificationId());
                result.putString("selfieImageFilePath", identificationResult.getSelfieImageFilePath());
                result.putString("proofOfAddressFilePath", identificationResult.getProofOfAddressFilePath());
                result.putArray("documents", createDocuments(identificationResult.getDocuments()));

                // The same selfie path is published under a second key, so JavaScript reading
                // either name gets the same value.
                result.putString("selfieImageFile", identificationResult.getSelfieImageFilePath());
                promise.resolve(result);
                } else {
                // A non-OK result carries either an error from the screen or nothing. When there
                // is nothing, it is reported as the user backing out, with the code userCanceled.
                Throwable error = IdentificationActivity.getError(data);
                if (error != null) {
                    promise.reject(error);
                } else {
                    promise.reject("userCanceled", "User canceled flow");
                }
                }
                break;
            }

            case REQUEST_CODE_SELFIE_AUTHENTICATION: {
                Promise promise = promises.get(REQUEST_CODE_SELFIE_AUTHENTICATION);
                promises.remove(REQUEST_CODE_SELFIE_AUTHENTICATION);
                if (promise == null) {
                    break;
                }
                if (resultCode == Activity.RESULT_OK) {
                WritableMap result = new WritableNativeMap();
                SelfieAuthenticationResult selfieAuthResult = SelfieAuthenticationActivity.getResult(data);
                // Goes through putBoolean so that a null value reaches JavaScript as null.
                putBoolean(result, "successful", selfieAuthResult.isSuccessful());
                promise.resolve(result);
                } else {
                Throwable error = SelfieAuthenticationActivity.getError(data);
                if (error != null) {
                    promise.reject(error);
                } else {
                    promise.reject("userCanceled", "User canceled flow");
                }
            }
            break;
            }
        }
        }
    };

    /**
     * Pending promises keyed by request code, holding at most one per screen. A second call for
     * the same screen, made before the first returns, overwrites the earlier entry.
     */
    private final SparseArray<Promise> promises;
    /**
     * Android style name set from JavaScript. It stays null until applyCustomTheme runs, and a
     * null name makes getStyle use the default theme.
     */
    private String styleName;


    public DalsavioFlowModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registers the listener once per module instance so that results reach onActivityResult
        // above.
        reactContext.addActivityEventListener(activityEventListener);
        this.promises = new SparseArray<>();
    }

    @Override
    public String getName() {
        return "RNDalsavioFlow";
    }

    @ReactMethod
    public void applyCustomTheme(ReadableMap theme) {
        // The name is only stored here. It applies from the next identification or
        // selfieAuthentication call, but not to identificationWithParameters, which reads its own
        // theme.
        styleName = theme.getString("AndroidStyle");
    }


    @ReactMethod
    public void identification(String clientId, String clientSecret, ReadableArray documents, Promise promise) {
        Activity activity = getReactApplicationContext().getCurrentActivity();
        try {
            // Conversion runs inside the try, so a malformed documents array rejects the promise
            // instead of throwing across the bridge.
            DocumentIdentificationResult.Type[][] steps = convertStepsToDocumentTypes(documents);
            IdentificationActivity.startForResult(activity,
                    REQUEST_CODE_IDENTIFICATION, null, clientId, clientSecret, steps, getStyle());
            // The promise is stored only after the start call returns. If starting throws, the
            // catch rejects the promise and nothing is left waiting for a result.
            promises.put(REQUEST_CODE_IDENTIFICATION, promise);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void identificationWithParameters(ReadableMap identificationParameters, Promise promise) {
        Activity activity = getReactApplicationContext().getCurrentActivity();

        String clientId = identificationParameters.getString("clientId");
        // The optional keys fall back to null when absent, while clientId and documents are read
        // without a hasKey check.
        String clientSecret = identificationParameters.hasKey("clientSecret") ? identificationParameters.getString("clientSecret") : null;
        String token = identificationParameters.hasKey("token") ? identificationParameters.getString("token") : null;

        ReadableArray documents = identificationParameters.getArray("documents");
        // Starts from the default theme and ignores any style stored by applyCustomTheme; only a
        // theme.AndroidStyle entry in these parameters changes it.
        int style = getStyle(null);

        if (identificationParameters.hasKey("theme")) {
            ReadableMap theme = identificationParameters.getMap("theme");
            if (theme.hasKey("AndroidStyle")) {
                style = getStyle(theme.getString("AndroidStyle"));
            }
        }

        try {
            DocumentIdentificationResult.Type[][] steps = convertStepsToDocumentTypes(documents);
            // A token takes precedence over a client secret: if both are given, the token params
            // are built and the secret is not passed on.
            IdentificationActivity.startForResult(activity, REQUEST_CODE_IDENTIFICATION,
                    token != null ?
                    new IdentificationParamsWithToken(clientId, token, steps, style) :
                    new IdentificationParamsWithClientSecret(clientId, clientSecret, steps, style));
            promises.put(REQUEST_CODE_IDENTIFICATION, promise);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void selfieAuthentication(String clientId, String clientSecret, String userId, Promise promise) {
        Activity activity = getReactApplicationContext().getCurrentActivity();
        try {
            SelfieAuthenticationActivity.startForResult(activity,
                    REQUEST_CODE_SELFIE_AUTHENTICATION, null, clientId, clientSecret, userId, getStyle());
            promises.put(REQUEST_CODE_SELFIE_AUTHENTICATION, promise);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getVersion(Callback successCallback) {
        // Reports a fixed string through the callback, with no failure path.
        successCallback.invoke("1.68.0");
    }

    /**
     * Turns nested arrays of short document codes into the native Type[][] form, with one inner
     * array per step, in the same order. Unknown codes are skipped: [["PP","NID"],["DL","XX"]]
     * becomes [[PASSPORT, NATIONAL_ID],[DRIVERS_LICENSE]]. A step containing only unknown codes
     * becomes an empty array rather than being removed, so the outer length always equals
     * steps.size().
     */
    private DocumentIdentificationResult.Type[][] convertStepsToDocumentTypes(ReadableArray steps) {
        DocumentIdentificationResult.Type[][] result = new DocumentIdentificationResult.Type[steps.size()][];
        for (int i = 0; i < steps.size(); i++) {
            ReadableArray levels = steps.getArray(i);
            List<DocumentIdentificationResult.Type> resultLevels = new ArrayList<>();
            for (int j = 0; j < levels.size(); j++) {
                String documentType = levels.getString(j);
                switch (documentType) {
                    case "PP":
                        resultLevels.add(DocumentIdentificationResult.Type.PASSPORT);
                        break;
                    case "NID":
                        resultLevels.add(DocumentIdentificationResult.Type.NATIONAL_ID);
                        break;
                    case "DL":
                        resultLevels.add(DocumentIdentificationResult.Type.DRIVERS_LICENSE);
                        break;
                }
            }
            // Passing a zero-length typed array to toArray yields a new Type[] sized to exactly
            // the kept codes.
            result[i] = resultLevels.toArray(new DocumentIdentificationResult.Type[0]);
        }
        return result;
    }

    /**
     * Emits one map per recognized result subtype, in list order. Any other
     * DocumentIdentificationResult is left out, so the output can be shorter than the input.
     */
    private WritableArray createDocuments(List<DocumentIdentificationResult> documents) {
        WritableArray result = new WritableNativeArray();
        for (DocumentIdentificationResult document : documents) {
            if (document instanceof PassportIdentificationResult) {
                result.pushMap(createPassport((PassportIdentificationResult) document));
            } else if (document instanceof IdCardIdentificationResult) {
                result.pushMap(createIdCard((IdCardIdentificationResult) document));
            } else if (document instanceof DriversLicenseIdentificationResult) {
                result.pushMap(createDriversLicense((DriversLicenseIdentificationResult) document));
            }
        }
        return result;
    }

    private WritableMap createPassport(PassportIdentificationResult document) {
        WritableMap result = new WritableNativeMap();
        result.putString("givenNames", document.getGivenNames());
        result.putString("surname", document.getSurname());
        result.putString("surnameAndGivenNames", document.getSurnameAndGivenNames());
        LocalDate dateOfBirth = document.getDateOfBirth();
        // LocalDate.toString gives ISO-8601 yyyy-MM-dd, for example 1990-07-04; a missing date is
        // sent as an explicit null.
        result.putString("dateOfBirth", dateOfBirth == null ? null : dateOfBirth.toString());
        LocalDate dateOfExpiry = document.getDateOfExpiry();
        result.putString("dateOfExpiry", dateOfExpiry == null ? null : dateOfExpiry.toString());
        LocalDate dateOfIssue = document.getDateOfIssue();
        result.putString("dateOfIssue", dateOfIssue == null ? null : dateOfIssue.toString());
        result.putString("sex", document.getSex() != null ? document.getSex().toString() : null);
        result.putString("nationality", document.getNationality());
        result.putString("issuingCountry", document.getIssuingCountry());
        result.putString("documentNumber", document.getDocumentNumber());
        result.putString("documentType", document.getDocumentType().toString());
        result.putString("address", document.getAddress());
        putBoolean(result, "isSixteenPlus", document.isSixteenPlus());
        putBoolean(result, "isEighteenPlus", document.isEighteenPlus());
        putBoolean(result, "isTwentyOnePlus", document.isTwentyOnePlus());
        // A passport has a single image, which is published as the front path under both key
        // names.
        result.putString("documentFrontImageFilePath", document.getDocumentImageFilePath());

        result.putString("documentFrontFile", document.getDocumentImageFilePath());

        return result;
    }

    private WritableMap createIdCard(IdCardIdentificationResult document) {
        WritableMap result = new WritableNativeMap();
        result.putString("givenNames", document.getGivenNames());
        result.putString("surname", document.getSurname());
        result.putString("surnameAndGivenNames", document.getSurnameAndGivenNames());
        LocalDate dateOfBirth = document.getDateOfBirth();
        result.putString("dateOfBirth", dateOfBirth == null ? null : dateOfBirth.toString());
        LocalDate dateOfExpiry = document.getDateOfExpiry();
        result.putString("dateOfExpiry", dateOfExpiry == null ? null : dateOfExpiry.toString());
        LocalDate dateOfIssue = document.getDateOfIssue();
        result.putString("dateOfIssue", dateOfIssue == null ? null : dateOfIssue.toString());
        result.putString("sex", document.getSex() != null ? document.getSex().toString() : null);
        result.putString("nationality", document.getNationality());
        result.putString("issuingCountry", document.getIssuingCountry());
        result.putString("documentNumber", document.getDocumentNumber());
        result.putString("documentType", document.getDocumentType().toString());
        result.putString("address", document.getAddress());
        putBoolean(result, "isSixteenPlus", document.isSixteenPlus());
        putBoolean(result, "isEighteenPlus", document.isEighteenPlus());
        putBoolean(result, "isTwentyOnePlus", document.isTwentyOnePlus());
        result.putString("documentFrontImageFilePath", document.getDocumentFrontImageFilePath());
        // The front and back paths each appear under two key names, with identical values.
        result.putString("documentBackImageFilePath", document.getDocumentBackImageFilePath());

        result.putString("documentFrontFile", document.getDocumentFrontImageFilePath());
        result.putString("documentBackFile", document.getDocumentBackImageFilePath());

        return result;
    }

    private WritableMap createDriversLicense(DriversLicenseIdentificationResult document) {
        WritableMap result = new WritableNativeMap();
        result.putString("givenNames", document.getGivenNames());
        result.putString("surname", document.getSurname());
        result.putString("surnameAndGivenNames", document.getSurnameAndGivenNames());
        LocalDate dateOfBirth = document.getDateOfBirth();
        result.putString("dateOfBirth", dateOfBirth == null ? null : dateOfBirth.toString());
        result.putString("sex", document.getSex() == null ? null : document.getSex().toString());
        LocalDate dateOfExpiry = document.getDateOfExpiry();
        result.putString("dateOfExpiry", dateOfExpiry == null ? null : dateOfExpiry.toString());
        LocalDate dateOfIssue = document.getDateOfIssue();
        result.putString("dateOfIssue", dateOfIssue == null ? null : dateOfIssue.toString());
        result.putString("issuingCountry", document.getIssuingCountry());
        result.putString("documentNumber", document.getDocumentNumber());
        result.putString("documentType", document.getDocumentType().toString());
        result.putString("address", document.getAddress());
        result.putString("jurisdiction", document.getJurisdiction());
        result.putString("licenseClass", document.getLicenseClass());

        // Each licence class becomes a nested map keyed by its class name. Unlike the top-level
        // fields, a missing from, to or notes is left out rather than set to null, so a class with
        // only from 2015-03-01 becomes {"from":"2015-03-01"}.
        Map<String, DriversLicenseIdentificationResult.LicenseClassDetails> licenseClassDetails = document.getLicenseClassDetails();
        WritableMap licenseClassDetailsMap = new WritableNativeMap();
        // A null details map still yields an empty licenseClassDetails object, so the key is
        // present in every driver's licence map.
        if (licenseClassDetails != null) {
            for (Map.Entry<String, DriversLicenseIdentificationResult.LicenseClassDetails> entry : licenseClassDetails.entrySet()) {
                WritableMap licenseClassDetailsInner = new WritableNativeMap();
                DriversLicenseIdentificationResult.LicenseClassDetails licenseClassDetailsObj = entry.getValue();
                LocalDate from = licenseClassDetailsObj.getFrom();
                if (from != null) {
                    licenseClassDetailsInner.putString("from", from.toString());
                }
                LocalDate to = licenseClassDetailsObj.getTo();
                if (to != null) {
                    licenseClassDetailsInner.putString("to", to.toString());
                }
                String notes = licenseClassDetailsObj.getNotes();
                if (notes != null) {
                    licenseClassDetailsInner.putString("notes", notes);
                }
                licenseClassDetailsMap.putMap(entry.getKey(), licenseClassDetailsInner);
            }
        }
        result.putMap("licenseClassDetails", licenseClassDetailsMap);

        putBoolean(result, "isSixteenPlus", document.isSixteenPlus());
        putBoolean(result, "isEighteenPlus", document.isEighteenPlus());
        putBoolean(result, "isTwentyOnePlus", document.isTwentyOnePlus());
        result.putString("documentFrontImageFilePath", document.getDocumentFrontImageFilePath());
        result.putString("documentBackImageFilePath", document.getDocumentBackImageFilePath());

        result.putString("documentFrontFile", document.getDocumentFrontImageFilePath());
        result.putString("documentBackFile", document.getDocumentBackImageFilePath());

        return result;
    }

    /**
     * Writes a nullable Boolean so JavaScript can tell unknown from false: null becomes an
     * explicit null entry instead of failing on unboxing.
     */
    private void putBoolean(WritableMap target, String key, Boolean value) {
        if (value == null) {
            target.putNull(key);
        } else {
            target.putBoolean(key, value.booleanValue());
        }
    }

    /**
     * Uses the theme name stored by applyCustomTheme, or the default when none is stored.
     */
    private int getStyle() { return getStyle(styleName); }

    // Resolves a style resource by its field name, falling back to the default theme
    private int getStyle(String name) {
        if (name == null) {
            return R.style.DalsavioCustom;
        }
        else {
            try {
                // getDeclaredField throws for a name that is not a field of the R.style class, and
                // the catch below turns that into the default theme.
                Field field = R.style.class.getDeclaredField(name);
                // Style ids are static fields, so getInt ignores its object argument; passing the
                // Field itself does not affect the value read.
                int defaultValue = field.getInt(field);
                return defaultValue;
            }
            catch (Exception e) {
                return R.style.DalsavioCustom;
            }
        }
    }
}

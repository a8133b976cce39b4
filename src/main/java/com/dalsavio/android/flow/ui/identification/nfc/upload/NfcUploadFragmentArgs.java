/*
 * Carries the single required IdentificationData argument, stored under the key "idData", between
 * a navigation Bundle and typed code. fromBundle reads and checks it, and toBundle writes it back.
 * The nested builder creates or copies an instance and applies the null check on every set. The
 * built object keeps its own copy of the map, so later builder changes do not reach it. equals,
 * hashCode and toString are defined over that one entry.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class NfcUploadFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; typed access goes only through the getters, which cast on
   * the way out.
   */
  private final HashMap arguments = new HashMap();

  private NfcUploadFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NfcUploadFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map rather than sharing it, so a builder reused after build() cannot
    // alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  public static NfcUploadFragmentArgs fromBundle(Bundle bundle) {
    NfcUploadFragmentArgs __result = new NfcUploadFragmentArgs();
    // Set before any read so that unparcelling IdentificationData uses the app's class loader
    // rather than the framework's, which may not find the class.
    bundle.setClassLoader(NfcUploadFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // This test depends only on the class, not the value, so for a given IdentificationData it
      // either passes for every bundle or every call ends in the exception below.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        IdentificationData idData = (IdentificationData) bundle.get("idData");
        // A key that is present but mapped to null is rejected just like a missing key, so a
        // returned instance always holds a non-null idData.
        if (idData == null) {
          throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("idData", idData);
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public IdentificationData getIdData() {
    return (IdentificationData) arguments.get("idData");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // Parcelable is tried first, and a null value also takes this branch, so the key is still
      // written, as a null parcelable.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
        __result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
      } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
        __result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NfcUploadFragmentArgs that = (NfcUploadFragmentArgs) object;
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    // Null-aware value comparison; the containsKey check above has already separated an absent key
    // from a stored null.
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one argument the result is 31 + idData.hashCode(), or 31 when idData is null; for
    // example, a hash of 5 gives 36.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NfcUploadFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  public static class NfcUploadFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public NfcUploadFragmentArgsBuilder(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    /**
     * Copies the entries without checking them again, so the copy starts from whatever the
     * original held.
     */
    public NfcUploadFragmentArgsBuilder(NfcUploadFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public NfcUploadFragmentArgs build() {
      NfcUploadFragmentArgs result = new NfcUploadFragmentArgs(arguments);
      return result;
    }

    public NfcUploadFragmentArgsBuilder setIdData(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @SuppressWarnings("unchecked")
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }
  }
}

/*
 * Carries the single required navigation argument, an IdentificationData stored under the key
 * "idData", into the proof scan screen. fromBundle rebuilds an instance from a Bundle and rejects
 * a missing or null value, toBundle writes the value back into a new Bundle, and Builder assembles
 * an instance in code. All three keep the value in a private HashMap keyed by the argument name.
 * Equality and hashing depend only on that value.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofScanFragmentArgs implements NavArgs {
  /**
   * Holds at most the one "idData" entry; instances made through fromBundle or Builder always have
   * it set and non-null, and only the no-argument constructor starts with an empty map.
   */
  private final HashMap arguments = new HashMap();

  private ProofScanFragmentArgs() {
  }

  private ProofScanFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProofScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProofScanFragmentArgs __result = new ProofScanFragmentArgs();
    // The class loader must be set before the value is read so the Bundle can rebuild a parceled
    // IdentificationData; without it, unparceling can fail with a class-not-found error.
    bundle.setClassLoader(ProofScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // The check depends only on the class, so it gives the same answer on every call; if
      // IdentificationData implemented neither interface, every call would throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        IdentificationData idData = (IdentificationData) bundle.get("idData");
        // A key that is present but holds null is rejected like a missing key, only with a
        // different message, so getIdData never returns null on a parsed instance.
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
  @NonNull
  public IdentificationData getIdData() {
    return (IdentificationData) arguments.get("idData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // A null value takes the Parcelable branch whatever the type, because Class.cast lets null
      // through; a non-null value reaches putSerializable only when IdentificationData is
      // Serializable and not Parcelable.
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
    ProofScanFragmentArgs that = (ProofScanFragmentArgs) object;
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    // Uses IdentificationData.equals, so this compares by value if that class overrides equals and
    // by reference otherwise.
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: data whose hashCode is 7 gives 31 * 1 + 7 = 38; an absent value contributes 0,
    // giving 31.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProofScanFragmentArgs{" +
        "idData=" + getIdData() +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProofScanFragmentArgs original) {
      // Copies the entries into this builder's own map, so later setIdData calls here leave the
      // original untouched, though both still refer to the same IdentificationData object.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ProofScanFragmentArgs build() {
      // The constructor copies the map again, so the built instance keeps its value even if this
      // builder is changed and reused afterwards.
      ProofScanFragmentArgs result = new ProofScanFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }
  }
}

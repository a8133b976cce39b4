/*
 * Carries the liveness destination's single argument, an IdentificationData, in a raw HashMap
 * under the key "idData". fromBundle requires the key and a non-null value and fills a new
 * instance. toBundle writes the value back under the same key, so the two round-trip. Builder
 * starts from existing args or from a value, checks every set for null, and build() copies its map
 * into a new instance.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class LivenessNavigationArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LivenessNavigationArgs() {
  }

  @SuppressWarnings("unchecked")
  private LivenessNavigationArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later builder changes leave built instances untouched.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LivenessNavigationArgs fromBundle(Bundle bundle) {
    LivenessNavigationArgs __result = new LivenessNavigationArgs();
    // Lets the Bundle unmarshal the app class IdentificationData when get reads it.
    bundle.setClassLoader(LivenessNavigationArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException; there is no default value to fall back on.
    if (bundle.containsKey("idData")) {
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        // The cast follows the class check; a value of another type under "idData" throws
        // ClassCastException here.
        IdentificationData idData = (IdentificationData) bundle.get("idData");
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

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // A Parcelable type is stored as a parcel and a Serializable one by serialization. A null
      // value still writes the key.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LivenessNavigationArgs that = (LivenessNavigationArgs) object;
    // An absent key and a stored null count as different here, even though getIdData returns null
    // for both.
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With idData null this gives 31*1+0 = 31.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "LivenessNavigationArgs{" +
        "idData=" + getIdData() +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries; a null original fails on the field access.
     */
    public Builder(LivenessNavigationArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    public LivenessNavigationArgs build() {
      // Each call returns a new instance built from the current entries.
      LivenessNavigationArgs result = new LivenessNavigationArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIdData(@NonNull IdentificationData idData) {
      // The annotation is not enforced at runtime, so null is checked by hand.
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

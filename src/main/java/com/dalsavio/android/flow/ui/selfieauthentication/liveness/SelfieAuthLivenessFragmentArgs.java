/*
 * Carries one required navigation argument, a non-null SelfieAuthData under the key
 * "selfieAuthData", between an Android Bundle and typed code. fromBundle checks and reads it,
 * toBundle writes it, and the nested Builder creates or copies instances over the same raw HashMap
 * keyed by argument name. How the value is stored depends on whether SelfieAuthData implements
 * Parcelable or Serializable, and both directions throw UnsupportedOperationException if it
 * implements neither. Every constructing path stores a non-null value or throws.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthData;

import java.io.Serializable;
import java.util.HashMap;

public class SelfieAuthLivenessFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; "selfieAuthData" is the only key used.
   */
  private final HashMap arguments = new HashMap();

  private SelfieAuthLivenessFragmentArgs() {
  }

  private SelfieAuthLivenessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SelfieAuthLivenessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelfieAuthLivenessFragmentArgs __result = new SelfieAuthLivenessFragmentArgs();
    // Sets this class's loader on the Bundle so the SelfieAuthData value is unmarshalled with the
    // app's classes.
    bundle.setClassLoader(SelfieAuthLivenessFragmentArgs.class.getClassLoader());
    // An absent key falls to the final IllegalArgumentException; a present key holding null throws
    // right after the read.
    if (bundle.containsKey("selfieAuthData")) {
      // Even with the key present, the type must be Parcelable or Serializable for the value to be
      // read, otherwise the else branch throws.
      if (Parcelable.class.isAssignableFrom(SelfieAuthData.class) || Serializable.class.isAssignableFrom(SelfieAuthData.class)) {
        SelfieAuthData selfieAuthData = (SelfieAuthData) bundle.get("selfieAuthData");
        if (selfieAuthData == null) {
          throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selfieAuthData", selfieAuthData);
      } else {
        throw new UnsupportedOperationException(SelfieAuthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selfieAuthData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored value unchecked; it is non-null for any instance from fromBundle or
   * Builder.build.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SelfieAuthData getSelfieAuthData() {
    return (SelfieAuthData) arguments.get("selfieAuthData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no key, an empty Bundle is returned.
    if (arguments.containsKey("selfieAuthData")) {
      SelfieAuthData selfieAuthData = (SelfieAuthData) arguments.get("selfieAuthData");
      // Parcelable is tried first, then Serializable, then UnsupportedOperationException.
      // fromBundle reads either form back with bundle.get, so both storage paths round-trip. A
      // null value would also take this putParcelable path.
      if (Parcelable.class.isAssignableFrom(SelfieAuthData.class) || selfieAuthData == null) {
        __result.putParcelable("selfieAuthData", (Parcelable) Parcelable.class.cast(selfieAuthData));
      } else if (Serializable.class.isAssignableFrom(SelfieAuthData.class)) {
        __result.putSerializable("selfieAuthData", (Serializable) Serializable.class.cast(selfieAuthData));
      } else {
        throw new UnsupportedOperationException(SelfieAuthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SelfieAuthLivenessFragmentArgs that = (SelfieAuthLivenessFragmentArgs) object;
    // Key presence must agree first; the values are then compared with SelfieAuthData.equals, so
    // equality depends on how that class defines it.
    if (arguments.containsKey("selfieAuthData") != that.arguments.containsKey("selfieAuthData")) {
      return false;
    }
    if (getSelfieAuthData() != null ? !getSelfieAuthData().equals(that.getSelfieAuthData()) : that.getSelfieAuthData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a null value gives 31, otherwise 31 plus the data's hashCode. Equal
    // instances hash alike if SelfieAuthData keeps equals and hashCode consistent.
    result = 31 * result + (getSelfieAuthData() != null ? getSelfieAuthData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelfieAuthLivenessFragmentArgs{"
        + "selfieAuthData=" + getSelfieAuthData()
        + "}";
  }

  /**
   * Mutable holder with its own map; build copies the entries, so later setSelfieAuthData calls do
   * not reach instances already built.
   */
  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SelfieAuthData selfieAuthData) {
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selfieAuthData", selfieAuthData);
    }

    public Builder(@NonNull SelfieAuthLivenessFragmentArgs original) {
      // Copies the original's entries so builder edits leave it untouched; the SelfieAuthData
      // object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelfieAuthLivenessFragmentArgs build() {
      SelfieAuthLivenessFragmentArgs result = new SelfieAuthLivenessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public SelfieAuthLivenessFragmentArgs.Builder setSelfieAuthData(
        @NonNull SelfieAuthData selfieAuthData) {
      // Rejects null here so build can never produce an instance holding null.
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selfieAuthData", selfieAuthData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelfieAuthData getSelfieAuthData() {
      return (SelfieAuthData) arguments.get("selfieAuthData");
    }
  }
}

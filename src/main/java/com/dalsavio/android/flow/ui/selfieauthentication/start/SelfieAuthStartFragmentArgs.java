/*
 * Wraps the one required selfieAuthData argument of the start screen and moves it between a Bundle
 * and a typed getter. fromBundle checks presence, type and non-null before storing the value.
 * toBundle reverses that, and Builder offers construction from a value or a copy of existing args.
 * Every path shares the HashMap key "selfieAuthData", which must match the key used when the
 * Bundle was written.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.start;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthData;

import java.io.Serializable;
import java.util.HashMap;

public class SelfieAuthStartFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Only "selfieAuthData" is ever stored.
   */
  private final HashMap values = new HashMap();

  private SelfieAuthStartFragmentArgs() {
  }

  private SelfieAuthStartFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  public static SelfieAuthStartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelfieAuthStartFragmentArgs __result = new SelfieAuthStartFragmentArgs();
    // The class loader is assigned before reading, so unparcelling SelfieAuthData uses this app's
    // classes.
    bundle.setClassLoader(SelfieAuthStartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selfieAuthData")) {
      // Failure cases in order: no key gives IllegalArgumentException (outer else), and an
      // unsupported type gives UnsupportedOperationException. A stored null is rejected with
      // IllegalArgumentException after the read.
      if (Parcelable.class.isAssignableFrom(SelfieAuthData.class) || Serializable.class.isAssignableFrom(SelfieAuthData.class)) {
        SelfieAuthData selfieAuthData = (SelfieAuthData) bundle.get("selfieAuthData");
        if (selfieAuthData == null) {
          throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("selfieAuthData", selfieAuthData);
      } else {
        throw new UnsupportedOperationException(SelfieAuthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selfieAuthData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SelfieAuthData getSelfieAuthData() {
    return (SelfieAuthData) values.get("selfieAuthData");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("selfieAuthData")) {
      SelfieAuthData selfieAuthData = (SelfieAuthData) values.get("selfieAuthData");
      // A null value is written with putParcelable whatever the type, since the cast of null
      // always succeeds. Non-null values prefer Parcelable, then Serializable.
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
    SelfieAuthStartFragmentArgs that = (SelfieAuthStartFragmentArgs) object;
    // Two args are equal when both have or both lack the key, and their SelfieAuthData values are
    // equal or both null.
    if (values.containsKey("selfieAuthData") != that.values.containsKey("selfieAuthData")) {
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
    // Example: data whose hashCode is 5 gives 31 * 1 + 5 = 36, and null data gives 31.
    result = 31 * result + (getSelfieAuthData() != null ? getSelfieAuthData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelfieAuthStartFragmentArgs{"
        + "selfieAuthData=" + getSelfieAuthData()
        + "}";
  }

  public static class Builder {
    private final HashMap values = new HashMap();

    public Builder(SelfieAuthStartFragmentArgs original) {
      // Starts from a copy of original's entries, so edits here never change original.
      this.values.putAll(original.values);
    }

    public Builder(@NonNull SelfieAuthData selfieAuthData) {
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("selfieAuthData", selfieAuthData);
    }

    @NonNull
    public SelfieAuthStartFragmentArgs build() {
      // build copies the builder's current map, so each build call returns an independent args
      // object.
      SelfieAuthStartFragmentArgs result = new SelfieAuthStartFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setSelfieAuthData(@NonNull SelfieAuthData selfieAuthData) {
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("selfieAuthData", selfieAuthData);
      return this;
    }

    @NonNull
    public SelfieAuthData getSelfieAuthData() {
      return (SelfieAuthData) values.get("selfieAuthData");
    }
  }
}

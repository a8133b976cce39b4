/*
 * Holds the single required selfieAuthData navigation argument for the loader screen and converts
 * it to and from an Android Bundle. fromBundle reads and checks an incoming Bundle, toBundle
 * writes the value back, and the nested Builder creates or copies arguments before build. All of
 * them keep the value in an untyped HashMap under the key "selfieAuthData", so that string must
 * stay identical in every method.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.loader;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthData;

import java.io.Serializable;
import java.util.HashMap;

public class SelfieAuthLoaderFragmentArgs implements NavArgs {
  /**
   * Backing map keyed by argument name. It is empty after the no-arg constructor until fromBundle
   * puts the value in.
   */
  private final HashMap values = new HashMap();

  private SelfieAuthLoaderFragmentArgs() {
  }

  private SelfieAuthLoaderFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  public static SelfieAuthLoaderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelfieAuthLoaderFragmentArgs __result = new SelfieAuthLoaderFragmentArgs();
    // The Bundle's class loader is set to this class's loader before bundle.get, so the stored
    // SelfieAuthData can be rebuilt from the app's classes.
    bundle.setClassLoader(SelfieAuthLoaderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selfieAuthData")) {
      // A SelfieAuthData type that is neither Parcelable nor Serializable fails with
      // UnsupportedOperationException. A missing key fails with IllegalArgumentException in the
      // outer else, and a key holding null fails just below.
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
      // Parcelable is tried before Serializable. A null value also takes the Parcelable branch,
      // because casting null succeeds for any type.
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
    SelfieAuthLoaderFragmentArgs that = (SelfieAuthLoaderFragmentArgs) object;
    if (values.containsKey("selfieAuthData") != that.values.containsKey("selfieAuthData")) {
      return false;
    }
    // Equality depends only on whether the key is present and on SelfieAuthData.equals, with null
    // handled on both sides.
    if (getSelfieAuthData() != null ? !getSelfieAuthData().equals(that.getSelfieAuthData()) : that.getSelfieAuthData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 + h, where h is the data's hashCode. Null data gives h = 0, so
    // the result is 31.
    result = 31 * result + (getSelfieAuthData() != null ? getSelfieAuthData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelfieAuthLoaderFragmentArgs{"
        + "selfieAuthData=" + getSelfieAuthData()
        + "}";
  }

  public static class Builder {
    private final HashMap values = new HashMap();

    public Builder(SelfieAuthLoaderFragmentArgs original) {
      // putAll copies the map entries, so later setSelfieAuthData calls on this builder leave
      // original unchanged. Both still refer to the same SelfieAuthData object.
      this.values.putAll(original.values);
    }

    public Builder(@NonNull SelfieAuthData selfieAuthData) {
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("selfieAuthData", selfieAuthData);
    }

    @NonNull
    public SelfieAuthLoaderFragmentArgs build() {
      // The private constructor copies the map again, so reusing this builder afterwards does not
      // alter the returned args.
      SelfieAuthLoaderFragmentArgs result = new SelfieAuthLoaderFragmentArgs(values);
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

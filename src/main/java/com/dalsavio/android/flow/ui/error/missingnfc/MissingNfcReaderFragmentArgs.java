/*
 * Holds the single required argument of the missing-NFC-reader screen, a non-null Throwable, and
 * moves it between a Bundle and a typed getter. The value sits in an untyped HashMap under the key
 * "throwable". fromBundle fills that map from a Bundle and toBundle writes it back, while the
 * nested Builder assembles a map that build copies into a fresh instance. Every creation path
 * either stores a non-null throwable or throws, so getThrowable does not return null for an
 * instance made here.
 */
package com.dalsavio.android.flow.ui.error.missingnfc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MissingNfcReaderFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MissingNfcReaderFragmentArgs() {
  }

  private MissingNfcReaderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MissingNfcReaderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MissingNfcReaderFragmentArgs __result = new MissingNfcReaderFragmentArgs();
    // Set before reading so the serialized exception in the Bundle can be resolved with this
    // class's loader.
    bundle.setClassLoader(MissingNfcReaderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("throwable")) {
      if (Parcelable.class.isAssignableFrom(Throwable.class) || Serializable.class.isAssignableFrom(Throwable.class)) {
        @SuppressWarnings("unchecked")
        Throwable throwable = (Throwable) bundle.get("throwable");
        // A key that is present but null is refused under the same non-null rule the Builder
        // applies.
        if (throwable == null) {
          throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("throwable", throwable);
      } else {
        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no default declared, a missing key throws rather than leaving the map empty.
      throw new IllegalArgumentException("Required argument \"throwable\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Throwable getThrowable() {
    return (Throwable) arguments.get("throwable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("throwable")) {
      Throwable throwable = (Throwable) arguments.get("throwable");
      // This is false for any non-null Throwable, so the value is written with putSerializable and
      // later read back by fromBundle with get.
      if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
        __result.putParcelable("throwable", Parcelable.class.cast(throwable));
      } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
        __result.putSerializable("throwable", Serializable.class.cast(throwable));
      } else {
        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MissingNfcReaderFragmentArgs that = (MissingNfcReaderFragmentArgs) object;
    // Presence is compared first, then the value; Throwable's equals is identity unless a subclass
    // overrides it, so args built from separate exceptions with the same message compare unequal.
    if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
      return false;
    }
    if (getThrowable() != null ? !getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 plus the throwable's hash, for example 31 + 7 = 38 for a hash of 7.
    result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MissingNfcReaderFragmentArgs{"
        + "throwable=" + getThrowable()
        + "}";
  }

  /**
   * Each build call copies the Builder's map, so one Builder can make several independent
   * instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MissingNfcReaderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
    }

    @NonNull
    public MissingNfcReaderFragmentArgs build() {
      MissingNfcReaderFragmentArgs result = new MissingNfcReaderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setThrowable(@NonNull Throwable throwable) {
      // Rejects null at run time, since the annotation does not enforce it.
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Throwable getThrowable() {
      return (Throwable) arguments.get("throwable");
    }
  }
}

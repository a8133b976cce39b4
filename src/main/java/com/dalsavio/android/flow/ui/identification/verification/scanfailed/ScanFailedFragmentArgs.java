/*
 * Carries one required navigation argument, a non-null Throwable stored under the key "throwable",
 * between an Android Bundle and typed code. fromBundle checks the argument and reads it in, and
 * toBundle writes it back out. The nested Builder creates new instances or copies existing ones,
 * using the same raw HashMap keyed by argument name. Every path that fills the map either stores a
 * non-null Throwable or throws, so getThrowable returns non-null on any instance built by
 * fromBundle or Builder.build.
 */
package com.dalsavio.android.flow.ui.identification.verification.scanfailed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFailedFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; "throwable" is the only key this class reads or writes.
   */
  private final HashMap arguments = new HashMap();

  private ScanFailedFragmentArgs() {
  }

  private ScanFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ScanFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanFailedFragmentArgs __result = new ScanFailedFragmentArgs();
    // Sets this class's loader on the Bundle so the stored value is unmarshalled with the app's
    // classes, not the default loader.
    bundle.setClassLoader(ScanFailedFragmentArgs.class.getClassLoader());
    // There are two failure cases: an absent key reaches the final IllegalArgumentException, and a
    // key that is present but holds null throws just after the read.
    if (bundle.containsKey("throwable")) {
      // java.lang.Throwable implements Serializable, so this branch runs and the value is fetched
      // with bundle.get and cast.
      if (Parcelable.class.isAssignableFrom(Throwable.class) || Serializable.class.isAssignableFrom(Throwable.class)) {
        Throwable throwable = (Throwable) bundle.get("throwable");
        if (throwable == null) {
          throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("throwable", throwable);
      } else {
        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"throwable\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored value without checking it; it is non-null for instances from fromBundle or
   * Builder.build, since both reject null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Throwable getThrowable() {
    return (Throwable) arguments.get("throwable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key leaves the Bundle empty rather than writing a null entry.
    if (arguments.containsKey("throwable")) {
      Throwable throwable = (Throwable) arguments.get("throwable");
      // Throwable does not implement Parcelable, so a non-null value such as an
      // IllegalStateException fails this test and is written with putSerializable; only a null
      // value takes this first branch.
      if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
        __result.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
      } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
        __result.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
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
    ScanFailedFragmentArgs that = (ScanFailedFragmentArgs) object;
    // Key presence is compared first, then the values by equals. Throwable keeps Object's identity
    // equals, so two instances match only when they hold the very same exception object.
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
    // Starting from 1, a null value gives 31 and any other value gives 31 plus its hashCode, which
    // agrees with equals above.
    result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanFailedFragmentArgs{"
        + "throwable=" + getThrowable()
        + "}";
  }

  /**
   * Mutable holder with its own map; build copies the entries into a new instance, so later
   * setThrowable calls leave instances already built unchanged.
   */
  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ScanFailedFragmentArgs original) {
      // Copies the entries so edits to this builder leave the original untouched; the Throwable
      // object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
    }

    @NonNull
    public ScanFailedFragmentArgs build() {
      ScanFailedFragmentArgs result = new ScanFailedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setThrowable(@NonNull Throwable throwable) {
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

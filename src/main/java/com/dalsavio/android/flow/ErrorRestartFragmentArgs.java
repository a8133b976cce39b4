/*
 * Carries the two arguments of the error-restart screen, a Throwable and the int id of the
 * destination to try again, between a Bundle and typed getters. Both values live in one untyped
 * HashMap keyed by the argument names. fromBundle fills that map from a Bundle and toBundle writes
 * it back, while the nested Builder fills its own map and build copies it into a new instance.
 * Every path that creates an instance either stores both keys or throws, so the getters cast and
 * unbox without a missing-key check.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorRestartFragmentArgs implements NavArgs {
  /**
   * Keys are "throwable" and "tryAgainDesinationId"; the raw type is why every read needs a cast.
   */
  private final HashMap arguments = new HashMap();

  private ErrorRestartFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the map, so later Builder changes do not reach an
   * instance already built.
   */
  private ErrorRestartFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ErrorRestartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ErrorRestartFragmentArgs __result = new ErrorRestartFragmentArgs();
    // Set before reading so classes stored in the Bundle can be resolved when it is unpacked.
    bundle.setClassLoader(ErrorRestartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("throwable")) {
      // Throwable is Serializable, so this test passes and the value is read back with get and a
      // cast.
      if (Parcelable.class.isAssignableFrom(Throwable.class) || Serializable.class.isAssignableFrom(Throwable.class)) {
        @SuppressWarnings("unchecked")
        Throwable throwable = (Throwable) bundle.get("throwable");
        // A key that is present but null is rejected just like a missing one, which keeps
        // getThrowable non-null.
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
    if (bundle.containsKey("tryAgainDesinationId")) {
      // getInt is reached only after containsKey, so a missing id throws instead of quietly
      // becoming 0.
      int tryAgainDesinationId = bundle.getInt("tryAgainDesinationId");
      __result.arguments.put("tryAgainDesinationId", tryAgainDesinationId);
    } else {
      throw new IllegalArgumentException("Required argument \"tryAgainDesinationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Throwable getThrowable() {
    return (Throwable) arguments.get("throwable");
  }

  @SuppressWarnings("unchecked")
  public int getTryAgainDesinationId() {
    // Unboxing never meets a null here, because fromBundle and both Builder constructors always
    // store this key.
    return (int) arguments.get("tryAgainDesinationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("throwable")) {
      Throwable throwable = (Throwable) arguments.get("throwable");
      // Throwable is not Parcelable, so a non-null value goes to putSerializable; only a null
      // would take the putParcelable branch.
      if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
        __result.putParcelable("throwable", Parcelable.class.cast(throwable));
      } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
        __result.putSerializable("throwable", Serializable.class.cast(throwable));
      } else {
        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("tryAgainDesinationId")) {
      int tryAgainDesinationId = (int) arguments.get("tryAgainDesinationId");
      __result.putInt("tryAgainDesinationId", tryAgainDesinationId);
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
    ErrorRestartFragmentArgs that = (ErrorRestartFragmentArgs) object;
    // Key presence is compared before the values, so an absent key and a stored null do not count
    // as equal.
    if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
      return false;
    }
    // Throwable keeps Object's equals, so unless a subclass overrides it, two args match only when
    // they hold the very same exception object.
    if (getThrowable() != null ? !getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
      return false;
    }
    if (arguments.containsKey("tryAgainDesinationId") != that.arguments.containsKey("tryAgainDesinationId")) {
      return false;
    }
    if (getTryAgainDesinationId() != that.getTryAgainDesinationId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31-based combination: a throwable hashing to 7 with id 5 gives 31*1+7 = 38, then 31*38+5 =
    // 1183.
    result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
    result = 31 * result + getTryAgainDesinationId();
    return result;
  }

  @Override
  public String toString() {
    return "ErrorRestartFragmentArgs{"
        + "throwable=" + getThrowable()
        + ", tryAgainDesinationId=" + getTryAgainDesinationId()
        + "}";
  }

  /**
   * Collects arguments before they are turned into an instance; each build call yields an
   * independent copy, so one Builder can produce several instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so the setters change only the Builder.
     */
    public Builder(ErrorRestartFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Throwable throwable, int tryAgainDesinationId) {
      // Checked at run time because the @NonNull annotation alone does not stop a caller passing
      // null.
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
      this.arguments.put("tryAgainDesinationId", tryAgainDesinationId);
    }

    @NonNull
    public ErrorRestartFragmentArgs build() {
      ErrorRestartFragmentArgs result = new ErrorRestartFragmentArgs(arguments);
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

    @NonNull
    public Builder setTryAgainDesinationId(int tryAgainDesinationId) {
      // Any int is accepted, including 0 or a negative value.
      this.arguments.put("tryAgainDesinationId", tryAgainDesinationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Throwable getThrowable() {
      return (Throwable) arguments.get("throwable");
    }

    @SuppressWarnings("unchecked")
    public int getTryAgainDesinationId() {
      return (int) arguments.get("tryAgainDesinationId");
    }
  }
}

/*
 * Carries the single required idData argument for the identification loader screen, converting it
 * between a Bundle and typed form. fromBundle reads and checks the value out of a Bundle, and
 * toBundle writes it back with the Parcelable or Serializable put chosen from IdentificationData's
 * declared type. The nested builder assembles an instance in code. Every instance keeps its value
 * in a private HashMap under the key "idData", which equals, hashCode and toString read through
 * getIdData.
 */
package com.dalsavio.android.flow.ui.identification.loader;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class IdentificationLoaderFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the empty map itself after checking the bundle.
   */
  private IdentificationLoaderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private IdentificationLoaderFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later setIdData calls on the builder
    // that supplied argumentsMap do not change an instance already built. The IdentificationData
    // object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IdentificationLoaderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IdentificationLoaderFragmentArgs __result = new IdentificationLoaderFragmentArgs();
    // Bundle.get has to unmarshal an IdentificationData, so the bundle is given the class loader
    // that loaded this class to resolve it.
    bundle.setClassLoader(IdentificationLoaderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // The check depends only on IdentificationData's declaration, so it either always passes or
      // always throws, and it runs before any value is read.
      if (!Parcelable.class.isAssignableFrom(IdentificationData.class) && !Serializable.class.isAssignableFrom(IdentificationData.class)) {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected below rather than treated as absent.
      IdentificationData idData = (IdentificationData) bundle.get("idData");
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idData", idData);
    } else {
      // There is no default value, so a bundle without the key cannot produce an instance.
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
      // The branch is fixed by IdentificationData's declared type, not by the value; a null would
      // be written with putParcelable as a null entry under the key.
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
    IdentificationLoaderFragmentArgs that = (IdentificationLoaderFragmentArgs) object;
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    // Two instances are equal when both hold idData values equal by IdentificationData.equals, or
    // both hold null.
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1 and mixed once with 31, so an idData whose hashCode is 5 gives 31 * 1 + 5 =
    // 36.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IdentificationLoaderFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  @SuppressWarnings("ALL")
  public static class IdentificationLoaderFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public IdentificationLoaderFragmentArgsBuilder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    /**
     * Copies the original's map, so setIdData on this builder leaves the original unchanged.
     */
    public IdentificationLoaderFragmentArgsBuilder(@NonNull IdentificationLoaderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public IdentificationLoaderFragmentArgs build() {
      // The constructor copies the map, so this builder can be changed and built again to produce
      // further independent instances.
      IdentificationLoaderFragmentArgs result = new IdentificationLoaderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public IdentificationLoaderFragmentArgsBuilder setIdData(@NonNull IdentificationData idData) {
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

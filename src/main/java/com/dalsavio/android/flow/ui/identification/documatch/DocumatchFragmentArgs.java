/*
 * Holds the one required navigation argument, an IdentificationData stored under "idData" in a
 * private map that every reader and writer here shares. fromBundle rebuilds an instance from a
 * Bundle and rejects a missing or null value. toBundle writes the value back as Parcelable or
 * Serializable. The nested builder creates or copies instances and rejects null in its constructor
 * and setter. equals and hashCode look only at that one entry.
 */
package com.dalsavio.android.flow.ui.identification.documatch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class DocumatchFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DocumatchFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to the builder's map do not
   * reach the built object; the IdentificationData object itself is shared, not cloned.
   */
  private DocumatchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DocumatchFragmentArgs fromBundle(Bundle bundle) {
    DocumatchFragmentArgs __result = new DocumatchFragmentArgs();
    // The class loader is set before bundle.get so that the Bundle can resolve the app's
    // IdentificationData class when it unmarshals the value.
    bundle.setClassLoader(DocumatchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // This depends only on the declared class, so it gives the same answer on every call; if the
      // type implemented neither interface, every call would throw even with the key present.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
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
    // Every path that creates an instance either stores a non-null value or throws, so a returned
    // instance never yields null here.
    return (IdentificationData) arguments.get("idData");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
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
    DocumatchFragmentArgs that = (DocumatchFragmentArgs) object;
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: if idData.hashCode() is 7, the result is 31 * 1 + 7 = 38; a null value would give
    // 31.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocumatchFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  public static class DocumatchFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public DocumatchFragmentArgsBuilder(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    public DocumatchFragmentArgsBuilder(DocumatchFragmentArgs original) {
      // Copies the existing entries, so build() works without a call to setIdData.
      this.arguments.putAll(original.arguments);
    }

    public DocumatchFragmentArgs build() {
      DocumatchFragmentArgs result = new DocumatchFragmentArgs(arguments);
      return result;
    }

    public DocumatchFragmentArgsBuilder setIdData(IdentificationData idData) {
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

/*
 * Holds the one required argument of the face match screen, an IdentificationData under the key
 * "idData", and converts it between a Bundle and a typed object. fromBundle reads and checks it,
 * toBundle writes it back, and the nested builder creates or copies instances. Every path either
 * stores a non-null value or throws, so getIdData returns non-null on any instance that was built.
 */
package com.dalsavio.android.flow.ui.identification.verification.facematch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class FaceMatchFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; equals compares key presence separately from the stored value.
   */
  private final HashMap arguments = new HashMap();

  private FaceMatchFragmentArgs() {
  }

  private FaceMatchFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FaceMatchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FaceMatchFragmentArgs __result = new FaceMatchFragmentArgs();
    // Set before reading, so the bundle can load the IdentificationData class when it unparcels or
    // deserializes the value.
    bundle.setClassLoader(FaceMatchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // Both tests look at the class itself, so the result is the same on every call; the else
      // branch throws only if IdentificationData implements neither interface.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class)
          || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        IdentificationData idData = (IdentificationData) bundle.get("idData");
        if (idData == null) {
          throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("idData", idData);
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error rather than a fallback, because the argument has no default
      // value.
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IdentificationData getIdData() {
    return (IdentificationData) arguments.get("idData");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // A null value takes the Parcelable branch, since casting null always succeeds; a non-null
      // value is written as Parcelable when the type allows it, and as Serializable only
      // otherwise.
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
    FaceMatchFragmentArgs that = (FaceMatchFragmentArgs) object;
    // Presence is compared before the value, so a missing key and a stored null count as different
    // even though both make getIdData return null.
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
    // Starting from 1 gives 31 plus the idData hash, or just 31 when it is null.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaceMatchFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  public static class FaceMatchFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public FaceMatchFragmentArgsBuilder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    public FaceMatchFragmentArgsBuilder(@NonNull FaceMatchFragmentArgs original) {
      // Copies the original's entries, so setting a value on the builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FaceMatchFragmentArgs build() {
      FaceMatchFragmentArgs result = new FaceMatchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public FaceMatchFragmentArgsBuilder setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public IdentificationData getIdData() {
      // Marked nullable, yet every builder constructor and setter stores a non-null value.
      return (IdentificationData) arguments.get("idData");
    }
  }
}

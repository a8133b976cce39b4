/*
 * Holds the one required IdentificationData argument of the liveness destination, keyed as
 * "idData", and converts it to and from a Bundle. Both constructors are private, so an instance
 * comes either from fromBundle, which parses a Bundle, or from the nested Builder, which takes the
 * value in code. fromBundle and the Builder both reject null, so a parsed or built instance holds
 * a non-null value. toBundle writes the same key back, so a Bundle from toBundle can be passed to
 * fromBundle again. equals and hashCode look only at that value.
 */
package com.dalsavio.android.flow.ui.identification.liveness;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class IdentificationLivenessFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value. Only the "idData" key is ever put in it, and every
   * getter casts the value back to IdentificationData.
   */
  private final HashMap arguments = new HashMap();

  private IdentificationLivenessFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the entries into this map, so later setIdData calls
   * on the Builder do not change an instance that was already built.
   */
  private IdentificationLivenessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IdentificationLivenessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IdentificationLivenessFragmentArgs __result = new IdentificationLivenessFragmentArgs();
    // Gives the Bundle this class's loader before any read, so unparceling the stored
    // IdentificationData can resolve that class.
    bundle.setClassLoader(IdentificationLivenessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // The test is on the class, not on the stored value, so it gives the same answer on every
      // call. It fails before the value is read if the type can be stored in a Bundle in neither
      // way.
      if (!Parcelable.class.isAssignableFrom(IdentificationData.class) && !Serializable.class.isAssignableFrom(IdentificationData.class)) {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      IdentificationData idData;
      // Bundle.get returns whatever was stored under the key; a value of another type fails this
      // cast with ClassCastException.
      idData = (IdentificationData)bundle.get("idData");
      // A key that is present but mapped to null is refused just like a missing key, only with a
      // different message.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idData", idData);
    } else {
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IdentificationData getIdData() {
    // Returns null only for a map without the key, which neither fromBundle nor the Builder leaves
    // behind.
    return (IdentificationData) arguments.get("idData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // Parcelable is checked first. A null value also takes this branch, and putParcelable stores
      // the null under the key; a Serializable-only class falls through to putSerializable.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
        __result.putParcelable("idData", Parcelable.class.cast(idData));
      } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
        __result.putSerializable("idData", Serializable.class.cast(idData));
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
    IdentificationLivenessFragmentArgs that = (IdentificationLivenessFragmentArgs) object;
    // Key presence is compared before the values, so a map with "idData" set to null differs from
    // one with no key, even though both getters return null.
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
    // Seeds with 1 and folds in the value with the 31 multiplier. A value whose hashCode is 5
    // gives 31*1+5 = 36, and a null value gives 31.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IdentificationLivenessFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  /**
   * Mutable form for creating or editing args in code. Each build call copies the current map into
   * a new instance, so one Builder can produce several independent args objects.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    /**
     * Copies the existing instance's map, so setIdData here does not change the original.
     */
    public Builder(@NonNull IdentificationLivenessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public IdentificationLivenessFragmentArgs build() {
      IdentificationLivenessFragmentArgs result = new IdentificationLivenessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdData(@NonNull IdentificationData idData) {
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

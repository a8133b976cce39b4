/*
 * Carries the required IdentificationData argument, under the key "idData", into the proof source
 * type screen. fromBundle checks the key and value and throws on a missing or null value. toBundle
 * writes the value to a new Bundle, and Builder assembles or copies an instance in code. The value
 * lives in a private HashMap keyed by argument name, and equals and hashCode read only that value.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofSourceTypeFragmentArgs implements NavArgs {
  /**
   * Contains only the "idData" entry; every public path fills it with a non-null value, and only
   * the private no-argument constructor leaves it empty until fromBundle adds the entry.
   */
  private final HashMap arguments = new HashMap();

  private ProofSourceTypeFragmentArgs() {
  }

  private ProofSourceTypeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProofSourceTypeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProofSourceTypeFragmentArgs __result = new ProofSourceTypeFragmentArgs();
    // Gives the Bundle this class's loader before reading, so a parceled IdentificationData can be
    // rebuilt; reading it with the wrong loader can fail with a class-not-found error.
    bundle.setClassLoader(ProofSourceTypeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // The answer depends only on the IdentificationData class, not on the value, so a type that
      // was neither Parcelable nor Serializable would make every call throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        IdentificationData idData = (IdentificationData) bundle.get("idData");
        // A present key mapped to null gets its own message, separate from the missing-key message
        // below, but both end in IllegalArgumentException.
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
      // Parcelable is tried first, so a type implementing both interfaces is stored with
      // putParcelable; null also lands here because Class.cast accepts it.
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
    ProofSourceTypeFragmentArgs that = (ProofSourceTypeFragmentArgs) object;
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    // Equality follows IdentificationData.equals: by value if that class overrides it, otherwise
    // by object identity.
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an IdentificationData hashing to 12 gives 31 * 1 + 12 = 43, and an absent value
    // gives 31.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProofSourceTypeFragmentArgs{" +
        "idData=" + getIdData() +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProofSourceTypeFragmentArgs original) {
      // Copies the map entries, not the IdentificationData itself, so the builder and the original
      // refer to the same data object but changing one builder entry does not affect the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ProofSourceTypeFragmentArgs build() {
      // The constructor copies the builder's map, so the args instance is unaffected by later
      // setIdData calls on this builder.
      ProofSourceTypeFragmentArgs result = new ProofSourceTypeFragmentArgs(arguments);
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

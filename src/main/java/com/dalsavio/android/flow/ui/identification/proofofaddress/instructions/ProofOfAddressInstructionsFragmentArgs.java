/*
 * Holds the single required navigation argument of the proof-of-address instructions screen: an
 * IdentificationData stored under the key "idData". It converts that argument to and from an
 * Android Bundle. fromBundle reads incoming arguments and rejects a missing or null value, and
 * toBundle writes the value back. The nested Builder assembles an instance in code. Equality and
 * hashing depend only on the stored value, so two instances carrying equal data compare equal.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.instructions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofOfAddressInstructionsFragmentArgs implements NavArgs {
  /**
   * Arguments are stored by name. Every path that creates an instance (fromBundle, either Builder
   * constructor, setIdData) stores "idData", so getIdData returns a value for any instance made
   * through this class.
   */
  private final HashMap values = new HashMap();

  private ProofOfAddressInstructionsFragmentArgs() {
  }

  private ProofOfAddressInstructionsFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProofOfAddressInstructionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProofOfAddressInstructionsFragmentArgs __result = new ProofOfAddressInstructionsFragmentArgs();
    // Setting this class's loader lets the Bundle find the app's own IdentificationData class when
    // it unparcels the value.
    bundle.setClassLoader(ProofOfAddressInstructionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      IdentificationData idData;
      // The type is checked against both marshalling interfaces before reading. If it implements
      // neither, the call fails with UnsupportedOperationException instead of casting.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        idData = (IdentificationData) bundle.get("idData");
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected just like a missing key: both throw
      // IllegalArgumentException.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("idData", idData);
    } else {
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IdentificationData getIdData() {
    return (IdentificationData) values.get("idData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) values.get("idData");
      // Parcelable is preferred when the type implements both interfaces. A null value also takes
      // this branch, which works because Class.cast returns null for a null argument.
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
    ProofOfAddressInstructionsFragmentArgs that = (ProofOfAddressInstructionsFragmentArgs) object;
    // Key presence is compared first, so an instance without "idData" never equals one that has
    // it. The values are then compared null-safely through IdentificationData.equals.
    if (values.containsKey("idData") != that.values.containsKey("idData")) {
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
    // Example: if the data's hashCode is 5, the result is 31 * 1 + 5 = 36. With no data the result
    // is 31.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProofOfAddressInstructionsFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  public static class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
    }

    public Builder(@NonNull ProofOfAddressInstructionsFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so later setIdData calls leave
      // the original unchanged. build copies again, so the built instance is isolated from further
      // builder changes. The IdentificationData object itself is shared by reference.
      this.values.putAll(original.values);
    }

    @NonNull
    public ProofOfAddressInstructionsFragmentArgs build() {
      ProofOfAddressInstructionsFragmentArgs result = new ProofOfAddressInstructionsFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) values.get("idData");
    }
  }
}

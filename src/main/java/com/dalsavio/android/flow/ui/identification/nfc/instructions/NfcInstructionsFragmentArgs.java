/*
 * Carries the count and IdentificationData passed into the NFC instructions screen, stored in a
 * private map under the keys "count" and "idData". fromBundle validates an incoming Bundle and
 * fills the map. toBundle writes the same keys back out. The nested Builder assembles a map that
 * build() copies into a new instance. ActionNfcInstructionFragment in the connection-broken
 * package writes a Bundle with these same two keys, so a key renamed on one side would no longer
 * be found on the other.
 */
package com.dalsavio.android.flow.ui.identification.nfc.instructions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class NfcInstructionsFragmentArgs implements NavArgs {
  /**
   * Keeps values boxed by key. The getters cast and unbox them, so the value types stored must
   * stay Integer and IdentificationData.
   */
  private final HashMap arguments = new HashMap();

  private NfcInstructionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NfcInstructionsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static NfcInstructionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NfcInstructionsFragmentArgs __result = new NfcInstructionsFragmentArgs();
    // Sets the loader before any read, so that the Bundle can rebuild the IdentificationData
    // object it holds.
    bundle.setClassLoader(NfcInstructionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("count")) {
      int count;
      count = bundle.getInt("count");
      __result.arguments.put("count", count);
    } else {
      // Count is required and has no fallback, so zero is never filled in for an absent key.
      throw new IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idData")) {
      IdentificationData idData;
      // Fails early if the declared type could not have been put into a Bundle at all.
      if (!Parcelable.class.isAssignableFrom(IdentificationData.class) && !Serializable.class.isAssignableFrom(IdentificationData.class)) {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      idData = (IdentificationData) bundle.get("idData");
      // A present key that maps to null is rejected just like a missing key.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idData", idData);
    } else {
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getCount() {
    return (int) arguments.get("count");
  }

  @NonNull
  public IdentificationData getIdData() {
    return (IdentificationData) arguments.get("idData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("count")) {
      int count = (int) arguments.get("count");
      __result.putInt("count", count);
    }
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // Casting null to Parcelable succeeds, so a null value always goes through putParcelable.
      // Otherwise the declared type chooses between the parcel form and the serial form.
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
    NfcInstructionsFragmentArgs that = (NfcInstructionsFragmentArgs) object;
    if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
      return false;
    }
    if (getCount() != that.getCount()) {
      return false;
    }
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    // Uses equals on idData and treats two nulls as equal. Count was already matched as an int.
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: count 3 and an idData hash of h give 31 * (31 + 3) + h = 1054 + h.
    result = 31 * result + getCount();
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NfcInstructionsFragmentArgs{"
        + "count=" + getCount()
        + ", idData=" + getIdData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull NfcInstructionsFragmentArgs original) {
      // Copies entries rather than sharing the map, so edits to the Builder do not reach the
      // original args object.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int count, @NonNull IdentificationData idData) {
      this.arguments.put("count", count);
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    public NfcInstructionsFragmentArgs build() {
      // The new args get their own copy of the map, so calling build() again after more setter
      // calls yields a separate instance.
      NfcInstructionsFragmentArgs result = new NfcInstructionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCount(int count) {
      this.arguments.put("count", count);
      return this;
    }

    @NonNull
    public Builder setIdData(@NonNull IdentificationData idData) {
      // Same non-null rule as the two-argument constructor, so a Builder never holds a null
      // idData.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    public int getCount() {
      return (int) arguments.get("count");
    }

    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }
  }
}

/*
 * Reads and writes the arguments of the chip-not-found question screen: an int "count" and a
 * required identification record "idData". fromBundle checks both keys and stores them in a
 * name-keyed HashMap, and toBundle writes them back under the same keys. The nested Builder
 * creates an instance from values or copies an existing one. equals, hashCode and toString read
 * through the getters, so instances from either path compare by content.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class NfcChipNotFoundQuestionFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private NfcChipNotFoundQuestionFragmentArgs() {
  }

  private NfcChipNotFoundQuestionFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NfcChipNotFoundQuestionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NfcChipNotFoundQuestionFragmentArgs __result = new NfcChipNotFoundQuestionFragmentArgs();
    // Bundle values are unparcelled lazily with this class loader, so the app's IdentificationData
    // class can be found when "idData" is read.
    bundle.setClassLoader(NfcChipNotFoundQuestionFragmentArgs.class.getClassLoader());
    // "count" is required, and a missing key throws IllegalArgumentException. Bundle.getInt
    // returns 0 rather than throwing if the key holds a non-int value.
    if (bundle.containsKey("count")) {
      int count;
      count = bundle.getInt("count");
      __result.values.put("count", count);
    } else {
      throw new IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue");
    }
    // "idData" must be present and non-null, otherwise IllegalArgumentException is thrown. A
    // returned instance therefore always holds both keys.
    if (bundle.containsKey("idData")) {
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        IdentificationData idData = (IdentificationData) bundle.get("idData");
        if (idData == null) {
          throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("idData", idData);
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getCount() {
    // The cast unboxes the Integer, which would throw on a missing key. Every path here stores
    // "count", so it does not.
    return (int) values.get("count");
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
    if (values.containsKey("count")) {
      int count = (int) values.get("count");
      // putInt mirrors the getInt in fromBundle, so a round trip preserves count exactly,
      // including 0 and negative values.
      __result.putInt("count", count);
    }
    if (values.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) values.get("idData");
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
    NfcChipNotFoundQuestionFragmentArgs that = (NfcChipNotFoundQuestionFragmentArgs) object;
    if (values.containsKey("count") != that.values.containsKey("count")) {
      return false;
    }
    // count is compared as a primitive int; idData is compared with equals, with a null guard.
    if (getCount() != that.getCount()) {
      return false;
    }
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
    // Example: count 2 and an idData hashing to 10 give 31*(31*1+2)+10 = 1033.
    result = 31 * result + getCount();
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NfcChipNotFoundQuestionFragmentArgs{"
        + "count=" + getCount()
        + ", idData=" + getIdData()
        + "}";
  }

  public static class Builder {
    private final HashMap values = new HashMap();

    /**
     * count accepts any int. A null idData throws IllegalArgumentException, so the builder cannot
     * exist without both keys.
     */
    public Builder(int count, @NonNull IdentificationData idData) {
      this.values.put("count", count);
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
    }

    public Builder(@NonNull NfcChipNotFoundQuestionFragmentArgs original) {
      // Copies the original's entries, so setters here never change the original instance.
      this.values.putAll(original.values);
    }

    @NonNull
    public NfcChipNotFoundQuestionFragmentArgs build() {
      // The constructor copies the map, so each build() result is independent of later setter
      // calls on this builder.
      NfcChipNotFoundQuestionFragmentArgs result = new NfcChipNotFoundQuestionFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setCount(int count) {
      this.values.put("count", count);
      return this;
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
    public int getCount() {
      // Returns the builder's current count, reflecting the last setCount or the constructor.
      return (int) values.get("count");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) values.get("idData");
    }
  }
}

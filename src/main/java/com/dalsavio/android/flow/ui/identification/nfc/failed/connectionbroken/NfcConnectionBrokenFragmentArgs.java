/*
 * Holds the two arguments of the connection-broken screen: an int count and a non-null
 * IdentificationData. Both live in a private map under the keys "count" and "idData". fromBundle
 * reads and checks both keys from an incoming Bundle, and toBundle writes them back under the same
 * names. The nested Builder fills its own map, which build() copies into a new instance. The
 * getters, equals and hashCode all read the map by these key strings, so the strings must match on
 * every path.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class NfcConnectionBrokenFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value; getCount unboxes the stored Integer, so a stored
   * count is needed before it can be read.
   */
  private final HashMap arguments = new HashMap();

  private NfcConnectionBrokenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NfcConnectionBrokenFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static NfcConnectionBrokenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NfcConnectionBrokenFragmentArgs __result = new NfcConnectionBrokenFragmentArgs();
    // Sets the class loader so that the IdentificationData object inside the Bundle can be rebuilt
    // when get("idData") reads it.
    bundle.setClassLoader(NfcConnectionBrokenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("count")) {
      int count;
      count = bundle.getInt("count");
      __result.arguments.put("count", count);
    } else {
      // Neither argument has a default, so a Bundle that lacks either key is rejected outright.
      throw new IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idData")) {
      IdentificationData idData;
      // Checks at run time that the declared type can travel in a Bundle before the value is read.
      if (!Parcelable.class.isAssignableFrom(IdentificationData.class) && !Serializable.class.isAssignableFrom(IdentificationData.class)) {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A stored null is caught by the next check, so a key that is present but holds null also
      // fails.
      idData = (IdentificationData) bundle.get("idData");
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
      // The test is on the declared type rather than the instance, and casting null to Parcelable
      // succeeds; a null value therefore always takes the putParcelable branch.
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
    NfcConnectionBrokenFragmentArgs that = (NfcConnectionBrokenFragmentArgs) object;
    if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
      return false;
    }
    if (getCount() != that.getCount()) {
      return false;
    }
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    // Compares idData by value with equals and treats two nulls as equal. Count was already
    // compared as a plain int.
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With count 2 and an idData hash of h, the result is 31 * (31 + 2) + h = 1023 + h. A null
    // idData adds 0.
    result = 31 * result + getCount();
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NfcConnectionBrokenFragmentArgs{"
        + "count=" + getCount()
        + ", idData=" + getIdData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull NfcConnectionBrokenFragmentArgs original) {
      // Copies the map entries, so later setters on this Builder leave the original args
      // unchanged; the IdentificationData object itself is shared between the two.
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
    public NfcConnectionBrokenFragmentArgs build() {
      // The private constructor copies the map, so this Builder can keep changing values and build
      // again without altering args it already built.
      NfcConnectionBrokenFragmentArgs result = new NfcConnectionBrokenFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCount(int count) {
      // No range check is made, so any int, including zero or a negative number, is stored as
      // given.
      this.arguments.put("count", count);
      return this;
    }

    @NonNull
    public Builder setIdData(@NonNull IdentificationData idData) {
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

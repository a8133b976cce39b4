/*
 * Carries two navigation arguments between an Android Bundle and typed getters: an identification
 * record under "idData" and a Boolean under "closable". fromBundle reads and checks both keys, and
 * toBundle writes them back under the same keys. The nested Builder assembles a new instance, or a
 * modified copy of an existing one. Every path keeps the values in a raw HashMap keyed by argument
 * name. equals, hashCode and toString read through the getters, so instances built from a Bundle
 * or from a Builder compare equal when both values match.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class CheckNfcDocumentFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. Once an instance is built, nothing in the class writes to this
   * map again, so the instance stays fixed.
   */
  private final HashMap values = new HashMap();

  private CheckNfcDocumentFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later setter calls on the same
   * Builder leave it unchanged. The IdentificationData object itself is shared, not copied.
   */
  private CheckNfcDocumentFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckNfcDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckNfcDocumentFragmentArgs __result = new CheckNfcDocumentFragmentArgs();
    // Bundle values are unparcelled lazily with this class loader, so the app's own
    // IdentificationData class can be found when "idData" is first read below.
    bundle.setClassLoader(CheckNfcDocumentFragmentArgs.class.getClassLoader());
    // Both keys are required, and a missing key or a null value throws IllegalArgumentException. A
    // returned instance therefore always holds both entries, and the @NonNull getters return
    // non-null.
    if (bundle.containsKey("idData")) {
      // The branch depends only on the declared class, not on the Bundle's contents. If
      // IdentificationData were neither Parcelable nor Serializable, every call would throw
      // UnsupportedOperationException.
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
    if (bundle.containsKey("closable")) {
      // Boolean implements Serializable, so this test always passes. Only the missing-key and null
      // checks can reject "closable".
      if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
        Boolean closable = (Boolean) bundle.get("closable");
        if (closable == null) {
          throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("closable", closable);
      } else {
        throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"closable\" is missing and does not have an android:defaultValue");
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
  public Boolean getClosable() {
    return (Boolean) values.get("closable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    if (values.containsKey("closable")) {
      Boolean closable = (Boolean) values.get("closable");
      // Boolean is not Parcelable and the stored value is never null, so "closable" is written
      // with putSerializable. fromBundle reads it back through bundle.get either way.
      if (Parcelable.class.isAssignableFrom(Boolean.class) || closable == null) {
        __result.putParcelable("closable", Parcelable.class.cast(closable));
      } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
        __result.putSerializable("closable", Serializable.class.cast(closable));
      } else {
        throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CheckNfcDocumentFragmentArgs that = (CheckNfcDocumentFragmentArgs) object;
    // Presence is compared before values because the getters return null for an absent key. Every
    // construction path stores both keys, so in practice the value checks decide the result.
    if (values.containsKey("idData") != that.values.containsKey("idData")) {
      return false;
    }
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    if (values.containsKey("closable") != that.values.containsKey("closable")) {
      return false;
    }
    if (getClosable() != null ? !getClosable().equals(that.getClosable()) : that.getClosable() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the values with multiplier 31, starting from 1. Example: idData hashing to 10 and
    // closable TRUE (hash 1231) give 31*(31*1+10)+1231 = 2502. Large hashes wrap around silently
    // under int arithmetic.
    int result = 1;
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckNfcDocumentFragmentArgs{"
        + "idData=" + getIdData()
        + ", closable=" + getClosable()
        + "}";
  }

  public static class Builder {
    private final HashMap values = new HashMap();

    /**
     * Both arguments are required up front, so build() can never produce an instance missing
     * either key. A null throws IllegalArgumentException before this constructor returns, and the
     * partly filled builder is discarded.
     */
    public Builder(@NonNull IdentificationData idData, @NonNull Boolean closable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.values.put("closable", closable);
    }

    /**
     * Starts from a copy of an existing instance's entries, so setters called here change only the
     * builder, never the original.
     */
    public Builder(@NonNull CheckNfcDocumentFragmentArgs original) {
      this.values.putAll(original.values);
    }

    @NonNull
    public CheckNfcDocumentFragmentArgs build() {
      // The constructor copies the map, so build() can be called repeatedly and each result is
      // independent of later setter calls.
      CheckNfcDocumentFragmentArgs result = new CheckNfcDocumentFragmentArgs(values);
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

    @NonNull
    public Builder setClosable(@NonNull Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.values.put("closable", closable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      // Returns the builder's current value, reflecting the last setter call or the constructor.
      return (IdentificationData) values.get("idData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Boolean getClosable() {
      return (Boolean) values.get("closable");
    }
  }
}

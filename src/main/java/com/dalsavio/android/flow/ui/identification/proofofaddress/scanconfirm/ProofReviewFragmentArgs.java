/*
 * Carries the required IdentificationData argument of the proof review screen under the key
 * "idData" and converts it to and from a Bundle. fromBundle checks incoming arguments and fails
 * fast on a missing or null value, and toBundle writes them back. The Builder assembles an
 * instance in code, either from a value or from an existing instance. Equality and hashing depend
 * only on the stored data.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofReviewFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private ProofReviewFragmentArgs() {
  }

  private ProofReviewFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProofReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProofReviewFragmentArgs __result = new ProofReviewFragmentArgs();
    // Lets the Bundle find the app's IdentificationData class when it unparcels the stored value.
    bundle.setClassLoader(ProofReviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      IdentificationData idData;
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        idData = (IdentificationData) bundle.get("idData");
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A missing key and a null value both end in IllegalArgumentException, so fromBundle never
      // returns an instance without data.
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
      // this branch, because Class.cast returns null for null.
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
    ProofReviewFragmentArgs that = (ProofReviewFragmentArgs) object;
    // Key presence is compared before the values, which are then compared null-safely through
    // IdentificationData.equals.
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
    // Example: a data hashCode of -3 gives 31 * 1 + (-3) = 28. int arithmetic wraps on overflow
    // instead of failing.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProofReviewFragmentArgs{"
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

    public Builder(@NonNull ProofReviewFragmentArgs original) {
      // Copies the original's entries into this builder's map, so setIdData here leaves the
      // original untouched. build copies once more, and the IdentificationData object is shared by
      // reference.
      this.values.putAll(original.values);
    }

    @NonNull
    public ProofReviewFragmentArgs build() {
      ProofReviewFragmentArgs result = new ProofReviewFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any value already stored, including one copied from an original instance.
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

/*
 * Carries the document scanner destination's two arguments, an IdentificationData and a closable
 * flag, in a raw HashMap keyed "idData" and "closable". fromBundle validates a Bundle and reads it
 * into that map, and toBundle writes the map back. Builder builds or edits a separate map, and
 * build() copies it into a new instance. Every entry path shown rejects nulls, and equals,
 * hashCode and toString read the values through the getters.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentScannerArgs implements NavArgs {
  /**
   * Keys are the same argument names used in the Bundle, so fromBundle and toBundle round-trip.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private DocumentScannerArgs() {
  }

  @SuppressWarnings("unchecked")
  private DocumentScannerArgs(HashMap argumentsMap) {
    // Copies the entries, so edits made to a builder after build() do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DocumentScannerArgs fromBundle(Bundle bundle) {
    DocumentScannerArgs __result = new DocumentScannerArgs();
    // Lets the Bundle unmarshal the app class IdentificationData before get reads it.
    bundle.setClassLoader(DocumentScannerArgs.class.getClassLoader());
    // Both keys are required. A missing key or a null value throws IllegalArgumentException, so a
    // returned instance always holds both values.
    if (bundle.containsKey("idData")) {
      // Tests the class itself, not the value, to decide whether the type can be stored in a
      // Bundle at all.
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
    if (bundle.containsKey("closable")) {
      // Boolean implements Serializable, so this branch always goes on to read the value.
      if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
        Boolean closable = (Boolean) bundle.get("closable");
        if (closable == null) {
          throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("closable", closable);
      } else {
        throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"closable\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public IdentificationData getIdData() {
    return (IdentificationData) arguments.get("idData");
  }

  @SuppressWarnings("unchecked")
  public Boolean getClosable() {
    return (Boolean) arguments.get("closable");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // A null value goes through putParcelable, so the key is still written. Otherwise a
      // Parcelable type is written as a parcel and a Serializable type by serialization.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
        __result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
      } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
        __result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("closable")) {
      Boolean closable = (Boolean) arguments.get("closable");
      // Boolean is not Parcelable, so a non-null flag is stored with putSerializable, which
      // bundle.get in fromBundle reads back.
      if (Parcelable.class.isAssignableFrom(Boolean.class) || closable == null) {
        __result.putParcelable("closable", (Parcelable) Parcelable.class.cast(closable));
      } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
        __result.putSerializable("closable", (Serializable) Serializable.class.cast(closable));
      } else {
        throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocumentScannerArgs that = (DocumentScannerArgs) object;
    // Key presence is compared before the values, so an absent key and a stored null do not count
    // as equal.
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    if (arguments.containsKey("closable") != that.arguments.containsKey("closable")) {
      return false;
    }
    if (getClosable() != null ? !getClosable().equals(that.getClosable()) : that.getClosable() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Folds both values with factor 31. With both values null the result is 31*(31*1+0)+0 = 961.
    int result = 1;
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "DocumentScannerArgs{" +
        "idData=" + getIdData() +
        ", closable=" + getClosable() +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits to the builder never change the original.
     */
    public Builder(DocumentScannerArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(IdentificationData idData, Boolean closable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
    }

    @NonNull
    public DocumentScannerArgs build() {
      // Each call builds a separate instance from the current map, so one builder can produce
      // several argument objects.
      DocumentScannerArgs result = new DocumentScannerArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setClosable(@NonNull Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIdData(@NonNull IdentificationData idData) {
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

    @SuppressWarnings("unchecked")
    public Boolean getClosable() {
      return (Boolean) arguments.get("closable");
    }
  }
}

/*
 * Holds the two arguments the document-instructions screen receives, an IdentificationData and a
 * Boolean closable, and converts them between a Bundle and typed getters. fromBundle reads an
 * incoming Bundle and throws IllegalArgumentException when either key is missing or holds null, so
 * an instance it returns has both values. toBundle writes them back under the same keys in a form
 * fromBundle reads again. The nested builder is the other way to make an instance, from fresh
 * values or from a copy of an existing instance. Each object keeps its values in its own private
 * string-keyed map, and build copies the builder's map.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentInstructionsFragmentArgs implements NavArgs {
  /**
   * The keys "idData" and "closable" are the same strings used in the Bundle, so the map and the
   * Bundle line up one to one.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after checking each key.
   */
  private DocumentInstructionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DocumentInstructionsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the builder's map do not reach an instance
    // already built; the values themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DocumentInstructionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocumentInstructionsFragmentArgs __result = new DocumentInstructionsFragmentArgs();
    // Sets the class loader before any get, so the Bundle can unmarshal the app's own Parcelable
    // or Serializable classes when reading "idData".
    bundle.setClassLoader(DocumentInstructionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // The test depends only on the declared type, so for a given build it is always true or
      // always false; the read goes through bundle.get either way.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        IdentificationData idData = (IdentificationData) bundle.get("idData");
        // A key that is present but holds null is rejected just like a missing key.
        if (idData == null) {
          throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("idData", idData);
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so an absent key throws. "idData" is checked before "closable",
      // so a Bundle missing both reports "idData".
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("closable")) {
      // java.lang.Boolean implements Serializable, so this branch is taken and the value is read
      // as a boxed Boolean.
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
  @NonNull
  public IdentificationData getIdData() {
    // The getters cast without checking; they return null only if the map lacks the key, which
    // fromBundle and the builder's first constructor rule out.
    return (IdentificationData) arguments.get("idData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Boolean getClosable() {
    return (Boolean) arguments.get("closable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Returns a new Bundle on each call. For example, closable = true is not Parcelable and not
    // null, so it falls to the Serializable branch and is stored with putSerializable; fromBundle
    // then reads it back through bundle.get.
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // Parcelable is preferred, then Serializable; the null alternative sends a null value
      // through putParcelable.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocumentInstructionsFragmentArgs that = (DocumentInstructionsFragmentArgs) object;
    // Each argument is compared first by whether its key is present, then by value with a
    // null-tolerant equals.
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
  public int hashCode() {
    // Folds both values in with multiplier 31. Boolean.TRUE hashes to 1231 and FALSE to 1237, so
    // for payload hash h and closable true the result is 31 * (31 + h) + 1231.
    int result = 1;
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocumentInstructionsFragmentArgs{"
        + "idData=" + getIdData()
        + ", closable=" + getClosable()
        + "}";
  }

  /**
   * Mutable builder over its own map. Every setter rejects null, so a builder made from fresh
   * values always holds both arguments.
   */
  public static class DocumentInstructionsFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public DocumentInstructionsFragmentArgsBuilder(@NonNull IdentificationData idData,
        @NonNull Boolean closable) {
      // idData is checked and stored before closable is checked; if closable is null the
      // constructor still throws and no builder is returned.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
    }

    @SuppressWarnings("unchecked")
    public DocumentInstructionsFragmentArgsBuilder(@NonNull DocumentInstructionsFragmentArgs original) {
      // Copies the original's entries, so edits made through this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DocumentInstructionsFragmentArgs build() {
      // The built instance copies the map, so the builder can be changed and reused without
      // affecting instances it already built.
      DocumentInstructionsFragmentArgs result = new DocumentInstructionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public DocumentInstructionsFragmentArgsBuilder setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @NonNull
    public DocumentInstructionsFragmentArgsBuilder setClosable(@NonNull Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      // Returns what is currently in the builder's map, reflecting the latest setter call.
      return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Boolean getClosable() {
      return (Boolean) arguments.get("closable");
    }
  }
}

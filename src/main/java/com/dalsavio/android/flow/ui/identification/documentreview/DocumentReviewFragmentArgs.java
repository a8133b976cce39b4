/*
 * Holds the single argument the document-review screen receives, an IdentificationData under
 * "idData", and converts it between a Bundle and a typed getter. fromBundle throws
 * IllegalArgumentException when the key is missing or holds null, and toBundle writes the value
 * back under the same key so that fromBundle can read it again. The nested builder makes instances
 * from a fresh value or from a copy of an existing instance, and each object keeps the value in
 * its own private map.
 */
package com.dalsavio.android.flow.ui.identification.documentreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentReviewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map after checking the key.
   */
  private DocumentReviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DocumentReviewFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later builder changes do not reach an instance already built;
    // the IdentificationData value itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DocumentReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocumentReviewFragmentArgs __result = new DocumentReviewFragmentArgs();
    // Sets the class loader before reading so the Bundle can unmarshal the app's
    // IdentificationData class.
    bundle.setClassLoader(DocumentReviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // The test depends only on the declared type, so the outcome is the same on every call.
      if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
        IdentificationData idData = (IdentificationData) bundle.get("idData");
        // A present key holding null is rejected the same way as a missing key.
        if (idData == null) {
          throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("idData", idData);
      } else {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a Bundle without "idData" cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IdentificationData getIdData() {
    // Non-null for any instance from fromBundle or the builder, since both reject null.
    return (IdentificationData) arguments.get("idData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Builds a new Bundle on each call; Parcelable is preferred, then Serializable, and otherwise
    // an exception is thrown.
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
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
    DocumentReviewFragmentArgs that = (DocumentReviewFragmentArgs) object;
    // Compares key presence first, then the value with a null-tolerant equals.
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
    // With payload hash h the result is 31 + h, or 31 when the payload is absent.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocumentReviewFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  public static class DocumentReviewFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public DocumentReviewFragmentArgsBuilder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    public DocumentReviewFragmentArgsBuilder(@NonNull DocumentReviewFragmentArgs original) {
      // Copies the original's entries so changes through this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DocumentReviewFragmentArgs build() {
      // The built instance copies the map, so further setter calls do not change instances already
      // built.
      DocumentReviewFragmentArgs result = new DocumentReviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public DocumentReviewFragmentArgsBuilder setIdData(@NonNull IdentificationData idData) {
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

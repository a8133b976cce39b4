/*
 * Carries the single required IdentificationData argument, under the key "idData", of the liveness
 * intro destination, converting it to and from a Bundle. Instances come only from fromBundle or
 * from the nested Builder, because both constructors are private. Each path refuses a missing or
 * null value, so a parsed or built instance holds non-null data. toBundle writes the value under
 * the key fromBundle reads, so the two round-trip. Equality and hashing depend on that value
 * alone.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class LivenessIntroFragmentArgs implements NavArgs {
  /**
   * Untyped name-to-value map. Only "idData" is ever stored, and getters cast back to
   * IdentificationData.
   */
  private final HashMap arguments = new HashMap();

  private LivenessIntroFragmentArgs() {
  }

  /**
   * Called from Builder.build. Copying the entries here keeps the new args unaffected when the
   * Builder is changed afterwards.
   */
  private LivenessIntroFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LivenessIntroFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LivenessIntroFragmentArgs __result = new LivenessIntroFragmentArgs();
    // Sets the class loader before reading, so the Bundle can resolve the IdentificationData class
    // when unparceling it.
    bundle.setClassLoader(LivenessIntroFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // A check on the type, not on the value, so it gives the same answer every call; it throws
      // before anything is read if the type fits neither Bundle storage form.
      if (!Parcelable.class.isAssignableFrom(IdentificationData.class) && !Serializable.class.isAssignableFrom(IdentificationData.class)) {
        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      IdentificationData idData;
      // Bundle.get hands back the raw stored object; anything not an IdentificationData throws
      // ClassCastException on this cast.
      idData = (IdentificationData)bundle.get("idData");
      // A present key holding null fails just as a missing key does, with its own message.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idData", idData);
    } else {
      throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IdentificationData getIdData() {
    // Null is possible only if the map lacks the key, which no creation path here allows.
    return (IdentificationData) arguments.get("idData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // Parcelable takes priority; a null value is also sent through putParcelable, and only a
      // class that is Serializable but not Parcelable reaches putSerializable.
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
    LivenessIntroFragmentArgs that = (LivenessIntroFragmentArgs) object;
    // Comparing key presence first keeps a null-valued key distinct from an absent key.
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
    // With a value hash of 7 this yields 31*1+7 = 38; a null value yields 31.
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LivenessIntroFragmentArgs{"
        + "idData=" + getIdData()
        + "}";
  }

  /**
   * Builds args in code. build copies the map each time, so repeated builds give separate
   * instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    /**
     * Starts from another instance's map; later edits do not touch that instance.
     */
    public Builder(@NonNull LivenessIntroFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LivenessIntroFragmentArgs build() {
      LivenessIntroFragmentArgs result = new LivenessIntroFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the value and returns this so calls chain; null is refused to keep the non-null
     * rule.
     */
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

/*
 * Holds the two required arguments of the overview screen, an IdentificationData under "idData"
 * and a Boolean under "closable", and converts them to and from a navigation Bundle. fromBundle
 * checks idData first, then closable, and throws for a missing key, a null value or an unsupported
 * type, so a returned instance always has both. toBundle writes whichever keys are present. The
 * nested builder creates or copies instances and applies non-null checks on every set. equals,
 * hashCode and toString cover both entries.
 */
package com.dalsavio.android.flow.ui.identification.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class OverviewFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; typed access goes only through the getters, which cast.
   */
  private final HashMap arguments = new HashMap();

  private OverviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OverviewFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's map, so later setter calls on that builder leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  public static OverviewFragmentArgs fromBundle(Bundle bundle) {
    OverviewFragmentArgs __result = new OverviewFragmentArgs();
    // Needed before any get so that IdentificationData can be unparcelled with the app's class
    // loader.
    bundle.setClassLoader(OverviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idData")) {
      // This test depends only on the class, not the value, so IdentificationData either passes it
      // for every bundle or every call ends in the exception below.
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
    // Reached only after idData has passed, so a bundle that lacks both keys reports the idData
    // error.
    if (bundle.containsKey("closable")) {
      // Boolean implements Serializable, so this test always passes and the else branch is never
      // reached for closable.
      if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
        // bundle.get returns the boxed value, so a flag stored with putBoolean is read here as
        // well.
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

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idData")) {
      IdentificationData idData = (IdentificationData) arguments.get("idData");
      // A null idData is also routed to putParcelable, so the key is still written.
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
      // Boolean is Serializable but not Parcelable, so a non-null closable is written with
      // putSerializable; fromBundle reads it back through bundle.get.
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
    OverviewFragmentArgs that = (OverviewFragmentArgs) object;
    if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
      return false;
    }
    if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
      return false;
    }
    // Presence of the key is compared before the value, so an absent key and a key mapped to null
    // are not treated as equal.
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
    int result = 1;
    result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
    // Example: idData hash 5 and closable true (hash 1231) give 31*(31*1+5)+1231 = 31*36+1231 =
    // 2347.
    result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OverviewFragmentArgs{"
        + "idData=" + getIdData()
        + ", closable=" + getClosable()
        + "}";
  }

  public static class OverviewFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    /**
     * idData is checked and stored before closable is checked, so when both are null the idData
     * message is thrown.
     */
    public OverviewFragmentArgsBuilder(IdentificationData idData, Boolean closable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
    }

    /**
     * A shallow copy of the original's entries with no second null check; the values already
     * passed those checks when the original was built through fromBundle or a builder.
     */
    public OverviewFragmentArgsBuilder(OverviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public OverviewFragmentArgs build() {
      OverviewFragmentArgs result = new OverviewFragmentArgs(arguments);
      return result;
    }

    public OverviewFragmentArgsBuilder setIdData(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    public OverviewFragmentArgsBuilder setClosable(Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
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

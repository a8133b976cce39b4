/*
 * Carries the scanner screen's one required argument, idData, between a Bundle and typed access.
 * fromBundle validates the entry into a private map, getIdData reads it back and toBundle writes
 * it out again, so all three must use the same key string "idData". The nested Builder fills its
 * own map under the same non-null rule, and build() copies that map into a new instance.
 */
package com.dalsavio.android.flow.ui.identification.scanner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ScannerFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; fromBundle and every Builder path reject null, so a present
	 * "idData" key holds a non-null IdentificationData.
	 */
	private final HashMap values = new HashMap();

	private ScannerFragmentArgs() {
	}

	private ScannerFragmentArgs(HashMap argumentsMap) {
		values.putAll(argumentsMap);
	}

	public static ScannerFragmentArgs fromBundle(Bundle bundle) {
		ScannerFragmentArgs __result = new ScannerFragmentArgs();
		// The bundle must use this class's loader before it is read, or a custom Parcelable or
		// Serializable stored under idData may not be found when it is unmarshalled.
		bundle.setClassLoader(ScannerFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("idData")) {
			// The check is made on the declared class, not on the stored object, so it gives the
			// same result on every call; a stored value of another type fails at the cast below
			// with ClassCastException.
			if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
				IdentificationData idData = (IdentificationData)bundle.get("idData");
				if (idData == null) {
					throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
				}
				__result.values.put("idData", idData);
			} else {
				throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			// A missing key is an error, not a default, so every caller must put idData into the
			// bundle.
			throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public IdentificationData getIdData() {
		return (IdentificationData) values.get("idData");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (values.containsKey("idData")) {
			IdentificationData idData = (IdentificationData) values.get("idData");
			// Parcelable is tried first, so a type implementing both interfaces is written with
			// putParcelable.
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
		ScannerFragmentArgs that = (ScannerFragmentArgs) object;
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
		// With an idData whose hashCode is h the result is 31 * 1 + h; for example h = 5 gives 36.
		result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "ScannerFragmentArgs{"
			+ "idData=" + getIdData()
			+ "}";
	}

	public static class Builder {
		private final HashMap values = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(IdentificationData idData) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
		}

		@SuppressWarnings("unchecked")
		public Builder(ScannerFragmentArgs original) {
			// Copies original's entries, so later setIdData calls leave original unchanged; the
			// IdentificationData object itself is shared, not cloned.
			values.putAll(original.values);
		}

		public ScannerFragmentArgs build() {
			// The constructor copies values with putAll, so reusing this builder afterwards does
			// not change the args already built.
			ScannerFragmentArgs result = new ScannerFragmentArgs(values);
			return result;
		}

		public Builder setIdData(IdentificationData idData) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
			return this;
		}

		@SuppressWarnings("unchecked")
		public IdentificationData getIdData() {
			return (IdentificationData) values.get("idData");
		}
	}
}

/*
 * Holds the document-selection screen's two required arguments, idData and closable, and converts
 * them from and to a Bundle. fromBundle checks idData first and closable second, so when both are
 * missing the idData error is the one thrown. The getters read the private map and toBundle writes
 * both keys back. The nested Builder enforces the same non-null rules, and build() copies its map
 * into a new instance.
 */
package com.dalsavio.android.flow.ui.identification.selectdocument;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class SelectDocumentFragmentArgs implements NavArgs {
	/**
	 * Keyed by "idData" and "closable"; every path that fills it rejects null, so both keys are
	 * present with non-null values in any instance.
	 */
	private final HashMap values = new HashMap();

	private SelectDocumentFragmentArgs() {
	}

	private SelectDocumentFragmentArgs(HashMap argumentsMap) {
		values.putAll(argumentsMap);
	}

	public static SelectDocumentFragmentArgs fromBundle(Bundle bundle) {
		SelectDocumentFragmentArgs __result = new SelectDocumentFragmentArgs();
		// Done before any read so that a custom Parcelable or Serializable idData can be
		// unmarshalled with this class's loader.
		bundle.setClassLoader(SelectDocumentFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("idData")) {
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
			throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
		}
		// Same rule as idData: the key must be present and non-null. A value written with
		// putBoolean comes back from Bundle.get boxed as a Boolean.
		if (bundle.containsKey("closable")) {
			if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
				// A non-Boolean value stored under "closable" fails here with ClassCastException.
				Boolean closable = (Boolean)bundle.get("closable");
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
	public IdentificationData getIdData() {
		return (IdentificationData) values.get("idData");
	}

	@SuppressWarnings("unchecked")
	public Boolean getClosable() {
		return (Boolean) values.get("closable");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (values.containsKey("idData")) {
			IdentificationData idData = (IdentificationData) values.get("idData");
			// A Parcelable IdentificationData is written with putParcelable, otherwise
			// putSerializable is used; a type with neither interface throws
			// UnsupportedOperationException.
			if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
				__result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
			} else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
				__result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
			} else {
				throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		if (values.containsKey("closable")) {
			Boolean closable = (Boolean) values.get("closable");
			// Boolean implements Serializable but not Parcelable, so a non-null closable always
			// reaches putSerializable below.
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
		SelectDocumentFragmentArgs that = (SelectDocumentFragmentArgs) object;
		// Key presence is compared before values, so a missing key and a key mapped to null count
		// as different.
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
		int result = 1;
		result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
		// With idData hash h and closable true (Boolean hash 1231): (31 + h) * 31 + 1231. For h =
		// 0 that is 961 + 1231 = 2192; with closable false (1237) it is 2198.
		result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SelectDocumentFragmentArgs{"
			+ "idData=" + getIdData()
			+ ", closable=" + getClosable()
			+ "}";
	}

	public static class Builder {
		private final HashMap values = new HashMap();

		/**
		 * idData is checked and stored before closable is checked; if either is null the
		 * constructor throws, and no builder is returned.
		 */
		@SuppressWarnings("unchecked")
		public Builder(IdentificationData idData, Boolean closable) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
			if (closable == null) {
				throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
			}
			values.put("closable", closable);
		}

		@SuppressWarnings("unchecked")
		public Builder(SelectDocumentFragmentArgs original) {
			values.putAll(original.values);
		}

		public SelectDocumentFragmentArgs build() {
			// The private constructor copies this map, so the builder can be changed and reused
			// without affecting args already built.
			SelectDocumentFragmentArgs result = new SelectDocumentFragmentArgs(values);
			return result;
		}

		public Builder setIdData(IdentificationData idData) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
			return this;
		}

		/**
		 * Replaces the stored flag and returns this, so setters can be chained before build().
		 */
		public Builder setClosable(Boolean closable) {
			if (closable == null) {
				throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
			}
			values.put("closable", closable);
			return this;
		}

		@SuppressWarnings("unchecked")
		public IdentificationData getIdData() {
			return (IdentificationData) values.get("idData");
		}

		@SuppressWarnings("unchecked")
		public Boolean getClosable() {
			return (Boolean) values.get("closable");
		}
	}
}

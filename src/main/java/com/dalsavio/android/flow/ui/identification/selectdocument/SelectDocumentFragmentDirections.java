/*
 * Lists the navigation targets reachable from the document-selection screen. Two actions are
 * defined here, ActionDocumentInstructions and ActionCheckNfcDocumentFragment. Each keeps idData
 * and closable in a private map, rejects null in its constructor and in every setter, and writes
 * both values into a fresh Bundle for its fixed R.id action. The remaining static methods pass
 * idData, a cause or a code unchanged to FlowNavigationDirections, and the private constructor
 * leaves only the static methods.
 */
package com.dalsavio.android.flow.ui.identification.selectdocument;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class SelectDocumentFragmentDirections {
	private SelectDocumentFragmentDirections() {
	}

	/**
	 * Both arguments are required; null in either throws IllegalArgumentException from the
	 * constructor before any object is returned.
	 */
	public static ActionDocumentInstructions actionToDocumentInstructions(
			IdentificationData idData, Boolean closable) {
		return new ActionDocumentInstructions(idData, closable);
	}

	/**
	 * Takes the same two arguments as actionToDocumentInstructions; only the action id the
	 * returned object reports differs.
	 */
	public static ActionCheckNfcDocumentFragment actionToCheckNfc(
			IdentificationData idData, Boolean closable) {
		return new ActionCheckNfcDocumentFragment(idData, closable);
	}

	/**
	 * Passes on only idData; closable is not part of this target's arguments.
	 */
	public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionToDocumatch(
			IdentificationData idData) {
		return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
	}

	/**
	 * The error targets take the cause, and toErrorWithCode also takes a code, and hand them to
	 * FlowNavigationDirections without checking them here.
	 */
	public static FlowNavDirections.MissingNfcReaderDirections toErrorFragment(
			Throwable cause) {
		return FlowNavigationDirections.errorDialogFromThrowable(cause);
	}

	public static FlowNavDirections.ErrorCriticalDirections toErrorDialog(Throwable cause) {
		return FlowNavigationDirections.errorDialogFromCause(cause);
	}

	public static FlowNavDirections.CustomerDeactivatedDirections toErrorSheet(
			Throwable cause) {
		return FlowNavigationDirections.errorScreenFromThrowable(cause);
	}

	public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(Throwable cause,
			int code) {
		return FlowNavigationDirections.errorDialogWithCode(cause, code);
	}

	/**
	 * Returns what openLivenessNavigation builds; actionToSettings and actionToHelp below forward
	 * to openDocumentScanner and openFlowStart.
	 */
	public static NavDirections actionToHome() {
		return FlowNavigationDirections.openLivenessNavigation();
	}

	public static NavDirections actionToSettings() {
		return FlowNavigationDirections.openDocumentScanner();
	}

	public static NavDirections actionToHelp() {
		return FlowNavigationDirections.openFlowStart();
	}

	public static class ActionDocumentInstructions implements NavDirections {
		/**
		 * Both keys are present from construction on, because the constructor fills them and no
		 * method removes them.
		 */
		private final HashMap values = new HashMap();

		@SuppressWarnings("unchecked")
		private ActionDocumentInstructions(IdentificationData idData,
				Boolean closable) {
			// idData is checked and stored first, then closable; if closable is null the exception
			// discards the half-built object.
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
		public ActionDocumentInstructions setIdData(IdentificationData idData) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
			return this;
		}

		/**
		 * Changing closable changes hashCode, so set it before putting the object into a hashed
		 * collection.
		 */
		public ActionDocumentInstructions setClosable(Boolean closable) {
			if (closable == null) {
				throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
			}
			values.put("closable", closable);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			// A new Bundle on each call; with both keys always present, it ends up with exactly
			// two entries.
			Bundle __result = new Bundle();
			if (values.containsKey("idData")) {
				IdentificationData idData = (IdentificationData) values.get("idData");
				// When IdentificationData implements Parcelable it is written with putParcelable;
				// otherwise Serializable is used, and a type with neither makes this method throw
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
				// Boolean is Serializable and not Parcelable, so a non-null closable is written
				// with putSerializable.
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
		public int getActionId() {
			// Fixed destination for this action; equals and hashCode also use it.
			return R.id.action_documentInstructions;
		}

		@SuppressWarnings("unchecked")
		public IdentificationData getIdData() {
			return (IdentificationData) values.get("idData");
		}

		@SuppressWarnings("unchecked")
		public Boolean getClosable() {
			return (Boolean) values.get("closable");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionDocumentInstructions that = (ActionDocumentInstructions) object;
			// Fields are compared in declaration order and the first difference returns false; the
			// action id is compared last.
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
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
			result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
			// For idData hash 0 and closable false (1237): 31 * 31 + 1237 = 2198, then 2198 * 31 +
			// id = 68138 + id.
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			// Produces text such as ActionDocumentInstructions(actionId=<id>){idData=...,
			// closable=true}, with idData shown by its own toString.
			return "ActionDocumentInstructions(actionId=" + getActionId() + "){"
				+ "idData=" + getIdData()
				+ ", closable=" + getClosable()
				+ "}";
		}
	}

	/**
	 * Handles its arguments exactly as ActionDocumentInstructions does. An instance of each with
	 * equal idData and closable still compares unequal, because equals checks getClass first.
	 */
	public static class ActionCheckNfcDocumentFragment implements NavDirections {
		private final HashMap values = new HashMap();

		@SuppressWarnings("unchecked")
		private ActionCheckNfcDocumentFragment(IdentificationData idData,
				Boolean closable) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
			if (closable == null) {
				throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
			}
			values.put("closable", closable);
		}

		/**
		 * Overwrites idData in place. One instance reused for several navigations carries the last
		 * value set into each later getArguments call.
		 */
		@SuppressWarnings("unchecked")
		public ActionCheckNfcDocumentFragment setIdData(IdentificationData idData) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
			return this;
		}

		public ActionCheckNfcDocumentFragment setClosable(Boolean closable) {
			if (closable == null) {
				throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
			}
			values.put("closable", closable);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			// Both blocks run for any instance built by the constructor, so this Bundle also holds
			// "idData" and "closable".
			Bundle __result = new Bundle();
			if (values.containsKey("idData")) {
				IdentificationData idData = (IdentificationData) values.get("idData");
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
		public int getActionId() {
			// The action id that sets this class apart from ActionDocumentInstructions; hashCode
			// folds it in last.
			return R.id.action_checkNfcDocumentFragment;
		}

		@SuppressWarnings("unchecked")
		public IdentificationData getIdData() {
			return (IdentificationData) values.get("idData");
		}

		@SuppressWarnings("unchecked")
		public Boolean getClosable() {
			return (Boolean) values.get("closable");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionCheckNfcDocumentFragment that = (ActionCheckNfcDocumentFragment) object;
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
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
			result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
			// With idData hash h and closable true: ((31 + h) * 31 + 1231) * 31 + id. For h = 0
			// that is 2192 * 31 + id = 67952 + id.
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			// Same text layout as ActionDocumentInstructions.toString, under this class's name and
			// action id.
			return "ActionCheckNfcDocumentFragment(actionId=" + getActionId() + "){"
				+ "idData=" + getIdData()
				+ ", closable=" + getClosable()
				+ "}";
		}
	}
}

/*
 * Supplies the navigation targets reachable from the scanner screen. Most static methods forward
 * to FlowNavigationDirections and return the type that method declares. The one action defined
 * here, ActionDocumatch, keeps idData in a private map, turns it into a Bundle in getArguments and
 * reports the fixed destination R.id.action_documatch. The private constructor leaves only the
 * static methods.
 */
package com.dalsavio.android.flow.ui.identification.scanner;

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
public class ScannerFragmentDirections {
	private ScannerFragmentDirections() {
	}

	/**
	 * ActionDocumatch's constructor is private, so this is its only entry point; a null idData
	 * throws IllegalArgumentException there.
	 */
	public static ActionDocumatch actionDocumatch(IdentificationData idData) {
		return new ActionDocumatch(idData);
	}

	public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionOpenDocument(IdentificationData idData) {
		return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
	}

	/**
	 * Each error factory passes cause straight through, and toErrorWithCode also passes code;
	 * nothing is checked here.
	 */
	public static FlowNavDirections.MissingNfcReaderDirections toErrorFragment(Throwable cause) {
		return FlowNavigationDirections.errorDialogFromThrowable(cause);
	}

	public static FlowNavDirections.ErrorCriticalDirections toErrorDialog(Throwable cause) {
		return FlowNavigationDirections.errorDialogFromCause(cause);
	}

	public static FlowNavDirections.CustomerDeactivatedDirections toErrorSheet(Throwable cause) {
		return FlowNavigationDirections.errorScreenFromThrowable(cause);
	}

	public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(Throwable cause,
			int code) {
		return FlowNavigationDirections.errorDialogWithCode(cause, code);
	}

	/**
	 * Returns what FlowNavigationDirections.openLivenessNavigation builds; actionToSettings and
	 * actionToHelp likewise forward to openDocumentScanner and openFlowStart.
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

	public static class ActionDocumatch implements NavDirections {
		/**
		 * Holds only the "idData" key, filled by the constructor and replaced by setIdData; no
		 * method removes it.
		 */
		private final HashMap values = new HashMap();

		@SuppressWarnings("unchecked")
		private ActionDocumatch(IdentificationData idData) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
		}

		@SuppressWarnings("unchecked")
		public ActionDocumatch setIdData(IdentificationData idData) {
			if (idData == null) {
				throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
			}
			values.put("idData", idData);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			// A new Bundle is built on each call, so edits to the returned Bundle never reach this
			// object.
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
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_documatch;
		}

		@SuppressWarnings("unchecked")
		public IdentificationData getIdData() {
			return (IdentificationData) values.get("idData");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionDocumatch that = (ActionDocumatch) object;
			if (values.containsKey("idData") != that.values.containsKey("idData")) {
				return false;
			}
			if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
				return false;
			}
			// Compared last, after idData; every ActionDocumatch reports the same constant.
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			// With idData hash h the result is (31 + h) * 31 + R.id.action_documatch; for h = 0
			// that is 961 plus the id, and overflow wraps as normal int arithmetic.
			result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionDocumatch(actionId=" + getActionId() + "){"
				+ "idData=" + getIdData()
				+ "}";
		}
	}
}

package com.jalvolia.zoom.sdk;

import com.jalvolia.zoom.sdk.libs.ce;

import java.util.ArrayList;

/**
 * Type token for a list of strings.
 */
public final class StringListType extends ce<ArrayList<String>> {

	/**
	 * Constructs a new StringListType.
	 */
	public StringListType() {}

}

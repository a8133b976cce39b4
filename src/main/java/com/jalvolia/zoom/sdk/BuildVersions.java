/*
 * Holds package-wide static strings: a three-part version number and a set of result and liveness
 * tags, none of them final, so other package code can reassign them.
 */
package com.jalvolia.zoom.sdk;

final class BuildVersions {
  /**
   * Major, minor and patch parts are stored as separate strings rather than numbers.
   */
  static String versionMajor = "13";
  static String versionMinor = "93";
  static String versionPatch = "12";
  static String firstCommonTag = "";
  static String secondCommonTag = "";
  static String thirdCommonTag = "";
  static String successTag = "";
  static String timedOutTag = "";
  static String cancelledTag = "";
  static String failedTag = "";
  static String incompleteTag = "";
  static String featureMapTag = "";
  static String livenessUndeterminedTag = "";
  static String livenessNotCalculatedTag = "";
  static String livenessCalculatedTag = "";
}

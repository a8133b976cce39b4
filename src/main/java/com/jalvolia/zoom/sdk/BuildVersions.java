package com.jalvolia.zoom.sdk;

final class BuildVersions {
  static String versionMajor = "13";
  static String versionMinor = "93";
  static String versionPatch = "12";
  static String valueA = "";
  static String valueB = "";
  static String valueC = "";
  static String valueD = "";
  static String valueE = "";
  static String valueF = "";
  static String valueG = "";
  static String valueH = "";
  static String valueI = "";
  static String valueJ = "";
  static String valueK = "";
  static String valueL = "";
}

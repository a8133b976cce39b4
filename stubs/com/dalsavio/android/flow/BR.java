// Stands in for the BR class that the data-binding compiler (Android Gradle plugin) generates for
// com.dalsavio.android.flow; ids match com.dalsavio.android.flow.DataBinderMapperImpl.InnerBrLookup.
package com.dalsavio.android.flow;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}

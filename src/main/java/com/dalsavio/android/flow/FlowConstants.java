/*
 * Shares two public static int values: NONE is 0 and DEFAULT_ID is 1.
 */
package com.dalsavio.android.flow;

public class FlowConstants {
    public static int NONE = 0;
    public static int DEFAULT_ID = 1;

}

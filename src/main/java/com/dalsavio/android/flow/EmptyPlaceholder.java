/*
 * Declares an empty public class with no members of its own.
 */
package com.dalsavio.android.flow;

public class EmptyPlaceholder {
}

/*
 * Stand-in for the Android platform's internal Predicate, which Fresco 0.x refers to and the
 * Android classes used here (android-all 15) no longer hold.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}

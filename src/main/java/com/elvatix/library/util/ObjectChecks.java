/*
 * Returns true for any non-null object and false only for null.
 */
package com.elvatix.library.util;

public class ObjectChecks {
  public static boolean checkObjectNotNull(Object object) {
    return object != null;
  }
}

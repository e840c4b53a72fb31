/*
 * Tells whether a class can't be loaded by name; Class.forName also initializes it, so a failing
 * static initializer (a LinkageError) counts as missing too.
 */
package com.elvatix.library.util;

public class ClassChecks {
  public static boolean isClassNotExists(String className) {
    try {
      Class.forName(className);
      return false;
    } catch (ClassNotFoundException | LinkageError e) {
      return true;
    }
  }
}

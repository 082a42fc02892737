/*
 * Turns an empty string into null, leaving null and non-empty strings unchanged.
 */
package com.quanorex.core.utils;

public class CommonUtils {

  public static String returnNullIfEmpty(String str) {
    return str != null && str.isEmpty() ? null : str;
  }

}

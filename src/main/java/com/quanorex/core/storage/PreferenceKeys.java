/*
 * Holds the RECENT_SEARCHES key string used for recent searches.
 */
package com.quanorex.core.storage;

public class PreferenceKeys {
    public static String RECENT_SEARCHES = "RECENT_SEARCHES_KEY";
}

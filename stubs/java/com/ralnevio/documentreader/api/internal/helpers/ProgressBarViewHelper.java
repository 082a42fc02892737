// Stand-in for ProgressBarViewHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

public class ProgressBarViewHelper {
    public static Object ActivityIndicator;
}

// Stand-in for ProgressBarViewHelper of the vendor SDK (absent from the tree): the progress bar keeps the
// layout's position here; members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

import android.widget.ProgressBar;

public class ProgressBarViewHelper {
    public static class ActivityIndicator {
        public static void updateViewPosition(ProgressBar view, double portraitMultiplier, double landscapeMultiplier, int orientation) { }
    }
}

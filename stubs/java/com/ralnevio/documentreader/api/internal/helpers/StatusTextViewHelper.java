// Stand-in for StatusTextViewHelper of the vendor SDK (absent from the tree): the status texts keep the
// layout's position here; members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

import android.widget.TextView;

public class StatusTextViewHelper {
    public static class MainStatusTextView {
        public static void updateViewPosition(TextView view, double positionMultiplier, int orientation) { }
    }

    public static class CustomStatusTextView {
        public static void updateViewPosition(TextView view, double positionMultiplier) { }
    }
}

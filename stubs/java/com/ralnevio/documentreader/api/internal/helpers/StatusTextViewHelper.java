// Stand-in for StatusTextViewHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

public class StatusTextViewHelper {
    public static Object CustomStatusTextView;
    public static Object MainStatusTextView;
}

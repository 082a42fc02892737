// Stand-in for InitCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.init;

import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;

public class InitCompletion {
    public static void initCompletion(int p0, String p1, IDocumentReaderInitCompletion p2) { }
}

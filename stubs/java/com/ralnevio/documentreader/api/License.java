// Stand-in for License of the vendor SDK (absent from the tree): what the licence allows. No licence is
// ever accepted here, so nothing is allowed.
package com.ralnevio.documentreader.api;

public class License {
    public boolean isRfidAvailable() { return false; }
}

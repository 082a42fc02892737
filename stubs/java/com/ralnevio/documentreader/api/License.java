// Stand-in for License of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

public class License {
    public Object isRfidAvailable() { return null; }
}

// Stand-in for the optical status details of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

public class OpticalStatus {
    public int getSecurity() { return 0; }
}

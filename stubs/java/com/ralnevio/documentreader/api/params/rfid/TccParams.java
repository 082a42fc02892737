// Stand-in for TccParams of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.rfid;

public class TccParams {
    public String toJson() { return null; }
}

// Stand-in for Application of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

public class Application {
    public boolean files;
}

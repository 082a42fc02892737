// Stand-in for Application of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import java.util.List;

public class Application {
    public List<File> files;
}

// Stand-in for DocumentReaderTextResult of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

public class DocumentReaderTextResult {
    public boolean fields;
    public void sortByFieldType(boolean p0) { }
}

// Stand-in for DocumentReaderTextResult of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import java.util.List;

public class DocumentReaderTextResult {
    public List<DocumentReaderTextField> fields;
    public void sortByFieldType(boolean p0) { }
}

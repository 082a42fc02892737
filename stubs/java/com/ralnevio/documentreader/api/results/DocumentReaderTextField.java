// Stand-in for DocumentReaderTextField of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

import java.util.List;

public class DocumentReaderTextField {
    public int fieldType;
    public int lcid;
    public int status;
    public String value;
    public List<DocumentReaderValue> values;
}

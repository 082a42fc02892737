// Stand-in for DocumentReaderTextField of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

public class DocumentReaderTextField {
    public boolean fieldType;
    public int lcid;
    public int status;
    public String value;
    public Object values;
}

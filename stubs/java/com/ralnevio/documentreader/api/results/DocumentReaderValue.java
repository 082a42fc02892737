// Stand-in for DocumentReaderValue of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

public class DocumentReaderValue {
    public String originalValue;
    public int sourceType;
    public String value;
}

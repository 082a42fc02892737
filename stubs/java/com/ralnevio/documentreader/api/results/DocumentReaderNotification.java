// Stand-in for DocumentReaderNotification of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

public class DocumentReaderNotification {
    public Object code;
    public Object value;
}

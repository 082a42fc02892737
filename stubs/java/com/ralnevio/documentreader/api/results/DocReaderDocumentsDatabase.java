// Stand-in for DocReaderDocumentsDatabase of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results;

public class DocReaderDocumentsDatabase {
    public static DocReaderDocumentsDatabase fromJson(String p0) { return null; }
}

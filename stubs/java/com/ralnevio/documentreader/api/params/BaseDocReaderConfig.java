// Stand-in for BaseDocReaderConfig of the vendor SDK (absent from the tree): common base of the reader's
// init configs.
package com.ralnevio.documentreader.api.params;

public class BaseDocReaderConfig {
}

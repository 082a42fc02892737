// Stand-in for DocReaderConfig of the vendor SDK (absent from the tree): the init config holding the
// licence blob (SplashActivity builds it from raw bytes). The blob is only carried, never read here.
package com.ralnevio.documentreader.api.params;

public class DocReaderConfig extends BaseDocReaderConfig {
    private final byte[] license;

    public DocReaderConfig(byte[] license) {
        this.license = license;
    }

    public byte[] getLicense() { return license; }
}

// Stand-in for PKDCertificate of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.rfid;

public class PKDCertificate {
    public byte[] binaryData;
    public byte[] privateKey;
}

// Stand-in for SignerInfo of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import java.util.List;

public class SignerInfo {
    public List<CertificateChain> certificateChain;
    public Authority issuer;
    public List<Object> notifications;
    public List<Object> signedAttributes;
}

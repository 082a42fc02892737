// Stand-in for CertificateChain of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import java.util.List;

public class CertificateChain {
    public List<Object> extensions;
    public Authority issuer;
    public List<Object> notifications;
    public Authority subject;
}

// Stand-in for CertificateChain of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

public class CertificateChain {
    public boolean extensions;
    public boolean issuer;
    public boolean notifications;
    public boolean subject;
}

// Stand-in for SignerInfo of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

public class SignerInfo {
    public boolean certificateChain;
    public boolean issuer;
    public boolean notifications;
    public boolean signedAttributes;
}

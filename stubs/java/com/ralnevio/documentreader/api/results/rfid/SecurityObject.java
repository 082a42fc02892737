// Stand-in for SecurityObject of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

public class SecurityObject {
    public boolean notifications;
    public boolean signerInfos;
}

// Stand-in for IUniversalNfcTag of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.nfc;

public interface IUniversalNfcTag {
    void connect();
    int getTransceiveTimeout();
    void setTransceiveTimeout(int p0);
    byte[] sendApduCommand(byte[] p0);
}

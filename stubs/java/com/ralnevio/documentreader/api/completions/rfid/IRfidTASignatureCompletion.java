// Stand-in for IRfidTASignatureCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid;

public interface IRfidTASignatureCompletion {
    void onSignatureReceived(byte[] data);
}

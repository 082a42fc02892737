// Stand-in for IRfidReaderCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid;

public interface IRfidReaderCompletion extends IRfidCompletion {
    void onChipDetected();
}

// Stand-in for IRfidTASignature of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid.certificates;

import com.ralnevio.documentreader.api.completions.rfid.IRfidTASignatureCompletion;

public interface IRfidTASignature {
    Object onRequestTASignature(Object p0, IRfidTASignatureCompletion p1);
}

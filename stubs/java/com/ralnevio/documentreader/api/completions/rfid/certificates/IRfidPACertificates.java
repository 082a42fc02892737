// Stand-in for IRfidPACertificates of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid.certificates;

import com.ralnevio.documentreader.api.completions.rfid.IRfidPKDCertificateCompletion;
import com.ralnevio.documentreader.api.params.rfid.authorization.PAResourcesIssuer;

public interface IRfidPACertificates {
    Object onRequestPACertificates(byte[] p0, PAResourcesIssuer p1, IRfidPKDCertificateCompletion p2);
}

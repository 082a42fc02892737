// Stand-in for IRfidTACertificates of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid.certificates;

import com.ralnevio.documentreader.api.completions.rfid.IRfidPKDCertificateCompletion;

public interface IRfidTACertificates {
    Object onRequestTACertificates(String p0, IRfidPKDCertificateCompletion p1);
}

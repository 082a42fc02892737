// Stand-in for IRfidReaderRequest of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid;

import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidAccessControl;
import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidPACertificates;
import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidTACertificates;
import com.ralnevio.documentreader.api.completions.rfid.certificates.IRfidTASignature;

public interface IRfidReaderRequest {
    IRfidPACertificates getPACertificates();
    IRfidAccessControl getRfidAccessControl();
    IRfidTACertificates getTACertificates();
    IRfidTASignature getTASignature();
}

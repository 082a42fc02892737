// Stand-in for IRfidAccessControl of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid.certificates;

import com.ralnevio.documentreader.api.params.rfid.CaProtocol;
import java.util.List;
import com.ralnevio.documentreader.api.params.rfid.PaceProtocol;

public interface IRfidAccessControl {
    Object onRequestCaProtocol(List<CaProtocol> p0, Object p1);
    Object onRequestPaceProtocol(List<PaceProtocol> p0, Object p1);
}

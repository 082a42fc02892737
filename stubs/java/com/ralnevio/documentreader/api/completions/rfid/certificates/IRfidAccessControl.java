// Stand-in for IRfidAccessControl of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions.rfid.certificates;

import com.ralnevio.documentreader.api.params.rfid.CaProtocol;
import java.util.List;
import com.ralnevio.documentreader.api.params.rfid.PaceProtocol;

public interface IRfidAccessControl {
    void onRequestCaProtocol(List<CaProtocol> p0, CaProtocolCompletion p1);
    void onRequestPaceProtocol(List<PaceProtocol> p0, PaceProtocolCompletion p1);

    interface CaProtocolCompletion {
        void onSelected(CaProtocol selectedOption);
    }

    interface PaceProtocolCompletion {
        void onSelected(PaceProtocol selectedOption);
    }
}

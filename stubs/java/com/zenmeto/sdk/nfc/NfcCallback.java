// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.NfcCallback (not in the tree, not served): what the
// chip-reading fragment reports to its screen.
package com.zenmeto.sdk.nfc;

import com.zenmeto.sdk.nfc.entity.NFCData;
import com.zenmeto.sdk.nfc.entity.NfcStep;

public interface NfcCallback {
    void onNfcDataRead(NFCData nfcData);

    void onNfcError(NfcStep step, String errorMessage);
}

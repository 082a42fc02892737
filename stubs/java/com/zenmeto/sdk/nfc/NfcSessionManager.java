// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.NfcSessionManager (not in the tree, not served): the
// face screens ask it to start the guidance for a capture stage; no guidance player is here, so nothing plays.
package com.zenmeto.sdk.nfc;

import android.content.Context;

public class NfcSessionManager {
    public enum ReaderType {
        SELFIE,
        ROTATE_FACE,
        DOWN_DEVICE,
        RAISE_DEVICE,
        VIDEO_SELFIE_ID_FRONT,
        VIDEO_SELFIE_ID_BACK
    }

    public NfcSessionManager(Context context) { }

    public void start(ReaderType type) { }

    public void release() { }
}

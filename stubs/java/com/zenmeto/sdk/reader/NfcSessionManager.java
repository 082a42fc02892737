// Stand-in for the onboarding SDK's com.zenmeto.sdk.reader.NfcSessionManager (not in the tree, not served):
// registers the screen as the reader session's owner; no reader session service is here, so nothing is held.
package com.zenmeto.sdk.reader;

import android.content.Context;

public class NfcSessionManager {
    public enum ReaderType { NFC }

    public NfcSessionManager(Context context) { }

    public void register(ReaderType type) { }

    public void release() { }
}

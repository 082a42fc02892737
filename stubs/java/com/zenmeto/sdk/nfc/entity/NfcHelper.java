// Stand-in for the onboarding SDK's com.zenmeto.sdk.nfc.entity.NfcHelper (not in the tree, not served): asks
// the platform whether the device has NFC and whether it is on, and turns the platform reader mode on and off.
package com.zenmeto.sdk.nfc.entity;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;

public class NfcHelper {
    private final Activity activity;

    public NfcHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean isNfcSupported(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public void enableReaderMode(NfcAdapter.ReaderCallback callback) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null && callback != null) {
            adapter.enableReaderMode(activity, callback,
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }

    public void disableReaderMode() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableReaderMode(activity);
        }
    }
}

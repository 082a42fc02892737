// Stand-in for NfcUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

import com.ralnevio.documentreader.api.MdlReadActivity;

import android.nfc.NfcAdapter;

public class NfcUtil {
    public static void setupForegroundDispatch(MdlReadActivity p0, NfcAdapter p1) { }
    public static void stopForegroundDispatch(MdlReadActivity p0, NfcAdapter p1) { }
}

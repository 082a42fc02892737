// Stand-in for IsoDepTag of the vendor SDK (absent from the tree); members written from the tree's callers.
// Passes the calls on to the platform IsoDep; an I/O failure answers as no response.
package com.ralnevio.documentreader.api.nfc;

import android.nfc.tech.IsoDep;

import java.io.IOException;

public class IsoDepTag implements IUniversalNfcTag {
    private final IsoDep isoDep;

    public IsoDepTag(IsoDep p0) { isoDep = p0; }

    @Override
    public void connect() {
        try {
            if (!isoDep.isConnected()) isoDep.connect();
        } catch (IOException ignored) { }
    }

    @Override
    public int getTransceiveTimeout() { return isoDep.getTimeout(); }

    @Override
    public void setTransceiveTimeout(int p0) { isoDep.setTimeout(p0); }

    @Override
    public byte[] sendApduCommand(byte[] p0) {
        try {
            return isoDep.transceive(p0);
        } catch (IOException e) {
            return null;
        }
    }
}

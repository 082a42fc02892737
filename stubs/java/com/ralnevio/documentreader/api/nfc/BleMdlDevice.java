// Stand-in for BleMdlDevice of the vendor SDK (absent from the tree); members written from the tree's callers.
// No BLE link is made here: connect answers not connected.
package com.ralnevio.documentreader.api.nfc;

import android.content.Context;

public class BleMdlDevice {
    public BleMdlDevice(Context p0, String p1) { }
    public void close() { }
    public void connect(ConnectCallback p0) { p0.onConnected(false); }
    public void disconnect() { }
    public void setParams(String p0) { }
    public byte[] writeCharacteristic(byte[] p0) { return null; }

    public interface ConnectCallback {
        void onConnected(boolean connected);
    }
}

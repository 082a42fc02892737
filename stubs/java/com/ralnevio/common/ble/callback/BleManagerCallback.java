// Stand-in for BleManagerCallback of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble.callback;

public interface BleManagerCallback {
    void onDeviceConnected(Object p0);
    void onMtuChanged(int p0);
}

// Stand-in for BleManagerCallback of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble.callback;

import android.bluetooth.BluetoothDevice;

public interface BleManagerCallback {
    void onDeviceConnected(BluetoothDevice device);
    void onDeviceStopSearching();
    void onDeviceDisconnected(BluetoothDevice device);
    void onLinkLossOccurred(BluetoothDevice device);
    void onCardStatusChanged(byte[] atr, boolean isCardPresent);
    void onMtuChanged(int mtu);
    void onReceivedATRResponse(byte[] buffer);
    void onParametersResponse(byte[] response);
    void onBatteryValueReceived(int value);
}

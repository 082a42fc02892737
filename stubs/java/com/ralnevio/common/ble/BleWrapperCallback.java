// Stand-in for BleWrapperCallback of the vendor SDK (absent from the tree); members written from the tree's callers.
// A BleManagerCallback whose events do nothing unless overridden.
package com.ralnevio.common.ble;

import android.bluetooth.BluetoothDevice;

import com.ralnevio.common.ble.callback.BleManagerCallback;

public class BleWrapperCallback implements BleManagerCallback {
    @Override public void onDeviceConnected(BluetoothDevice device) { }
    @Override public void onDeviceStopSearching() { }
    @Override public void onDeviceDisconnected(BluetoothDevice device) { }
    @Override public void onLinkLossOccurred(BluetoothDevice device) { }
    @Override public void onCardStatusChanged(byte[] atr, boolean isCardPresent) { }
    @Override public void onMtuChanged(int mtu) { }
    @Override public void onReceivedATRResponse(byte[] buffer) { }
    @Override public void onParametersResponse(byte[] response) { }
    @Override public void onBatteryValueReceived(int value) { }
    public void onGotLicense(boolean success, String error, byte[] lic) { }
}

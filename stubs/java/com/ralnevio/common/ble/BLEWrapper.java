// Stand-in for BLEWrapper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble;

import com.ralnevio.common.ble.callback.BleManagerCallback;

public class BLEWrapper {
    public static int STATE_SEARCHING;
    public void addCallback(BleManagerCallback p0) { }
    public int getBatteryValue() { return 0; }
    public int getConnectionState() { return 0; }
    public int getHardwareId() { return 0; }
    public String getHardwareRevision() { return null; }
    public String getModelNumber() { return null; }
    public boolean isConnected() { return false; }
    public boolean isMtuValueMax() { return false; }
    public void powerOff() { }
    public void powerOn() { }
    public void readBatteryLevel() { }
    public void readLicense() { }
    public void removeCallback(BleManagerCallback p0) { }
    public void requestMaxMtu() { }
    public void startPolling() { }
    public void stopPolling() { }
}

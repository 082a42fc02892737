// Stand-in for BluetoothSettingsHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.permission;

import com.ralnevio.documentreader.api.BTDeviceActivity;

public class BluetoothSettingsHelper {
    public static boolean isBluetoothSettingsReady(BTDeviceActivity p0) { return false; }
    public static boolean isBluetoothSupported(BTDeviceActivity p0) { return false; }
}

// Stand-in for BluetoothPermissionHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.permission;

import com.ralnevio.documentreader.api.BTDeviceActivity;

public class BluetoothPermissionHelper {
    public static void setShouldShowStatus(BTDeviceActivity p0, String p1) { }
}

// Stand-in for BluetoothSettingsHelper of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.permission;

import android.app.Activity;

public class BluetoothSettingsHelper {
    public static boolean isBluetoothSettingsReady(Activity p0) { return false; }
    public static boolean isBluetoothSupported(Activity p0) { return false; }
}

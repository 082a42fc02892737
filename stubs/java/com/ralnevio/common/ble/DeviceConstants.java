// Stand-in for DeviceConstants of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.ble;

public class DeviceConstants {
    public static Object DEVICE_1110;
    public static Object DEVICE_1120;
}

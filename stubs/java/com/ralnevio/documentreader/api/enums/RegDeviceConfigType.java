// Stand-in for RegDeviceConfigType of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.enums;

public enum RegDeviceConfigType {
    DEVICE_7310,
}

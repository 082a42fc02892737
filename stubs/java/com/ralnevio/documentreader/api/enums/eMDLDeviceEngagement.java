// Stand-in for eMDLDeviceEngagement of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.enums;

public enum eMDLDeviceEngagement {
    NFC,
    QR,
}

// Stand-in for MdlReadingState of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.viewmodel.mdl;

import com.ralnevio.documentreader.api.MdlReadActivity;

public enum MdlReadingState {
    CONNECTING_BLE,
    READING_BLE,
    READING_NFC,
    ;
    public MdlReadingState getValue() { return null; }
    public Object observe(MdlReadActivity p0, Object p1) { return null; }
}

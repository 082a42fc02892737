// Stand-in for IsoDepTag of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.nfc;

import android.nfc.tech.IsoDep;

public class IsoDepTag {
    public IsoDepTag(IsoDep p0) { }
}

// Stand-in for RegDeviceConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params;

import com.ralnevio.documentreader.api.enums.RegDeviceConfigType;

public class RegDeviceConfig {
    public ParamsCustomization customization() { return null; }
    public RegDeviceConfig(RegDeviceConfigType p0) { }
}

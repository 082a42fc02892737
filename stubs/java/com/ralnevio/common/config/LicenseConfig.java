// Stand-in for LicenseConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.config;

public class LicenseConfig {
    public Object getApiVersion() { return null; }
    public com.ralnevio.common.ble.BLEWrapper getBleWrapper() { return null; }
    public byte[] getLicense() { return null; }
    public Boolean isLicenseUpdate() { return null; }
}

// Stand-in for DeviceRetrievalMethod of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.params.mdl;

public class DeviceRetrievalMethod {
    public String getServerModeUUID() { return null; }
}

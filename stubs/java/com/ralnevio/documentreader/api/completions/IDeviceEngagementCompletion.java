// Stand-in for IDeviceEngagementCompletion of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.params.mdl.DeviceEngagement;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDeviceEngagementCompletion {
    void onCompleted(DeviceEngagement engagement, DocumentReaderException error);
}

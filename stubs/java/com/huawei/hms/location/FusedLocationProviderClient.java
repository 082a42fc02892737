// Stand-in for Huawei HMS Location (com.huawei.hms:location, not served by the registry): only the
// members this app calls. HMS Core is not present here, so the last-location request fails.
// The task type is play-services-tasks' Task (the callers only use its listeners).
package com.huawei.hms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        return Tasks.forException(new IllegalStateException("HMS Core location is not available"));
    }
}

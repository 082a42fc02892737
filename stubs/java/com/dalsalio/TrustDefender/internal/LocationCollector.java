package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal LocationCollector (not in the tree): only what the package's own files call. */
import android.location.Location;

interface LocationCollector {
    void onLocationChanged(Location location);
}

// Stand-in for Akamai Bot Manager (com.cyberfend.cyfsecurity, not served by the registry): only the
// members this app calls.
package com.cyberfend.cyfsecurity;

public enum SDKInitFailure {
    MOTION_SENSOR_FAILURE
}

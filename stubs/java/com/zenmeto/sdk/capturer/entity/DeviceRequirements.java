// Stand-in for the onboarding SDK's com.zenmeto.sdk.capturer.entity.DeviceRequirements (not in the tree,
// not served): whether the device can run the capture steps. The capture engines are not here, so the
// requirements are never met.
package com.zenmeto.sdk.capturer.entity;

public class DeviceRequirements {
    public static boolean areMet() {
        return false;
    }
}

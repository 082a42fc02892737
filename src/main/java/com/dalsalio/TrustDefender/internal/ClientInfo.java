/*
 * Mutable holder for client details (device id, model, brand, carrier, locale, flags and
 * advertising id), with version defaulting to "0".
 */
package com.dalsalio.TrustDefender.internal;

import javax.annotation.Nullable;

public class ClientInfo {

    @Nullable
    String deviceId = null;
    String version = "0";
    @Nullable
    String model = null;
    @Nullable
    String brand = null;

    @Nullable
    public String advertisingId = null;

    /**
     * Returns the public advertisingId field as it stands.
     */
    @Nullable
    String getAdvertisingId() { return advertisingId; }

    int flags = 0;

    @Nullable
    String carrier = null;
    @Nullable
    String locale= null;

    boolean isEnabled() {
        return false;
    }

    void reset() { }
}

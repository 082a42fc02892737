/*
 * Plain holder of six public, mutable string fields with no logic.
 */
package com.dalsalio.TrustDefender.internal;

final class ClientInfo {
    public ClientInfo() {
    }

    public String advertisingId;
    public String version;
    public String brand;
    public String model;
    public String deviceId;
    public String flags;
}

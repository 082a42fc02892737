/*
 * Supplies DeviceDetails objects to Dagger; get calls newInstance, so every call builds a new
 * DeviceDetails, while create always returns one shared factory.
 */
package com.quanorex.android.common.common.utils;

import dagger.internal.Factory;

public final class DeviceDetails_Factory implements Factory<DeviceDetails> {
  @Override
  public DeviceDetails get() {
    return newInstance();
  }

  public static DeviceDetails_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceDetails newInstance() {
    return new DeviceDetails();
  }

  private static final class InstanceHolder {
    static final DeviceDetails_Factory INSTANCE = new DeviceDetails_Factory();
  }
}

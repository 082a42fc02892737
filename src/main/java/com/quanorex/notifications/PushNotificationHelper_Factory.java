/*
 * Supplies PushNotificationHelper objects, which need no dependencies. create always returns one
 * shared factory held in InstanceHolder, while get and newInstance build a new helper on every
 * call.
 */
package com.quanorex.notifications;

import dagger.internal.Factory;

public final class PushNotificationHelper_Factory implements Factory<PushNotificationHelper> {
  @Override
  public PushNotificationHelper get() {
    return newInstance();
  }

  public static PushNotificationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationHelper newInstance() {
    return new PushNotificationHelper();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final PushNotificationHelper_Factory INSTANCE = new PushNotificationHelper_Factory();
  }
}

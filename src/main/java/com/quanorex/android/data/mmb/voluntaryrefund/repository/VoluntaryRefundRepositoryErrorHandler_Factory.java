/*
 * Supplies VoluntaryRefundRepositoryErrorHandler instances to Dagger. The handler needs no
 * dependencies, so the factory holds no providers.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.repository;

import dagger.internal.Factory;

public final class VoluntaryRefundRepositoryErrorHandler_Factory implements Factory<VoluntaryRefundRepositoryErrorHandler> {
  @Override
  public VoluntaryRefundRepositoryErrorHandler get() {
    return newInstance();
  }

  /**
   * Returns one shared factory from the holder class, which the JVM creates lazily on first
   * access. get still makes a new handler on each call.
   */
  public static VoluntaryRefundRepositoryErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoluntaryRefundRepositoryErrorHandler newInstance() {
    return new VoluntaryRefundRepositoryErrorHandler();
  }

  private static final class InstanceHolder {
    static final VoluntaryRefundRepositoryErrorHandler_Factory INSTANCE = new VoluntaryRefundRepositoryErrorHandler_Factory();
  }
}

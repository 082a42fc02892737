/*
 * Dagger factory for the stateless helper. create hands out one shared factory, and get and
 * newInstance build a new helper on each call.
 */
package com.quanorex.airShuttle.common.logic.models;

import dagger.internal.Factory;

public final class AvailableActionsForSegmentHelper_Factory
    implements Factory<AvailableActionsForSegmentHelper> {
  @Override
  public AvailableActionsForSegmentHelper get() {
    return newInstance();
  }

  public static AvailableActionsForSegmentHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailableActionsForSegmentHelper newInstance() {
    return new AvailableActionsForSegmentHelper();
  }

  /**
   * The shared factory is created on first use of create, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final AvailableActionsForSegmentHelper_Factory INSTANCE =
        new AvailableActionsForSegmentHelper_Factory();
  }
}

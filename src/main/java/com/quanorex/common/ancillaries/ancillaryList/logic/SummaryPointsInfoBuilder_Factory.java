/*
 * Supplies new SummaryPointsInfoBuilder objects for Dagger. Because the builder takes no
 * dependencies, create returns one shared factory to every caller.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic;

import dagger.internal.Factory;

public final class SummaryPointsInfoBuilder_Factory implements Factory<SummaryPointsInfoBuilder> {
  @Override
  public SummaryPointsInfoBuilder get() {
    return newInstance();
  }

  public static SummaryPointsInfoBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryPointsInfoBuilder newInstance() {
    return new SummaryPointsInfoBuilder();
  }

  /**
   * The holder class creates the single factory only when create first touches it, and the JVM
   * runs that class initialization once.
   */
  private static final class InstanceHolder {
    private static final SummaryPointsInfoBuilder_Factory INSTANCE = new SummaryPointsInfoBuilder_Factory();
  }
}

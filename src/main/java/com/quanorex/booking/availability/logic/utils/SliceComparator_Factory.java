/*
 * Dagger Factory for SliceComparator: get() builds a new comparator on each call, while create()
 * returns one shared factory.
 */
package com.quanorex.booking.availability.logic.utils;

import dagger.internal.Factory;

public final class SliceComparator_Factory implements Factory<SliceComparator> {
  @Override
  public SliceComparator get() {
    return newInstance();
  }

  public static SliceComparator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SliceComparator newInstance() {
    return new SliceComparator();
  }

  /**
   * The JVM initialises this holder only on its first access, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SliceComparator_Factory INSTANCE = new SliceComparator_Factory();
  }
}

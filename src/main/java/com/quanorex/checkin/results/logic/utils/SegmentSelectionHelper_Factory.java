package com.quanorex.checkin.results.logic.utils;

import dagger.internal.Factory;

/**
 * get() returns a new helper on each call; create() returns one lazily built shared factory.
 */
public final class SegmentSelectionHelper_Factory implements Factory<SegmentSelectionHelper> {
  @Override
  public SegmentSelectionHelper get() {
    return newInstance();
  }

  public static SegmentSelectionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SegmentSelectionHelper newInstance() {
    return new SegmentSelectionHelper();
  }

  private static final class InstanceHolder {
    static final SegmentSelectionHelper_Factory INSTANCE = new SegmentSelectionHelper_Factory();
  }
}

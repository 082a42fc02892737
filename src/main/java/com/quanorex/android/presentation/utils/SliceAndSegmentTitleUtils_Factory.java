/*
 * Supplies SliceAndSegmentTitleUtils, which takes no constructor arguments. create always returns
 * the one factory kept in InstanceHolder, while get and newInstance both call the no-argument
 * constructor, so each call makes a new object.
 */
package com.quanorex.android.presentation.utils;

import dagger.internal.Factory;

public final class SliceAndSegmentTitleUtils_Factory implements Factory<SliceAndSegmentTitleUtils> {
  @Override
  public SliceAndSegmentTitleUtils get() {
    return newInstance();
  }

  public static SliceAndSegmentTitleUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SliceAndSegmentTitleUtils newInstance() {
    return new SliceAndSegmentTitleUtils();
  }

  /**
   * Initialized when the holder class is first used, which happens on the first create call.
   */
  private static final class InstanceHolder {
    static final SliceAndSegmentTitleUtils_Factory INSTANCE = new SliceAndSegmentTitleUtils_Factory();
  }
}

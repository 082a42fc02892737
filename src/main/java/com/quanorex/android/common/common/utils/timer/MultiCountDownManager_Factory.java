/*
 * Supplies MultiCountDownManager objects to Dagger; get calls newInstance, so every call builds a
 * new, separate manager, while create always returns one shared factory.
 */
package com.quanorex.android.common.common.utils.timer;

import dagger.internal.Factory;

public final class MultiCountDownManager_Factory implements Factory<MultiCountDownManager> {
  @Override
  public MultiCountDownManager get() {
    return newInstance();
  }

  public static MultiCountDownManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiCountDownManager newInstance() {
    return new MultiCountDownManager();
  }

  private static final class InstanceHolder {
    static final MultiCountDownManager_Factory INSTANCE = new MultiCountDownManager_Factory();
  }
}

/*
 * Dagger factory for UpgradeRequestBuilder: create() gives one shared factory, while get() and
 * newInstance() make a new builder every time.
 */
package com.quanorex.core.services.pzmm.mbm.requests.builders;

import dagger.internal.Factory;

public final class UpgradeRequestBuilder_Factory implements Factory<UpgradeRequestBuilder> {
  @Override
  public UpgradeRequestBuilder get() {
    return newInstance();
  }

  public static UpgradeRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpgradeRequestBuilder newInstance() {
    return new UpgradeRequestBuilder();
  }

  /**
   * Initialised lazily on the first create() call, exactly once.
   */
  private static final class InstanceHolder {
    static final UpgradeRequestBuilder_Factory INSTANCE = new UpgradeRequestBuilder_Factory();
  }
}

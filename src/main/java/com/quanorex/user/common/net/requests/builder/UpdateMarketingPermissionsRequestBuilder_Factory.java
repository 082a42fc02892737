/*
 * Supplies UpdateMarketingPermissionsRequestBuilder instances, which need no dependencies, so one
 * shared factory object serves every caller.
 */
package com.quanorex.user.common.net.requests.builder;

import dagger.internal.Factory;

public final class UpdateMarketingPermissionsRequestBuilder_Factory implements Factory<UpdateMarketingPermissionsRequestBuilder> {
  @Override
  public UpdateMarketingPermissionsRequestBuilder get() {
    return newInstance();
  }

  public static UpdateMarketingPermissionsRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateMarketingPermissionsRequestBuilder newInstance() {
    return new UpdateMarketingPermissionsRequestBuilder();
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, once, on first use of create, with no
   * explicit locking. get still returns a new builder each time.
   */
  private static final class InstanceHolder {
    private static final UpdateMarketingPermissionsRequestBuilder_Factory INSTANCE = new UpdateMarketingPermissionsRequestBuilder_Factory();
  }
}

/*
 * Dagger factory for PutSecurityRequestBuilderK, which takes no dependencies; get builds a new
 * builder on every call.
 */
package com.quanorex.checkin.requests.builders;

import dagger.internal.Factory;

public final class PutSecurityRequestBuilderK_Factory implements Factory<PutSecurityRequestBuilderK> {
  @Override
  public PutSecurityRequestBuilderK get() {
    return newInstance();
  }

  public static PutSecurityRequestBuilderK_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PutSecurityRequestBuilderK newInstance() {
    return new PutSecurityRequestBuilderK();
  }

  /**
   * The holder class delays creating the shared factory until create first runs, and class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final PutSecurityRequestBuilderK_Factory INSTANCE = new PutSecurityRequestBuilderK_Factory();
  }
}

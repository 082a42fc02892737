/*
 * Supplies EnrollmentRequestV2Builder instances to Dagger from one shared factory object, and each
 * get() call constructs a new builder.
 */
package com.quanorex.core.services.prlm.mbm.requests.builders;

import dagger.internal.Factory;

public final class EnrollmentRequestV2Builder_Factory implements Factory<EnrollmentRequestV2Builder> {
  @Override
  public EnrollmentRequestV2Builder get() {
    return newInstance();
  }

  public static EnrollmentRequestV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnrollmentRequestV2Builder newInstance() {
    return new EnrollmentRequestV2Builder();
  }

  /**
   * Holder idiom: the single factory is created lazily on the first create() call, through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final EnrollmentRequestV2Builder_Factory INSTANCE = new EnrollmentRequestV2Builder_Factory();
  }
}

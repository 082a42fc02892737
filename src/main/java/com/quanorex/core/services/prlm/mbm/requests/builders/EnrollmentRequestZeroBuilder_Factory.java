/*
 * Dagger factory for EnrollmentRequestZeroBuilder: there is one shared factory from create(), and
 * get() or newInstance() returns a new builder on each call.
 */
package com.quanorex.core.services.prlm.mbm.requests.builders;

import dagger.internal.Factory;

public final class EnrollmentRequestZeroBuilder_Factory
    implements Factory<EnrollmentRequestZeroBuilder> {
  @Override
  public EnrollmentRequestZeroBuilder get() {
    return newInstance();
  }

  public static EnrollmentRequestZeroBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnrollmentRequestZeroBuilder newInstance() {
    return new EnrollmentRequestZeroBuilder();
  }

  /**
   * INSTANCE is built when the holder is first touched through create(), never before.
   */
  private static final class InstanceHolder {
    static final EnrollmentRequestZeroBuilder_Factory INSTANCE = new EnrollmentRequestZeroBuilder_Factory();
  }
}

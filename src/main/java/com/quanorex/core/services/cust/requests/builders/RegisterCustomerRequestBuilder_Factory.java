/*
 * Supplies RegisterCustomerRequestBuilder instances to Dagger from one shared factory object, and
 * each get() call constructs a new builder.
 */
package com.quanorex.core.services.cust.requests.builders;

import dagger.internal.Factory;

public final class RegisterCustomerRequestBuilder_Factory implements Factory<RegisterCustomerRequestBuilder> {
  @Override
  public RegisterCustomerRequestBuilder get() {
    return newInstance();
  }

  public static RegisterCustomerRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterCustomerRequestBuilder newInstance() {
    return new RegisterCustomerRequestBuilder();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create() call, and class initialization ensures
   * only one exists.
   */
  private static final class InstanceHolder {
    private static final RegisterCustomerRequestBuilder_Factory INSTANCE = new RegisterCustomerRequestBuilder_Factory();
  }
}
